/*
 * Binds the drawer layout's three switches, its button and its menu list to typed fields. The
 * layout is merged into a caller's parent, so inflate attaches it at once and binds the parent
 * itself. bind looks up each id anywhere under that view and throws, naming the first id it cannot
 * find.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

/**
 * Views of the drawer layout (a <merge>: its views are added to the parent given to inflate, which is the root).
 * It is built only by bind, so no field is null.
 */
public final class DrawerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat autonomousModeToggle;

  @NonNull
  public final AppCompatButton desiredActionButton;

  @NonNull
  public final SwitchCompat drawerTransferToChinaToggle;

  @NonNull
  public final SwitchCompat groupPaymentFeatureToggle;

  @NonNull
  public final RecyclerView menuItems;

  private DrawerBinding(@NonNull View rootView,
      @NonNull SwitchCompat autonomousModeToggle,
      @NonNull AppCompatButton desiredActionButton,
      @NonNull SwitchCompat drawerTransferToChinaToggle,
      @NonNull SwitchCompat groupPaymentFeatureToggle,
      @NonNull RecyclerView menuItems) {
    this.rootView = rootView;
    this.autonomousModeToggle = autonomousModeToggle;
    this.desiredActionButton = desiredActionButton;
    this.drawerTransferToChinaToggle = drawerTransferToChinaToggle;
    this.groupPaymentFeatureToggle = groupPaymentFeatureToggle;
    this.menuItems = menuItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, which a merge layout needs since its
    // views have no root of their own; the call returns parent, so bind receives parent.
    inflater.inflate(R.layout.drawer, parent);
    return bind(parent);
  }

  @NonNull
  public static DrawerBinding bind(@NonNull View rootView) {
    // findViewById searches the whole subtree, so views under other children of parent that carry
    // these ids would also match.
    int id;
    missingId: {
      id = R.id.autonomousModeToggle;
      SwitchCompat autonomousModeToggle = rootView.findViewById(id);
      if (autonomousModeToggle == null) {
        break missingId;
      }

      id = R.id.desiredActionButton;
      AppCompatButton desiredActionButton = rootView.findViewById(id);
      if (desiredActionButton == null) {
        break missingId;
      }

      id = R.id.drawerTransferToChinaToggle;
      SwitchCompat drawerTransferToChinaToggle = rootView.findViewById(id);
      if (drawerTransferToChinaToggle == null) {
        break missingId;
      }

      id = R.id.groupPaymentFeatureToggle;
      SwitchCompat groupPaymentFeatureToggle = rootView.findViewById(id);
      if (groupPaymentFeatureToggle == null) {
        break missingId;
      }

      id = R.id.menuItems;
      RecyclerView menuItems = rootView.findViewById(id);
      if (menuItems == null) {
        break missingId;
      }

      // There is no cast: the root is kept as the given View, so a root of any view type can be
      // bound.
      return new DrawerBinding(rootView, autonomousModeToggle, desiredActionButton, drawerTransferToChinaToggle, groupPaymentFeatureToggle, menuItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
