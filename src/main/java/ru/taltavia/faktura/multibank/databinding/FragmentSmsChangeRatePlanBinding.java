/*
 * Gives typed access to the back button, confirm button and RecyclerView of the
 * fragment_sms_change_rate_plan layout under a ConstraintLayout root. inflate creates the tree,
 * and bind looks up the three children by ID, returning a holder only when all are present. The
 * RecyclerView is exposed as found; this class sets no adapter or layout manager on it.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

/**
 * Views of the fragment_sms_change_rate_plan layout.
 * It is built only by bind, so no field is null.
 */
public final class FragmentSmsChangeRatePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton changeSmsRatePlanBackButton;

  @NonNull
  public final AppCompatButton smsChangeRatePlanConfirmButton;

  @NonNull
  public final RecyclerView smsChangeRatePlanRecycler;

  private FragmentSmsChangeRatePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton changeSmsRatePlanBackButton,
      @NonNull AppCompatButton smsChangeRatePlanConfirmButton,
      @NonNull RecyclerView smsChangeRatePlanRecycler) {
    this.rootView = rootView;
    this.changeSmsRatePlanBackButton = changeSmsRatePlanBackButton;
    this.smsChangeRatePlanConfirmButton = smsChangeRatePlanConfirmButton;
    this.smsChangeRatePlanRecycler = smsChangeRatePlanRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsChangeRatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsChangeRatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root layout parameters
    // matching the parent's type, while the returned view stays the layout root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_sms_change_rate_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsChangeRatePlanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id still
    // holding the ID that was being searched.
    missingId: {
      id = R.id.changeSmsRatePlanBackButton;
      ImageButton changeSmsRatePlanBackButton = rootView.findViewById(id);
      if (changeSmsRatePlanBackButton == null) {
        break missingId;
      }

      id = R.id.smsChangeRatePlanConfirmButton;
      AppCompatButton smsChangeRatePlanConfirmButton = rootView.findViewById(id);
      if (smsChangeRatePlanConfirmButton == null) {
        break missingId;
      }

      id = R.id.smsChangeRatePlanRecycler;
      RecyclerView smsChangeRatePlanRecycler = rootView.findViewById(id);
      if (smsChangeRatePlanRecycler == null) {
        break missingId;
      }

      // Lookup order decides only which ID is reported when several are missing; the holder is
      // built from the same three views regardless.
      return new FragmentSmsChangeRatePlanBinding((ConstraintLayout) rootView, changeSmsRatePlanBackButton, smsChangeRatePlanConfirmButton, smsChangeRatePlanRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
