/*
 * Binds the views of the fragment_phone_transfer layout to typed final fields, including a
 * MaskControl, a NestedScrollView, and several image views and frames under a ConstraintLayout
 * root. inflate builds the view tree and passes its root to bind. bind resolves twelve views one
 * by one and either returns a complete binding or throws a NullPointerException naming the first
 * absent id. Ids are mixed between the rostfinance R and the imported R, so the layout must define
 * each view under the matching class's id.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.MaskControl;

public final class FragmentPhoneTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backPhoneTransfer;

  /**
   * Typed only as View, so any widget under R.id.bottom_margin satisfies the lookup.
   */
  @NonNull
  public final View bottomMargin;

  /**
   * Typed as Button, while the pfm filter binding types the same rostfinance btn id as
   * AppCompatButton; each binding checks only its own declared type.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView cardPay;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView decoratorPay;

  @NonNull
  public final ImageView iconCardPay;

  @NonNull
  public final FrameLayout payCardFrame;

  @NonNull
  public final MaskControl phoneControl;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView titlePay;

  /**
   * A ConstraintLayout distinct from the root, found under R.id.top_block.
   */
  @NonNull
  public final ConstraintLayout topBlock;

  private FragmentPhoneTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backPhoneTransfer, @NonNull View bottomMargin, @NonNull Button btn,
      @NonNull ImageView cardPay, @NonNull FrameLayout content, @NonNull ImageView decoratorPay,
      @NonNull ImageView iconCardPay, @NonNull FrameLayout payCardFrame,
      @NonNull MaskControl phoneControl, @NonNull NestedScrollView scroll,
      @NonNull TextView titlePay, @NonNull ConstraintLayout topBlock) {
    this.rootView = rootView;
    this.backPhoneTransfer = backPhoneTransfer;
    this.bottomMargin = bottomMargin;
    this.btn = btn;
    this.cardPay = cardPay;
    this.content = content;
    this.decoratorPay = decoratorPay;
    this.iconCardPay = iconCardPay;
    this.payCardFrame = payCardFrame;
    this.phoneControl = phoneControl;
    this.scroll = scroll;
    this.titlePay = titlePay;
    this.topBlock = topBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; attaching is done by addView only when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_phone_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneTransferBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Several ids here come from ru.taltavia.faktura.rostfinance.R and the rest from the imported R;
      // each view in the layout must use the matching id.
      id = ru.taltavia.faktura.rostfinance.R.id.back_phone_transfer;
      // The lookup order, not the R class an id comes from, decides which missing view is reported
      // first.
      ImageButton backPhoneTransfer = rootView.findViewById(id);
      if (backPhoneTransfer == null) {
        break missingId;
      }

      id = R.id.bottom_margin;
      View bottomMargin = rootView.findViewById(id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      // The generic findViewById casts the result to Button here. A view of another type under
      // this id throws ClassCastException instead of reaching the missing-id path.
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

      id = ru.taltavia.faktura.rostfinance.R.id.icon_card_pay;
      ImageView iconCardPay = rootView.findViewById(id);
      if (iconCardPay == null) {
        break missingId;
      }

      id = R.id.pay_card_frame;
      FrameLayout payCardFrame = rootView.findViewById(id);
      if (payCardFrame == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.phone_control;
      // phoneControl must be a MaskControl in the layout; only a null result is turned into the
      // missing-id error.
      MaskControl phoneControl = rootView.findViewById(id);
      if (phoneControl == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.title_pay;
      TextView titlePay = rootView.findViewById(id);
      if (titlePay == null) {
        break missingId;
      }

      id = R.id.top_block;
      ConstraintLayout topBlock = rootView.findViewById(id);
      if (topBlock == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; topBlock is a separate view and does not take
      // its place.
      return new FragmentPhoneTransferBinding((ConstraintLayout) rootView, backPhoneTransfer,
          bottomMargin, btn, cardPay, content, decoratorPay, iconCardPay, payCardFrame, phoneControl,
          scroll, titlePay, topBlock);
    }
    // Resolves the failing id to its name, for example package:id/scroll when the scroll view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
