/*
 * Inflates or wraps the templates_fragment layout and holds its back button, create-group button
 * and list. Every path ends in bind, which either returns a binding with all three views present
 * or throws, naming the first id it could not find.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

/**
 * Views of the templates_fragment layout.
 * It is built only by bind, so no field is null.
 */
public final class TemplatesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton templatesFragmentBackButton;

  @NonNull
  public final AppCompatButton templatesFragmentCreateGroupButton;

  @NonNull
  public final RecyclerView templatesFragmentList;

  private TemplatesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton templatesFragmentBackButton,
      @NonNull AppCompatButton templatesFragmentCreateGroupButton,
      @NonNull RecyclerView templatesFragmentList) {
    this.rootView = rootView;
    this.templatesFragmentBackButton = templatesFragmentBackButton;
    this.templatesFragmentCreateGroupButton = templatesFragmentCreateGroupButton;
    this.templatesFragmentList = templatesFragmentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching. The explicit addView
    // below attaches only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.templates_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns any failed lookup into a jump to the error code, with id still
    // holding the id just searched. Lookups run in field order, so only the first missing view is
    // named.
    missingId: {
      id = R.id.templatesFragmentBackButton;
      ImageButton templatesFragmentBackButton = rootView.findViewById(id);
      if (templatesFragmentBackButton == null) {
        break missingId;
      }

      id = R.id.templatesFragmentCreateGroupButton;
      AppCompatButton templatesFragmentCreateGroupButton = rootView.findViewById(id);
      if (templatesFragmentCreateGroupButton == null) {
        break missingId;
      }

      id = R.id.templatesFragmentList;
      RecyclerView templatesFragmentList = rootView.findViewById(id);
      if (templatesFragmentList == null) {
        break missingId;
      }

      // The root is cast only after all three views are found; a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new TemplatesFragmentBinding((ConstraintLayout) rootView, templatesFragmentBackButton, templatesFragmentCreateGroupButton, templatesFragmentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without templatesFragmentList gives "Missing required view with ID: "
    // followed by its "package:id/templatesFragmentList" name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
