/*
 * Binds the create_template_group_fragment layout's seven named views to typed fields. Either
 * inflate overload builds the view tree and hands its root to bind. bind finds every required view
 * by id, throws for the first one missing, and only then constructs the binding, whose getRoot
 * returns the ConstraintLayout root.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.TextboxControl;

/**
 * Views of the create_template_group_fragment layout.
 * It is built only by bind, so no field is null.
 */
public final class CreateTemplateGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton createTemplateFragmentBackButton;

  @NonNull
  public final AppCompatButton createTemplateFragmentCreateButton;

  @NonNull
  public final RecyclerView createTemplateGroupTemplatesList;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextboxControl groupName;

  @NonNull
  public final ProgressBar progress;

  private CreateTemplateGroupFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton createTemplateFragmentBackButton,
      @NonNull AppCompatButton createTemplateFragmentCreateButton,
      @NonNull RecyclerView createTemplateGroupTemplatesList,
      @NonNull LinearLayout empty,
      @NonNull TextView emptyText,
      @NonNull TextboxControl groupName,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.createTemplateFragmentBackButton = createTemplateFragmentBackButton;
    this.createTemplateFragmentCreateButton = createTemplateFragmentCreateButton;
    this.createTemplateGroupTemplatesList = createTemplateGroupTemplatesList;
    this.empty = empty;
    this.emptyText = emptyText;
    this.groupName = groupName;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTemplateGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and LayoutInflater has no parent to build the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTemplateGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params from parent without
    // attaching, so inflate returns the layout's own root for bind rather than parent.
    View root = inflater.inflate(R.layout.create_template_group_fragment, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTemplateGroupFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.createTemplateFragmentBackButton;
      // findViewById searches rootView and its descendants; if a view with this id has another
      // type, the assignment throws ClassCastException rather than breaking.
      ImageButton createTemplateFragmentBackButton = rootView.findViewById(id);
      if (createTemplateFragmentBackButton == null) {
        break missingId;
      }

      id = R.id.createTemplateFragmentCreateButton;
      AppCompatButton createTemplateFragmentCreateButton = rootView.findViewById(id);
      if (createTemplateFragmentCreateButton == null) {
        break missingId;
      }

      id = R.id.createTemplateGroupTemplatesList;
      RecyclerView createTemplateGroupTemplatesList = rootView.findViewById(id);
      if (createTemplateGroupTemplatesList == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // The field emptyText comes from the id empty_text, not from an id of the same name.
      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextboxControl groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new CreateTemplateGroupFragmentBinding((ConstraintLayout) rootView, createTemplateFragmentBackButton, createTemplateFragmentCreateButton, createTemplateGroupTemplatesList, empty, emptyText, groupName, progress);
    }
    // Checks run in a fixed order, so for example with groupName and progress both absent, id is
    // R.id.groupName and its full package:id/name form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
