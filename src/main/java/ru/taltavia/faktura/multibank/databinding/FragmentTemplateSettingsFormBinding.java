/*
 * Binds the fragment_template_settings_form layout: inflate produces the view tree and bind
 * resolves eleven required descendants by id, in field order, into public final fields. The ids
 * for btn and title come from other packages' resource constants, while the rest use the imported
 * ones. Custom views such as ExtendScrollView, FreeDocFormLayout and TemplateSettingsControl are
 * matched by id and cast to their declared class. The first failed lookup ends binding with a
 * NullPointerException naming the id; otherwise the private constructor stores the references.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.FreeDocFormLayout;
import ru.taltavia.faktura.multibank.model.forms.TemplateSettingsControl;
import ru.taltavia.faktura.multibank.ui.view.ExtendScrollView;

public final class FragmentTemplateSettingsFormBinding implements ViewBinding {
  /**
   * The object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final RelativeLayout changeTemplateParams;

  @NonNull
  public final ExtendScrollView content;

  @NonNull
  public final ImageButton deleteTemplateButton;

  /**
   * Found under the id form_layout; a missing view is reported by that id's name, not by this
   * field's.
   */
  @NonNull
  public final FreeDocFormLayout formLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TemplateSettingsControl templateSettings;

  @NonNull
  public final AppBarLayout templateSettingsFragmentAppBar;

  @NonNull
  public final ImageButton templateSettingsFragmentBackButton;

  @NonNull
  public final Toolbar templateSettingsFragmentToolbar;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind after all eleven lookups have succeeded; it only
   * stores references.
   */
  private FragmentTemplateSettingsFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btn, @NonNull RelativeLayout changeTemplateParams,
      @NonNull ExtendScrollView content, @NonNull ImageButton deleteTemplateButton,
      @NonNull FreeDocFormLayout formLayout, @NonNull ImageView icon,
      @NonNull TemplateSettingsControl templateSettings,
      @NonNull AppBarLayout templateSettingsFragmentAppBar,
      @NonNull ImageButton templateSettingsFragmentBackButton,
      @NonNull Toolbar templateSettingsFragmentToolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.changeTemplateParams = changeTemplateParams;
    this.content = content;
    this.deleteTemplateButton = deleteTemplateButton;
    this.formLayout = formLayout;
    this.icon = icon;
    this.templateSettings = templateSettings;
    this.templateSettingsFragmentAppBar = templateSettingsFragmentAppBar;
    this.templateSettingsFragmentBackButton = templateSettingsFragmentBackButton;
    this.templateSettingsFragmentToolbar = templateSettingsFragmentToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateSettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and gets no parent-derived layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateSettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout's root, not parent. bind can then
    // cast it, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_template_settings_form, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateSettingsFormBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      // This constant comes from ru.taltavia.faktura.rostfinance.R, not the imported R. findViewById
      // compares only the int value, so the lookup succeeds only if that value equals the id given
      // to the button in this layout.
      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      // This is the first lookup, so if that constant does not match the button's id, binding
      // fails before any other view is checked.
      AppCompatButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.changeTemplateParams;
      RelativeLayout changeTemplateParams = rootView.findViewById(id);
      if (changeTemplateParams == null) {
        break missingId;
      }

      id = R.id.content;
      // The view with this id must be an ExtendScrollView or a subclass; any other class throws
      // ClassCastException at this assignment.
      ExtendScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deleteTemplateButton;
      ImageButton deleteTemplateButton = rootView.findViewById(id);
      if (deleteTemplateButton == null) {
        break missingId;
      }

      id = R.id.form_layout;
      FreeDocFormLayout formLayout = rootView.findViewById(id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.template_settings;
      TemplateSettingsControl templateSettings = rootView.findViewById(id);
      if (templateSettings == null) {
        break missingId;
      }

      id = R.id.templateSettingsFragmentAppBar;
      AppBarLayout templateSettingsFragmentAppBar = rootView.findViewById(id);
      if (templateSettingsFragmentAppBar == null) {
        break missingId;
      }

      id = R.id.templateSettingsFragmentBackButton;
      ImageButton templateSettingsFragmentBackButton = rootView.findViewById(id);
      if (templateSettingsFragmentBackButton == null) {
        break missingId;
      }

      id = R.id.templateSettingsFragmentToolbar;
      Toolbar templateSettingsFragmentToolbar = rootView.findViewById(id);
      if (templateSettingsFragmentToolbar == null) {
        break missingId;
      }

      // This constant comes from ru.taltavia.faktura.R, not the imported R. The lookup matches only if
      // its int value equals the id the title view carries in this layout.
      id = ru.taltavia.faktura.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reaching here means all eleven lookups returned views of their declared types; the root
      // itself must still be a ConstraintLayout.
      return new FragmentTemplateSettingsFormBinding((ConstraintLayout) rootView, btn,
          changeTemplateParams, content, deleteTemplateButton, formLayout, icon, templateSettings,
          templateSettingsFragmentAppBar, templateSettingsFragmentBackButton,
          templateSettingsFragmentToolbar, title);
    }
    // id still holds whichever constant failed, including the btn or title constants from other
    // packages, so the reported name is resolved from that int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
