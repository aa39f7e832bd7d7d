/*
 * Gives typed access to the six views of the item_create_template_group layout: a CardView image
 * background, two ImageViews, a title and a subtitle, and a CheckBox. inflate creates the tree,
 * and bind searches for the views by ID in a fixed order, building the holder only if all six
 * exist. The inflate overload with a parent never attaches through the inflater, so calling it
 * with attachToParent false creates a view that can be added to a container later.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

/**
 * Views of the item_create_template_group layout.
 * It is built only by bind, so no field is null.
 */
public final class ItemCreateTemplateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView createTemplateGroupItemImageBackground;

  @NonNull
  public final ImageView featureIconTemplate;

  @NonNull
  public final ImageView logoPfm;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final CheckBox templateCheckbox;

  /**
   * Found by the generic ID title; findViewById returns the first match in a depth-first search
   * that starts with rootView itself, so only that first match is bound.
   */
  @NonNull
  public final TextView title;

  private ItemCreateTemplateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView createTemplateGroupItemImageBackground,
      @NonNull ImageView featureIconTemplate,
      @NonNull ImageView logoPfm,
      @NonNull TextView subTitle,
      @NonNull CheckBox templateCheckbox,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.createTemplateGroupItemImageBackground = createTemplateGroupItemImageBackground;
    this.featureIconTemplate = featureIconTemplate;
    this.logoPfm = logoPfm;
    this.subTitle = subTitle;
    this.templateCheckbox = templateCheckbox;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateTemplateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no layout parameters for the root, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateTemplateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_template_group, parent, false);
    // parent must be non-null when this is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateTemplateGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.createTemplateGroupItemImageBackground;
      CardView createTemplateGroupItemImageBackground = rootView.findViewById(id);
      if (createTemplateGroupItemImageBackground == null) {
        break missingId;
      }

      id = R.id.featureIconTemplate;
      ImageView featureIconTemplate = rootView.findViewById(id);
      if (featureIconTemplate == null) {
        break missingId;
      }

      id = R.id.logoPfm;
      ImageView logoPfm = rootView.findViewById(id);
      if (logoPfm == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.templateCheckbox;
      // Searched fifth, so if both this and title were missing, this ID is the one reported.
      CheckBox templateCheckbox = rootView.findViewById(id);
      if (templateCheckbox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a wrong root
      // type shows up as ClassCastException here, not as a missing-view error.
      return new ItemCreateTemplateGroupBinding((ConstraintLayout) rootView, createTemplateGroupItemImageBackground, featureIconTemplate, logoPfm, subTitle, templateCheckbox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
