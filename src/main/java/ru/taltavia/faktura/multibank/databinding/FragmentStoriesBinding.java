/*
 * Gives typed access to the single ViewPager of the fragment_stories layout, whose root is a
 * FrameLayout. inflate creates the tree, and bind finds the pager by ID, returning the holder or
 * throwing with the ID's resource name.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ru.taltavia.faktura.multibank.R;

/**
 * Views of the fragment_stories layout.
 * It is built only by bind, so no field is null.
 */
public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the older androidx.viewpager ViewPager, not the ViewPager2 used by the questionnaire
   * binding, so the two take different adapter types.
   */
  @NonNull
  public final ViewPager storiesViewPager;

  private FragmentStoriesBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager storiesViewPager) {
    this.rootView = rootView;
    this.storiesViewPager = storiesViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, id can only name storiesViewPager when the error path is reached.
      id = R.id.storiesViewPager;
      ViewPager storiesViewPager = rootView.findViewById(id);
      if (storiesViewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentStoriesBinding((FrameLayout) rootView, storiesViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
