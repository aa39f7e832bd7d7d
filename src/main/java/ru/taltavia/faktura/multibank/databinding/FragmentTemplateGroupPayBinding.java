/*
 * Holds direct references to the views of the fragment_template_group_pay layout so callers can
 * reach them without repeated lookups. Either inflate overload inflates that layout and hands the
 * root to bind. bind looks up fourteen required descendants by id in a fixed order. The first id
 * that finds nothing aborts binding with a NullPointerException naming that id. Otherwise the root
 * and all fourteen views go to the private constructor, and the object keeps those references for
 * as long as it lives, tied to that one view tree.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;

public final class FragmentTemplateGroupPayBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so a root of any other type fails inside bind
   * with ClassCastException rather than here; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allOrClearButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView appBarIcon;

  @NonNull
  public final TextView appbarTitle;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final AppCompatButton templateGroupPayButton;

  @NonNull
  public final ImageView templateGroupPayDecoratorBackground;

  @NonNull
  public final RecyclerView templateGroupPayRecycler;

  @NonNull
  public final TextView templateGroupPayTitle;

  @NonNull
  public final TextView templatesNumberWarning;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself only stores references and checks nothing.
   */
  private FragmentTemplateGroupPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allOrClearButton, @NonNull AppBarLayout appBar,
      @NonNull ImageView appBarIcon, @NonNull TextView appbarTitle, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout content, @NonNull FrameLayout iconFrame,
      @NonNull MotionLayout motionLayout, @NonNull TextView subTitle,
      @NonNull AppCompatButton templateGroupPayButton,
      @NonNull ImageView templateGroupPayDecoratorBackground,
      @NonNull RecyclerView templateGroupPayRecycler, @NonNull TextView templateGroupPayTitle,
      @NonNull TextView templatesNumberWarning) {
    this.rootView = rootView;
    this.allOrClearButton = allOrClearButton;
    this.appBar = appBar;
    this.appBarIcon = appBarIcon;
    this.appbarTitle = appbarTitle;
    this.backButton = backButton;
    this.content = content;
    this.iconFrame = iconFrame;
    this.motionLayout = motionLayout;
    this.subTitle = subTitle;
    this.templateGroupPayButton = templateGroupPayButton;
    this.templateGroupPayDecoratorBackground = templateGroupPayDecoratorBackground;
    this.templateGroupPayRecycler = templateGroupPayRecycler;
    this.templateGroupPayTitle = templateGroupPayTitle;
    this.templatesNumberWarning = templatesNumberWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateGroupPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateGroupPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so parent only supplies layout
    // params here. The explicit addView below does the attaching, and bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_template_group_pay, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateGroupPayBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names only the
      // first; a layout lacking both appBar and subTitle reports appBar.
      id = R.id.allOrClearButton;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view with this id but another class fails with ClassCastException, not the
      // missing-view error.
      TextView allOrClearButton = rootView.findViewById(id);
      if (allOrClearButton == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarIcon;
      ImageView appBarIcon = rootView.findViewById(id);
      if (appBarIcon == null) {
        break missingId;
      }

      id = R.id.appbarTitle;
      TextView appbarTitle = rootView.findViewById(id);
      if (appbarTitle == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iconFrame;
      FrameLayout iconFrame = rootView.findViewById(id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = rootView.findViewById(id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.templateGroupPayButton;
      AppCompatButton templateGroupPayButton = rootView.findViewById(id);
      if (templateGroupPayButton == null) {
        break missingId;
      }

      id = R.id.templateGroupPayDecoratorBackground;
      ImageView templateGroupPayDecoratorBackground = rootView.findViewById(id);
      if (templateGroupPayDecoratorBackground == null) {
        break missingId;
      }

      id = R.id.templateGroupPayRecycler;
      RecyclerView templateGroupPayRecycler = rootView.findViewById(id);
      if (templateGroupPayRecycler == null) {
        break missingId;
      }

      id = R.id.templateGroupPayTitle;
      TextView templateGroupPayTitle = rootView.findViewById(id);
      if (templateGroupPayTitle == null) {
        break missingId;
      }

      id = R.id.templatesNumberWarning;
      TextView templatesNumberWarning = rootView.findViewById(id);
      if (templatesNumberWarning == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups returned views; the cast still requires the
      // layout's root itself to be a ConstraintLayout.
      return new FragmentTemplateGroupPayBinding((ConstraintLayout) rootView, allOrClearButton,
          appBar, appBarIcon, appbarTitle, backButton, content, iconFrame, motionLayout, subTitle,
          templateGroupPayButton, templateGroupPayDecoratorBackground, templateGroupPayRecycler,
          templateGroupPayTitle, templatesNumberWarning);
    }
    // getResourceName turns the int into its full package:type/entry name so the message
    // identifies the view; id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
