/*
 * Gives typed access to the card background, PfmImageView logo, name text and SumTextView amount
 * of the item_recent_operation layout. inflate creates the tree, and bind fetches the four
 * children by ID, either returning the holder or throwing for the first one that is not there.
 * Nothing beyond the references is kept.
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
import ru.taltavia.faktura.multibank.ui.view.PfmImageView;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

/**
 * Views of the item_recent_operation layout.
 * It is built only by bind, so no field is null.
 */
public final class ItemRecentOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTemplateImageBackground;

  /**
   * Declared as PfmImageView, so code using it can call that class's own methods without casting.
   */
  @NonNull
  public final PfmImageView logo;

  @NonNull
  public final TextView recentOperationName;

  @NonNull
  public final SumTextView recentOperationSum;

  private ItemRecentOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTemplateImageBackground,
      @NonNull PfmImageView logo,
      @NonNull TextView recentOperationName,
      @NonNull SumTextView recentOperationSum) {
    this.rootView = rootView;
    this.cardTemplateImageBackground = cardTemplateImageBackground;
    this.logo = logo;
    this.recentOperationName = recentOperationName;
    this.recentOperationSum = recentOperationSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; parent, when given, only
    // shapes the root's layout parameters until addView below attaches it.
    View root = inflater.inflate(R.layout.item_recent_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardTemplateImageBackground;
      CardView cardTemplateImageBackground = rootView.findViewById(id);
      if (cardTemplateImageBackground == null) {
        break missingId;
      }

      id = R.id.logo;
      // The generic findViewById casts at this assignment, so a plain ImageView with the logo ID
      // fails with ClassCastException instead of the missing-view error.
      PfmImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recentOperationName;
      TextView recentOperationName = rootView.findViewById(id);
      if (recentOperationName == null) {
        break missingId;
      }

      id = R.id.recentOperationSum;
      // The same holds for the sum: the view with this ID must be a SumTextView.
      SumTextView recentOperationSum = rootView.findViewById(id);
      if (recentOperationSum == null) {
        break missingId;
      }

      return new ItemRecentOperationBinding((ConstraintLayout) rootView, cardTemplateImageBackground, logo, recentOperationName, recentOperationSum);
    }
    // For example, a layout without recentOperationName gets past the card and logo lookups, then
    // breaks with id set to recentOperationName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
