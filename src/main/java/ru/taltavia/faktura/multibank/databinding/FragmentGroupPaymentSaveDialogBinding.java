/*
 * Binds the three text views of the fragment_group_payment_save_dialog layout, whose root is a
 * LinearLayout, to typed fields. inflate builds the tree and calls bind, which checks the three
 * ids in order. bind then either throws, naming the first id that is absent, or builds the holder
 * through the private constructor, which only bind calls.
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

public final class FragmentGroupPaymentSaveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupSaveDialogCreateGroup;

  @NonNull
  public final TextView groupSaveDialogCreateTemplate;

  @NonNull
  public final TextView groupSaveDialogTitle;

  /**
   * All three view parameters are TextView, so if the positional arguments in bind were swapped,
   * the code would still compile but bind the wrong views.
   */
  private FragmentGroupPaymentSaveDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupSaveDialogCreateGroup, @NonNull TextView groupSaveDialogCreateTemplate,
      @NonNull TextView groupSaveDialogTitle) {
    this.rootView = rootView;
    this.groupSaveDialogCreateGroup = groupSaveDialogCreateGroup;
    this.groupSaveDialogCreateTemplate = groupSaveDialogCreateTemplate;
    this.groupSaveDialogTitle = groupSaveDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupPaymentSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupPaymentSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root itself, which bind must
    // receive; the parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_group_payment_save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupPaymentSaveDialogBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // For example, if groupSaveDialogCreateGroup is present but groupSaveDialogCreateTemplate is
    // absent, id holds R.id.groupSaveDialogCreateTemplate when the break lands after this block,
    // and the message names that entry.
    missingId: {
      id = R.id.groupSaveDialogCreateGroup;
      TextView groupSaveDialogCreateGroup = rootView.findViewById(R.id.groupSaveDialogCreateGroup);
      if (groupSaveDialogCreateGroup == null) {
        break missingId;
      }

      id = R.id.groupSaveDialogCreateTemplate;
      TextView groupSaveDialogCreateTemplate = rootView.findViewById(R.id.groupSaveDialogCreateTemplate);
      if (groupSaveDialogCreateTemplate == null) {
        break missingId;
      }

      id = R.id.groupSaveDialogTitle;
      TextView groupSaveDialogTitle = rootView.findViewById(R.id.groupSaveDialogTitle);
      if (groupSaveDialogTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups pass, so a root of another type
      // throws ClassCastException here.
      return new FragmentGroupPaymentSaveDialogBinding((LinearLayout) rootView,
          groupSaveDialogCreateGroup, groupSaveDialogCreateTemplate, groupSaveDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
