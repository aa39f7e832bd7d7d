/*
 * Wraps the view tree of the fragment_form layout, whose RelativeLayout root holds an accounts
 * control, a form layout, a scroll view, two text blocks, spacers and a button. Both inflate
 * overloads end in bind, which resolves eleven children by ID in a fixed order. The first one
 * missing stops the search and becomes a NullPointerException naming its ID, so no partly filled
 * binding is built. The root fills two fields: the private rootView returned by getRoot and the
 * public fragmentFormRootView.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.AccountsControl;
import ru.taltavia.faktura.multibank.model.forms.FreeDocFormLayout;
import ru.taltavia.faktura.multibank.ui.view.ExtendScrollView;
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView;

public final class FragmentFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccountsControl accountFromFragmentForm;

  @NonNull
  public final HideEmptyTextView bottomBlock;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FreeDocFormLayout formLayout;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View fragmentFormEmptySpaceForKeyboardScroll;

  /**
   * Refers to the same object as rootView; bind fills both from its argument rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout fragmentFormRootView;

  @NonNull
  public final FrameLayout noPaddingContainer;

  @NonNull
  public final ExtendScrollView scroll;

  @NonNull
  public final Space space;

  @NonNull
  public final HideEmptyTextView topBlock;

  @NonNull
  public final Space topSpace;

  /**
   * Only stores its arguments; every child was null-checked in bind before this runs, and being
   * private the constructor is reachable only through bind.
   */
  private FragmentFormBinding(@NonNull RelativeLayout rootView,
      @NonNull AccountsControl accountFromFragmentForm, @NonNull HideEmptyTextView bottomBlock,
      @NonNull AppCompatButton btn, @NonNull RelativeLayout content,
      @NonNull FreeDocFormLayout formLayout,
      @NonNull View fragmentFormEmptySpaceForKeyboardScroll,
      @NonNull RelativeLayout fragmentFormRootView, @NonNull FrameLayout noPaddingContainer,
      @NonNull ExtendScrollView scroll, @NonNull Space space, @NonNull HideEmptyTextView topBlock,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.accountFromFragmentForm = accountFromFragmentForm;
    this.bottomBlock = bottomBlock;
    this.btn = btn;
    this.content = content;
    this.formLayout = formLayout;
    this.fragmentFormEmptySpaceForKeyboardScroll = fragmentFormEmptySpaceForKeyboardScroll;
    this.fragmentFormRootView = fragmentFormRootView;
    this.noPaddingContainer = noPaddingContainer;
    this.scroll = scroll;
    this.space = space;
    this.topBlock = topBlock;
    this.topSpace = topSpace;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes are not
    // resolved; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout's own root, which bind casts
    // to RelativeLayout; with true it would return the parent.
    View root = inflater.inflate(R.layout.fragment_form, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.account_from_fragment_form;
      // findViewById searches the root and its descendants and returns the first match; the typed
      // local casts it, so a view of another class under this ID throws ClassCastException.
      AccountsControl accountFromFragmentForm = rootView.findViewById(R.id.account_from_fragment_form);
      if (accountFromFragmentForm == null) {
        break missingId;
      }

      id = R.id.bottom_block;
      HideEmptyTextView bottomBlock = rootView.findViewById(R.id.bottom_block);
      if (bottomBlock == null) {
        break missingId;
      }

      // btn and scroll are looked up with IDs from ru.taltavia.faktura.rostfinance.R, unlike the rest.
      // The ID value must match the one the layout assigns.
      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      AppCompatButton btn = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.form_layout;
      FreeDocFormLayout formLayout = rootView.findViewById(R.id.form_layout);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.fragmentFormEmptySpaceForKeyboardScroll;
      View fragmentFormEmptySpaceForKeyboardScroll = rootView.findViewById(R.id.fragmentFormEmptySpaceForKeyboardScroll);
      if (fragmentFormEmptySpaceForKeyboardScroll == null) {
        break missingId;
      }

      // No lookup and no id update happen here: the root itself is used, so this step never breaks
      // out. The cast still throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout fragmentFormRootView = (RelativeLayout) rootView;

      id = R.id.no_padding_container;
      FrameLayout noPaddingContainer = rootView.findViewById(R.id.no_padding_container);
      if (noPaddingContainer == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.scroll;
      ExtendScrollView scroll = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      id = R.id.top_block;
      HideEmptyTextView topBlock = rootView.findViewById(R.id.top_block);
      if (topBlock == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(R.id.top_space);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView is cast again and passed twice,
      // once as the root and once as fragmentFormRootView.
      return new FragmentFormBinding((RelativeLayout) rootView, accountFromFragmentForm,
          bottomBlock, btn, content, formLayout, fragmentFormEmptySpaceForKeyboardScroll,
          fragmentFormRootView, noPaddingContainer, scroll, space, topBlock, topSpace);
    }
    // id still holds the value of the lookup that broke out; getResourceName turns it into a
    // readable name and throws Resources.NotFoundException if these resources hold no entry for
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
