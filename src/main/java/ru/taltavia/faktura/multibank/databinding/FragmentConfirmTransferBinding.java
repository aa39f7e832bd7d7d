/*
 * Wraps the transfer-confirmation layout in one object of typed views. inflate creates the layout
 * and passes its root to bind. bind looks up each required id in a fixed order, and two of those
 * lookups are wrapped in ItemAccountBinding objects rather than kept as plain views. bind returns
 * a complete instance only when every lookup succeeds; otherwise it throws, naming the first
 * missing id.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

public final class FragmentConfirmTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The source and destination account fields are ItemAccountBinding objects, so callers reach the
   * inner account views through them rather than through this class directly.
   */
  @NonNull
  public final ItemAccountBinding accountFrom;

  @NonNull
  public final ItemAccountBinding accountTo;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final SumTextView confirmExchangeSumFrom;

  @NonNull
  public final SumTextView confirmExchangeSumTo;

  @NonNull
  public final TextView confirmExchangeSumToTitle;

  @NonNull
  public final AppBarLayout confirmTransferFragmentAppBar;

  @NonNull
  public final ImageButton confirmTransferFragmentBackButton;

  @NonNull
  public final Toolbar confirmTransferFragmentToolbar;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView rateComment;

  @NonNull
  public final SumTextView rateHintFrom;

  @NonNull
  public final SumTextView rateHintTo;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView timer;

  /**
   * The constructor is private, so bind is the only caller. Both account bindings are already
   * built when it runs.
   */
  private FragmentConfirmTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAccountBinding accountFrom, @NonNull ItemAccountBinding accountTo,
      @NonNull AppCompatButton btn, @NonNull SumTextView confirmExchangeSumFrom,
      @NonNull SumTextView confirmExchangeSumTo, @NonNull TextView confirmExchangeSumToTitle,
      @NonNull AppBarLayout confirmTransferFragmentAppBar,
      @NonNull ImageButton confirmTransferFragmentBackButton,
      @NonNull Toolbar confirmTransferFragmentToolbar, @NonNull RelativeLayout content,
      @NonNull TextView rateComment, @NonNull SumTextView rateHintFrom,
      @NonNull SumTextView rateHintTo, @NonNull ScrollView scroll, @NonNull TextView timer) {
    this.rootView = rootView;
    this.accountFrom = accountFrom;
    this.accountTo = accountTo;
    this.btn = btn;
    this.confirmExchangeSumFrom = confirmExchangeSumFrom;
    this.confirmExchangeSumTo = confirmExchangeSumTo;
    this.confirmExchangeSumToTitle = confirmExchangeSumToTitle;
    this.confirmTransferFragmentAppBar = confirmTransferFragmentAppBar;
    this.confirmTransferFragmentBackButton = confirmTransferFragmentBackButton;
    this.confirmTransferFragmentToolbar = confirmTransferFragmentToolbar;
    this.content = content;
    this.rateComment = rateComment;
    this.rateHintFrom = rateHintFrom;
    this.rateHintTo = rateHintTo;
    this.scroll = scroll;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here, and attachment is done separately below.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_confirm_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmTransferBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still set to it, which is what the
    // exception below reports.
    missingId: {
      id = R.id.account_from;
      // These lookups take a plain View, so any view type under the id passes here. The found view
      // is then handed to ItemAccountBinding.bind, whose own checks decide whether it fits.
      View accountFrom = rootView.findViewById(id);
      if (accountFrom == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the remaining ids are
      // checked. A failure in it surfaces before any later missing id is reported.
      ItemAccountBinding binding_accountFrom = ItemAccountBinding.bind(accountFrom);

      id = R.id.account_to;
      View accountTo = rootView.findViewById(id);
      if (accountTo == null) {
        break missingId;
      }
      ItemAccountBinding binding_accountTo = ItemAccountBinding.bind(accountTo);

      // The ids for btn and scroll are read from ru.taltavia.faktura.rostfinance.R, not the
      // imported multibank R.
      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      AppCompatButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.confirm_exchange_sum_from;
      SumTextView confirmExchangeSumFrom = rootView.findViewById(id);
      if (confirmExchangeSumFrom == null) {
        break missingId;
      }

      id = R.id.confirm_exchange_sum_to;
      SumTextView confirmExchangeSumTo = rootView.findViewById(id);
      if (confirmExchangeSumTo == null) {
        break missingId;
      }

      id = R.id.confirm_exchange_sum_to_title;
      TextView confirmExchangeSumToTitle = rootView.findViewById(id);
      if (confirmExchangeSumToTitle == null) {
        break missingId;
      }

      id = R.id.confirmTransferFragmentAppBar;
      AppBarLayout confirmTransferFragmentAppBar = rootView.findViewById(id);
      if (confirmTransferFragmentAppBar == null) {
        break missingId;
      }

      id = R.id.confirmTransferFragmentBackButton;
      ImageButton confirmTransferFragmentBackButton = rootView.findViewById(id);
      if (confirmTransferFragmentBackButton == null) {
        break missingId;
      }

      id = R.id.confirmTransferFragmentToolbar;
      Toolbar confirmTransferFragmentToolbar = rootView.findViewById(id);
      if (confirmTransferFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rate_comment;
      TextView rateComment = rootView.findViewById(id);
      if (rateComment == null) {
        break missingId;
      }

      id = R.id.rate_hint_from;
      SumTextView rateHintFrom = rootView.findViewById(id);
      if (rateHintFrom == null) {
        break missingId;
      }

      id = R.id.rate_hint_to;
      SumTextView rateHintTo = rootView.findViewById(id);
      if (rateHintTo == null) {
        break missingId;
      }

      // FragmentChargeSubscriptionBinding reads the same scroll id as a NestedScrollView. Here the
      // view must be a ScrollView, or the assignment cast throws ClassCastException.
      id = ru.taltavia.faktura.rostfinance.R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentConfirmTransferBinding((ConstraintLayout) rootView, binding_accountFrom,
          binding_accountTo, btn, confirmExchangeSumFrom, confirmExchangeSumTo,
          confirmExchangeSumToTitle, confirmTransferFragmentAppBar, confirmTransferFragmentBackButton,
          confirmTransferFragmentToolbar, content, rateComment, rateHintFrom, rateHintTo, scroll,
          timer);
    }
    // getResourceName gives the full resource name of the failing id for the message; an id
    // unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
