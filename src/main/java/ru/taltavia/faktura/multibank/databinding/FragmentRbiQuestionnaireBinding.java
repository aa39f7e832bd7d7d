/*
 * Gives typed access to the back button, progress bar and ViewPager2 of the
 * fragment_rbi_questionnaire layout. Both inflate overloads create the view tree and pass its root
 * to bind. bind finds each child by ID in a fixed order, then either builds the holder or throws
 * for the first ID it could not find. An instance stores only these references and keeps no other
 * state.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.taltavia.faktura.multibank.R;

/**
 * Views of the fragment_rbi_questionnaire layout.
 * It is built only by bind, so no field is null.
 */
public final class FragmentRbiQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton questionnaireBackButton;

  @NonNull
  public final ProgressBar questionnaireProgressBar;

  @NonNull
  public final ViewPager2 questionnaireViewPager;

  private FragmentRbiQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton questionnaireBackButton,
      @NonNull ProgressBar questionnaireProgressBar,
      @NonNull ViewPager2 questionnaireViewPager) {
    this.rootView = rootView;
    this.questionnaireBackButton = questionnaireBackButton;
    this.questionnaireProgressBar = questionnaireProgressBar;
    this.questionnaireViewPager = questionnaireViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRbiQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRbiQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with attachToRoot true would return
    // the parent instead of the new root that bind must receive; the parent is still used to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_rbi_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRbiQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out leaves it naming the first missing view and
    // skips all later lookups.
    missingId: {
      id = R.id.questionnaireBackButton;
      ImageButton questionnaireBackButton = rootView.findViewById(id);
      if (questionnaireBackButton == null) {
        break missingId;
      }

      id = R.id.questionnaireProgressBar;
      ProgressBar questionnaireProgressBar = rootView.findViewById(id);
      if (questionnaireProgressBar == null) {
        break missingId;
      }

      id = R.id.questionnaireViewPager;
      ViewPager2 questionnaireViewPager = rootView.findViewById(id);
      if (questionnaireViewPager == null) {
        break missingId;
      }

      return new FragmentRbiQuestionnaireBinding((ConstraintLayout) rootView, questionnaireBackButton, questionnaireProgressBar, questionnaireViewPager);
    }
    // For a missing progress bar this yields a resource name ending in
    // ":id/questionnaireProgressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
