/*
 * Binds the two text views of the dialog_pfm_documents_bottomsheet layout, pfmPaymentOrder and
 * pfmReceipt, to typed fields. The inflate overloads build the tree and pass its root to bind,
 * which requires both ids and otherwise throws with the missing id's resource name.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

/**
 * Views of the dialog_pfm_documents_bottomsheet layout.
 * It is built only by bind, so no field is null.
 */
public final class DialogPfmDocumentsBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pfmPaymentOrder;

  @NonNull
  public final TextView pfmReceipt;

  private DialogPfmDocumentsBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pfmPaymentOrder,
      @NonNull TextView pfmReceipt) {
    this.rootView = rootView;
    this.pfmPaymentOrder = pfmPaymentOrder;
    this.pfmReceipt = pfmReceipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPfmDocumentsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPfmDocumentsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pfm_documents_bottomsheet, parent, false);
    // The new root is attached only here, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPfmDocumentsBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pfmPaymentOrder is checked before pfmReceipt, so if both are missing the message names
      // pfmPaymentOrder.
      id = R.id.pfmPaymentOrder;
      TextView pfmPaymentOrder = rootView.findViewById(id);
      if (pfmPaymentOrder == null) {
        break missingId;
      }

      id = R.id.pfmReceipt;
      TextView pfmReceipt = rootView.findViewById(id);
      if (pfmReceipt == null) {
        break missingId;
      }

      // A root of another type than LinearLayout throws ClassCastException at this cast.
      return new DialogPfmDocumentsBottomsheetBinding((LinearLayout) rootView, pfmPaymentOrder, pfmReceipt);
    }
    // Reached only through a break, with id still set to the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
