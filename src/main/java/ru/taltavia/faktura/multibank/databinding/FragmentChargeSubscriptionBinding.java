/*
 * Collects the twelve child views of the charge-subscription screen into one object. The screen is
 * a coordinator layout holding an app bar, a motion layout, a nested scroll view and a recycler
 * list. inflate builds the layout and hands its root to bind. bind resolves each id in turn and
 * either wraps all the views in this class or throws, naming the first id it did not find.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;

public final class FragmentChargeSubscriptionBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView cardPay;

  @NonNull
  public final RecyclerView chargeRecycler;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView decoratorPay;

  @NonNull
  public final ImageView iconCardPay;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageButton payBackButton;

  @NonNull
  public final FrameLayout payCardFrame;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView subTitlePay;

  @NonNull
  public final TextView titlePay;

  /**
   * Only bind calls this constructor, and only once all twelve lookups are non-null, so every
   * field of a built instance refers to a real view.
   */
  private FragmentChargeSubscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView cardPay,
      @NonNull RecyclerView chargeRecycler, @NonNull FrameLayout content,
      @NonNull ImageView decoratorPay, @NonNull ImageView iconCardPay,
      @NonNull MotionLayout motionLayout, @NonNull ImageButton payBackButton,
      @NonNull FrameLayout payCardFrame, @NonNull NestedScrollView scroll,
      @NonNull TextView subTitlePay, @NonNull TextView titlePay) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardPay = cardPay;
    this.chargeRecycler = chargeRecycler;
    this.content = content;
    this.decoratorPay = decoratorPay;
    this.iconCardPay = iconCardPay;
    this.motionLayout = motionLayout;
    this.payBackButton = payBackButton;
    this.payCardFrame = payCardFrame;
    this.scroll = scroll;
    this.subTitlePay = subTitlePay;
    this.titlePay = titlePay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step.
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_charge_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeSubscriptionBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id still holding that lookup's value, so the error
    // names exactly the view that was not found.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_pay;
      ImageView cardPay = rootView.findViewById(id);
      if (cardPay == null) {
        break missingId;
      }

      // Several ids in this method come from ru.taltavia.faktura.rostfinance.R instead of the
      // imported multibank R. Each lookup uses the value held by the class it names.
      id = ru.taltavia.faktura.rostfinance.R.id.charge_recycler;
      RecyclerView chargeRecycler = rootView.findViewById(id);
      if (chargeRecycler == null) {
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

      id = ru.taltavia.faktura.rostfinance.R.id.icon_card_pay;
      ImageView iconCardPay = rootView.findViewById(id);
      if (iconCardPay == null) {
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

      id = ru.taltavia.faktura.rostfinance.R.id.scroll;
      // A view under this id that is not a NestedScrollView fails the cast on assignment with
      // ClassCastException rather than reaching the missing-view report.
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.sub_title_pay;
      TextView subTitlePay = rootView.findViewById(id);
      if (subTitlePay == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.title_pay;
      TextView titlePay = rootView.findViewById(id);
      if (titlePay == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout; a different root type throws
      // ClassCastException after all child lookups have passed.
      return new FragmentChargeSubscriptionBinding((CoordinatorLayout) rootView, appBar, cardPay,
          chargeRecycler, content, decoratorPay, iconCardPay, motionLayout, payBackButton,
          payCardFrame, scroll, subTitlePay, titlePay);
    }
    // The message carries the resource name of the id that failed, for example something like
    // package:id/entry, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
