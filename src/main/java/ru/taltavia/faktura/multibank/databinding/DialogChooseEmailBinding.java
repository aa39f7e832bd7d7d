/*
 * Binds the dialog_choose_email layout's two radio buttons, and the Material email field with its
 * container, to typed fields. inflate builds the tree from the layout resource and passes its root
 * to bind. bind checks all four ids in order and either builds the binding around a LinearLayout
 * root or throws, naming the first id it could not find.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.taltavia.faktura.multibank.R;

/**
 * Views of the dialog_choose_email layout.
 * It is built only by bind, so no field is null.
 */
public final class DialogChooseEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton fakeRadioBtn;

  @NonNull
  public final TextInputEditText otherEmail;

  @NonNull
  public final TextInputLayout otherEmailContainer;

  @NonNull
  public final RadioButton ownEmail;

  private DialogChooseEmailBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton fakeRadioBtn,
      @NonNull TextInputEditText otherEmail,
      @NonNull TextInputLayout otherEmailContainer,
      @NonNull RadioButton ownEmail) {
    this.rootView = rootView;
    this.fakeRadioBtn = fakeRadioBtn;
    this.otherEmail = otherEmail;
    this.otherEmailContainer = otherEmailContainer;
    this.ownEmail = ownEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout's own root,
    // which bind needs, and not parent.
    View root = inflater.inflate(R.layout.dialog_choose_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseEmailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fakeRadioBtn;
      RadioButton fakeRadioBtn = rootView.findViewById(id);
      if (fakeRadioBtn == null) {
        break missingId;
      }

      id = R.id.otherEmail;
      TextInputEditText otherEmail = rootView.findViewById(id);
      if (otherEmail == null) {
        break missingId;
      }

      id = R.id.otherEmailContainer;
      TextInputLayout otherEmailContainer = rootView.findViewById(id);
      if (otherEmailContainer == null) {
        break missingId;
      }

      id = R.id.ownEmail;
      RadioButton ownEmail = rootView.findViewById(id);
      if (ownEmail == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after all four
      // lookups have succeeded.
      return new DialogChooseEmailBinding((LinearLayout) rootView, fakeRadioBtn, otherEmail, otherEmailContainer, ownEmail);
    }
    // For example, a layout without ownEmail passes the first three checks and breaks with id set
    // to R.id.ownEmail, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
