/*
 * Wraps the inflated pay-subscription layout in an object whose public final fields point straight
 * at nineteen named child views, so callers do not repeat findViewById calls. Control runs from
 * inflate to bind to the private constructor. inflate builds the view tree, and bind resolves each
 * child by ID and stops at the first one that is absent. Only when every view is found does bind
 * call the constructor with the complete set. An instance holds nothing but these view references
 * and the CoordinatorLayout root returned by getRoot, so a binding stays tied to the single tree
 * it was built from.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.FreeDocFormLayout;
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView;

public final class FragmentPaySubscriptionBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HideEmptyTextView bottomBlock;

  /**
   * Typed as plain View, so a widget of any class carrying this ID passes the lookup.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView cardPay;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView decoratorPay;

  @NonNull
  public final FreeDocFormLayout formLayout;

  @NonNull
  public final ImageView iconCardPay;

  @NonNull
  public final LinearLayout linearCharge;

  @NonNull
  public final MotionLayout motionLayout;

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
  public final ImageButton templateEdit;

  @NonNull
  public final TextView titlePay;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field is ever null.
   * Arguments are positional, and several share a type: three ImageViews, two FrameLayouts, two
   * ImageButtons, two HideEmptyTextViews and two TextViews. A swapped pair of these still compiles
   * and silently binds the wrong view.
   */
  private FragmentPaySubscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull HideEmptyTextView bottomBlock,
      @NonNull View bottomMargin, @NonNull Button btn, @NonNull ImageView cardPay,
      @NonNull FrameLayout content, @NonNull ImageView decoratorPay,
      @NonNull FreeDocFormLayout formLayout, @NonNull ImageView iconCardPay,
      @NonNull LinearLayout linearCharge, @NonNull MotionLayout motionLayout,
      @NonNull ImageButton payBackButton, @NonNull FrameLayout payCardFrame,
      @NonNull HideEmptyTextView payFragmentErrorGroupPayment, @NonNull NestedScrollView scroll,
      @NonNull Space space, @NonNull TextView subTitlePay, @NonNull ImageButton templateEdit,
      @NonNull TextView titlePay) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomBlock = bottomBlock;
    this.bottomMargin = bottomMargin;
    this.btn = btn;
    this.cardPay = cardPay;
    this.content = content;
    this.decoratorPay = decoratorPay;
    this.formLayout = formLayout;
    this.iconCardPay = iconCardPay;
    this.linearCharge = linearCharge;
    this.motionLayout = motionLayout;
    this.payBackButton = payBackButton;
    this.payCardFrame = payCardFrame;
    this.payFragmentErrorGroupPayment = payFragmentErrorGroupPayment;
    this.scroll = scroll;
    this.space = space;
    this.subTitlePay = subTitlePay;
    this.templateEdit = templateEdit;
    this.titlePay = titlePay;
  }

  /**
   * Returns the outermost view of the layout, the one to place in a hierarchy or return as a
   * screen's content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static FragmentPaySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate, but attaching is deferred with false, so the parent's
    // LayoutParams are applied to the root without adding it yet.
    View root = inflater.inflate(R.layout.fragment_pay_subscription, parent, false);
    // With attachToParent true, parent must be non-null; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after the attach, so a missing view throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's CoordinatorLayout root; any other class fails with
   * ClassCastException at the final cast, and only after all lookups pass.
   */
  @NonNull
  public static FragmentPaySubscriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block is a single exit: any break lands after it with id still holding the ID
    // that failed. Lookups run in alphabetical field order. For example, if card_pay and space are
    // both absent, the break at card_pay fires first and only card_pay is reported.
    missingId: {
      id = R.id.appBar;
      // findViewById searches rootView and its descendants. The result is cast to the local's
      // declared type on assignment, so a view of another class under this ID raises
      // ClassCastException, not the missing-view error.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_block;
      HideEmptyTextView bottomBlock = rootView.findViewById(id);
      if (bottomBlock == null) {
        break missingId;
      }

      id = R.id.bottom_margin;
      View bottomMargin = rootView.findViewById(id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.card_pay;
      ImageView cardPay = rootView.findViewById(id);
      if (cardPay == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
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

      id = R.id.linear_charge;
      LinearLayout linearCharge = rootView.findViewById(id);
      if (linearCharge == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = rootView.findViewById(id);
      if (motionLayout == null) {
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

      // Reached only when all nineteen lookups returned non-null.
      return new FragmentPaySubscriptionBinding((CoordinatorLayout) rootView, appBar, bottomBlock,
          bottomMargin, btn, cardPay, content, decoratorPay, formLayout, iconCardPay, linearCharge,
          motionLayout, payBackButton, payCardFrame, payFragmentErrorGroupPayment, scroll, space,
          subTitlePay, templateEdit, titlePay);
    }
    // getResourceName turns the int ID into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
