/*
 * Wraps the view tree of the fragment_final_photo_for_bank layout and exposes its children as
 * final fields. That layout is a ConstraintLayout root with a button, two images and two text
 * views. Both inflate overloads end in bind, which looks the five children up in order. It builds
 * the binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

public final class FragmentFinalPhotoForBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton finalStateFotoButton;

  @NonNull
  public final ImageView finalStateFotoClose;

  @NonNull
  public final ImageView finalStateFotoImage;

  @NonNull
  public final TextView finalStateFotoText;

  @NonNull
  public final TextView finalStateFotoTitle;

  /**
   * Only stores its arguments; bind runs every null check before calling it, so each field is
   * non-null from construction on.
   */
  private FragmentFinalPhotoForBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton finalStateFotoButton, @NonNull ImageView finalStateFotoClose,
      @NonNull ImageView finalStateFotoImage, @NonNull TextView finalStateFotoText,
      @NonNull TextView finalStateFotoTitle) {
    this.rootView = rootView;
    this.finalStateFotoButton = finalStateFotoButton;
    this.finalStateFotoClose = finalStateFotoClose;
    this.finalStateFotoImage = finalStateFotoImage;
    this.finalStateFotoText = finalStateFotoText;
    this.finalStateFotoTitle = finalStateFotoTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalPhotoForBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved; the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalPhotoForBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's root, which bind
    // casts, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_final_photo_for_bank, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalPhotoForBankBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // These IDs come from ru.taltavia.faktura.rostfinance.R, while the layout comes from
      // ru.taltavia.faktura.multibank.R. A lookup succeeds only when the ID value used here matches the
      // one in the inflated layout.
      id = ru.taltavia.faktura.rostfinance.R.id.finalStateFotoButton;
      // Assigning the result to an AppCompatButton local casts it; a view of another class under
      // this ID throws ClassCastException.
      AppCompatButton finalStateFotoButton = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.finalStateFotoButton);
      if (finalStateFotoButton == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.finalStateFotoClose;
      ImageView finalStateFotoClose = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.finalStateFotoClose);
      if (finalStateFotoClose == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.finalStateFotoImage;
      ImageView finalStateFotoImage = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.finalStateFotoImage);
      if (finalStateFotoImage == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.finalStateFotoText;
      TextView finalStateFotoText = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.finalStateFotoText);
      if (finalStateFotoText == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.finalStateFotoTitle;
      TextView finalStateFotoTitle = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.finalStateFotoTitle);
      if (finalStateFotoTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentFinalPhotoForBankBinding((ConstraintLayout) rootView,
          finalStateFotoButton, finalStateFotoClose, finalStateFotoImage, finalStateFotoText,
          finalStateFotoTitle);
    }
    // id still holds the value of the lookup that broke out, so the message names that view;
    // getResourceName throws Resources.NotFoundException when these resources have no entry for
    // the value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
