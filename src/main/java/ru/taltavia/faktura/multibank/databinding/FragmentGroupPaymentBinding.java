/*
 * Binds the fragment_group_payment layout, rooted at a ConstraintLayout, to sixteen typed view
 * fields, among them a RecyclerView, an AppBarLayout and a HideEmptyTextView. Callers reach it
 * through either inflate overload, and both end in bind. bind looks up the sixteen ids in field
 * order, keeping the last id tried in one variable. On the first null it turns that id into a
 * resource name for the exception. On success it builds the instance through the private
 * constructor, so every field is non-null and the root is the view passed to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView;

public final class FragmentGroupPaymentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by id inside the root; bind looks it up separately, so it is a
   * different lookup from the root cast.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatButton groupPaymentButton;

  @NonNull
  public final AppCompatButton groupPaymentCreateGroupButton;

  /**
   * Declared as HideEmptyTextView, so the view at this id must be of that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final HideEmptyTextView groupPaymentDescription;

  @NonNull
  public final TextView groupPaymentFragmentAddress;

  @NonNull
  public final AppBarLayout groupPaymentFragmentAppBar;

  @NonNull
  public final ImageView groupPaymentFragmentAppBarDivider;

  @NonNull
  public final ImageView groupPaymentFragmentAppBarIcon;

  @NonNull
  public final TextView groupPaymentFragmentAppbarTitle;

  @NonNull
  public final ImageButton groupPaymentFragmentBackButton;

  @NonNull
  public final ImageView groupPaymentFragmentDecorator;

  @NonNull
  public final FrameLayout groupPaymentFragmentIconFrame;

  /**
   * Typed as ConstraintLayout, so any subclass of it at this id passes the typed assignment in
   * bind.
   */
  @NonNull
  public final ConstraintLayout groupPaymentFragmentMotionLayout;

  @NonNull
  public final TextView groupPaymentFragmentSubTitle;

  /**
   * Only found here, not set up: the binding assigns no adapter or layout manager, so whoever uses
   * it must do that.
   */
  @NonNull
  public final RecyclerView groupPaymentRecycler;

  @NonNull
  public final TextView groupPaymentSaveTemplate;

  /**
   * Private, so bind is the sole caller and has already checked every argument for null; the
   * constructor only stores them.
   */
  private FragmentGroupPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatButton groupPaymentButton,
      @NonNull AppCompatButton groupPaymentCreateGroupButton,
      @NonNull HideEmptyTextView groupPaymentDescription,
      @NonNull TextView groupPaymentFragmentAddress,
      @NonNull AppBarLayout groupPaymentFragmentAppBar,
      @NonNull ImageView groupPaymentFragmentAppBarDivider,
      @NonNull ImageView groupPaymentFragmentAppBarIcon,
      @NonNull TextView groupPaymentFragmentAppbarTitle,
      @NonNull ImageButton groupPaymentFragmentBackButton,
      @NonNull ImageView groupPaymentFragmentDecorator,
      @NonNull FrameLayout groupPaymentFragmentIconFrame,
      @NonNull ConstraintLayout groupPaymentFragmentMotionLayout,
      @NonNull TextView groupPaymentFragmentSubTitle, @NonNull RecyclerView groupPaymentRecycler,
      @NonNull TextView groupPaymentSaveTemplate) {
    this.rootView = rootView;
    this.content = content;
    this.groupPaymentButton = groupPaymentButton;
    this.groupPaymentCreateGroupButton = groupPaymentCreateGroupButton;
    this.groupPaymentDescription = groupPaymentDescription;
    this.groupPaymentFragmentAddress = groupPaymentFragmentAddress;
    this.groupPaymentFragmentAppBar = groupPaymentFragmentAppBar;
    this.groupPaymentFragmentAppBarDivider = groupPaymentFragmentAppBarDivider;
    this.groupPaymentFragmentAppBarIcon = groupPaymentFragmentAppBarIcon;
    this.groupPaymentFragmentAppbarTitle = groupPaymentFragmentAppbarTitle;
    this.groupPaymentFragmentBackButton = groupPaymentFragmentBackButton;
    this.groupPaymentFragmentDecorator = groupPaymentFragmentDecorator;
    this.groupPaymentFragmentIconFrame = groupPaymentFragmentIconFrame;
    this.groupPaymentFragmentMotionLayout = groupPaymentFragmentMotionLayout;
    this.groupPaymentFragmentSubTitle = groupPaymentFragmentSubTitle;
    this.groupPaymentRecycler = groupPaymentRecycler;
    this.groupPaymentSaveTemplate = groupPaymentSaveTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentGroupPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind needs; parent, when given, still
    // shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_group_payment, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // For example, if the layout lacks groupPaymentRecycler, the first fourteen lookups pass, id
      // is R.id.groupPaymentRecycler at the break, and groupPaymentSaveTemplate is never searched.
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.groupPaymentButton;
      AppCompatButton groupPaymentButton = rootView.findViewById(id);
      if (groupPaymentButton == null) {
        break missingId;
      }

      id = R.id.groupPaymentCreateGroupButton;
      AppCompatButton groupPaymentCreateGroupButton = rootView.findViewById(id);
      if (groupPaymentCreateGroupButton == null) {
        break missingId;
      }

      id = R.id.groupPaymentDescription;
      HideEmptyTextView groupPaymentDescription = rootView.findViewById(id);
      if (groupPaymentDescription == null) {
        break missingId;
      }

      id = R.id.groupPaymentFragmentAddress;
      TextView groupPaymentFragmentAddress = rootView.findViewById(id);
      if (groupPaymentFragmentAddress == null) {
        break missingId;
      }

      id = R.id.groupPaymentFragmentAppBar;
      // findViewById searches only rootView and its descendants, so the app bar must sit inside
      // this layout's tree, not in an enclosing container.
      AppBarLayout groupPaymentFragmentAppBar = rootView.findViewById(id);
      if (groupPaymentFragmentAppBar == null) {
        break missingId;
      }

      id = R.id.groupPaymentFragmentAppBarDivider;
      ImageView groupPaymentFragmentAppBarDivider = rootView.findViewById(id);
      if (groupPaymentFragmentAppBarDivider == null) {
        break missingId;
      }

      id = R.id.groupPaymentFragmentAppBarIcon;
      ImageView groupPaymentFragmentAppBarIcon = rootView.findViewById(id);
      if (groupPaymentFragmentAppBarIcon == null) {
        break missingId;
      }

      id = R.id.groupPaymentFragmentAppbarTitle;
      TextView groupPaymentFragmentAppbarTitle = rootView.findViewById(id);
      if (groupPaymentFragmentAppbarTitle == null) {
        break missingId;
      }

      id = R.id.groupPaymentFragmentBackButton;
      ImageButton groupPaymentFragmentBackButton = rootView.findViewById(id);
      if (groupPaymentFragmentBackButton == null) {
        break missingId;
      }

      id = R.id.groupPaymentFragmentDecorator;
      ImageView groupPaymentFragmentDecorator = rootView.findViewById(id);
      if (groupPaymentFragmentDecorator == null) {
        break missingId;
      }

      id = R.id.groupPaymentFragmentIconFrame;
      FrameLayout groupPaymentFragmentIconFrame = rootView.findViewById(id);
      if (groupPaymentFragmentIconFrame == null) {
        break missingId;
      }

      id = R.id.groupPaymentFragmentMotionLayout;
      ConstraintLayout groupPaymentFragmentMotionLayout = rootView.findViewById(id);
      if (groupPaymentFragmentMotionLayout == null) {
        break missingId;
      }

      id = R.id.groupPaymentFragmentSubTitle;
      TextView groupPaymentFragmentSubTitle = rootView.findViewById(id);
      if (groupPaymentFragmentSubTitle == null) {
        break missingId;
      }

      id = R.id.groupPaymentRecycler;
      RecyclerView groupPaymentRecycler = rootView.findViewById(id);
      if (groupPaymentRecycler == null) {
        break missingId;
      }

      id = R.id.groupPaymentSaveTemplate;
      TextView groupPaymentSaveTemplate = rootView.findViewById(id);
      if (groupPaymentSaveTemplate == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentGroupPaymentBinding((ConstraintLayout) rootView, content,
          groupPaymentButton, groupPaymentCreateGroupButton, groupPaymentDescription,
          groupPaymentFragmentAddress, groupPaymentFragmentAppBar,
          groupPaymentFragmentAppBarDivider, groupPaymentFragmentAppBarIcon,
          groupPaymentFragmentAppbarTitle, groupPaymentFragmentBackButton,
          groupPaymentFragmentDecorator, groupPaymentFragmentIconFrame,
          groupPaymentFragmentMotionLayout, groupPaymentFragmentSubTitle, groupPaymentRecycler,
          groupPaymentSaveTemplate);
    }
    // getResourceName turns the failing int id into a package:type/entry name, so the message ends
    // with something like id/groupPaymentRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    // A single missing view aborts the whole bind, so no binding with a null field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
