/*
 * Gives typed access to five icon views and five text views of the
 * popup_window_password_requirements layout, all under a LinearLayout root. inflate creates the
 * tree and passes its root to bind, which looks up all five icons and then all five texts, each by
 * its own ID. The fields are numbered 1 to 5 in two sets, but no code here ties an icon to the
 * text with the same number. Either all ten views are found and the holder is built, or bind
 * throws, naming the first ID that failed.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

/**
 * Views of the popup_window_password_requirements layout.
 * It is built only by bind, so no field is null.
 */
public final class PopupWindowPasswordRequirementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Icons are declared as plain ImageView, so any ImageView subclass in the layout is accepted.
   */
  @NonNull
  public final ImageView passwordRequirementsPopupIcon1;

  @NonNull
  public final ImageView passwordRequirementsPopupIcon2;

  @NonNull
  public final ImageView passwordRequirementsPopupIcon3;

  @NonNull
  public final ImageView passwordRequirementsPopupIcon4;

  @NonNull
  public final ImageView passwordRequirementsPopupIcon5;

  @NonNull
  public final TextView passwordRequirementsPopupTextView1;

  @NonNull
  public final TextView passwordRequirementsPopupTextView2;

  @NonNull
  public final TextView passwordRequirementsPopupTextView3;

  @NonNull
  public final TextView passwordRequirementsPopupTextView4;

  @NonNull
  public final TextView passwordRequirementsPopupTextView5;

  /**
   * Takes the ten views in icon-then-text order; swapping two arguments of the same type would
   * still compile, so this order and the call in bind must stay in step.
   */
  private PopupWindowPasswordRequirementsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView passwordRequirementsPopupIcon1,
      @NonNull ImageView passwordRequirementsPopupIcon2,
      @NonNull ImageView passwordRequirementsPopupIcon3,
      @NonNull ImageView passwordRequirementsPopupIcon4,
      @NonNull ImageView passwordRequirementsPopupIcon5,
      @NonNull TextView passwordRequirementsPopupTextView1,
      @NonNull TextView passwordRequirementsPopupTextView2,
      @NonNull TextView passwordRequirementsPopupTextView3,
      @NonNull TextView passwordRequirementsPopupTextView4,
      @NonNull TextView passwordRequirementsPopupTextView5) {
    this.rootView = rootView;
    this.passwordRequirementsPopupIcon1 = passwordRequirementsPopupIcon1;
    this.passwordRequirementsPopupIcon2 = passwordRequirementsPopupIcon2;
    this.passwordRequirementsPopupIcon3 = passwordRequirementsPopupIcon3;
    this.passwordRequirementsPopupIcon4 = passwordRequirementsPopupIcon4;
    this.passwordRequirementsPopupIcon5 = passwordRequirementsPopupIcon5;
    this.passwordRequirementsPopupTextView1 = passwordRequirementsPopupTextView1;
    this.passwordRequirementsPopupTextView2 = passwordRequirementsPopupTextView2;
    this.passwordRequirementsPopupTextView3 = passwordRequirementsPopupTextView3;
    this.passwordRequirementsPopupTextView4 = passwordRequirementsPopupTextView4;
    this.passwordRequirementsPopupTextView5 = passwordRequirementsPopupTextView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowPasswordRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowPasswordRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root bind casts to
    // LinearLayout; attaching happens next, only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_password_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowPasswordRequirementsBinding bind(@NonNull View rootView) {
    int id;
    // The block runs ten lookups; each sets id first so that a break reports the exact view that
    // was absent.
    missingId: {
      id = R.id.passwordRequirementsPopupIcon1;
      ImageView passwordRequirementsPopupIcon1 = rootView.findViewById(id);
      if (passwordRequirementsPopupIcon1 == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsPopupIcon2;
      ImageView passwordRequirementsPopupIcon2 = rootView.findViewById(id);
      if (passwordRequirementsPopupIcon2 == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsPopupIcon3;
      ImageView passwordRequirementsPopupIcon3 = rootView.findViewById(id);
      if (passwordRequirementsPopupIcon3 == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsPopupIcon4;
      ImageView passwordRequirementsPopupIcon4 = rootView.findViewById(id);
      if (passwordRequirementsPopupIcon4 == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsPopupIcon5;
      ImageView passwordRequirementsPopupIcon5 = rootView.findViewById(id);
      if (passwordRequirementsPopupIcon5 == null) {
        break missingId;
      }

      // Text lookups start only once all five icons exist, so a missing icon is reported even if
      // texts are also missing.
      id = R.id.passwordRequirementsPopupTextView1;
      TextView passwordRequirementsPopupTextView1 = rootView.findViewById(id);
      if (passwordRequirementsPopupTextView1 == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsPopupTextView2;
      TextView passwordRequirementsPopupTextView2 = rootView.findViewById(id);
      if (passwordRequirementsPopupTextView2 == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsPopupTextView3;
      TextView passwordRequirementsPopupTextView3 = rootView.findViewById(id);
      if (passwordRequirementsPopupTextView3 == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsPopupTextView4;
      TextView passwordRequirementsPopupTextView4 = rootView.findViewById(id);
      if (passwordRequirementsPopupTextView4 == null) {
        break missingId;
      }

      // Example: if only passwordRequirementsPopupTextView5 is missing, nine lookups succeed and
      // this one breaks with id set to it.
      id = R.id.passwordRequirementsPopupTextView5;
      TextView passwordRequirementsPopupTextView5 = rootView.findViewById(id);
      if (passwordRequirementsPopupTextView5 == null) {
        break missingId;
      }

      return new PopupWindowPasswordRequirementsBinding((LinearLayout) rootView, passwordRequirementsPopupIcon1, passwordRequirementsPopupIcon2, passwordRequirementsPopupIcon3, passwordRequirementsPopupIcon4, passwordRequirementsPopupIcon5, passwordRequirementsPopupTextView1, passwordRequirementsPopupTextView2, passwordRequirementsPopupTextView3, passwordRequirementsPopupTextView4, passwordRequirementsPopupTextView5);
    }
    // Reached only through a break; the name is taken from rootView's resources, which throw
    // Resources.NotFoundException instead if they do not know id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
