/*
 * Binds the fragment_loyalty layout's thirteen named views to typed fields: the two bonus amounts
 * in SumTextView, two ConstraintLayout Group helpers, images, the back button, the history title,
 * the frame, the divider, the progress container, and the tab layout with its ViewPager2. Either
 * inflate overload builds the tree and gives its root to bind. bind checks each id in a fixed
 * order, throws with the first missing id's resource name, and otherwise builds the binding around
 * the ConstraintLayout root.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

/**
 * Views of the fragment_loyalty layout.
 * It is built only by bind, so no field is null.
 */
public final class FragmentLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SumTextView accumulatedBonusAmount;

  /**
   * A Group is a ConstraintLayout helper, yet bind looks it up and requires it like any other
   * view.
   */
  @NonNull
  public final Group accumulatedBonusGroup;

  @NonNull
  public final ImageView accumulatedBonusImage;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView bonusImage;

  @NonNull
  public final Group canSpendGroup;

  @NonNull
  public final TextView fragmentLoyaltyHistoryTitle;

  @NonNull
  public final FrameLayout frame;

  /**
   * Typed as a plain View, so any view type with this id is accepted without a cast failing.
   */
  @NonNull
  public final View productDetailTabLayoutDivider;

  /**
   * Here progress is a RelativeLayout, unlike the ProgressBar under the same id in
   * CreateTemplateGroupFragmentBinding.
   */
  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final SumTextView shoppingBonusAmount;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SumTextView accumulatedBonusAmount,
      @NonNull Group accumulatedBonusGroup,
      @NonNull ImageView accumulatedBonusImage,
      @NonNull ImageButton backButton,
      @NonNull ImageView bonusImage,
      @NonNull Group canSpendGroup,
      @NonNull TextView fragmentLoyaltyHistoryTitle,
      @NonNull FrameLayout frame,
      @NonNull View productDetailTabLayoutDivider,
      @NonNull RelativeLayout progress,
      @NonNull SumTextView shoppingBonusAmount,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.accumulatedBonusAmount = accumulatedBonusAmount;
    this.accumulatedBonusGroup = accumulatedBonusGroup;
    this.accumulatedBonusImage = accumulatedBonusImage;
    this.backButton = backButton;
    this.bonusImage = bonusImage;
    this.canSpendGroup = canSpendGroup;
    this.fragmentLoyaltyHistoryTitle = fragmentLoyaltyHistoryTitle;
    this.frame = frame;
    this.productDetailTabLayoutDivider = productDetailTabLayoutDivider;
    this.progress = progress;
    this.shoppingBonusAmount = shoppingBonusAmount;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the ConstraintLayout root; attaching
    // is left to addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it is the one that failed.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, and when several views are missing only the first
      // in this order is reported.
      id = R.id.accumulatedBonusAmount;
      SumTextView accumulatedBonusAmount = rootView.findViewById(id);
      if (accumulatedBonusAmount == null) {
        break missingId;
      }

      id = R.id.accumulatedBonusGroup;
      Group accumulatedBonusGroup = rootView.findViewById(id);
      if (accumulatedBonusGroup == null) {
        break missingId;
      }

      id = R.id.accumulatedBonusImage;
      ImageView accumulatedBonusImage = rootView.findViewById(id);
      if (accumulatedBonusImage == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bonusImage;
      ImageView bonusImage = rootView.findViewById(id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.canSpendGroup;
      Group canSpendGroup = rootView.findViewById(id);
      if (canSpendGroup == null) {
        break missingId;
      }

      id = R.id.fragmentLoyaltyHistoryTitle;
      TextView fragmentLoyaltyHistoryTitle = rootView.findViewById(id);
      if (fragmentLoyaltyHistoryTitle == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.productDetailTabLayoutDivider;
      View productDetailTabLayoutDivider = rootView.findViewById(id);
      if (productDetailTabLayoutDivider == null) {
        break missingId;
      }

      // The view with id progress must be a RelativeLayout; a view of another type with that id
      // makes this assignment throw ClassCastException.
      id = R.id.progress;
      RelativeLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shoppingBonusAmount;
      SumTextView shoppingBonusAmount = rootView.findViewById(id);
      if (shoppingBonusAmount == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All thirteen views exist at this point; the root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new FragmentLoyaltyBinding((ConstraintLayout) rootView, accumulatedBonusAmount, accumulatedBonusGroup, accumulatedBonusImage, backButton, bonusImage, canSpendGroup, fragmentLoyaltyHistoryTitle, frame, productDetailTabLayoutDivider, progress, shoppingBonusAmount, tabLayout, viewPager);
    }
    // For example, with tabLayout and viewPager both missing, the first eleven checks pass, id
    // stops at R.id.tabLayout, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
