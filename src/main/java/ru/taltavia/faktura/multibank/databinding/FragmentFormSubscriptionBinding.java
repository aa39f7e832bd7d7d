/*
 * Wraps the view tree of the fragment_form_subscription layout: the form parts also bound by
 * FragmentFormBinding, plus an app bar, a toolbar, a back button and a title. Both inflate
 * overloads end in bind, which resolves fifteen children by ID in a fixed order and passes them
 * with the RelativeLayout root to the private constructor. The first child not found stops the
 * search and becomes a NullPointerException naming its ID, so a binding is either complete or
 * never created. Unlike FragmentFormBinding, no public field refers to the root; only getRoot
 * returns it.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.AccountsControl;
import ru.taltavia.faktura.multibank.model.forms.FreeDocFormLayout;
import ru.taltavia.faktura.multibank.ui.view.ExtendScrollView;
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView;

public final class FragmentFormSubscriptionBinding implements ViewBinding {
  /**
   * Held privately; getRoot is the only way out, and it returns the same view that was passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccountsControl accountFromFragmentForm;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HideEmptyTextView bottomBlock;

  /**
   * AppCompatButton extends Button, so a layout that declares either class under this ID satisfies
   * this field.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FreeDocFormLayout formLayout;

  /**
   * Typed as plain View, so any view class under this ID passes the lookup.
   */
  @NonNull
  public final View fragmentFormEmptySpaceForKeyboardScroll;

  @NonNull
  public final FrameLayout noPaddingContainer;

  @NonNull
  public final ExtendScrollView scroll;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageButton subscriptionFormBackButton;

  @NonNull
  public final TextView titleSubscription;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HideEmptyTextView topBlock;

  @NonNull
  public final Space topSpace;

  private FragmentFormSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AccountsControl accountFromFragmentForm, @NonNull AppBarLayout appBar,
      @NonNull HideEmptyTextView bottomBlock, @NonNull Button btn,
      @NonNull RelativeLayout content, @NonNull FreeDocFormLayout formLayout,
      @NonNull View fragmentFormEmptySpaceForKeyboardScroll,
      @NonNull FrameLayout noPaddingContainer, @NonNull ExtendScrollView scroll,
      @NonNull Space space, @NonNull ImageButton subscriptionFormBackButton,
      @NonNull TextView titleSubscription, @NonNull Toolbar toolbar,
      @NonNull HideEmptyTextView topBlock, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.accountFromFragmentForm = accountFromFragmentForm;
    this.appBar = appBar;
    this.bottomBlock = bottomBlock;
    this.btn = btn;
    this.content = content;
    this.formLayout = formLayout;
    this.fragmentFormEmptySpaceForKeyboardScroll = fragmentFormEmptySpaceForKeyboardScroll;
    this.noPaddingContainer = noPaddingContainer;
    this.scroll = scroll;
    this.space = space;
    this.subscriptionFormBackButton = subscriptionFormBackButton;
    this.titleSubscription = titleSubscription;
    this.toolbar = toolbar;
    this.topBlock = topBlock;
    this.topSpace = topSpace;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes are not
    // resolved; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root, which bind
    // casts, and not the parent that attaching would return.
    View root = inflater.inflate(R.layout.fragment_form_subscription, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup skip the return and fall through to the error
    // path, with id still naming the failed lookup.
    missingId: {
      // id is set before each lookup. For example, if the first three lookups succeed and btn is
      // not found, the break fires with id holding the btn ID, and the later lookups never run.
      id = R.id.account_from_fragment_form;
      // findViewById searches the root and its descendants and returns the first match; assigning
      // it to a typed local casts it, so a view of another class under this ID throws
      // ClassCastException.
      AccountsControl accountFromFragmentForm = rootView.findViewById(R.id.account_from_fragment_form);
      if (accountFromFragmentForm == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_block;
      HideEmptyTextView bottomBlock = rootView.findViewById(R.id.bottom_block);
      if (bottomBlock == null) {
        break missingId;
      }

      // btn is typed as Button here, and findViewById casts to the declared type. A view with this
      // ID that is not a Button throws ClassCastException. Its ID, like scroll's, comes from
      // ru.taltavia.faktura.rostfinance.R.
      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      Button btn = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.form_layout;
      FreeDocFormLayout formLayout = rootView.findViewById(R.id.form_layout);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.fragmentFormEmptySpaceForKeyboardScroll;
      View fragmentFormEmptySpaceForKeyboardScroll = rootView.findViewById(R.id.fragmentFormEmptySpaceForKeyboardScroll);
      if (fragmentFormEmptySpaceForKeyboardScroll == null) {
        break missingId;
      }

      id = R.id.no_padding_container;
      FrameLayout noPaddingContainer = rootView.findViewById(R.id.no_padding_container);
      if (noPaddingContainer == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.scroll;
      ExtendScrollView scroll = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      id = R.id.subscription_form_back_button;
      ImageButton subscriptionFormBackButton = rootView.findViewById(R.id.subscription_form_back_button);
      if (subscriptionFormBackButton == null) {
        break missingId;
      }

      id = R.id.title_subscription;
      TextView titleSubscription = rootView.findViewById(R.id.title_subscription);
      if (titleSubscription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_block;
      HideEmptyTextView topBlock = rootView.findViewById(R.id.top_block);
      if (topBlock == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(R.id.top_space);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentFormSubscriptionBinding((RelativeLayout) rootView,
          accountFromFragmentForm, appBar, bottomBlock, btn, content, formLayout,
          fragmentFormEmptySpaceForKeyboardScroll, noPaddingContainer, scroll, space,
          subscriptionFormBackButton, titleSubscription, toolbar, topBlock, topSpace);
    }
    // getResourceName turns the failed ID into its package:type/name form for the message and
    // throws Resources.NotFoundException if these resources hold no entry for it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull result of bind and of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
