/*
 * Gives typed access to the five requirement TextViews of the password_requirements_bottomsheet
 * layout, whose root is a LinearLayout. inflate creates the tree, and bind resolves
 * passwordRequirementsText1 through passwordRequirementsText5 in numeric order. The holder exists
 * only if all five are found; otherwise bind throws, naming the lowest-numbered one that is
 * missing.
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
 * Views of the password_requirements_bottomsheet layout.
 * It is built only by bind, so no field is null.
 */
public final class PasswordRequirementsBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five texts are separate fields, not an array, so code that treats them as a list has to
   * gather them itself.
   */
  @NonNull
  public final TextView passwordRequirementsText1;

  @NonNull
  public final TextView passwordRequirementsText2;

  @NonNull
  public final TextView passwordRequirementsText3;

  @NonNull
  public final TextView passwordRequirementsText4;

  @NonNull
  public final TextView passwordRequirementsText5;

  private PasswordRequirementsBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView passwordRequirementsText1,
      @NonNull TextView passwordRequirementsText2,
      @NonNull TextView passwordRequirementsText3,
      @NonNull TextView passwordRequirementsText4,
      @NonNull TextView passwordRequirementsText5) {
    this.rootView = rootView;
    this.passwordRequirementsText1 = passwordRequirementsText1;
    this.passwordRequirementsText2 = passwordRequirementsText2;
    this.passwordRequirementsText3 = passwordRequirementsText3;
    this.passwordRequirementsText4 = passwordRequirementsText4;
    this.passwordRequirementsText5 = passwordRequirementsText5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRequirementsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRequirementsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_requirements_bottomsheet, parent, false);
    // parent must be non-null on this branch because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRequirementsBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so the break carries exactly the ID that failed.
    missingId: {
      id = R.id.passwordRequirementsText1;
      TextView passwordRequirementsText1 = rootView.findViewById(id);
      if (passwordRequirementsText1 == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsText2;
      TextView passwordRequirementsText2 = rootView.findViewById(id);
      if (passwordRequirementsText2 == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsText3;
      TextView passwordRequirementsText3 = rootView.findViewById(id);
      if (passwordRequirementsText3 == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsText4;
      TextView passwordRequirementsText4 = rootView.findViewById(id);
      // Example: with texts 4 and 5 both missing, the break happens here with id set to
      // passwordRequirementsText4, and text 5 is never searched.
      if (passwordRequirementsText4 == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsText5;
      TextView passwordRequirementsText5 = rootView.findViewById(id);
      if (passwordRequirementsText5 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five texts exist.
      return new PasswordRequirementsBottomsheetBinding((LinearLayout) rootView, passwordRequirementsText1, passwordRequirementsText2, passwordRequirementsText3, passwordRequirementsText4, passwordRequirementsText5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message travels in a NullPointerException, so callers that want to handle a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
