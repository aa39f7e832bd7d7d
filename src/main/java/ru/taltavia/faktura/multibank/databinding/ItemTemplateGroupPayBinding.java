/*
 * Gives typed access to the fourteen child views of the item_template_group_pay layout and to its
 * ConstraintLayout root. The inflate overloads create the layout and pass its root to bind. bind
 * resolves the children one after another by id and either returns a fully filled instance or
 * throws, naming the first id it could not find. The binding covers two guidelines, four cards,
 * the constrResent container, the logo and its two background images, the text views
 * recentOperationName and recentOperationSum, a selection icon and a shimmer container. All of
 * these are final fields set once in the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.PfmImageView;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

public final class ItemTemplateGroupPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRecent;

  @NonNull
  public final CardView cardTemplateImageBackground;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ConstraintLayout constrResent;

  /**
   * Guidelines only position other views and draw nothing. bind still requires both guidelines, so
   * removing either from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final PfmImageView logo;

  @NonNull
  public final ImageView logoFon;

  @NonNull
  public final ImageView logoFon2;

  @NonNull
  public final TextView recentOperationName;

  @NonNull
  public final SumTextView recentOperationSum;

  @NonNull
  public final ImageView selectedTemplateIcon;

  /**
   * The ShimmerLayout comes from the io.supercharge shimmerlayout library. Like every other field,
   * it must be present in the layout for bind to succeed.
   */
  @NonNull
  public final ShimmerLayout shimmerRecentOp;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemTemplateGroupPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRecent, @NonNull CardView cardTemplateImageBackground,
      @NonNull CardView cardView, @NonNull CardView cardView4,
      @NonNull ConstraintLayout constrResent, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull PfmImageView logo, @NonNull ImageView logoFon,
      @NonNull ImageView logoFon2, @NonNull TextView recentOperationName,
      @NonNull SumTextView recentOperationSum, @NonNull ImageView selectedTemplateIcon,
      @NonNull ShimmerLayout shimmerRecentOp) {
    this.rootView = rootView;
    this.cardRecent = cardRecent;
    this.cardTemplateImageBackground = cardTemplateImageBackground;
    this.cardView = cardView;
    this.cardView4 = cardView4;
    this.constrResent = constrResent;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.logo = logo;
    this.logoFon = logoFon;
    this.logoFon2 = logoFon2;
    this.recentOperationName = recentOperationName;
    this.recentOperationSum = recentOperationSum;
    this.selectedTemplateIcon = selectedTemplateIcon;
    this.shimmerRecentOp = shimmerRecentOp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateGroupPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateGroupPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters, because attach is passed as false.
    // The root is added by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_template_group_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateGroupPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves the block by break with id still holding the missing resource. With
    // fourteen lookups in sequence, only the first absent view is reported, even if several are
    // missing.
    missingId: {
      id = ru.taltavia.faktura.rostfinance.R.id.card_recent;
      // The lookup searches the root and all of its descendants. The result takes the type of the
      // variable it is assigned to.
      CardView cardRecent = rootView.findViewById(id);
      if (cardRecent == null) {
        break missingId;
      }

      id = R.id.cardTemplateImageBackground;
      CardView cardTemplateImageBackground = rootView.findViewById(id);
      if (cardTemplateImageBackground == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = rootView.findViewById(id);
      if (cardView4 == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.constrResent;
      ConstraintLayout constrResent = rootView.findViewById(id);
      if (constrResent == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.logo;
      PfmImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoFon;
      ImageView logoFon = rootView.findViewById(id);
      if (logoFon == null) {
        break missingId;
      }

      id = R.id.logoFon2;
      ImageView logoFon2 = rootView.findViewById(id);
      if (logoFon2 == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.recentOperationName;
      TextView recentOperationName = rootView.findViewById(id);
      if (recentOperationName == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.recentOperationSum;
      // SumTextView is a project view class. If the layout declares another view class under this
      // id, the implicit cast here throws ClassCastException instead of breaking out of the block.
      SumTextView recentOperationSum = rootView.findViewById(id);
      if (recentOperationSum == null) {
        break missingId;
      }

      id = R.id.selectedTemplateIcon;
      ImageView selectedTemplateIcon = rootView.findViewById(id);
      if (selectedTemplateIcon == null) {
        break missingId;
      }

      id = R.id.shimmerRecentOp;
      ShimmerLayout shimmerRecentOp = rootView.findViewById(id);
      if (shimmerRecentOp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a wrong root type
      // is reported after the children were found.
      return new ItemTemplateGroupPayBinding((ConstraintLayout) rootView, cardRecent,
          cardTemplateImageBackground, cardView, cardView4, constrResent, guideline4, guideline5,
          logo, logoFon, logoFon2, recentOperationName, recentOperationSum, selectedTemplateIcon,
          shimmerRecentOp);
    }
    // The resource name gives a readable package:type/name for the exception text. getResourceName
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
