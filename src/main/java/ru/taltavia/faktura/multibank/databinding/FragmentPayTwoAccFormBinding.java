/*
 * Wraps the inflated two-account payment form layout in an object whose public final fields
 * reference thirty-one named child views, plus the CoordinatorLayout root returned by getRoot.
 * Either inflate method builds the tree from the layout and passes it to bind. bind looks each
 * child up by ID, in alphabetical field order, and throws at the first one not found. Only when
 * every lookup succeeds does bind call the private constructor, which just stores the references.
 * No other state is kept, and nothing here sets adapters, text or listeners, so callers configure
 * the views after binding.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.AccountsControl;
import ru.taltavia.faktura.multibank.model.forms.FreeDocFormLayout;
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

public final class FragmentPayTwoAccFormBinding implements ViewBinding {

  /**
   * Private, reached only through getRoot; it is the object passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * accountFrom and accountTo share the AccountsControl type, so only their IDs and argument
   * positions keep them apart; swapping them compiles without error.
   */
  @NonNull
  public final AccountsControl accountFrom;

  @NonNull
  public final AccountsControl accountTo;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HideEmptyTextView bottomBlock;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final ImageView cardPay;

  @NonNull
  public final RelativeLayout content;

  /**
   * Only the RecyclerView itself is resolved; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView courses;

  /**
   * Declared as plain View, so any widget class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View coursesBottomShadow;

  @NonNull
  public final ImageView decoratorPay;

  @NonNull
  public final FreeDocFormLayout formLayout;

  @NonNull
  public final ImageView iconCardPay;

  @NonNull
  public final TextView innerTransferFragmentTimer;

  @NonNull
  public final TextView innerTransferTransferFragmentRateComment;

  /**
   * The three SumTextView fields sit next to each other in the parameter list and the constructor
   * call, so their order in both places must match the assignments.
   */
  @NonNull
  public final SumTextView innerTransferTransferFragmentRateHintFrom;

  @NonNull
  public final SumTextView innerTransferTransferFragmentRateHintTo;

  @NonNull
  public final SumTextView innerTransferTransferFragmentSumTo;

  @NonNull
  public final TextView innerTransferTransferFragmentSumToTitle;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final LinearLayout onlineCoursesViaPartnerBlock;

  @NonNull
  public final ImageButton payBackButton;

  @NonNull
  public final FrameLayout payCardFrame;

  @NonNull
  public final HideEmptyTextView payFragmentErrorGroupPayment;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView subTitlePay;

  @NonNull
  public final ImageView swap;

  @NonNull
  public final ImageButton templateEdit;

  @NonNull
  public final TextView titlePay;

  @NonNull
  public final HideEmptyTextView topBlock;

  /**
   * Plain View like coursesBottomShadow; it is also the last view bind checks.
   */
  @NonNull
  public final View viewResize;

  /**
   * Called only from bind once all thirty-one lookups are non-null, so every field is non-null for
   * the binding's lifetime. Arguments are positional, and many share a type: five TextViews, four
   * ImageViews, three HideEmptyTextViews, three SumTextViews, two AccountsControls, two
   * ImageButtons and two plain Views. A misordered pair still compiles and points a field at the
   * wrong view.
   */
  private FragmentPayTwoAccFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccountsControl accountFrom, @NonNull AccountsControl accountTo,
      @NonNull AppBarLayout appBar, @NonNull HideEmptyTextView bottomBlock,
      @NonNull AppCompatButton btn, @NonNull ImageView cardPay, @NonNull RelativeLayout content,
      @NonNull RecyclerView courses, @NonNull View coursesBottomShadow,
      @NonNull ImageView decoratorPay, @NonNull FreeDocFormLayout formLayout,
      @NonNull ImageView iconCardPay, @NonNull TextView innerTransferFragmentTimer,
      @NonNull TextView innerTransferTransferFragmentRateComment,
      @NonNull SumTextView innerTransferTransferFragmentRateHintFrom,
      @NonNull SumTextView innerTransferTransferFragmentRateHintTo,
      @NonNull SumTextView innerTransferTransferFragmentSumTo,
      @NonNull TextView innerTransferTransferFragmentSumToTitle, @NonNull MotionLayout motionLayout,
      @NonNull LinearLayout onlineCoursesViaPartnerBlock, @NonNull ImageButton payBackButton,
      @NonNull FrameLayout payCardFrame, @NonNull HideEmptyTextView payFragmentErrorGroupPayment,
      @NonNull NestedScrollView scroll, @NonNull Space space, @NonNull TextView subTitlePay,
      @NonNull ImageView swap, @NonNull ImageButton templateEdit, @NonNull TextView titlePay,
      @NonNull HideEmptyTextView topBlock, @NonNull View viewResize) {
    this.rootView = rootView;
    this.accountFrom = accountFrom;
    this.accountTo = accountTo;
    this.appBar = appBar;
    this.bottomBlock = bottomBlock;
    this.btn = btn;
    this.cardPay = cardPay;
    this.content = content;
    this.courses = courses;
    this.coursesBottomShadow = coursesBottomShadow;
    this.decoratorPay = decoratorPay;
    this.formLayout = formLayout;
    this.iconCardPay = iconCardPay;
    this.innerTransferFragmentTimer = innerTransferFragmentTimer;
    this.innerTransferTransferFragmentRateComment = innerTransferTransferFragmentRateComment;
    this.innerTransferTransferFragmentRateHintFrom = innerTransferTransferFragmentRateHintFrom;
    this.innerTransferTransferFragmentRateHintTo = innerTransferTransferFragmentRateHintTo;
    this.innerTransferTransferFragmentSumTo = innerTransferTransferFragmentSumTo;
    this.innerTransferTransferFragmentSumToTitle = innerTransferTransferFragmentSumToTitle;
    this.motionLayout = motionLayout;
    this.onlineCoursesViaPartnerBlock = onlineCoursesViaPartnerBlock;
    this.payBackButton = payBackButton;
    this.payCardFrame = payCardFrame;
    this.payFragmentErrorGroupPayment = payFragmentErrorGroupPayment;
    this.scroll = scroll;
    this.space = space;
    this.subTitlePay = subTitlePay;
    this.swap = swap;
    this.templateEdit = templateEdit;
    this.titlePay = titlePay;
    this.topBlock = topBlock;
    this.viewResize = viewResize;
  }

  /**
   * Gives the outermost view of the layout, the one to place in a hierarchy or return as a
   * screen's content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is built detached and without
   * container layout params.
   */
  @NonNull
  public static FragmentPayTwoAccFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayTwoAccFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater size the root with the parent's
    // LayoutParams but leaves the adding to the check below.
    View root = inflater.inflate(R.layout.fragment_pay_two_acc_form, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Fails with ClassCastException at the constructor call if rootView is not a CoordinatorLayout,
   * though only after all views are found.
   */
  @NonNull
  public static FragmentPayTwoAccFormBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed check breaks out of this block, leaving id set to the ID just tried, and
    // execution falls through to the throw. For example, if both swap and top_block are missing,
    // swap is checked first alphabetically, so the message names only swap.
    missingId: {
      id = R.id.account_from;
      // findViewById covers rootView and all its descendants. The assignment casts the result to
      // AccountsControl, so a view of another class under this ID throws ClassCastException
      // instead of breaking out.
      AccountsControl accountFrom = rootView.findViewById(id);
      if (accountFrom == null) {
        break missingId;
      }

      id = R.id.account_to;
      AccountsControl accountTo = rootView.findViewById(id);
      if (accountTo == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_block;
      HideEmptyTextView bottomBlock = rootView.findViewById(id);
      if (bottomBlock == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      AppCompatButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.card_pay;
      ImageView cardPay = rootView.findViewById(id);
      if (cardPay == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.courses;
      RecyclerView courses = rootView.findViewById(id);
      if (courses == null) {
        break missingId;
      }

      id = R.id.courses_bottom_shadow;
      View coursesBottomShadow = rootView.findViewById(id);
      if (coursesBottomShadow == null) {
        break missingId;
      }

      id = R.id.decorator_pay;
      ImageView decoratorPay = rootView.findViewById(id);
      if (decoratorPay == null) {
        break missingId;
      }

      id = R.id.form_layout;
      FreeDocFormLayout formLayout = rootView.findViewById(id);
      if (formLayout == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.icon_card_pay;
      ImageView iconCardPay = rootView.findViewById(id);
      if (iconCardPay == null) {
        break missingId;
      }

      // The next six lookups feed two TextViews, three SumTextViews and a TextView in turn. The
      // declared local type at each step must match the view class in the layout, or the
      // assignment throws ClassCastException.
      id = R.id.innerTransferFragmentTimer;
      TextView innerTransferFragmentTimer = rootView.findViewById(id);
      if (innerTransferFragmentTimer == null) {
        break missingId;
      }

      id = R.id.innerTransferTransferFragmentRateComment;
      TextView innerTransferTransferFragmentRateComment = rootView.findViewById(id);
      if (innerTransferTransferFragmentRateComment == null) {
        break missingId;
      }

      id = R.id.innerTransferTransferFragmentRateHintFrom;
      SumTextView innerTransferTransferFragmentRateHintFrom = rootView.findViewById(id);
      if (innerTransferTransferFragmentRateHintFrom == null) {
        break missingId;
      }

      id = R.id.innerTransferTransferFragmentRateHintTo;
      SumTextView innerTransferTransferFragmentRateHintTo = rootView.findViewById(id);
      if (innerTransferTransferFragmentRateHintTo == null) {
        break missingId;
      }

      id = R.id.innerTransferTransferFragmentSumTo;
      SumTextView innerTransferTransferFragmentSumTo = rootView.findViewById(id);
      if (innerTransferTransferFragmentSumTo == null) {
        break missingId;
      }

      id = R.id.innerTransferTransferFragmentSumToTitle;
      TextView innerTransferTransferFragmentSumToTitle = rootView.findViewById(id);
      if (innerTransferTransferFragmentSumToTitle == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = rootView.findViewById(id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.onlineCoursesViaPartnerBlock;
      LinearLayout onlineCoursesViaPartnerBlock = rootView.findViewById(id);
      if (onlineCoursesViaPartnerBlock == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.payBackButton;
      ImageButton payBackButton = rootView.findViewById(id);
      if (payBackButton == null) {
        break missingId;
      }

      id = R.id.pay_card_frame;
      FrameLayout payCardFrame = rootView.findViewById(id);
      if (payCardFrame == null) {
        break missingId;
      }

      id = R.id.payFragmentErrorGroupPayment;
      HideEmptyTextView payFragmentErrorGroupPayment = rootView.findViewById(id);
      if (payFragmentErrorGroupPayment == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.sub_title_pay;
      TextView subTitlePay = rootView.findViewById(id);
      if (subTitlePay == null) {
        break missingId;
      }

      id = R.id.swap;
      ImageView swap = rootView.findViewById(id);
      if (swap == null) {
        break missingId;
      }

      id = R.id.template_edit;
      ImageButton templateEdit = rootView.findViewById(id);
      if (templateEdit == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.title_pay;
      TextView titlePay = rootView.findViewById(id);
      if (titlePay == null) {
        break missingId;
      }

      id = R.id.top_block;
      HideEmptyTextView topBlock = rootView.findViewById(id);
      if (topBlock == null) {
        break missingId;
      }

      // Last lookup: viewResize can be reported missing only when all thirty earlier views were
      // found.
      id = R.id.viewResize;
      View viewResize = rootView.findViewById(id);
      if (viewResize == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed. Arguments follow alphabetical field
      // order, which must match the constructor's parameters position for position.
      return new FragmentPayTwoAccFormBinding((CoordinatorLayout) rootView, accountFrom, accountTo,
          appBar, bottomBlock, btn, cardPay, content, courses, coursesBottomShadow, decoratorPay,
          formLayout, iconCardPay, innerTransferFragmentTimer, innerTransferTransferFragmentRateComment,
          innerTransferTransferFragmentRateHintFrom, innerTransferTransferFragmentRateHintTo,
          innerTransferTransferFragmentSumTo, innerTransferTransferFragmentSumToTitle, motionLayout,
          onlineCoursesViaPartnerBlock, payBackButton, payCardFrame, payFragmentErrorGroupPayment,
          scroll, space, subTitlePay, swap, templateEdit, titlePay, topBlock, viewResize);
    }
    // The int ID is turned back into its package:type/name resource name so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
