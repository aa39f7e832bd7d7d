/*
 * Binds the views of the fragment_search layout: the app bar and toolbar, a title and image, a
 * content frame, a background container, the result list and two included sub-layouts for the
 * empty and progress states. inflate creates the layout and passes its root to bind; bind can also
 * be called on an existing view. bind finds each required child by ID in a fixed order and throws
 * naming the first one missing, so a returned instance has every field set. The included
 * sub-layouts are wrapped in their own binding classes before being stored.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final FrameLayout myContent;

  @NonNull
  public final ConstraintLayout searchBackground;

  /**
   * A nested binding for the included empty-state layout rather than a plain view; the type
   * differs from the one used on the revoke-reason screen.
   */
  @NonNull
  public final EmptyViewStateSearchBinding searchEmpty;

  @NonNull
  public final ProgressViewStateBinding searchProgress;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TextView textSearchTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView imageSearch, @NonNull FrameLayout myContent,
      @NonNull ConstraintLayout searchBackground, @NonNull EmptyViewStateSearchBinding searchEmpty,
      @NonNull ProgressViewStateBinding searchProgress, @NonNull RecyclerView searchResultList,
      @NonNull TextView textSearchTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageSearch = imageSearch;
    this.myContent = myContent;
    this.searchBackground = searchBackground;
    this.searchEmpty = searchEmpty;
    this.searchProgress = searchProgress;
    this.searchResultList = searchResultList;
    this.textSearchTitle = textSearchTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup and breaks out of this block on null. For example, a
    // layout lacking image_search leaves id at R.id.image_search, and that name appears in the
    // error.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = (ImageView) rootView.findViewById(id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.my_content;
      FrameLayout myContent = (FrameLayout) rootView.findViewById(id);
      if (myContent == null) {
        break missingId;
      }

      // These IDs are taken from the ru.taltavia.faktura.rostfinance R class, unlike the
      // surrounding multibank ones.
      id = ru.taltavia.faktura.rostfinance.R.id.search_background;
      ConstraintLayout searchBackground = (ConstraintLayout) rootView.findViewById(id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.search_empty;
      // findViewById returns the root of the included layout, which
      // EmptyViewStateSearchBinding.bind then binds; its own lookups happen inside that call.
      View searchEmpty = rootView.findViewById(id);
      if (searchEmpty == null) {
        break missingId;
      }
      EmptyViewStateSearchBinding binding_searchEmpty = EmptyViewStateSearchBinding.bind(searchEmpty);

      id = R.id.search_progress;
      View searchProgress = rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }
      ProgressViewStateBinding binding_searchProgress = ProgressViewStateBinding.bind(searchProgress);

      id = ru.taltavia.faktura.rostfinance.R.id.search_result_list;
      RecyclerView searchResultList = (RecyclerView) rootView.findViewById(id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.text_search_title;
      TextView textSearchTitle = (TextView) rootView.findViewById(id);
      if (textSearchTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, appBar, imageSearch, myContent,
          searchBackground, binding_searchEmpty, binding_searchProgress, searchResultList,
          textSearchTitle, toolbar);
    }
    // The leftover id is converted to its resource name so the exception identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
