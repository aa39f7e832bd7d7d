/*
 * Binds the views of R.layout.fragment_confirmed_payment to typed, non-null fields so callers
 * reach each one without their own findViewById calls. Either inflate overload inflates the layout
 * and hands its root to bind, and bind can also be called directly on a view tree that already
 * exists. bind searches the tree for 27 ids in field order. It stops at the first absent one and
 * throws a NullPointerException naming it; otherwise it passes every view to the private
 * constructor. Instances hold only final references and keep no other state, and each successful
 * call to inflate or bind builds a new instance.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView;
import ru.taltavia.faktura.multibank.ui.view.PfmImageView;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

public final class FragmentConfirmedPaymentBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind casts the view it is given to
   * FrameLayout, so a layout whose top element is any other class fails there with a
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is set once by the constructor and is never null, because bind reaches
   * the constructor only after every lookup has returned a view. The field's type is checked when
   * bind assigns the result of findViewById to a local of that type, so the view at that id must
   * be that class or a subclass.
   */
  @NonNull
  public final FlexboxLayout confirmedPaymentFragmentActions;

  @NonNull
  public final TextView confirmedPaymentFragmentCheckAgreement;

  @NonNull
  public final RelativeLayout confirmedPaymentFragmentClearRateFlagButton;

  @NonNull
  public final ImageView confirmedPaymentFragmentClearRateFlagImage;

  /**
   * Declared as SumTextView rather than TextView, so the layout must use SumTextView or a subclass
   * at this id; a plain TextView there makes bind throw ClassCastException at its assignment,
   * before the null check runs.
   */
  @NonNull
  public final SumTextView confirmedPaymentFragmentCompletedOperationAmount;

  @NonNull
  public final SumTextView confirmedPaymentFragmentCompletedOperationCommission;

  @NonNull
  public final HideEmptyTextView confirmedPaymentFragmentCompletedOperationDetail;

  @NonNull
  public final HideEmptyTextView confirmedPaymentFragmentCompletedOperationText;

  @NonNull
  public final ImageView confirmedPaymentFragmentCrossLine;

  @NonNull
  public final RelativeLayout confirmedPaymentFragmentFavoriteButton;

  @NonNull
  public final ImageView confirmedPaymentFragmentFavoriteImage;

  @NonNull
  public final TextView confirmedPaymentFragmentFavoriteText;

  @NonNull
  public final ImageView confirmedPaymentFragmentFpsIcon;

  @NonNull
  public final HideEmptyTextView confirmedPaymentFragmentGroupAmount;

  @NonNull
  public final HideEmptyTextView confirmedPaymentFragmentGroupCommission;

  @NonNull
  public final RelativeLayout confirmedPaymentFragmentMakeRegularButton;

  @NonNull
  public final ImageView confirmedPaymentFragmentMakeRegularImage;

  @NonNull
  public final PfmImageView confirmedPaymentFragmentPfmImage;

  @NonNull
  public final RelativeLayout confirmedPaymentFragmentSendButton;

  @NonNull
  public final ImageView confirmedPaymentFragmentSendImage;

  @NonNull
  public final ImageView confirmedPaymentFragmentStatusIcon;

  @NonNull
  public final AppCompatButton confirmedPaymentFragmentSuccessButton;

  @NonNull
  public final HideEmptyTextView confirmedPaymentFragmentTemplateName;

  /**
   * content is a ConstraintLayout here, while FragmentCreditCardDeliveryBinding looks up the same
   * R.id.content as a RelativeLayout; one id is shared across layouts, so the expected type is
   * fixed per layout, not per id.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * This class only finds the RecyclerView and sets no adapter or layout manager on it, so whoever
   * uses the binding has to supply them.
   */
  @NonNull
  public final RecyclerView crossServicesList;

  @NonNull
  public final HideEmptyTextView period;

  @NonNull
  public final HideEmptyTextView subscriptionStatus;

  /**
   * Private, so bind is the only way to build an instance. Its parameters follow the field order,
   * and the call in bind must keep that order: several neighbouring parameters share a type, so
   * swapping two of them would still compile.
   */
  private FragmentConfirmedPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout confirmedPaymentFragmentActions,
      @NonNull TextView confirmedPaymentFragmentCheckAgreement,
      @NonNull RelativeLayout confirmedPaymentFragmentClearRateFlagButton,
      @NonNull ImageView confirmedPaymentFragmentClearRateFlagImage,
      @NonNull SumTextView confirmedPaymentFragmentCompletedOperationAmount,
      @NonNull SumTextView confirmedPaymentFragmentCompletedOperationCommission,
      @NonNull HideEmptyTextView confirmedPaymentFragmentCompletedOperationDetail,
      @NonNull HideEmptyTextView confirmedPaymentFragmentCompletedOperationText,
      @NonNull ImageView confirmedPaymentFragmentCrossLine,
      @NonNull RelativeLayout confirmedPaymentFragmentFavoriteButton,
      @NonNull ImageView confirmedPaymentFragmentFavoriteImage,
      @NonNull TextView confirmedPaymentFragmentFavoriteText,
      @NonNull ImageView confirmedPaymentFragmentFpsIcon,
      @NonNull HideEmptyTextView confirmedPaymentFragmentGroupAmount,
      @NonNull HideEmptyTextView confirmedPaymentFragmentGroupCommission,
      @NonNull RelativeLayout confirmedPaymentFragmentMakeRegularButton,
      @NonNull ImageView confirmedPaymentFragmentMakeRegularImage,
      @NonNull PfmImageView confirmedPaymentFragmentPfmImage,
      @NonNull RelativeLayout confirmedPaymentFragmentSendButton,
      @NonNull ImageView confirmedPaymentFragmentSendImage,
      @NonNull ImageView confirmedPaymentFragmentStatusIcon,
      @NonNull AppCompatButton confirmedPaymentFragmentSuccessButton,
      @NonNull HideEmptyTextView confirmedPaymentFragmentTemplateName,
      @NonNull ConstraintLayout content, @NonNull RecyclerView crossServicesList,
      @NonNull HideEmptyTextView period, @NonNull HideEmptyTextView subscriptionStatus) {
    this.rootView = rootView;
    this.confirmedPaymentFragmentActions = confirmedPaymentFragmentActions;
    this.confirmedPaymentFragmentCheckAgreement = confirmedPaymentFragmentCheckAgreement;
    this.confirmedPaymentFragmentClearRateFlagButton = confirmedPaymentFragmentClearRateFlagButton;
    this.confirmedPaymentFragmentClearRateFlagImage = confirmedPaymentFragmentClearRateFlagImage;
    this.confirmedPaymentFragmentCompletedOperationAmount = confirmedPaymentFragmentCompletedOperationAmount;
    this.confirmedPaymentFragmentCompletedOperationCommission = confirmedPaymentFragmentCompletedOperationCommission;
    this.confirmedPaymentFragmentCompletedOperationDetail = confirmedPaymentFragmentCompletedOperationDetail;
    this.confirmedPaymentFragmentCompletedOperationText = confirmedPaymentFragmentCompletedOperationText;
    this.confirmedPaymentFragmentCrossLine = confirmedPaymentFragmentCrossLine;
    this.confirmedPaymentFragmentFavoriteButton = confirmedPaymentFragmentFavoriteButton;
    this.confirmedPaymentFragmentFavoriteImage = confirmedPaymentFragmentFavoriteImage;
    this.confirmedPaymentFragmentFavoriteText = confirmedPaymentFragmentFavoriteText;
    this.confirmedPaymentFragmentFpsIcon = confirmedPaymentFragmentFpsIcon;
    this.confirmedPaymentFragmentGroupAmount = confirmedPaymentFragmentGroupAmount;
    this.confirmedPaymentFragmentGroupCommission = confirmedPaymentFragmentGroupCommission;
    this.confirmedPaymentFragmentMakeRegularButton = confirmedPaymentFragmentMakeRegularButton;
    this.confirmedPaymentFragmentMakeRegularImage = confirmedPaymentFragmentMakeRegularImage;
    this.confirmedPaymentFragmentPfmImage = confirmedPaymentFragmentPfmImage;
    this.confirmedPaymentFragmentSendButton = confirmedPaymentFragmentSendButton;
    this.confirmedPaymentFragmentSendImage = confirmedPaymentFragmentSendImage;
    this.confirmedPaymentFragmentStatusIcon = confirmedPaymentFragmentStatusIcon;
    this.confirmedPaymentFragmentSuccessButton = confirmedPaymentFragmentSuccessButton;
    this.confirmedPaymentFragmentTemplateName = confirmedPaymentFragmentTemplateName;
    this.content = content;
    this.crossServicesList = crossServicesList;
    this.period = period;
    this.subscriptionStatus = subscriptionStatus;
  }

  /**
   * Returns the FrameLayout given to bind; after inflate this is the newly inflated root, which
   * stays detached unless the three-argument inflate was asked to attach it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to build LayoutParams against and the
   * root element's layout_ attributes are ignored; the result is detached.
   */
  @NonNull
  public static FragmentConfirmedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams of the parent's
    // type. attachToRoot is false because with true LayoutInflater would return the parent instead
    // of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.fragment_confirmed_payment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it; the root is
    // added after inflation as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind treats an attached or a detached root alike: findViewById searches only the root and
    // its descendants, so attaching does not widen the search.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so a root that carries one of these ids
   * itself also counts. If several views share an id, the first one found in the traversal is
   * used, and its type must match.
   */
  @NonNull
  public static FragmentConfirmedPaymentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Every break in this labelled block skips the return and falls through to the throw below,
    // with id still holding the id that was just searched for. Lookups stop at the first miss, so
    // when two views are absent only the earlier one in this order is reported.
    missingId: {
      id = R.id.confirmedPaymentFragmentActions;
      FlexboxLayout confirmedPaymentFragmentActions = rootView.findViewById(id);
      if (confirmedPaymentFragmentActions == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentCheckAgreement;
      TextView confirmedPaymentFragmentCheckAgreement = rootView.findViewById(id);
      if (confirmedPaymentFragmentCheckAgreement == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentClearRateFlagButton;
      RelativeLayout confirmedPaymentFragmentClearRateFlagButton = rootView.findViewById(id);
      if (confirmedPaymentFragmentClearRateFlagButton == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentClearRateFlagImage;
      ImageView confirmedPaymentFragmentClearRateFlagImage = rootView.findViewById(id);
      if (confirmedPaymentFragmentClearRateFlagImage == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentCompletedOperationAmount;
      SumTextView confirmedPaymentFragmentCompletedOperationAmount = rootView.findViewById(id);
      if (confirmedPaymentFragmentCompletedOperationAmount == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentCompletedOperationCommission;
      SumTextView confirmedPaymentFragmentCompletedOperationCommission = rootView.findViewById(id);
      if (confirmedPaymentFragmentCompletedOperationCommission == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentCompletedOperationDetail;
      HideEmptyTextView confirmedPaymentFragmentCompletedOperationDetail = rootView.findViewById(id);
      if (confirmedPaymentFragmentCompletedOperationDetail == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentCompletedOperationText;
      HideEmptyTextView confirmedPaymentFragmentCompletedOperationText = rootView.findViewById(id);
      if (confirmedPaymentFragmentCompletedOperationText == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentCrossLine;
      ImageView confirmedPaymentFragmentCrossLine = rootView.findViewById(id);
      if (confirmedPaymentFragmentCrossLine == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentFavoriteButton;
      RelativeLayout confirmedPaymentFragmentFavoriteButton = rootView.findViewById(id);
      if (confirmedPaymentFragmentFavoriteButton == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentFavoriteImage;
      ImageView confirmedPaymentFragmentFavoriteImage = rootView.findViewById(id);
      if (confirmedPaymentFragmentFavoriteImage == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentFavoriteText;
      TextView confirmedPaymentFragmentFavoriteText = rootView.findViewById(id);
      if (confirmedPaymentFragmentFavoriteText == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentFpsIcon;
      ImageView confirmedPaymentFragmentFpsIcon = rootView.findViewById(id);
      if (confirmedPaymentFragmentFpsIcon == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentGroupAmount;
      HideEmptyTextView confirmedPaymentFragmentGroupAmount = rootView.findViewById(id);
      if (confirmedPaymentFragmentGroupAmount == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentGroupCommission;
      HideEmptyTextView confirmedPaymentFragmentGroupCommission = rootView.findViewById(id);
      if (confirmedPaymentFragmentGroupCommission == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentMakeRegularButton;
      RelativeLayout confirmedPaymentFragmentMakeRegularButton = rootView.findViewById(id);
      if (confirmedPaymentFragmentMakeRegularButton == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentMakeRegularImage;
      ImageView confirmedPaymentFragmentMakeRegularImage = rootView.findViewById(id);
      if (confirmedPaymentFragmentMakeRegularImage == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentPfmImage;
      PfmImageView confirmedPaymentFragmentPfmImage = rootView.findViewById(id);
      if (confirmedPaymentFragmentPfmImage == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentSendButton;
      RelativeLayout confirmedPaymentFragmentSendButton = rootView.findViewById(id);
      if (confirmedPaymentFragmentSendButton == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentSendImage;
      ImageView confirmedPaymentFragmentSendImage = rootView.findViewById(id);
      if (confirmedPaymentFragmentSendImage == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentStatusIcon;
      ImageView confirmedPaymentFragmentStatusIcon = rootView.findViewById(id);
      if (confirmedPaymentFragmentStatusIcon == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentSuccessButton;
      AppCompatButton confirmedPaymentFragmentSuccessButton = rootView.findViewById(id);
      if (confirmedPaymentFragmentSuccessButton == null) {
        break missingId;
      }

      id = R.id.confirmedPaymentFragmentTemplateName;
      HideEmptyTextView confirmedPaymentFragmentTemplateName = rootView.findViewById(id);
      if (confirmedPaymentFragmentTemplateName == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.crossServicesList;
      RecyclerView crossServicesList = rootView.findViewById(id);
      if (crossServicesList == null) {
        break missingId;
      }

      id = R.id.period;
      HideEmptyTextView period = rootView.findViewById(id);
      if (period == null) {
        break missingId;
      }

      // Worked case: if the layout lacks subscriptionStatus, the 26 lookups above succeed and id
      // is left as R.id.subscriptionStatus. The break below then leads to a message ending in that
      // view's full resource name.
      id = R.id.subscriptionStatus;
      HideEmptyTextView subscriptionStatus = rootView.findViewById(id);
      if (subscriptionStatus == null) {
        break missingId;
      }

      // Reached only when all 27 views were found; the cast of rootView is the one place where the
      // type of the top view is checked.
      return new FragmentConfirmedPaymentBinding((FrameLayout) rootView,
          confirmedPaymentFragmentActions, confirmedPaymentFragmentCheckAgreement,
          confirmedPaymentFragmentClearRateFlagButton, confirmedPaymentFragmentClearRateFlagImage,
          confirmedPaymentFragmentCompletedOperationAmount,
          confirmedPaymentFragmentCompletedOperationCommission,
          confirmedPaymentFragmentCompletedOperationDetail,
          confirmedPaymentFragmentCompletedOperationText, confirmedPaymentFragmentCrossLine,
          confirmedPaymentFragmentFavoriteButton, confirmedPaymentFragmentFavoriteImage,
          confirmedPaymentFragmentFavoriteText, confirmedPaymentFragmentFpsIcon,
          confirmedPaymentFragmentGroupAmount, confirmedPaymentFragmentGroupCommission,
          confirmedPaymentFragmentMakeRegularButton, confirmedPaymentFragmentMakeRegularImage,
          confirmedPaymentFragmentPfmImage, confirmedPaymentFragmentSendButton,
          confirmedPaymentFragmentSendImage, confirmedPaymentFragmentStatusIcon,
          confirmedPaymentFragmentSuccessButton, confirmedPaymentFragmentTemplateName, content,
          crossServicesList, period, subscriptionStatus);
    }
    // getResourceName gives the full package:type/entry form of the id, which names the view
    // exactly even when the id comes from another package's R.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of both inflate overloads and of bind see this NullPointerException when the layout
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
