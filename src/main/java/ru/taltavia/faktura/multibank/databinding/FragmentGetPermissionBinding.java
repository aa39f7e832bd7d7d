/*
 * Binds the fragment_get_permission layout, rooted at a RelativeLayout, to four typed view fields.
 * Inflation goes through inflate to bind, which checks each view by id in turn and throws
 * NullPointerException naming the first missing one. A returned binding therefore has every field
 * non-null.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

public final class FragmentGetPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  /**
   * Typed as plain View, so bind accepts any view class at this id.
   */
  @NonNull
  public final View content;

  @NonNull
  public final LinearLayout permissionError;

  @NonNull
  public final TextView text;

  private FragmentGetPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btn, @NonNull View content, @NonNull LinearLayout permissionError,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btn = btn;
    this.content = content;
    this.permissionError = permissionError;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout root, which bind needs, while parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_get_permission, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetPermissionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // If btn is found but content is not, id holds R.id.content at the break and the message
      // names that id.
      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      AppCompatButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.permission_error;
      LinearLayout permissionError = rootView.findViewById(id);
      if (permissionError == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentGetPermissionBinding((RelativeLayout) rootView, btn, content,
          permissionError, text);
    }
    // Converts the failing int id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
