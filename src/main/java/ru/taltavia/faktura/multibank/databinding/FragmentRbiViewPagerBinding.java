/*
 * Gives typed access to the title, the cancel and continue buttons and the QuestionnaireFormLayout
 * container of the fragment_rbi_view_pager layout, whose root is a LinearLayout. inflate builds
 * the view tree and defers to bind, which resolves the four children in declaration order and
 * stops at the first one that is absent. getRoot returns the LinearLayout itself, so callers get
 * the layout's top-level view with its concrete type.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.QuestionnaireFormLayout;

/**
 * Views of the fragment_rbi_view_pager layout.
 * It is built only by bind, so no field is null.
 */
public final class FragmentRbiViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionnaireTitle;

  @NonNull
  public final AppCompatButton rbiCancelButton;

  @NonNull
  public final QuestionnaireFormLayout rbiContainer;

  @NonNull
  public final AppCompatButton rbiContinueButton;

  private FragmentRbiViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionnaireTitle,
      @NonNull AppCompatButton rbiCancelButton,
      @NonNull QuestionnaireFormLayout rbiContainer,
      @NonNull AppCompatButton rbiContinueButton) {
    this.rootView = rootView;
    this.questionnaireTitle = questionnaireTitle;
    this.rbiCancelButton = rbiCancelButton;
    this.rbiContainer = rbiContainer;
    this.rbiContinueButton = rbiContinueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRbiViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without layout parameters from any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRbiViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rbi_view_pager, parent, false);
    // parent must be non-null on this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRbiViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.questionnaireTitle;
      TextView questionnaireTitle = rootView.findViewById(id);
      if (questionnaireTitle == null) {
        break missingId;
      }

      id = R.id.rbiCancelButton;
      AppCompatButton rbiCancelButton = rootView.findViewById(id);
      if (rbiCancelButton == null) {
        break missingId;
      }

      id = R.id.rbiContainer;
      // The cast to QuestionnaireFormLayout happens at this assignment, so a view with this ID but
      // another type throws ClassCastException instead of reaching the null check.
      QuestionnaireFormLayout rbiContainer = rootView.findViewById(id);
      if (rbiContainer == null) {
        break missingId;
      }

      id = R.id.rbiContinueButton;
      AppCompatButton rbiContinueButton = rootView.findViewById(id);
      if (rbiContinueButton == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the root must be a LinearLayout or
      // this cast fails.
      return new FragmentRbiViewPagerBinding((LinearLayout) rootView, questionnaireTitle, rbiCancelButton, rbiContainer, rbiContinueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
