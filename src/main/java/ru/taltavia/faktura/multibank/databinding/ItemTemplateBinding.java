/*
 * Holds typed references to the views of the item_template layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind,
 * which resolves seven child views by id and wraps them, together with the root, in one instance.
 * bind can also be called directly on a view that already holds this layout. All fields are final
 * and set once, and a missing child makes bind throw rather than return a partial binding.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.RobotoTextView;

public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImageBackground;

  @NonNull
  public final CardView cardTemplate;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout imageBackground;

  @NonNull
  public final ImageView moreItemIcon;

  @NonNull
  public final RobotoTextView name;

  private ItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImageBackground, @NonNull CardView cardTemplate,
      @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull ConstraintLayout imageBackground, @NonNull ImageView moreItemIcon,
      @NonNull RobotoTextView name) {
    this.rootView = rootView;
    this.cardImageBackground = cardImageBackground;
    this.cardTemplate = cardTemplate;
    this.container = container;
    this.image = image;
    this.imageBackground = imageBackground;
    this.moreItemIcon = moreItemIcon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that the root gets layout parameters generated
    // for that container. Attaching stays false here and is done below by addView, so bind always
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block has one normal exit, the return. Each failed lookup breaks out of it with
    // id still holding the resource that was not found, so the exception below names the first
    // missing view in lookup order.
    missingId: {
      id = R.id.card_image_background;
      // findViewById searches rootView and its descendants and takes its generic type from the
      // assignment. A view found under this id but of another class therefore fails with
      // ClassCastException here instead of yielding null.
      CardView cardImageBackground = rootView.findViewById(id);
      if (cardImageBackground == null) {
        break missingId;
      }

      id = R.id.card_template;
      CardView cardTemplate = rootView.findViewById(id);
      if (cardTemplate == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = com.airbnb.lottie.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_background;
      ConstraintLayout imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.more_item_icon;
      ImageView moreItemIcon = rootView.findViewById(id);
      if (moreItemIcon == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.name;
      RobotoTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails with
      // ClassCastException, but only after all seven lookups succeed.
      return new ItemTemplateBinding((ConstraintLayout) rootView, cardImageBackground, cardTemplate,
          container, image, imageBackground, moreItemIcon, name);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
