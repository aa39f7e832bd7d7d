/*
 * Binds the views of R.layout.fragment_credit_card_delivery to non-null fields: a button, two
 * radio buttons, a radio group of the app's own class, a content container and a form layout.
 * inflate passes the inflated root to bind. bind checks six ids in order and throws a
 * NullPointerException naming the first one not found.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.FreeDocFormLayout;
import ru.taltavia.faktura.multibank.ui.view.RadioGroup;

/**
 * Holds the views of R.layout.fragment_credit_card_delivery. mode uses
 * ru.taltavia.faktura.multibank.ui.view.RadioGroup, not android.widget.RadioGroup, so the layout must
 * declare that class.
 */
public final class FragmentCreditCardDeliveryBinding implements ViewBinding {
  /**
   * The top view; bind casts its argument to RelativeLayout, so a different top element fails with
   * a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final RadioButton byMail;

  /**
   * content uses the same R.id.content as the ConstraintLayout in FragmentConfirmedPaymentBinding;
   * here the view at that id must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout content;

  /**
   * FreeDocFormLayout comes from the model.forms package, not ui.view; the view at form_layout
   * must be that class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final FreeDocFormLayout formLayout;

  @NonNull
  public final RadioGroup mode;

  @NonNull
  public final RadioButton toOffice;

  private FragmentCreditCardDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btn, @NonNull RadioButton byMail, @NonNull RelativeLayout content,
      @NonNull FreeDocFormLayout formLayout, @NonNull RadioGroup mode,
      @NonNull RadioButton toOffice) {
    this.rootView = rootView;
    this.btn = btn;
    this.byMail = byMail;
    this.content = content;
    this.formLayout = formLayout;
    this.mode = mode;
    this.toOffice = toOffice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root for bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_credit_card_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardDeliveryBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This id comes from ru.taltavia.faktura.rostfinance.R, while every other lookup uses this
      // module's R. Moving or renaming that resource has to keep this reference valid.
      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      AppCompatButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // Resource ids here are snake_case, such as by_mail, while fields are camelCase; renaming
      // the id in the layout changes this R reference, not the field name.
      id = R.id.by_mail;
      RadioButton byMail = rootView.findViewById(id);
      if (byMail == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.form_layout;
      FreeDocFormLayout formLayout = rootView.findViewById(id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.mode;
      RadioGroup mode = rootView.findViewById(id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.to_office;
      RadioButton toOffice = rootView.findViewById(id);
      if (toOffice == null) {
        break missingId;
      }

      return new FragmentCreditCardDeliveryBinding((RelativeLayout) rootView, btn, byMail, content,
          formLayout, mode, toOffice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
