/*
 * Binds the views of the fragment_invite_friend layout, including a Toolbar, a Guideline and two
 * SumTextView fields, to typed fields. inflate builds the tree and hands its root to bind. bind
 * looks up every child in a fixed order, throws an exception naming the first id it cannot find,
 * and otherwise calls the private constructor, which is the only way to create an instance. Most
 * ids come from this module's R class, but one lookup takes its id from a different package's R
 * class.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

public final class FragmentInviteFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final TextView frendProfitInvite;

  /**
   * Declared as SumTextView, so if frend_sum_profit_invite in the layout is some other View class,
   * the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final SumTextView frendSumProfitInvite;

  /**
   * Guideline is a View subclass, so bind looks it up and checks it for null in the same way as
   * the visible children.
   */
  @NonNull
  public final Guideline guidelineCenterHorizontal;

  @NonNull
  public final ImageView imageInviteFrend;

  @NonNull
  public final ImageView imgFirstInvite;

  @NonNull
  public final ImageView imgSecondInvite;

  @NonNull
  public final ImageView imgThredInvite;

  @NonNull
  public final ImageButton inviteFrendBackButton;

  @NonNull
  public final TextView textFirstInvite;

  @NonNull
  public final TextView textSecondInvite;

  @NonNull
  public final TextView textThredInvite;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView youProfitInvite;

  @NonNull
  public final SumTextView youSumProfitInvite;

  /**
   * The view arguments are matched by position. Runs of the same type, such as imgFirstInvite,
   * imgSecondInvite and imgThredInvite, or textFirstInvite through textThredInvite, would still
   * compile if reordered in bind, and would then bind the wrong views.
   */
  private FragmentInviteFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatButton btn,
      @NonNull TextView frendProfitInvite, @NonNull SumTextView frendSumProfitInvite,
      @NonNull Guideline guidelineCenterHorizontal, @NonNull ImageView imageInviteFrend,
      @NonNull ImageView imgFirstInvite, @NonNull ImageView imgSecondInvite,
      @NonNull ImageView imgThredInvite, @NonNull ImageButton inviteFrendBackButton,
      @NonNull TextView textFirstInvite, @NonNull TextView textSecondInvite,
      @NonNull TextView textThredInvite, @NonNull Toolbar toolbar, @NonNull TextView youProfitInvite,
      @NonNull SumTextView youSumProfitInvite) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btn = btn;
    this.frendProfitInvite = frendProfitInvite;
    this.frendSumProfitInvite = frendSumProfitInvite;
    this.guidelineCenterHorizontal = guidelineCenterHorizontal;
    this.imageInviteFrend = imageInviteFrend;
    this.imgFirstInvite = imgFirstInvite;
    this.imgSecondInvite = imgSecondInvite;
    this.imgThredInvite = imgThredInvite;
    this.inviteFrendBackButton = inviteFrendBackButton;
    this.textFirstInvite = textFirstInvite;
    this.textSecondInvite = textSecondInvite;
    this.textThredInvite = textThredInvite;
    this.toolbar = toolbar;
    this.youProfitInvite = youProfitInvite;
    this.youSumProfitInvite = youSumProfitInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is created unattached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the inflated root, which bind casts
    // and searches, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and the first null decides the message. For example, with
   * appBar and btn present but frend_profit_invite absent, id holds R.id.frend_profit_invite at
   * the break, and the exception names that entry.
   */
  @NonNull
  public static FragmentInviteFriendBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // The block always ends in a return, so the code after it runs only after a break for a
    // missing view.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      // This id comes from ru.taltavia.faktura.rostfinance.R, while most of the others use this
      // package's R. The lookup and the id kept for the message both use it, so changing one
      // without the other would name the wrong view.
      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      AppCompatButton btn = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.frend_profit_invite;
      TextView frendProfitInvite = rootView.findViewById(R.id.frend_profit_invite);
      if (frendProfitInvite == null) {
        break missingId;
      }

      id = R.id.frend_sum_profit_invite;
      SumTextView frendSumProfitInvite = rootView.findViewById(R.id.frend_sum_profit_invite);
      if (frendSumProfitInvite == null) {
        break missingId;
      }

      id = R.id.guideline_center_horizontal;
      Guideline guidelineCenterHorizontal = rootView.findViewById(R.id.guideline_center_horizontal);
      if (guidelineCenterHorizontal == null) {
        break missingId;
      }

      id = R.id.image_invite_frend;
      ImageView imageInviteFrend = rootView.findViewById(R.id.image_invite_frend);
      if (imageInviteFrend == null) {
        break missingId;
      }

      id = R.id.img_first_invite;
      ImageView imgFirstInvite = rootView.findViewById(R.id.img_first_invite);
      if (imgFirstInvite == null) {
        break missingId;
      }

      id = R.id.img_second_invite;
      ImageView imgSecondInvite = rootView.findViewById(R.id.img_second_invite);
      if (imgSecondInvite == null) {
        break missingId;
      }

      id = R.id.img_thred_invite;
      ImageView imgThredInvite = rootView.findViewById(R.id.img_thred_invite);
      if (imgThredInvite == null) {
        break missingId;
      }

      id = R.id.invite_frend_back_button;
      ImageButton inviteFrendBackButton = rootView.findViewById(R.id.invite_frend_back_button);
      if (inviteFrendBackButton == null) {
        break missingId;
      }

      id = R.id.text_first_invite;
      TextView textFirstInvite = rootView.findViewById(R.id.text_first_invite);
      if (textFirstInvite == null) {
        break missingId;
      }

      id = R.id.text_second_invite;
      TextView textSecondInvite = rootView.findViewById(R.id.text_second_invite);
      if (textSecondInvite == null) {
        break missingId;
      }

      id = R.id.text_thred_invite;
      TextView textThredInvite = rootView.findViewById(R.id.text_thred_invite);
      if (textThredInvite == null) {
        break missingId;
      }

      // The lookup is typed as the androidx.appcompat Toolbar. A view of another Toolbar class
      // under this id would fail the implicit cast with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.you_profit_invite;
      TextView youProfitInvite = rootView.findViewById(R.id.you_profit_invite);
      if (youProfitInvite == null) {
        break missingId;
      }

      id = R.id.you_sum_profit_invite;
      SumTextView youSumProfitInvite = rootView.findViewById(R.id.you_sum_profit_invite);
      if (youSumProfitInvite == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type with all children present fails here rather than with the missing-view message.
      return new FragmentInviteFriendBinding((ConstraintLayout) rootView, appBar, btn,
          frendProfitInvite, frendSumProfitInvite, guidelineCenterHorizontal, imageInviteFrend,
          imgFirstInvite, imgSecondInvite, imgThredInvite, inviteFrendBackButton, textFirstInvite,
          textSecondInvite, textThredInvite, toolbar, youProfitInvite, youSumProfitInvite);
    }
    // getResourceName resolves id to its full resource name for the message. If the id cannot be
    // resolved, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning, means bind never returns a binding that is missing any
    // of the views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
