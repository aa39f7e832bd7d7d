/*
 * Binds the fragment_ebs_starting layout's six named views to typed fields: two inner containers,
 * the bank name text, the back button, the progress bar and the start button. The inflate
 * overloads build the view tree and hand its root to bind. bind looks up each id in a fixed order,
 * stops at the first one missing and throws with its resource name, and otherwise wraps the views
 * together with the LinearLayout root.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

/**
 * Views of the fragment_ebs_starting layout.
 * It is built only by bind, so no field is null.
 */
public final class FragmentEbsStartingBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot; ebsContent and rbiInstructionsContainer are other
   * LinearLayouts found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ebsContent;

  @NonNull
  public final TextView ebsOfficialBankNameTextView;

  @NonNull
  public final ImageButton ebsStartingFragmentBackButton;

  @NonNull
  public final ProgressBar ebsStartingProgressBar;

  @NonNull
  public final LinearLayout rbiInstructionsContainer;

  @NonNull
  public final AppCompatButton startVerificationButton;

  private FragmentEbsStartingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ebsContent,
      @NonNull TextView ebsOfficialBankNameTextView,
      @NonNull ImageButton ebsStartingFragmentBackButton,
      @NonNull ProgressBar ebsStartingProgressBar,
      @NonNull LinearLayout rbiInstructionsContainer,
      @NonNull AppCompatButton startVerificationButton) {
    this.rootView = rootView;
    this.ebsContent = ebsContent;
    this.ebsOfficialBankNameTextView = ebsOfficialBankNameTextView;
    this.ebsStartingFragmentBackButton = ebsStartingFragmentBackButton;
    this.ebsStartingProgressBar = ebsStartingProgressBar;
    this.rbiInstructionsContainer = rbiInstructionsContainer;
    this.startVerificationButton = startVerificationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbsStartingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbsStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the returned view as the layout's root rather than
    // parent, so bind and its cast see the right view.
    View root = inflater.inflate(R.layout.fragment_ebs_starting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbsStartingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves the failing id in place.
    int id;
    missingId: {
      // The order matters only for the message: with ebsContent and startVerificationButton both
      // missing, the error names ebsContent, because it is checked first.
      id = R.id.ebsContent;
      LinearLayout ebsContent = rootView.findViewById(id);
      if (ebsContent == null) {
        break missingId;
      }

      id = R.id.ebsOfficialBankNameTextView;
      TextView ebsOfficialBankNameTextView = rootView.findViewById(id);
      if (ebsOfficialBankNameTextView == null) {
        break missingId;
      }

      id = R.id.ebsStartingFragmentBackButton;
      ImageButton ebsStartingFragmentBackButton = rootView.findViewById(id);
      if (ebsStartingFragmentBackButton == null) {
        break missingId;
      }

      id = R.id.ebsStartingProgressBar;
      ProgressBar ebsStartingProgressBar = rootView.findViewById(id);
      if (ebsStartingProgressBar == null) {
        break missingId;
      }

      id = R.id.rbiInstructionsContainer;
      LinearLayout rbiInstructionsContainer = rootView.findViewById(id);
      if (rbiInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.startVerificationButton;
      AppCompatButton startVerificationButton = rootView.findViewById(id);
      if (startVerificationButton == null) {
        break missingId;
      }

      // Every view was found; the cast needs the root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new FragmentEbsStartingBinding((LinearLayout) rootView, ebsContent, ebsOfficialBankNameTextView, ebsStartingFragmentBackButton, ebsStartingProgressBar, rbiInstructionsContainer, startVerificationButton);
    }
    // For example, if startVerificationButton is absent, the first five lookups pass, id ends as
    // R.id.startVerificationButton, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
