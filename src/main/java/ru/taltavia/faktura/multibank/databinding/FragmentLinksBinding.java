/*
 * Binds the views of the fragment_links layout to typed fields. inflate builds the tree and hands
 * the root to bind, which looks up each child in a fixed order and throws an exception naming the
 * first absent id. When all are found, bind calls the private constructor, which only bind calls.
 * Unlike the other bindings here, the bottomSheetLayout field is the root itself rather than a
 * child looked up by id. The ids are drawn from three different R classes.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

public final class FragmentLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is always the same object as rootView and as the result of getRoot, because bind
   * takes it from the cast root rather than by id. It has no null check, since the root is a
   * non-null parameter.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final CardView ebsButton;

  @NonNull
  public final TextView linkDescribe;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final ImageView linkIconFon;

  @NonNull
  public final FrameLayout linkIconFrame;

  @NonNull
  public final ImageView linksArrow;

  @NonNull
  public final TextView linksFragmentText;

  @NonNull
  public final RecyclerView linksList;

  @NonNull
  public final ConstraintLayout peekContainer;

  @NonNull
  public final TextView title;

  /**
   * rootView and bottomSheetLayout are both ConstraintLayout parameters and receive the same
   * object from bind. The other view arguments are matched by position, so swapping two of the
   * same type would compile but bind the wrong view.
   */
  private FragmentLinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetLayout, @NonNull CardView ebsButton,
      @NonNull TextView linkDescribe, @NonNull ImageView linkIcon, @NonNull ImageView linkIconFon,
      @NonNull FrameLayout linkIconFrame, @NonNull ImageView linksArrow,
      @NonNull TextView linksFragmentText, @NonNull RecyclerView linksList,
      @NonNull ConstraintLayout peekContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.ebsButton = ebsButton;
    this.linkDescribe = linkDescribe;
    this.linkIcon = linkIcon;
    this.linkIconFon = linkIconFon;
    this.linkIconFrame = linkIconFrame;
    this.linksArrow = linksArrow;
    this.linksFragmentText = linksFragmentText;
    this.linksList = linksList;
    this.peekContainer = peekContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is left unattached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the inflated root, which bind casts
    // and searches. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten children are looked up by id. The eleventh view argument comes from the root itself, so
   * the layout's root view is never checked by id.
   */
  @NonNull
  public static FragmentLinksBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked, unlike the other bindings, where the root is
      // cast last.
      ConstraintLayout bottomSheetLayout = (ConstraintLayout) rootView;

      id = R.id.ebsButton;
      // ebsButton must be a CardView in the layout; a view of another class under this id fails
      // the implicit cast with ClassCastException.
      CardView ebsButton = rootView.findViewById(R.id.ebsButton);
      if (ebsButton == null) {
        break missingId;
      }

      // link_describe, link_icon and linksList use ids from ru.taltavia.faktura.rostfinance.R, and
      // title uses ru.taltavia.faktura.R. In each case the lookup and the id kept for the message must
      // come from the same class.
      id = ru.taltavia.faktura.rostfinance.R.id.link_describe;
      TextView linkDescribe = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.link_describe);
      if (linkDescribe == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.link_icon;
      ImageView linkIcon = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.link_icon);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.link_icon_fon;
      ImageView linkIconFon = rootView.findViewById(R.id.link_icon_fon);
      if (linkIconFon == null) {
        break missingId;
      }

      id = R.id.link_icon_frame;
      FrameLayout linkIconFrame = rootView.findViewById(R.id.link_icon_frame);
      if (linkIconFrame == null) {
        break missingId;
      }

      id = R.id.linksArrow;
      ImageView linksArrow = rootView.findViewById(R.id.linksArrow);
      if (linksArrow == null) {
        break missingId;
      }

      id = R.id.linksFragmentText;
      TextView linksFragmentText = rootView.findViewById(R.id.linksFragmentText);
      if (linksFragmentText == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.linksList;
      RecyclerView linksList = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.linksList);
      if (linksList == null) {
        break missingId;
      }

      id = R.id.peekContainer;
      ConstraintLayout peekContainer = rootView.findViewById(R.id.peekContainer);
      if (peekContainer == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.R.id.title;
      TextView title = rootView.findViewById(ru.taltavia.faktura.R.id.title);
      if (title == null) {
        break missingId;
      }

      // Casting rootView again yields the object already held in bottomSheetLayout, so the first
      // two constructor arguments are the same instance.
      return new FragmentLinksBinding((ConstraintLayout) rootView, bottomSheetLayout, ebsButton,
          linkDescribe, linkIcon, linkIconFon, linkIconFrame, linksArrow, linksFragmentText,
          linksList, peekContainer, title);
    }
    // getResourceName resolves whichever id was last assigned, including ids from the other R
    // classes. If that id cannot be resolved, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
