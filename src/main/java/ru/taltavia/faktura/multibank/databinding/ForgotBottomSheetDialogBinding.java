/*
 * Binds the forgot_bottom_sheet_dialog layout's close button and subtitle text to typed fields.
 * Both inflate overloads build the view tree and pass its root to bind, which requires closeButton
 * and then subTitle and throws, naming the first one missing.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

/**
 * Views of the forgot_bottom_sheet_dialog layout.
 * It is built only by bind, so no field is null.
 */
public final class ForgotBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final TextView subTitle;

  private ForgotBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton closeButton,
      @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forgot_bottom_sheet_dialog, parent, false);
    // The inflate call never attaches, so this addView is the only place the root joins parent,
    // and it needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // closeButton is checked first, so with both views absent the message names closeButton.
      id = R.id.closeButton;
      AppCompatButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      // Only a LinearLayout root gets past this cast; other root types throw ClassCastException.
      return new ForgotBottomSheetDialogBinding((LinearLayout) rootView, closeButton, subTitle);
    }
    // getResourceName gives the id in its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
