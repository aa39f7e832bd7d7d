/*
 * Binds fragment_subscriptions, a FrameLayout holding an app bar, a toolbar, a back button, a
 * switch, a SwipeRefreshLayout and a RecyclerView, into one object of typed final fields. inflate
 * builds the tree and passes its root to bind. bind finds the eight children by id in order and
 * either constructs the binding or throws naming the first absent one.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView;

public final class FragmentSubscriptionsBinding implements ViewBinding {
  /**
   * The FrameLayout at the top of the layout, reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Its refresh indicator keeps showing until setRefreshing(false) is called on it.
   */
  @NonNull
  public final SwipeRefreshLayout content;

  @NonNull
  public final View dividerSunscriptions;

  @NonNull
  public final HideEmptyTextView lastUpdateTime;

  /**
   * This is the framework android.widget.Switch, and the generic lookup casts to it, so the layout
   * must declare that class or a subclass under this id.
   */
  @NonNull
  public final Switch receiveNotifications;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageButton subscriptionsBackButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSubscriptionsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull SwipeRefreshLayout content, @NonNull View dividerSunscriptions,
      @NonNull HideEmptyTextView lastUpdateTime, @NonNull Switch receiveNotifications,
      @NonNull RecyclerView recycler, @NonNull ImageButton subscriptionsBackButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.dividerSunscriptions = dividerSunscriptions;
    this.lastUpdateTime = lastUpdateTime;
    this.receiveNotifications = receiveNotifications;
    this.recycler = recycler;
    this.subscriptionsBackButton = subscriptionsBackButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's root and not parent.
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // Children are checked from appBar to toolbar; the error names the first one in that order
    // that is absent.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      SwipeRefreshLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider_sunscriptions;
      View dividerSunscriptions = rootView.findViewById(id);
      if (dividerSunscriptions == null) {
        break missingId;
      }

      id = R.id.last_update_time;
      HideEmptyTextView lastUpdateTime = rootView.findViewById(id);
      if (lastUpdateTime == null) {
        break missingId;
      }

      id = R.id.receive_notifications;
      Switch receiveNotifications = rootView.findViewById(id);
      if (receiveNotifications == null) {
        break missingId;
      }

      // This id comes from the ru.taltavia.faktura.rostfinance R class, unlike the other lookups
      // here, and it must match an id present in fragment_subscriptions.
      id = ru.taltavia.faktura.rostfinance.R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.subscriptionsBackButton;
      ImageButton subscriptionsBackButton = rootView.findViewById(id);
      if (subscriptionsBackButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentSubscriptionsBinding((FrameLayout) rootView, appBar, content,
          dividerSunscriptions, lastUpdateTime, receiveNotifications, recycler,
          subscriptionsBackButton, toolbar);
    }
    // getResourceName maps the failing id to a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
