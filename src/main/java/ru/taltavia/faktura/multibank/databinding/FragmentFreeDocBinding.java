/*
 * Wraps the inflated fragment_free_doc layout in an object whose final fields give typed access to
 * its views, so callers avoid repeated findViewById calls. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up each required view in a fixed order and stops at
 * the first one that is absent. Only bind calls the private constructor, and only after every
 * lookup has succeeded, so each public field of a returned binding is non-null. The view under
 * include2 gets its own nested binding through EmptyViewStateBinding.bind.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.StateView;

public final class FragmentFreeDocBinding implements ViewBinding {
  /**
   * The layout root given to bind and returned by getRoot; bind casts it to ConstraintLayout, so a
   * layout with another root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answered;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final LinearLayout attachContainer;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fragmentFreeDocDetailDontShowButton;

  @NonNull
  public final ImageView image;

  /**
   * Holds a nested binding over the view with id include2, built by EmptyViewStateBinding.bind,
   * rather than the raw view.
   */
  @NonNull
  public final EmptyViewStateBinding include2;

  @NonNull
  public final ImageButton menuContainer;

  @NonNull
  public final FrameLayout parentDocContainer;

  @NonNull
  public final StateView state;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to get an instance; it stores the views as received and
   * checks nothing itself.
   */
  private FragmentFreeDocBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView answered,
      @NonNull ImageButton arrowBack, @NonNull LinearLayout attachContainer,
      @NonNull Barrier barrier1, @NonNull AppCompatButton btn, @NonNull ConstraintLayout content,
      @NonNull TextView date, @NonNull TextView fragmentFreeDocDetailDontShowButton,
      @NonNull ImageView image, @NonNull EmptyViewStateBinding include2,
      @NonNull ImageButton menuContainer, @NonNull FrameLayout parentDocContainer,
      @NonNull StateView state, @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.answered = answered;
    this.arrowBack = arrowBack;
    this.attachContainer = attachContainer;
    this.barrier1 = barrier1;
    this.btn = btn;
    this.content = content;
    this.date = date;
    this.fragmentFreeDocDetailDontShowButton = fragmentFreeDocDetailDontShowButton;
    this.image = image;
    this.include2 = include2;
    this.menuContainer = menuContainer;
    this.parentDocContainer = parentDocContainer;
    this.state = state;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentFreeDocBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which
    // bind needs; parent still supplies layout params, and the root is added by hand only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_free_doc, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, and each result goes into a typed local,
   * so a view with the right id but another class fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static FragmentFreeDocBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the failed one; for example,
      // if answered through content are found but date is not, id still holds R.id.date when
      // control leaves the block.
      id = R.id.answered;
      ImageView answered = rootView.findViewById(id);
      if (answered == null) {
        break missingId;
      }

      id = R.id.arrow_back;
      ImageButton arrowBack = rootView.findViewById(id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.attach_container;
      LinearLayout attachContainer = rootView.findViewById(id);
      if (attachContainer == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      AppCompatButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fragmentFreeDocDetailDontShowButton;
      TextView fragmentFreeDocDetailDontShowButton = rootView.findViewById(id);
      if (fragmentFreeDocDetailDontShowButton == null) {
        break missingId;
      }

      id = com.airbnb.lottie.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      // Runs only after the presence check, so EmptyViewStateBinding.bind never receives null
      // here.
      EmptyViewStateBinding binding_include2 = EmptyViewStateBinding.bind(include2);

      id = R.id.menu_container;
      ImageButton menuContainer = rootView.findViewById(id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.parent_doc_container;
      FrameLayout parentDocContainer = rootView.findViewById(id);
      if (parentDocContainer == null) {
        break missingId;
      }

      id = R.id.state;
      StateView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the null checks above do not
      // cover the cast of rootView itself.
      return new FragmentFreeDocBinding((ConstraintLayout) rootView, answered, arrowBack,
          attachContainer, barrier1, btn, content, date, fragmentFreeDocDetailDontShowButton, image,
          binding_include2, menuContainer, parentDocContainer, state, title, webView);
    }
    // getResourceName turns the int id into a readable package:type/entry name, so the message
    // ends with something like id/date rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
