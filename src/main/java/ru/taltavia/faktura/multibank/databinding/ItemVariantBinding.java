/*
 * Binds the item_variant layout, whose root is a CardView, to typed fields for its background
 * ConstraintLayout and its title TextView. inflate creates the layout and hands its root to bind.
 * bind finds both children by id and builds the instance, or throws with the resource name of the
 * first one missing.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

public final class ItemVariantBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot narrows the ViewBinding return type and callers can use CardView
   * methods on it without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout itemVariantBackground;

  @NonNull
  public final TextView itemVariantTitle;

  private ItemVariantBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout itemVariantBackground, @NonNull TextView itemVariantTitle) {
    this.rootView = rootView;
    this.itemVariantBackground = itemVariantBackground;
    this.itemVariantTitle = itemVariantTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. addView below attaches it only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The background is looked up before the title, so when both are missing the exception names
    // the background.
    missingId: {
      id = ru.taltavia.faktura.rostfinance.R.id.itemVariantBackground;
      ConstraintLayout itemVariantBackground = rootView.findViewById(id);
      if (itemVariantBackground == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.itemVariantTitle;
      TextView itemVariantTitle = rootView.findViewById(id);
      if (itemVariantTitle == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException if the layout root is some other view class.
      return new ItemVariantBinding((CardView) rootView, itemVariantBackground, itemVariantTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
