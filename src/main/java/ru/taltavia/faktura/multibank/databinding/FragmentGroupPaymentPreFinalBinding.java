/*
 * Wraps the views of the fragment_group_payment_pre_final layout in typed fields so callers can
 * use them without their own lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent, throwing an exception that names it. If every child is
 * found, bind passes them all to the private constructor. Because bind is the only caller of that
 * constructor, every field of a returned instance holds a view that was actually found, and the
 * object keeps no other state.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;

/**
 * The fields are final and assigned once, so they always refer to the views found when bind ran;
 * removing or replacing a child in the tree later is not reflected here.
 */
public final class FragmentGroupPaymentPreFinalBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout because bind casts the given view to that type;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatButton preFinalServiceListButton;

  @NonNull
  public final TextView preFinalServiceListCommission;

  @NonNull
  public final TextView preFinalServiceListCommissionTitle;

  @NonNull
  public final AppBarLayout preFinalServiceListFragmentAppBar;

  @NonNull
  public final ImageView preFinalServiceListFragmentAppBarIcon;

  @NonNull
  public final TextView preFinalServiceListFragmentAppbarTitle;

  @NonNull
  public final ImageButton preFinalServiceListFragmentBackButton;

  @NonNull
  public final ImageView preFinalServiceListFragmentDecorator;

  @NonNull
  public final ImageView preFinalServiceListFragmentDivider;

  @NonNull
  public final FrameLayout preFinalServiceListFragmentIconFrame;

  @NonNull
  public final ConstraintLayout preFinalServiceListFragmentMotionLayout;

  @NonNull
  public final TextView preFinalServiceListFragmentSubTitle;

  @NonNull
  public final TextView preFinalServiceListFragmentTitle;

  @NonNull
  public final RecyclerView preFinalServiceListRecycler;

  @NonNull
  public final TextView preFinalServiceListTotal;

  @NonNull
  public final TextView preFinalServiceListTotalTitle;

  /**
   * The constructor only stores its arguments and does no checking, so the non-null guarantee
   * rests on bind having tested each view first. bind passes the views by position, and several
   * neighbouring parameters share a type, such as preFinalServiceListCommission and
   * preFinalServiceListCommissionTitle. A swap there would still compile and silently bind the
   * wrong view.
   */
  private FragmentGroupPaymentPreFinalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatButton preFinalServiceListButton,
      @NonNull TextView preFinalServiceListCommission,
      @NonNull TextView preFinalServiceListCommissionTitle,
      @NonNull AppBarLayout preFinalServiceListFragmentAppBar,
      @NonNull ImageView preFinalServiceListFragmentAppBarIcon,
      @NonNull TextView preFinalServiceListFragmentAppbarTitle,
      @NonNull ImageButton preFinalServiceListFragmentBackButton,
      @NonNull ImageView preFinalServiceListFragmentDecorator,
      @NonNull ImageView preFinalServiceListFragmentDivider,
      @NonNull FrameLayout preFinalServiceListFragmentIconFrame,
      @NonNull ConstraintLayout preFinalServiceListFragmentMotionLayout,
      @NonNull TextView preFinalServiceListFragmentSubTitle,
      @NonNull TextView preFinalServiceListFragmentTitle,
      @NonNull RecyclerView preFinalServiceListRecycler, @NonNull TextView preFinalServiceListTotal,
      @NonNull TextView preFinalServiceListTotalTitle) {
    this.rootView = rootView;
    this.content = content;
    this.preFinalServiceListButton = preFinalServiceListButton;
    this.preFinalServiceListCommission = preFinalServiceListCommission;
    this.preFinalServiceListCommissionTitle = preFinalServiceListCommissionTitle;
    this.preFinalServiceListFragmentAppBar = preFinalServiceListFragmentAppBar;
    this.preFinalServiceListFragmentAppBarIcon = preFinalServiceListFragmentAppBarIcon;
    this.preFinalServiceListFragmentAppbarTitle = preFinalServiceListFragmentAppbarTitle;
    this.preFinalServiceListFragmentBackButton = preFinalServiceListFragmentBackButton;
    this.preFinalServiceListFragmentDecorator = preFinalServiceListFragmentDecorator;
    this.preFinalServiceListFragmentDivider = preFinalServiceListFragmentDivider;
    this.preFinalServiceListFragmentIconFrame = preFinalServiceListFragmentIconFrame;
    this.preFinalServiceListFragmentMotionLayout = preFinalServiceListFragmentMotionLayout;
    this.preFinalServiceListFragmentSubTitle = preFinalServiceListFragmentSubTitle;
    this.preFinalServiceListFragmentTitle = preFinalServiceListFragmentTitle;
    this.preFinalServiceListRecycler = preFinalServiceListRecycler;
    this.preFinalServiceListTotal = preFinalServiceListTotal;
    this.preFinalServiceListTotalTitle = preFinalServiceListTotalTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which Java allows as a covariant
   * override, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left unattached and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentGroupPaymentPreFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentGroupPaymentPreFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. The parent is still
    // used to build the root's layout parameters, and inflate then returns the new root rather
    // than the parent. bind needs that root, because it casts it and searches downward from it.
    View root = inflater.inflate(R.layout.fragment_group_payment_pre_final, parent, false);
    // Attaching by hand after inflation adds the root as the parent's last child before any lookup
    // runs. The lookups do not depend on this, since they search from the root downward.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first lookup that fails decides the message. For example, if the layout had content but
   * lacked preFinalServiceListButton, id would hold R.id.preFinalServiceListButton when the break
   * leaves the block, and the exception would name that entry. A child found under the right id
   * but of a different class fails earlier, with ClassCastException, because the generic result of
   * findViewById is cast to the declared local type.
   */
  @NonNull
  public static FragmentGroupPaymentPreFinalBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // The labeled block works as a forward jump. It ends in a return, so reaching the code after
    // it always means one of the breaks ran.
    missingId: {
      id = R.id.content;
      // findViewById checks rootView itself and then its descendants, and if an id repeats it
      // returns the first match it reaches.
      ConstraintLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListButton;
      AppCompatButton preFinalServiceListButton = rootView.findViewById(R.id.preFinalServiceListButton);
      if (preFinalServiceListButton == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListCommission;
      TextView preFinalServiceListCommission = rootView.findViewById(R.id.preFinalServiceListCommission);
      if (preFinalServiceListCommission == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListCommissionTitle;
      TextView preFinalServiceListCommissionTitle = rootView.findViewById(R.id.preFinalServiceListCommissionTitle);
      if (preFinalServiceListCommissionTitle == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListFragmentAppBar;
      AppBarLayout preFinalServiceListFragmentAppBar = rootView.findViewById(R.id.preFinalServiceListFragmentAppBar);
      if (preFinalServiceListFragmentAppBar == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListFragmentAppBarIcon;
      ImageView preFinalServiceListFragmentAppBarIcon = rootView.findViewById(R.id.preFinalServiceListFragmentAppBarIcon);
      if (preFinalServiceListFragmentAppBarIcon == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListFragmentAppbarTitle;
      TextView preFinalServiceListFragmentAppbarTitle = rootView.findViewById(R.id.preFinalServiceListFragmentAppbarTitle);
      if (preFinalServiceListFragmentAppbarTitle == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListFragmentBackButton;
      ImageButton preFinalServiceListFragmentBackButton = rootView.findViewById(R.id.preFinalServiceListFragmentBackButton);
      if (preFinalServiceListFragmentBackButton == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListFragmentDecorator;
      ImageView preFinalServiceListFragmentDecorator = rootView.findViewById(R.id.preFinalServiceListFragmentDecorator);
      if (preFinalServiceListFragmentDecorator == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListFragmentDivider;
      ImageView preFinalServiceListFragmentDivider = rootView.findViewById(R.id.preFinalServiceListFragmentDivider);
      if (preFinalServiceListFragmentDivider == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListFragmentIconFrame;
      FrameLayout preFinalServiceListFragmentIconFrame = rootView.findViewById(R.id.preFinalServiceListFragmentIconFrame);
      if (preFinalServiceListFragmentIconFrame == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListFragmentMotionLayout;
      ConstraintLayout preFinalServiceListFragmentMotionLayout = rootView.findViewById(R.id.preFinalServiceListFragmentMotionLayout);
      if (preFinalServiceListFragmentMotionLayout == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListFragmentSubTitle;
      TextView preFinalServiceListFragmentSubTitle = rootView.findViewById(R.id.preFinalServiceListFragmentSubTitle);
      if (preFinalServiceListFragmentSubTitle == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListFragmentTitle;
      TextView preFinalServiceListFragmentTitle = rootView.findViewById(R.id.preFinalServiceListFragmentTitle);
      if (preFinalServiceListFragmentTitle == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListRecycler;
      RecyclerView preFinalServiceListRecycler = rootView.findViewById(R.id.preFinalServiceListRecycler);
      if (preFinalServiceListRecycler == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListTotal;
      TextView preFinalServiceListTotal = rootView.findViewById(R.id.preFinalServiceListTotal);
      if (preFinalServiceListTotal == null) {
        break missingId;
      }

      id = R.id.preFinalServiceListTotalTitle;
      TextView preFinalServiceListTotalTitle = rootView.findViewById(R.id.preFinalServiceListTotalTitle);
      if (preFinalServiceListTotalTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root of another type with all
      // children present fails here with ClassCastException rather than with the missing-view
      // message.
      return new FragmentGroupPaymentPreFinalBinding((ConstraintLayout) rootView, content,
          preFinalServiceListButton, preFinalServiceListCommission,
          preFinalServiceListCommissionTitle, preFinalServiceListFragmentAppBar,
          preFinalServiceListFragmentAppBarIcon, preFinalServiceListFragmentAppbarTitle,
          preFinalServiceListFragmentBackButton, preFinalServiceListFragmentDecorator,
          preFinalServiceListFragmentDivider, preFinalServiceListFragmentIconFrame,
          preFinalServiceListFragmentMotionLayout, preFinalServiceListFragmentSubTitle,
          preFinalServiceListFragmentTitle, preFinalServiceListRecycler, preFinalServiceListTotal,
          preFinalServiceListTotalTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If the id cannot be resolved, it throws Resources.NotFoundException instead, and the throw
    // below is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
