/*
 * Gives typed access to the description, price and RadioButton of the item_sms_rate_plan layout
 * under a ConstraintLayout root. inflate creates the tree, and bind finds the three children by
 * ID, returning the holder or throwing with the name of the first absent ID.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

/**
 * Views of the item_sms_rate_plan layout.
 * It is built only by bind, so no field is null.
 */
public final class ItemSmsRatePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These ID names match ratePlanDescription and ratePlanPrice in the SMS informing binding; each
   * binding searches only under its own root, so the two sets of views never mix.
   */
  @NonNull
  public final TextView ratePlanDescription;

  @NonNull
  public final TextView ratePlanPrice;

  @NonNull
  public final RadioButton ratePlanRadioButton;

  private ItemSmsRatePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ratePlanDescription,
      @NonNull TextView ratePlanPrice,
      @NonNull RadioButton ratePlanRadioButton) {
    this.rootView = rootView;
    this.ratePlanDescription = ratePlanDescription;
    this.ratePlanPrice = ratePlanPrice;
    this.ratePlanRadioButton = ratePlanRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsRatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsRatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the value handed to bind is the layout root;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.item_sms_rate_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsRatePlanBinding bind(@NonNull View rootView) {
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

      id = R.id.ratePlanRadioButton;
      // Only presence and type are checked; the button's checked state is left as the layout sets
      // it.
      RadioButton ratePlanRadioButton = rootView.findViewById(id);
      if (ratePlanRadioButton == null) {
        break missingId;
      }

      return new ItemSmsRatePlanBinding((ConstraintLayout) rootView, ratePlanDescription, ratePlanPrice, ratePlanRadioButton);
    }
    // Runs only after a break; a successful bind returns inside the block and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
