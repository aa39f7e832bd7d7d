/*
 * Binds the fragment_template_group_view layout: the inflate overloads inflate it and pass the
 * root to bind, which resolves fifteen required descendants by id in a fixed order. Thirteen are
 * stored as views. The two found under templateGroupEmpty and templateGroupProgress are wrapped by
 * EmptyViewStateBinding.bind and ProgressViewStateBinding.bind, so those fields hold nested
 * bindings rather than views. The first id that resolves to nothing stops binding with a
 * NullPointerException naming it. A successful bind hands every reference to the private
 * constructor, and the fields never change afterward.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.PfmImageView;

public final class FragmentTemplateGroupViewBinding implements ViewBinding {
  /**
   * The object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView decoratorPay;

  @NonNull
  public final AppBarLayout templateGroupAppBar;

  @NonNull
  public final AppCompatButton templateGroupButton;

  @NonNull
  public final ConstraintLayout templateGroupContent;

  @NonNull
  public final LinearLayout templateGroupDecoratorBackground;

  @NonNull
  public final ImageButton templateGroupEditButton;

  /**
   * Holds the binding built from the view with id templateGroupEmpty, not that view itself.
   */
  @NonNull
  public final EmptyViewStateBinding templateGroupEmpty;

  @NonNull
  public final FrameLayout templateGroupIconFrame;

  /**
   * Typed as PfmImageView, so the view with this id in the layout must be that class or a
   * subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final PfmImageView templateGroupIconImg;

  @NonNull
  public final ProgressViewStateBinding templateGroupProgress;

  @NonNull
  public final TextView templateGroupTitle;

  @NonNull
  public final Toolbar templateGroupToolbar;

  @NonNull
  public final RecyclerView templateGroupViewRecycler;

  @NonNull
  public final ImageButton templateGrouptBackButton;

  @NonNull
  public final TextView templatesFragmentTitle;

  /**
   * Reachable only through bind, so every argument, including both nested bindings, has been found
   * and built before this runs.
   */
  private FragmentTemplateGroupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView decoratorPay, @NonNull AppBarLayout templateGroupAppBar,
      @NonNull AppCompatButton templateGroupButton, @NonNull ConstraintLayout templateGroupContent,
      @NonNull LinearLayout templateGroupDecoratorBackground,
      @NonNull ImageButton templateGroupEditButton, @NonNull EmptyViewStateBinding templateGroupEmpty,
      @NonNull FrameLayout templateGroupIconFrame, @NonNull PfmImageView templateGroupIconImg,
      @NonNull ProgressViewStateBinding templateGroupProgress,
      @NonNull TextView templateGroupTitle, @NonNull Toolbar templateGroupToolbar,
      @NonNull RecyclerView templateGroupViewRecycler, @NonNull ImageButton templateGrouptBackButton,
      @NonNull TextView templatesFragmentTitle) {
    this.rootView = rootView;
    this.decoratorPay = decoratorPay;
    this.templateGroupAppBar = templateGroupAppBar;
    this.templateGroupButton = templateGroupButton;
    this.templateGroupContent = templateGroupContent;
    this.templateGroupDecoratorBackground = templateGroupDecoratorBackground;
    this.templateGroupEditButton = templateGroupEditButton;
    this.templateGroupEmpty = templateGroupEmpty;
    this.templateGroupIconFrame = templateGroupIconFrame;
    this.templateGroupIconImg = templateGroupIconImg;
    this.templateGroupProgress = templateGroupProgress;
    this.templateGroupTitle = templateGroupTitle;
    this.templateGroupToolbar = templateGroupToolbar;
    this.templateGroupViewRecycler = templateGroupViewRecycler;
    this.templateGrouptBackButton = templateGrouptBackButton;
    this.templatesFragmentTitle = templatesFragmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout's root rather than parent, which is
    // what bind needs to cast to ConstraintLayout; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_template_group_view, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateGroupViewBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      // The id is looked up as decorator_pay but stored in decoratorPay; the error message for a
      // missing view reports the id's name, not the field's.
      id = R.id.decorator_pay;
      ImageView decoratorPay = rootView.findViewById(id);
      if (decoratorPay == null) {
        break missingId;
      }

      id = R.id.templateGroupAppBar;
      AppBarLayout templateGroupAppBar = rootView.findViewById(id);
      if (templateGroupAppBar == null) {
        break missingId;
      }

      id = R.id.templateGroupButton;
      AppCompatButton templateGroupButton = rootView.findViewById(id);
      if (templateGroupButton == null) {
        break missingId;
      }

      id = R.id.templateGroupContent;
      ConstraintLayout templateGroupContent = rootView.findViewById(id);
      if (templateGroupContent == null) {
        break missingId;
      }

      id = R.id.templateGroupDecoratorBackground;
      LinearLayout templateGroupDecoratorBackground = rootView.findViewById(id);
      if (templateGroupDecoratorBackground == null) {
        break missingId;
      }

      id = R.id.templateGroupEditButton;
      ImageButton templateGroupEditButton = rootView.findViewById(id);
      if (templateGroupEditButton == null) {
        break missingId;
      }

      id = R.id.templateGroupEmpty;
      // Looked up as a plain View because only the nested binding needs a specific type; null
      // still means no view carries this id.
      View templateGroupEmpty = rootView.findViewById(id);
      if (templateGroupEmpty == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything EmptyViewStateBinding.bind throws surfaces
      // ahead of any missing view later in the list.
      EmptyViewStateBinding binding_templateGroupEmpty = EmptyViewStateBinding.bind(templateGroupEmpty);

      id = R.id.templateGroupIconFrame;
      FrameLayout templateGroupIconFrame = rootView.findViewById(id);
      if (templateGroupIconFrame == null) {
        break missingId;
      }

      id = R.id.templateGroupIconImg;
      PfmImageView templateGroupIconImg = rootView.findViewById(id);
      if (templateGroupIconImg == null) {
        break missingId;
      }

      id = R.id.templateGroupProgress;
      View templateGroupProgress = rootView.findViewById(id);
      if (templateGroupProgress == null) {
        break missingId;
      }
      // Wrapped the same way as templateGroupEmpty; the constructor receives this binding, not the
      // raw view.
      ProgressViewStateBinding binding_templateGroupProgress = ProgressViewStateBinding.bind(templateGroupProgress);

      id = R.id.templateGroupTitle;
      TextView templateGroupTitle = rootView.findViewById(id);
      if (templateGroupTitle == null) {
        break missingId;
      }

      id = R.id.templateGroupToolbar;
      Toolbar templateGroupToolbar = rootView.findViewById(id);
      if (templateGroupToolbar == null) {
        break missingId;
      }

      id = R.id.templateGroupViewRecycler;
      RecyclerView templateGroupViewRecycler = rootView.findViewById(id);
      if (templateGroupViewRecycler == null) {
        break missingId;
      }

      id = R.id.templateGrouptBackButton;
      ImageButton templateGrouptBackButton = rootView.findViewById(id);
      if (templateGrouptBackButton == null) {
        break missingId;
      }

      id = R.id.templatesFragmentTitle;
      TextView templatesFragmentTitle = rootView.findViewById(id);
      if (templatesFragmentTitle == null) {
        break missingId;
      }

      // Reaching here means all fifteen lookups succeeded and both nested bindings were built; the
      // cast still needs a ConstraintLayout root.
      return new FragmentTemplateGroupViewBinding((ConstraintLayout) rootView, decoratorPay,
          templateGroupAppBar, templateGroupButton, templateGroupContent,
          templateGroupDecoratorBackground, templateGroupEditButton, binding_templateGroupEmpty,
          templateGroupIconFrame, templateGroupIconImg, binding_templateGroupProgress,
          templateGroupTitle, templateGroupToolbar, templateGroupViewRecycler,
          templateGrouptBackButton, templatesFragmentTitle);
    }
    // If the layout lacks templateGroupToolbar, every lookup before it has succeeded, id holds
    // that toolbar's id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
