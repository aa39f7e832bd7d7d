/*
 * Binds the views of the fragment_select_service layout: two lists, a title, a back button, the
 * toolbar parts, a content container and included empty and progress sub-layouts. Callers obtain
 * an instance through inflate, which ends in bind, or by calling bind on a view they already have.
 * bind looks up every required child by ID in a fixed order and throws on the first one absent.
 * Only when all are found does it build the instance through the private constructor, so no field
 * is null.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;

public final class FragmentSelectServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two RecyclerView fields; it and selectServiceList are found by separate IDs and are
   * distinct references.
   */
  @NonNull
  public final RecyclerView alternativeList;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Unlike the revoke-reason binding, this container is found by its own ID. Because findViewById
   * also checks the view it is called on, the root itself would match if it carried that ID.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EmptyViewStateSearchBinding searchEmpty;

  @NonNull
  public final ProgressViewStateBinding searchProgress;

  @NonNull
  public final ImageButton selectServiceBackButton;

  @NonNull
  public final RecyclerView selectServiceList;

  @NonNull
  public final TextView selectServiceTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSelectServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alternativeList, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout content, @NonNull EmptyViewStateSearchBinding searchEmpty,
      @NonNull ProgressViewStateBinding searchProgress,
      @NonNull ImageButton selectServiceBackButton, @NonNull RecyclerView selectServiceList,
      @NonNull TextView selectServiceTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alternativeList = alternativeList;
    this.appBar = appBar;
    this.content = content;
    this.searchEmpty = searchEmpty;
    this.searchProgress = searchProgress;
    this.selectServiceBackButton = selectServiceBackButton;
    this.selectServiceList = selectServiceList;
    this.selectServiceTitle = selectServiceTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView does that when asked, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_select_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the failed lookup. For
    // example, a missing toolbar leaves id at R.id.toolbar after all earlier steps have passed.
    missingId: {
      // alternative_list, selectServiceBackButton and select_service_list use IDs from the
      // ru.taltavia.faktura.rostfinance R class; the other IDs come from multibank R.
      id = ru.taltavia.faktura.rostfinance.R.id.alternative_list;
      RecyclerView alternativeList = (RecyclerView) rootView.findViewById(id);
      if (alternativeList == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.search_empty;
      // Only the include's root is checked here. EmptyViewStateSearchBinding.bind then binds that
      // subtree, and its result becomes the searchEmpty field.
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

      id = ru.taltavia.faktura.rostfinance.R.id.selectServiceBackButton;
      ImageButton selectServiceBackButton = (ImageButton) rootView.findViewById(id);
      if (selectServiceBackButton == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.select_service_list;
      RecyclerView selectServiceList = (RecyclerView) rootView.findViewById(id);
      if (selectServiceList == null) {
        break missingId;
      }

      id = R.id.select_service_title;
      TextView selectServiceTitle = (TextView) rootView.findViewById(id);
      if (selectServiceTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. Casting the root throws ClassCastException
      // if it is not a ConstraintLayout.
      return new FragmentSelectServiceBinding((ConstraintLayout) rootView, alternativeList, appBar,
          content, binding_searchEmpty, binding_searchProgress, selectServiceBackButton,
          selectServiceList, selectServiceTitle, toolbar);
    }
    // getResourceName turns the failed numeric ID into a readable name for the message. The
    // NullPointerException ends bind without returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
