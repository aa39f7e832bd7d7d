/*
 * Gives typed access to the views of the item_template_group layout. The inflate overloads create
 * the layout and pass its root to bind, which looks up six children by id and wraps them with the
 * root. The root is exposed a second time as mainContainer, so getRoot and mainContainer return
 * the same ConstraintLayout object. bind throws instead of returning when any lookup fails.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

public final class ItemTemplateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CardView cardGroup;

  @NonNull
  public final ConstraintLayout constrGroup;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final ImageView logoFon;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  private ItemTemplateGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull CardView cardGroup, @NonNull ConstraintLayout constrGroup,
      @NonNull TextView groupName, @NonNull TextView groupTitle, @NonNull ImageView logoFon,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.address = address;
    this.cardGroup = cardGroup;
    this.constrGroup = constrGroup;
    this.groupName = groupName;
    this.groupTitle = groupTitle;
    this.logoFon = logoFon;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false makes the returned view the layout root, not the
    // parent. A true flag adds the root afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_template_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup that finds null jumps past the return to the throw at the end, with id still
    // set. The message therefore names the first absent view in the order address, cardGroup,
    // constrGroup, groupName, groupTitle, logoFon.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cardGroup;
      CardView cardGroup = rootView.findViewById(id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.constrGroup;
      ConstraintLayout constrGroup = rootView.findViewById(id);
      if (constrGroup == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      TextView groupTitle = rootView.findViewById(id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.logoFon;
      ImageView logoFon = rootView.findViewById(id);
      if (logoFon == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself. The cast throws
      // ClassCastException, before the constructor runs, if the root is not a ConstraintLayout.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new ItemTemplateGroupBinding((ConstraintLayout) rootView, address, cardGroup,
          constrGroup, groupName, groupTitle, logoFon, mainContainer);
    }
    // The message carries the resource name of the failed id, so a missing groupTitle is reported
    // by that id's full name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
