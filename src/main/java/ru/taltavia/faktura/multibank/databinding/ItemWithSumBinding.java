/*
 * Binds the item_with_sum layout, a RelativeLayout root with a name TextView and a value
 * SumTextView. inflate builds the layout and hands its root to bind. bind finds both children by
 * id and returns them in a new instance, or throws naming whichever one is missing first.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

public final class ItemWithSumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final SumTextView value;

  private ItemWithSumBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull SumTextView value) {
    this.rootView = rootView;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is returned. The optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_with_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithSumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // name is checked before value, so a layout missing both reports the name id.
    missingId: {
      id = ru.taltavia.faktura.rostfinance.R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      SumTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Casting requires a RelativeLayout root, otherwise ClassCastException.
      return new ItemWithSumBinding((RelativeLayout) rootView, name, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
