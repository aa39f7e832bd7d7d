/*
 * Wraps the fragment_union_pay_transfer layout so callers reach its twenty-one child views through
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind, which finds
 * every child by id inside the given root and passes them all to the private constructor in one
 * step, so a binding object exists only when every view was found. The fields are set once and
 * never reassigned, so a binding stays tied to the view tree it was built from, and a new tree
 * needs a fresh inflate or bind.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.AccountsControl;
import ru.taltavia.faktura.multibank.model.forms.TextboxControl;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot, which here narrows the return type to CoordinatorLayout.
 */
public final class FragmentUnionPayTransferBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView amountUnionPay;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView appBarIcon;

  @NonNull
  public final TextView appbarTitle;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatButton btnUnionPayTransfer;

  @NonNull
  public final LinearLayout commissionAndSumBlockUnionPay;

  @NonNull
  public final TextView commissionUnionPay;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ProgressBar courseProgressUnionPay;

  @NonNull
  public final TextView courseUnionPay;

  @NonNull
  public final TextView howMuchTextView;

  /**
   * A custom input control from the app's forms model, looked up like any platform view, as
   * unionPayAccount is; the layout must declare this id with this class or a subclass, because
   * assigning findViewById's result to this type throws ClassCastException otherwise.
   */
  @NonNull
  public final TextboxControl howMuchTextboxControl;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView toTextView;

  @NonNull
  public final TextboxControl toTextboxControl;

  @NonNull
  public final AccountsControl unionPayAccount;

  @NonNull
  public final ImageView unionPayDecorator;

  @NonNull
  public final TextView unionPayInfoBlock;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores each reference.
   */
  private FragmentUnionPayTransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView amountUnionPay, @NonNull AppBarLayout appBar, @NonNull ImageView appBarIcon,
      @NonNull TextView appbarTitle, @NonNull ImageButton backButton,
      @NonNull AppCompatButton btnUnionPayTransfer,
      @NonNull LinearLayout commissionAndSumBlockUnionPay, @NonNull TextView commissionUnionPay,
      @NonNull ConstraintLayout content, @NonNull ProgressBar courseProgressUnionPay,
      @NonNull TextView courseUnionPay, @NonNull TextView howMuchTextView,
      @NonNull TextboxControl howMuchTextboxControl, @NonNull FrameLayout iconFrame,
      @NonNull MotionLayout motionLayout, @NonNull TextView subTitle, @NonNull TextView toTextView,
      @NonNull TextboxControl toTextboxControl, @NonNull AccountsControl unionPayAccount,
      @NonNull ImageView unionPayDecorator, @NonNull TextView unionPayInfoBlock) {
    this.rootView = rootView;
    this.amountUnionPay = amountUnionPay;
    this.appBar = appBar;
    this.appBarIcon = appBarIcon;
    this.appbarTitle = appbarTitle;
    this.backButton = backButton;
    this.btnUnionPayTransfer = btnUnionPayTransfer;
    this.commissionAndSumBlockUnionPay = commissionAndSumBlockUnionPay;
    this.commissionUnionPay = commissionUnionPay;
    this.content = content;
    this.courseProgressUnionPay = courseProgressUnionPay;
    this.courseUnionPay = courseUnionPay;
    this.howMuchTextView = howMuchTextView;
    this.howMuchTextboxControl = howMuchTextboxControl;
    this.iconFrame = iconFrame;
    this.motionLayout = motionLayout;
    this.subTitle = subTitle;
    this.toTextView = toTextView;
    this.toTextboxControl = toTextboxControl;
    this.unionPayAccount = unionPayAccount;
    this.unionPayDecorator = unionPayDecorator;
    this.unionPayInfoBlock = unionPayInfoBlock;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached view: with no parent, the root's layout_* attributes are not turned
   * into layout params and nothing is attached.
   */
  @NonNull
  public static FragmentUnionPayTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static FragmentUnionPayTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned View is the layout's own root; with true,
    // LayoutInflater would return the parent, and bind would search and cast the wrong view. The
    // parent is still passed so the root gets layout params for that container.
    View root = inflater.inflate(R.layout.fragment_union_pay_transfer, parent, false);
    // Attaching is done by hand, so attachToParent true requires a non-null parent because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it is this layout's root: each lookup
   * searches the whole subtree under rootView and takes the first match for an id, and the final
   * cast needs a CoordinatorLayout.
   */
  @NonNull
  public static FragmentUnionPayTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in declaration order, so the reported id is the earliest missing one; with both
    // appBar and content absent, id still holds R.id.appBar when the block is left and the message
    // names appBar.
    missingId: {
      id = R.id.amountUnionPay;
      TextView amountUnionPay = rootView.findViewById(id);
      if (amountUnionPay == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarIcon;
      ImageView appBarIcon = rootView.findViewById(id);
      if (appBarIcon == null) {
        break missingId;
      }

      id = R.id.appbarTitle;
      TextView appbarTitle = rootView.findViewById(id);
      if (appbarTitle == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnUnionPayTransfer;
      AppCompatButton btnUnionPayTransfer = rootView.findViewById(id);
      if (btnUnionPayTransfer == null) {
        break missingId;
      }

      id = R.id.commissionAndSumBlockUnionPay;
      LinearLayout commissionAndSumBlockUnionPay = rootView.findViewById(id);
      if (commissionAndSumBlockUnionPay == null) {
        break missingId;
      }

      id = R.id.commissionUnionPay;
      TextView commissionUnionPay = rootView.findViewById(id);
      if (commissionUnionPay == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.courseProgressUnionPay;
      ProgressBar courseProgressUnionPay = rootView.findViewById(id);
      if (courseProgressUnionPay == null) {
        break missingId;
      }

      id = R.id.courseUnionPay;
      TextView courseUnionPay = rootView.findViewById(id);
      if (courseUnionPay == null) {
        break missingId;
      }

      id = R.id.howMuchTextView;
      TextView howMuchTextView = rootView.findViewById(id);
      if (howMuchTextView == null) {
        break missingId;
      }

      id = R.id.howMuchTextboxControl;
      TextboxControl howMuchTextboxControl = rootView.findViewById(id);
      if (howMuchTextboxControl == null) {
        break missingId;
      }

      id = R.id.iconFrame;
      FrameLayout iconFrame = rootView.findViewById(id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = rootView.findViewById(id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.toTextView;
      TextView toTextView = rootView.findViewById(id);
      if (toTextView == null) {
        break missingId;
      }

      id = R.id.toTextboxControl;
      TextboxControl toTextboxControl = rootView.findViewById(id);
      if (toTextboxControl == null) {
        break missingId;
      }

      id = R.id.unionPayAccount;
      AccountsControl unionPayAccount = rootView.findViewById(id);
      if (unionPayAccount == null) {
        break missingId;
      }

      id = R.id.unionPayDecorator;
      ImageView unionPayDecorator = rootView.findViewById(id);
      if (unionPayDecorator == null) {
        break missingId;
      }

      id = R.id.unionPayInfoBlock;
      TextView unionPayInfoBlock = rootView.findViewById(id);
      if (unionPayInfoBlock == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; if rootView is not a CoordinatorLayout
      // the cast throws ClassCastException, which the missing-view path does not cover.
      return new FragmentUnionPayTransferBinding((CoordinatorLayout) rootView, amountUnionPay,
          appBar, appBarIcon, appbarTitle, backButton, btnUnionPayTransfer,
          commissionAndSumBlockUnionPay, commissionUnionPay, content, courseProgressUnionPay,
          courseUnionPay, howMuchTextView, howMuchTextboxControl, iconFrame, motionLayout,
          subTitle, toTextView, toTextboxControl, unionPayAccount, unionPayDecorator,
          unionPayInfoBlock);
    }
    // Runs only after a break, with id still set to the failed lookup; getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
