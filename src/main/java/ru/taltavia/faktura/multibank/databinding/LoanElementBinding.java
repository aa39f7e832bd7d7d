/*
 * Binds the loan_element layout, a RelativeLayout root holding a date RobotoTextView, a name
 * TextView and a value SumTextView. The inflate overloads create the layout and pass its root to
 * bind. bind looks up the three children in that order and returns them together, or throws naming
 * the first missing id.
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
import ru.taltavia.faktura.multibank.ui.view.RobotoTextView;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

public final class LoanElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final SumTextView value;

  private LoanElementBinding(@NonNull RelativeLayout rootView, @NonNull RobotoTextView date,
      @NonNull TextView name, @NonNull SumTextView value) {
    this.rootView = rootView;
    this.date = date;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly. attachToParent true adds it to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.loan_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanElementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup returning null exits the block with id kept, so the message reports date, name or
    // value, whichever fails first.
    missingId: {
      id = R.id.date;
      RobotoTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LoanElementBinding((RelativeLayout) rootView, date, name, value);
    }
    // The numeric id is converted to its resource name for a readable message; an id unknown to
    // these resources makes this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
