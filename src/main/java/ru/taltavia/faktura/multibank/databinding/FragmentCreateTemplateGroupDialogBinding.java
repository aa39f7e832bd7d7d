/*
 * Binds the three views of R.layout.fragment_create_template_group_dialog, a close button, an
 * image and a title, to non-null fields. inflate inflates the layout and passes its root to bind.
 * bind looks up each id in turn and either builds the instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

public final class FragmentCreateTemplateGroupDialogBinding implements ViewBinding {
  /**
   * The top view; bind casts whatever view it receives to ConstraintLayout, so the layout's top
   * element must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton createTemplateGroupFragmentCloseButton;

  @NonNull
  public final ImageView createTemplateGroupFragmentImage;

  @NonNull
  public final TextView createTemplateGroupFragmentTitle;

  private FragmentCreateTemplateGroupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton createTemplateGroupFragmentCloseButton,
      @NonNull ImageView createTemplateGroupFragmentImage,
      @NonNull TextView createTemplateGroupFragmentTitle) {
    this.rootView = rootView;
    this.createTemplateGroupFragmentCloseButton = createTemplateGroupFragmentCloseButton;
    this.createTemplateGroupFragmentImage = createTemplateGroupFragmentImage;
    this.createTemplateGroupFragmentTitle = createTemplateGroupFragmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTemplateGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTemplateGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent, which bind
    // needs; parent still decides the LayoutParams type. With attachToParent true, parent must not
    // be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_create_template_group_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTemplateGroupDialogBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A break anywhere inside leaves id set to the id that failed, and the throw below turns it
    // into a name. The three lookups run in field order, so with the image and title both absent
    // only the image is reported.
    missingId: {
      id = R.id.createTemplateGroupFragmentCloseButton;
      AppCompatButton createTemplateGroupFragmentCloseButton = rootView.findViewById(id);
      if (createTemplateGroupFragmentCloseButton == null) {
        break missingId;
      }

      id = R.id.createTemplateGroupFragmentImage;
      ImageView createTemplateGroupFragmentImage = rootView.findViewById(id);
      if (createTemplateGroupFragmentImage == null) {
        break missingId;
      }

      id = R.id.createTemplateGroupFragmentTitle;
      TextView createTemplateGroupFragmentTitle = rootView.findViewById(id);
      if (createTemplateGroupFragmentTitle == null) {
        break missingId;
      }

      return new FragmentCreateTemplateGroupDialogBinding((ConstraintLayout) rootView,
          createTemplateGroupFragmentCloseButton, createTemplateGroupFragmentImage,
          createTemplateGroupFragmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
