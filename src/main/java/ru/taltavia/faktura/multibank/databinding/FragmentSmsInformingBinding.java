/*
 * Gives typed access to the eleven views of the fragment_sms_informing layout: the rate plan
 * texts, the change and disable buttons, the icons, a back button, a progress frame, a MaskControl
 * and an included account card. inflate creates the tree and passes its root to bind, which
 * searches the children one by one and builds the holder only if every one is found. The card
 * differs from the rest. Its view is found like the others but is then wrapped by
 * ItemAccountBinding.bind, so the field holds a nested binding and the card's children are reached
 * through that object.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.MaskControl;

/**
 * Views of the fragment_sms_informing layout.
 * It is built only by bind, so no field is null.
 */
public final class FragmentSmsInformingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ratePlanDescription;

  @NonNull
  public final TextView ratePlanPrice;

  @NonNull
  public final TextView ratePlanTitle;

  @NonNull
  public final AppCompatButton smsChangeRatePlanButton;

  @NonNull
  public final AppCompatButton smsDisableRatePlanButton;

  @NonNull
  public final ImageView smsIconContainerBackground;

  @NonNull
  public final ImageView smsIconDone;

  @NonNull
  public final ImageButton smsInformationBackButton;

  /**
   * A nested binding, not a View; the card's child views are read through it.
   */
  @NonNull
  public final ItemAccountBinding smsInformationCard;

  @NonNull
  public final FrameLayout smsInformationProgressFrame;

  @NonNull
  public final MaskControl smsPhoneNumberControl;

  private FragmentSmsInformingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ratePlanDescription,
      @NonNull TextView ratePlanPrice,
      @NonNull TextView ratePlanTitle,
      @NonNull AppCompatButton smsChangeRatePlanButton,
      @NonNull AppCompatButton smsDisableRatePlanButton,
      @NonNull ImageView smsIconContainerBackground,
      @NonNull ImageView smsIconDone,
      @NonNull ImageButton smsInformationBackButton,
      @NonNull ItemAccountBinding smsInformationCard,
      @NonNull FrameLayout smsInformationProgressFrame,
      @NonNull MaskControl smsPhoneNumberControl) {
    this.rootView = rootView;
    this.ratePlanDescription = ratePlanDescription;
    this.ratePlanPrice = ratePlanPrice;
    this.ratePlanTitle = ratePlanTitle;
    this.smsChangeRatePlanButton = smsChangeRatePlanButton;
    this.smsDisableRatePlanButton = smsDisableRatePlanButton;
    this.smsIconContainerBackground = smsIconContainerBackground;
    this.smsIconDone = smsIconDone;
    this.smsInformationBackButton = smsInformationBackButton;
    this.smsInformationCard = smsInformationCard;
    this.smsInformationProgressFrame = smsInformationProgressFrame;
    this.smsPhoneNumberControl = smsPhoneNumberControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsInformingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsInformingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so that the returned view is the
    // layout root bind casts; attaching, when asked for, is done separately with addView.
    View root = inflater.inflate(R.layout.fragment_sms_informing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsInformingBinding bind(@NonNull View rootView) {
    // id tracks the ID of the view currently being searched, eleven times in all, and is the value
    // the error path reports.
    int id;
    missingId: {
      id = R.id.ratePlanDescription;
      TextView ratePlanDescription = rootView.findViewById(id);
      if (ratePlanDescription == null) {
        break missingId;
      }

      id = R.id.ratePlanPrice;
      TextView ratePlanPrice = rootView.findViewById(id);
      if (ratePlanPrice == null) {
        break missingId;
      }

      id = R.id.ratePlanTitle;
      TextView ratePlanTitle = rootView.findViewById(id);
      if (ratePlanTitle == null) {
        break missingId;
      }

      id = R.id.smsChangeRatePlanButton;
      AppCompatButton smsChangeRatePlanButton = rootView.findViewById(id);
      if (smsChangeRatePlanButton == null) {
        break missingId;
      }

      id = R.id.smsDisableRatePlanButton;
      AppCompatButton smsDisableRatePlanButton = rootView.findViewById(id);
      if (smsDisableRatePlanButton == null) {
        break missingId;
      }

      id = R.id.smsIconContainerBackground;
      ImageView smsIconContainerBackground = rootView.findViewById(id);
      if (smsIconContainerBackground == null) {
        break missingId;
      }

      id = R.id.smsIconDone;
      ImageView smsIconDone = rootView.findViewById(id);
      if (smsIconDone == null) {
        break missingId;
      }

      id = R.id.smsInformationBackButton;
      ImageButton smsInformationBackButton = rootView.findViewById(id);
      if (smsInformationBackButton == null) {
        break missingId;
      }

      id = R.id.smsInformationCard;
      // Looked up as a plain View because only its presence is checked here; the typed children
      // come from the nested bind call below.
      View smsInformationCard = rootView.findViewById(id);
      if (smsInformationCard == null) {
        break missingId;
      }
      // Runs only after the card view is known to exist; if this call throws, the exception leaves
      // this method and the progress frame and phone control are not searched.
      ItemAccountBinding binding_smsInformationCard = ItemAccountBinding.bind(smsInformationCard);

      id = R.id.smsInformationProgressFrame;
      FrameLayout smsInformationProgressFrame = rootView.findViewById(id);
      if (smsInformationProgressFrame == null) {
        break missingId;
      }

      id = R.id.smsPhoneNumberControl;
      // The assignment casts to MaskControl, so a view with this ID but another class throws
      // ClassCastException rather than being reported as missing.
      MaskControl smsPhoneNumberControl = rootView.findViewById(id);
      if (smsPhoneNumberControl == null) {
        break missingId;
      }

      // The constructor receives the nested card binding, not the card view, matching the field's
      // type.
      return new FragmentSmsInformingBinding((ConstraintLayout) rootView, ratePlanDescription, ratePlanPrice, ratePlanTitle, smsChangeRatePlanButton, smsDisableRatePlanButton, smsIconContainerBackground, smsIconDone, smsInformationBackButton, binding_smsInformationCard, smsInformationProgressFrame, smsPhoneNumberControl);
    }
    // Example: if the layout lacks smsIconDone, the search stops right after
    // smsIconContainerBackground and the message ends with ":id/smsIconDone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
