/*
 * Wraps the view tree of the fragment_error layout and exposes its children as typed final fields,
 * so callers reach them without their own findViewById calls. Both inflate overloads end in bind,
 * which resolves every required child by ID in a fixed order and passes them, with the root, to
 * the private constructor. bind fails fast: the first child it cannot find stops the search and
 * becomes a NullPointerException naming that ID. A binding therefore either has every field set or
 * is never created. The root must be a ConstraintLayout, because bind casts it.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;

public final class FragmentErrorBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot; it is the same view object that was passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding stays tied to the
   * views of one inflated tree; inflating the layout again needs a new binding.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton errorBackButton;

  @NonNull
  public final AppCompatButton errorButton;

  @NonNull
  public final TextView errorCodeAction;

  @NonNull
  public final ConstraintLayout errorCodeContainer;

  @NonNull
  public final TextView errorCodeText;

  @NonNull
  public final Guideline errorContainerGuideline;

  @NonNull
  public final FlexboxLayout errorFragmentActions;

  @NonNull
  public final RelativeLayout errorFragmentChatButton;

  @NonNull
  public final ImageView errorFragmentChatImage;

  @NonNull
  public final RelativeLayout errorFragmentSendButton;

  @NonNull
  public final ImageView errorFragmentSendImage;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView errorSbpLogo;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Toolbar toolbar;

  private FragmentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton errorBackButton, @NonNull AppCompatButton errorButton,
      @NonNull TextView errorCodeAction, @NonNull ConstraintLayout errorCodeContainer,
      @NonNull TextView errorCodeText, @NonNull Guideline errorContainerGuideline,
      @NonNull FlexboxLayout errorFragmentActions, @NonNull RelativeLayout errorFragmentChatButton,
      @NonNull ImageView errorFragmentChatImage,
      @NonNull RelativeLayout errorFragmentSendButton, @NonNull ImageView errorFragmentSendImage,
      @NonNull ImageView errorImg, @NonNull TextView errorMessage, @NonNull ImageView errorSbpLogo,
      @NonNull TextView errorTitle, @NonNull Guideline guideline7, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorBackButton = errorBackButton;
    this.errorButton = errorButton;
    this.errorCodeAction = errorCodeAction;
    this.errorCodeContainer = errorCodeContainer;
    this.errorCodeText = errorCodeText;
    this.errorContainerGuideline = errorContainerGuideline;
    this.errorFragmentActions = errorFragmentActions;
    this.errorFragmentChatButton = errorFragmentChatButton;
    this.errorFragmentChatImage = errorFragmentChatImage;
    this.errorFragmentSendButton = errorFragmentSendButton;
    this.errorFragmentSendImage = errorFragmentSendImage;
    this.errorImg = errorImg;
    this.errorMessage = errorMessage;
    this.errorSbpLogo = errorSbpLogo;
    this.errorTitle = errorTitle;
    this.guideline7 = guideline7;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the stored root without any lookup, typed as ConstraintLayout rather than the plain
    // View that ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against any container and
    // nothing is attached; the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because LayoutInflater then
    // returns the layout's own root rather than the parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set; only a full pass reaches the return.
    missingId: {
      // id is written before each lookup so that, on break, it names the lookup that just failed.
      // For example, if appBar and errorBackButton are found but errorButton is not, id holds the
      // errorButton ID when the break fires.
      id = R.id.appBar;
      // findViewById searches rootView itself and its descendants and returns the first match;
      // assigning it to a typed local casts it, so a view of another class under this ID throws
      // ClassCastException.
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.error_back_button;
      ImageButton errorBackButton = rootView.findViewById(R.id.error_back_button);
      if (errorBackButton == null) {
        break missingId;
      }

      id = R.id.errorButton;
      AppCompatButton errorButton = rootView.findViewById(R.id.errorButton);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorCodeAction;
      TextView errorCodeAction = rootView.findViewById(R.id.errorCodeAction);
      if (errorCodeAction == null) {
        break missingId;
      }

      id = R.id.errorCodeContainer;
      ConstraintLayout errorCodeContainer = rootView.findViewById(R.id.errorCodeContainer);
      if (errorCodeContainer == null) {
        break missingId;
      }

      id = R.id.errorCodeText;
      TextView errorCodeText = rootView.findViewById(R.id.errorCodeText);
      if (errorCodeText == null) {
        break missingId;
      }

      id = R.id.errorContainerGuideline;
      Guideline errorContainerGuideline = rootView.findViewById(R.id.errorContainerGuideline);
      if (errorContainerGuideline == null) {
        break missingId;
      }

      id = R.id.errorFragmentActions;
      FlexboxLayout errorFragmentActions = rootView.findViewById(R.id.errorFragmentActions);
      if (errorFragmentActions == null) {
        break missingId;
      }

      id = R.id.errorFragmentChatButton;
      RelativeLayout errorFragmentChatButton = rootView.findViewById(R.id.errorFragmentChatButton);
      if (errorFragmentChatButton == null) {
        break missingId;
      }

      id = R.id.errorFragmentChatImage;
      ImageView errorFragmentChatImage = rootView.findViewById(R.id.errorFragmentChatImage);
      if (errorFragmentChatImage == null) {
        break missingId;
      }

      id = R.id.errorFragmentSendButton;
      RelativeLayout errorFragmentSendButton = rootView.findViewById(R.id.errorFragmentSendButton);
      if (errorFragmentSendButton == null) {
        break missingId;
      }

      id = R.id.errorFragmentSendImage;
      ImageView errorFragmentSendImage = rootView.findViewById(R.id.errorFragmentSendImage);
      if (errorFragmentSendImage == null) {
        break missingId;
      }

      id = R.id.errorImg;
      ImageView errorImg = rootView.findViewById(R.id.errorImg);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = rootView.findViewById(R.id.errorMessage);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorSbpLogo;
      ImageView errorSbpLogo = rootView.findViewById(R.id.errorSbpLogo);
      if (errorSbpLogo == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = rootView.findViewById(R.id.errorTitle);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(R.id.guideline7);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a layout whose root is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentErrorBinding((ConstraintLayout) rootView, appBar, errorBackButton,
          errorButton, errorCodeAction, errorCodeContainer, errorCodeText, errorContainerGuideline,
          errorFragmentActions, errorFragmentChatButton, errorFragmentChatImage,
          errorFragmentSendButton, errorFragmentSendImage, errorImg, errorMessage, errorSbpLogo,
          errorTitle, guideline7, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources hold no entry for that value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
