/*
 * Wraps the inflated fragment_settings layout so callers get typed references to its thirteen
 * child views instead of repeated id lookups. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each child by id, stops with a named error at
 * the first one absent, and otherwise fills the final fields once through the private constructor.
 * getRoot returns the LinearLayout at the top of the tree.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as the layout's top LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutBlock;

  @NonNull
  public final TextView appFeatures;

  @NonNull
  public final TextView biometricInfo;

  @NonNull
  public final TextView fingerprintBlock;

  @NonNull
  public final TextView fpsBlock;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notificationsBlock;

  @NonNull
  public final TextView phoneBlock;

  @NonNull
  public final TextView pinBlock;

  /**
   * Unlike the other blocks this is a RelativeLayout container, and selectBankDivider below is a
   * plain View, so only View and ViewGroup methods apply to them.
   */
  @NonNull
  public final RelativeLayout selectBank;

  @NonNull
  public final View selectBankDivider;

  @NonNull
  public final TextView subscriptionsBlock;

  @NonNull
  public final TextView value;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutBlock,
      @NonNull TextView appFeatures, @NonNull TextView biometricInfo,
      @NonNull TextView fingerprintBlock, @NonNull TextView fpsBlock, @NonNull TextView name,
      @NonNull TextView notificationsBlock, @NonNull TextView phoneBlock, @NonNull TextView pinBlock,
      @NonNull RelativeLayout selectBank, @NonNull View selectBankDivider,
      @NonNull TextView subscriptionsBlock, @NonNull TextView value) {
    this.rootView = rootView;
    this.aboutBlock = aboutBlock;
    this.appFeatures = appFeatures;
    this.biometricInfo = biometricInfo;
    this.fingerprintBlock = fingerprintBlock;
    this.fpsBlock = fpsBlock;
    this.name = name;
    this.notificationsBlock = notificationsBlock;
    this.phoneBlock = phoneBlock;
    this.pinBlock = pinBlock;
    this.selectBank = selectBank;
    this.selectBankDivider = selectBankDivider;
    this.subscriptionsBlock = subscriptionsBlock;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false here even when attaching: with true, inflate would return parent
    // instead of the layout's own root, and bind would search the wrong view. A non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from fragment_settings. findViewById checks the root
   * itself and then its descendants for each id.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was absent.
    // Checks run in field order, so if both about_block and value are missing, the error names
    // about_block.
    missingId: {
      id = R.id.about_block;
      TextView aboutBlock = rootView.findViewById(id);
      if (aboutBlock == null) {
        break missingId;
      }

      id = R.id.app_features;
      TextView appFeatures = rootView.findViewById(id);
      if (appFeatures == null) {
        break missingId;
      }

      id = R.id.biometric_info;
      TextView biometricInfo = rootView.findViewById(id);
      if (biometricInfo == null) {
        break missingId;
      }

      id = R.id.fingerprint_block;
      TextView fingerprintBlock = rootView.findViewById(id);
      if (fingerprintBlock == null) {
        break missingId;
      }

      id = R.id.fps_block;
      TextView fpsBlock = rootView.findViewById(id);
      if (fpsBlock == null) {
        break missingId;
      }

      // This id is read from the ru.taltavia.faktura.rostfinance R class, not this module's R, so
      // that class decides which resource it refers to.
      id = ru.taltavia.faktura.rostfinance.R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notifications_block;
      TextView notificationsBlock = rootView.findViewById(id);
      if (notificationsBlock == null) {
        break missingId;
      }

      id = R.id.phone_block;
      TextView phoneBlock = rootView.findViewById(id);
      if (phoneBlock == null) {
        break missingId;
      }

      id = R.id.pin_block;
      TextView pinBlock = rootView.findViewById(id);
      if (pinBlock == null) {
        break missingId;
      }

      id = R.id.select_bank;
      RelativeLayout selectBank = rootView.findViewById(id);
      if (selectBank == null) {
        break missingId;
      }

      id = R.id.select_bank_divider;
      View selectBankDivider = rootView.findViewById(id);
      if (selectBankDivider == null) {
        break missingId;
      }

      id = R.id.subscriptions_block;
      TextView subscriptionsBlock = rootView.findViewById(id);
      if (subscriptionsBlock == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new FragmentSettingsBinding((LinearLayout) rootView, aboutBlock, appFeatures,
          biometricInfo, fingerprintBlock, fpsBlock, name, notificationsBlock, phoneBlock, pinBlock,
          selectBank, selectBankDivider, subscriptionsBlock, value);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing pin_block
    // yields a message like "Missing required view with ID: <package>:id/pin_block".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets every public field stay non-null for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
