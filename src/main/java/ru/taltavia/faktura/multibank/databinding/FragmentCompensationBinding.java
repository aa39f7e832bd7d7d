/*
 * Binds the compensation layout: two formatted sum views, bonus images, a button and text views,
 * held as fields of one object. inflate creates the layout and passes its root to bind. bind looks
 * up nine required children in order and returns them together, or throws with the name of the
 * first one missing.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

public final class FragmentCompensationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both amount fields are the project's SumTextView, so the views under amount and bonus_amount
   * must be that type for bind to succeed.
   */
  @NonNull
  public final SumTextView amount;

  @NonNull
  public final ImageView bigBonusImage;

  @NonNull
  public final SumTextView bonusAmount;

  @NonNull
  public final RelativeLayout bonusContainer;

  @NonNull
  public final ImageView bonusImage;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final RelativeLayout content;

  /**
   * A field named equals does not clash with Object.equals, since Java keeps field and method
   * names apart.
   */
  @NonNull
  public final TextView equals;

  @NonNull
  public final TextView title;

  /**
   * Private constructor reached only from bind after every lookup succeeded.
   */
  private FragmentCompensationBinding(@NonNull RelativeLayout rootView, @NonNull SumTextView amount,
      @NonNull ImageView bigBonusImage, @NonNull SumTextView bonusAmount,
      @NonNull RelativeLayout bonusContainer, @NonNull ImageView bonusImage,
      @NonNull AppCompatButton btn, @NonNull RelativeLayout content, @NonNull TextView equals,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.bigBonusImage = bigBonusImage;
    this.bonusAmount = bonusAmount;
    this.bonusContainer = bonusContainer;
    this.bonusImage = bonusImage;
    this.btn = btn;
    this.content = content;
    this.equals = equals;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompensationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompensationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout params but never attached by the
    // inflater. addView below does that only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_compensation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompensationBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Control leaves this block either by returning a complete binding or by breaking out at the
    // first null lookup, which leads straight to the throw.
    missingId: {
      id = R.id.amount;
      SumTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.big_bonus_image;
      ImageView bigBonusImage = rootView.findViewById(id);
      if (bigBonusImage == null) {
        break missingId;
      }

      // The ids for bonus_amount, bonus_image and btn are read from the rostfinance R class, and
      // title from the ru.taltavia.faktura R class, not the imported one.
      id = ru.taltavia.faktura.rostfinance.R.id.bonus_amount;
      SumTextView bonusAmount = rootView.findViewById(id);
      if (bonusAmount == null) {
        break missingId;
      }

      id = R.id.bonus_container;
      RelativeLayout bonusContainer = rootView.findViewById(id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.bonus_image;
      ImageView bonusImage = rootView.findViewById(id);
      if (bonusImage == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      AppCompatButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.equals;
      TextView equals = rootView.findViewById(id);
      if (equals == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after all lookups
      // passed.
      return new FragmentCompensationBinding((RelativeLayout) rootView, amount, bigBonusImage,
          bonusAmount, bonusContainer, bonusImage, btn, content, equals, title);
    }
    // Converts the id that failed into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
