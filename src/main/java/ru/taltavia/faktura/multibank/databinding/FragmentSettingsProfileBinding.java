/*
 * Binds the fragment_settings_profile layout, a ConstraintLayout holding an app bar, a toolbar, a
 * back button, two RecyclerViews and two TextViews, into one object of typed fields. inflate
 * creates the view tree and passes its root to bind. bind finds each child by id in a fixed order
 * and either builds the instance or throws naming the first absent id. The fields are set once in
 * the private constructor and never change.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;

public final class FragmentSettingsProfileBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so callers can use its layout API on the root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton profileSettingsBackButton;

  @NonNull
  public final RecyclerView recyclerSettingsProfile;

  /**
   * A second list, separate from recyclerSettingsProfile; each RecyclerView needs its own adapter
   * and layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerSettingsProfileAditional;

  @NonNull
  public final TextView textSettingsProfileAditinalTitle;

  @NonNull
  public final TextView textSettingsProfileTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSettingsProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageButton profileSettingsBackButton,
      @NonNull RecyclerView recyclerSettingsProfile,
      @NonNull RecyclerView recyclerSettingsProfileAditional,
      @NonNull TextView textSettingsProfileAditinalTitle, @NonNull TextView textSettingsProfileTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.profileSettingsBackButton = profileSettingsBackButton;
    this.recyclerSettingsProfile = recyclerSettingsProfile;
    this.recyclerSettingsProfileAditional = recyclerSettingsProfileAditional;
    this.textSettingsProfileAditinalTitle = textSettingsProfileAditinalTitle;
    this.textSettingsProfileTitle = textSettingsProfileTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_settings_profile, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // Lookups run from appBar to toolbar. If several views are missing, the message names
    // whichever comes first in that order.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // This id and the next three come from the ru.taltavia.faktura.rostfinance R class, while
      // appBar, text_settings_profile_title and toolbar use this module's R. Each must match an id
      // present in the inflated layout.
      id = ru.taltavia.faktura.rostfinance.R.id.profileSettingsBackButton;
      ImageButton profileSettingsBackButton = rootView.findViewById(id);
      if (profileSettingsBackButton == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.recycler_settings_profile;
      RecyclerView recyclerSettingsProfile = rootView.findViewById(id);
      if (recyclerSettingsProfile == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.recycler_settings_profile_aditional;
      RecyclerView recyclerSettingsProfileAditional = rootView.findViewById(id);
      if (recyclerSettingsProfileAditional == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.text_settings_profile_aditinal_title;
      TextView textSettingsProfileAditinalTitle = rootView.findViewById(id);
      if (textSettingsProfileAditinalTitle == null) {
        break missingId;
      }

      id = R.id.text_settings_profile_title;
      TextView textSettingsProfileTitle = rootView.findViewById(id);
      if (textSettingsProfileTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById is generic, so this assignment casts to the androidx Toolbar. A framework
      // android.widget.Toolbar under this id would throw ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentSettingsProfileBinding((ConstraintLayout) rootView, appBar,
          profileSettingsBackButton, recyclerSettingsProfile, recyclerSettingsProfileAditional,
          textSettingsProfileAditinalTitle, textSettingsProfileTitle, toolbar);
    }
    // Resolves the last id tried to its resource name, for example "<package>:id/toolbar", so the
    // error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
