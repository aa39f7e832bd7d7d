/*
 * Binds the views of the fragment_revoke_reason layout: an info block, the reason input and its
 * hint wrapper, a confirmation text, the revoke button, the scroll container and two included
 * sub-layouts for the empty and progress states. Callers inflate through inflate, which ends in
 * bind, or call bind on a view they already hold. bind checks each required child in order and
 * throws on the first one missing. The two included sub-layouts are kept as their own binding
 * objects, so their inner views are reached through revokeEmpty and revokeProgress rather than by
 * raw lookups.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView;

public final class FragmentRevokeReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HideEmptyTextView infoBlock;

  @NonNull
  public final TextInputEditText reason;

  @NonNull
  public final AppCompatButton revokeButton;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself rather than
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout revokeContent;

  /**
   * A nested binding for an included sub-layout, not a plain view; revokeProgress below works the
   * same way.
   */
  @NonNull
  public final EmptyViewStateBinding revokeEmpty;

  @NonNull
  public final ProgressViewStateBinding revokeProgress;

  @NonNull
  public final ScrollView revokeReasonFragmentScroll;

  @NonNull
  public final TextInputLayout revokeReasonHint;

  @NonNull
  public final TextView revokeReasonSureText;

  private FragmentRevokeReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull HideEmptyTextView infoBlock, @NonNull TextInputEditText reason,
      @NonNull AppCompatButton revokeButton, @NonNull ConstraintLayout revokeContent,
      @NonNull EmptyViewStateBinding revokeEmpty, @NonNull ProgressViewStateBinding revokeProgress,
      @NonNull ScrollView revokeReasonFragmentScroll, @NonNull TextInputLayout revokeReasonHint,
      @NonNull TextView revokeReasonSureText) {
    this.rootView = rootView;
    this.infoBlock = infoBlock;
    this.reason = reason;
    this.revokeButton = revokeButton;
    this.revokeContent = revokeContent;
    this.revokeEmpty = revokeEmpty;
    this.revokeProgress = revokeProgress;
    this.revokeReasonFragmentScroll = revokeReasonFragmentScroll;
    this.revokeReasonHint = revokeReasonHint;
    this.revokeReasonSureText = revokeReasonSureText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRevokeReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevokeReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind always runs on the full inflated tree. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_revoke_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevokeReasonBinding bind(@NonNull View rootView) {
    // Held outside the labeled block so that after a break it names the lookup that failed.
    int id;
    missingId: {
      // Most IDs in this method come from the ru.taltavia.faktura.rostfinance R class.
      // revoke_empty, revoke_progress and revokeReasonFragmentScroll come from the multibank R.
      id = ru.taltavia.faktura.rostfinance.R.id.infoBlock;
      HideEmptyTextView infoBlock = (HideEmptyTextView) rootView.findViewById(id);
      if (infoBlock == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.reason;
      TextInputEditText reason = (TextInputEditText) rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.revokeButton;
      AppCompatButton revokeButton = (AppCompatButton) rootView.findViewById(id);
      if (revokeButton == null) {
        break missingId;
      }

      // The root view itself serves as the content container.
      ConstraintLayout revokeContent = (ConstraintLayout) rootView;

      id = R.id.revoke_empty;
      // The included layout's root is first found by the include's ID, and only when it exists is
      // it handed to EmptyViewStateBinding.bind. The returned binding, not the raw view, is what
      // the field keeps.
      View revokeEmpty = rootView.findViewById(id);
      if (revokeEmpty == null) {
        break missingId;
      }
      EmptyViewStateBinding binding_revokeEmpty = EmptyViewStateBinding.bind(revokeEmpty);

      id = R.id.revoke_progress;
      View revokeProgress = rootView.findViewById(id);
      if (revokeProgress == null) {
        break missingId;
      }
      ProgressViewStateBinding binding_revokeProgress = ProgressViewStateBinding.bind(revokeProgress);

      id = R.id.revokeReasonFragmentScroll;
      ScrollView revokeReasonFragmentScroll = (ScrollView) rootView.findViewById(id);
      if (revokeReasonFragmentScroll == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.revokeReasonHint;
      TextInputLayout revokeReasonHint = (TextInputLayout) rootView.findViewById(id);
      if (revokeReasonHint == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.revokeReasonSureText;
      TextView revokeReasonSureText = (TextView) rootView.findViewById(id);
      if (revokeReasonSureText == null) {
        break missingId;
      }

      // The first argument and revokeContent are the same root view, so the constructor stores one
      // object in two fields.
      return new FragmentRevokeReasonBinding((ConstraintLayout) rootView, infoBlock, reason,
          revokeButton, revokeContent, binding_revokeEmpty, binding_revokeProgress,
          revokeReasonFragmentScroll, revokeReasonHint, revokeReasonSureText);
    }
    // Turns the numeric ID left over from the failed step into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
