/*
 * Binds the header_for_courses layout and exposes its six child views and its LinearLayout root.
 * inflate always goes through bind, which looks each child up by id in declaration order and
 * throws for the first one that is absent, so any binding it returns holds only non-null views.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

public final class HeaderForCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView sale;

  /**
   * Typed as plain View, so bind accepts any view class that carries the top_padding id.
   */
  @NonNull
  public final View topPadding;

  private HeaderForCoursesBinding(@NonNull LinearLayout rootView, @NonNull TextView buy,
      @NonNull TextView currency, @NonNull ImageView flag, @NonNull LinearLayout item,
      @NonNull TextView sale, @NonNull View topPadding) {
    this.rootView = rootView;
    this.buy = buy;
    this.currency = currency;
    this.flag = flag;
    this.item = item;
    this.sale = sale;
    this.topPadding = topPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderForCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static HeaderForCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes bind receive the layout root itself; attaching happens
    // by hand below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.header_for_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderForCoursesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With currency and flag both missing, the block is left at currency and only currency is
    // named in the message.
    missingId: {
      // This id comes from ru.taltavia.faktura.rostfinance.R, not the imported R, and so do item and
      // sale below. Renaming any of these views must be done against that class.
      id = ru.taltavia.faktura.rostfinance.R.id.buy;
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.item;
      LinearLayout item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.sale;
      TextView sale = rootView.findViewById(id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.top_padding;
      View topPadding = rootView.findViewById(id);
      if (topPadding == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here even
      // though every child was found.
      return new HeaderForCoursesBinding((LinearLayout) rootView, buy, currency, flag, item, sale,
          topPadding);
    }
    // id still holds the constant of the failed lookup, which may come from either of the two R
    // classes used above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
