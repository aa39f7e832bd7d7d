/*
 * Gives typed, final-field access to the views of the fragment_free_doc_new layout, whose root is
 * a CoordinatorLayout. Both inflate overloads create the tree and pass its root to bind. bind
 * checks thirteen views by id in a fixed order and throws on the first one that is absent. The
 * root also fills the mainContainer field without a lookup, so mainContainer and the value of
 * getRoot are the same object. Only bind calls the private constructor, and only after every check
 * has passed.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView;

public final class FragmentFreeDocNewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout, and the value getRoot returns.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Held as a plain View, so bind accepts any view class with this id; only its presence is
   * checked.
   */
  @NonNull
  public final View alpha;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final LinearLayout attachContainer;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final View fakeToolbar;

  @NonNull
  public final TextView fragmentFreeDocDetailNewDontShowButton;

  @NonNull
  public final CollapsingToolbarLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HideEmptyTextView limitDays;

  /**
   * Not found by id: bind sets it to the root cast to CoordinatorLayout, so it refers to the same
   * object as rootView.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final ImageButton menuContainer;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind with all fields already checked for null.
   */
  private FragmentFreeDocNewBinding(@NonNull CoordinatorLayout rootView, @NonNull View alpha,
      @NonNull AppBarLayout appbar, @NonNull ImageButton arrowBack,
      @NonNull LinearLayout attachContainer, @NonNull AppCompatButton btn,
      @NonNull NestedScrollView content, @NonNull View fakeToolbar,
      @NonNull TextView fragmentFreeDocDetailNewDontShowButton,
      @NonNull CollapsingToolbarLayout frame, @NonNull ImageView image,
      @NonNull HideEmptyTextView limitDays, @NonNull CoordinatorLayout mainContainer,
      @NonNull ImageButton menuContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.alpha = alpha;
    this.appbar = appbar;
    this.arrowBack = arrowBack;
    this.attachContainer = attachContainer;
    this.btn = btn;
    this.content = content;
    this.fakeToolbar = fakeToolbar;
    this.fragmentFreeDocDetailNewDontShowButton = fragmentFreeDocDetailNewDontShowButton;
    this.frame = frame;
    this.image = image;
    this.limitDays = limitDays;
    this.mainContainer = mainContainer;
    this.menuContainer = menuContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root given to bind, the same object as mainContainer.
    return rootView;
  }

  @NonNull
  public static FragmentFreeDocNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeDocNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout root rather than parent, which bind
    // requires; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_free_doc_new, parent, false);
    // attachToParent true with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeDocNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // For example, if the layout lacks limit_days, the first ten lookups pass, id holds
      // R.id.limit_days at the break, and menu_container and web_view are never searched.
      id = R.id.alpha;
      View alpha = rootView.findViewById(id);
      if (alpha == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arrow_back;
      ImageButton arrowBack = rootView.findViewById(id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.attach_container;
      LinearLayout attachContainer = rootView.findViewById(id);
      if (attachContainer == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      AppCompatButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fake_toolbar;
      View fakeToolbar = rootView.findViewById(id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentFreeDocDetailNewDontShowButton;
      TextView fragmentFreeDocDetailNewDontShowButton = rootView.findViewById(id);
      if (fragmentFreeDocDetailNewDontShowButton == null) {
        break missingId;
      }

      id = R.id.frame;
      CollapsingToolbarLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = com.airbnb.lottie.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.limit_days;
      HideEmptyTextView limitDays = rootView.findViewById(id);
      if (limitDays == null) {
        break missingId;
      }

      // Comes from rootView itself, so no id is set and no break can occur here; the id a failure
      // reports is unaffected.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.menu_container;
      ImageButton menuContainer = rootView.findViewById(id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast at mainContainer has already checked the root class, so this one cannot fail
      // differently.
      return new FragmentFreeDocNewBinding((CoordinatorLayout) rootView, alpha, appbar, arrowBack,
          attachContainer, btn, content, fakeToolbar, fragmentFreeDocDetailNewDontShowButton, frame,
          image, limitDays, mainContainer, menuContainer, webView);
    }
    // getResourceName gives a package:type/entry name for the id that failed, making the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view aborts the whole bind; no binding with null fields escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
