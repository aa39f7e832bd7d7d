/*
 * Finds the five views of the string_item_chooser merge layout inside a host view and holds them.
 * inflate adds the layout's children straight into the parent and then binds that parent, so the
 * parent becomes the binding's root. bind can also be called on any view that already contains
 * these ids.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

/**
 * Views of the string_item_chooser layout (a <merge>: its views are added to the parent given to inflate, which is the root).
 * It is built only by bind, so no field is null.
 */
public final class StringItemChooserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView decorativeSpinner;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView selectStringItemNameChooser;

  private StringItemChooserBinding(@NonNull View rootView,
      @NonNull LinearLayout container,
      @NonNull ImageView decorativeSpinner,
      @NonNull FrameLayout imageFrame,
      @NonNull TextView name,
      @NonNull TextView selectStringItemNameChooser) {
    this.rootView = rootView;
    this.container = container;
    this.decorativeSpinner = decorativeSpinner;
    this.imageFrame = imageFrame;
    this.name = name;
    this.selectStringItemNameChooser = selectStringItemNameChooser;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StringItemChooserBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent, which a merge layout
    // requires. There is nothing to keep from its return value because the views now live in
    // parent.
    inflater.inflate(R.layout.string_item_chooser, parent);
    return bind(parent);
  }

  @NonNull
  public static StringItemChooserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on the first missing view the break leaves id
    // naming that view. Lookups run in field order, so when several views are missing only the
    // first is reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.decorativeSpinner;
      ImageView decorativeSpinner = rootView.findViewById(id);
      if (decorativeSpinner == null) {
        break missingId;
      }

      id = R.id.imageFrame;
      FrameLayout imageFrame = rootView.findViewById(id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selectStringItemNameChooser;
      TextView selectStringItemNameChooser = rootView.findViewById(id);
      if (selectStringItemNameChooser == null) {
        break missingId;
      }

      return new StringItemChooserBinding(rootView, container, decorativeSpinner, imageFrame, name, selectStringItemNameChooser);
    }
    // getResourceName gives "package:type/entry", so a missing name view is reported as
    // "...:id/name" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
