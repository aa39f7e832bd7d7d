/*
 * Binds the item_with_logo layout, rooted in a RelativeLayout, to seven typed child views: a
 * container, a divider, a logo with its card, a selection icon and two text views. The inflate
 * overloads create the layout and pass the root to bind. bind resolves the children in field order
 * and either returns a complete instance or throws naming the first missing id. The two text views
 * use the platform ids android.R.id.text1 and android.R.id.text2.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView;

public final class ItemWithLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed only as View, so any view class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CardView logoCardView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView text1;

  /**
   * HideEmptyTextView is a project class; bind requires the view with id text2 to be of that
   * class, or the assignment throws ClassCastException.
   */
  @NonNull
  public final HideEmptyTextView text2;

  private ItemWithLogoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull View divider, @NonNull ImageView logo, @NonNull CardView logoCardView,
      @NonNull ImageView selectIcon, @NonNull TextView text1, @NonNull HideEmptyTextView text2) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.logo = logo;
    this.logoCardView = logoCardView;
    this.selectIcon = selectIcon;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so bind gets the RelativeLayout itself.
    // attachToParent true then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_with_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithLogoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw with id unchanged. For example, a layout lacking
    // selectIcon fails there, after container, divider, logo and logoCardView were found.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = com.warkiz.widget.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_cardView;
      CardView logoCardView = rootView.findViewById(id);
      if (logoCardView == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      // This platform id is shared by many layouts, but the lookup only searches inside rootView,
      // so views with the same id elsewhere in the window are not matched.
      id = android.R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.text2;
      HideEmptyTextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new ItemWithLogoBinding((RelativeLayout) rootView, container, divider, logo,
          logoCardView, selectIcon, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
