/*
 * Gathers typed references to the views of the change-password layout so callers do not need a
 * lookup per view. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up each required child by id in a fixed order. It then either returns an instance holding
 * all of them or throws, naming the first id it could not find. The fields are final and set once
 * by the private constructor, so a returned object never holds a null view.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.TextboxControl;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which returns it as a
   * RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatButton changePassword;

  @NonNull
  public final LinearLayout changePasswordToolbar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView descriptionForChangePassword;

  @NonNull
  public final RelativeLayout negativeResult;

  @NonNull
  public final ImageView negativeResultIcon;

  @NonNull
  public final TextView negativeResultText;

  /**
   * The three password inputs use the project's TextboxControl type, so bind succeeds only if the
   * views under those ids are TextboxControl instances or subclasses.
   */
  @NonNull
  public final TextboxControl newPassword;

  @NonNull
  public final TextboxControl oldPassword;

  @NonNull
  public final RelativeLayout positiveResult;

  @NonNull
  public final ImageView positiveResultIcon;

  @NonNull
  public final TextboxControl reEnterNewPassword;

  @NonNull
  public final TextView recommendations;

  @NonNull
  public final TextView title;

  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull AppCompatButton changePassword,
      @NonNull LinearLayout changePasswordToolbar, @NonNull TextView desc,
      @NonNull TextView descriptionForChangePassword, @NonNull RelativeLayout negativeResult,
      @NonNull ImageView negativeResultIcon, @NonNull TextView negativeResultText,
      @NonNull TextboxControl newPassword, @NonNull TextboxControl oldPassword,
      @NonNull RelativeLayout positiveResult, @NonNull ImageView positiveResultIcon,
      @NonNull TextboxControl reEnterNewPassword, @NonNull TextView recommendations,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changePassword = changePassword;
    this.changePasswordToolbar = changePasswordToolbar;
    this.desc = desc;
    this.descriptionForChangePassword = descriptionForChangePassword;
    this.negativeResult = negativeResult;
    this.negativeResultIcon = negativeResultIcon;
    this.negativeResultText = negativeResultText;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.positiveResult = positiveResult;
    this.positiveResultIcon = positiveResultIcon;
    this.reEnterNewPassword = reEnterNewPassword;
    this.recommendations = recommendations;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always declined here and done by hand below; a non-null parent still lets the
    // inflater build layout params for the root. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root is checked at once, so a layout lacking any required id fails here
    // rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each break leaves the labeled block for the throw below, while success returns from inside
    // it. Lookups run in field order, so if both desc and title were absent, only desc would be
    // reported.
    missingId: {
      id = R.id.backButton;
      // findViewById searches the root and its descendants, and its generic result is cast on
      // assignment. A view with the right id but another type therefore throws ClassCastException
      // instead of breaking out.
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.change_password;
      AppCompatButton changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.changePasswordToolbar;
      LinearLayout changePasswordToolbar = rootView.findViewById(id);
      if (changePasswordToolbar == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descriptionForChangePassword;
      TextView descriptionForChangePassword = rootView.findViewById(id);
      if (descriptionForChangePassword == null) {
        break missingId;
      }

      id = R.id.negative_result;
      RelativeLayout negativeResult = rootView.findViewById(id);
      if (negativeResult == null) {
        break missingId;
      }

      id = R.id.negative_result_icon;
      ImageView negativeResultIcon = rootView.findViewById(id);
      if (negativeResultIcon == null) {
        break missingId;
      }

      id = R.id.negative_result_text;
      TextView negativeResultText = rootView.findViewById(id);
      if (negativeResultText == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextboxControl newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      TextboxControl oldPassword = rootView.findViewById(id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.positive_result;
      RelativeLayout positiveResult = rootView.findViewById(id);
      if (positiveResult == null) {
        break missingId;
      }

      id = R.id.positive_result_icon;
      ImageView positiveResultIcon = rootView.findViewById(id);
      if (positiveResultIcon == null) {
        break missingId;
      }

      id = R.id.re_enter_new_password;
      TextboxControl reEnterNewPassword = rootView.findViewById(id);
      if (reEnterNewPassword == null) {
        break missingId;
      }

      id = R.id.recommendations;
      TextView recommendations = rootView.findViewById(id);
      if (recommendations == null) {
        break missingId;
      }

      // This id is read from the ru.taltavia.faktura R class, not the multibank R imported above,
      // so the lookup uses whatever value that class holds for title.
      id = ru.taltavia.faktura.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; any other root type
      // throws ClassCastException even when every child was found.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, backButton, changePassword,
          changePasswordToolbar, desc, descriptionForChangePassword, negativeResult,
          negativeResultIcon, negativeResultText, newPassword, oldPassword, positiveResult,
          positiveResultIcon, reEnterNewPassword, recommendations, title);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    // An id these resources do not know would itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
