/*
 * Holds typed references to the views of the fragment_regular_pay layout: the autopay switch and
 * its container, the period selectors, the month and week day pickers, the form, the action button
 * and the toolbar parts. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view straight to bind. bind looks
 * up each required child by ID in a fixed order and stops at the first one that is absent,
 * reporting it by resource name. Only when all sixteen children are found does it call the private
 * constructor, so every public field of an instance is non-null.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.ComboboxControl;
import ru.taltavia.faktura.multibank.model.forms.FormLayout;
import ru.taltavia.faktura.multibank.model.forms.MonthDaysControl;
import ru.taltavia.faktura.multibank.model.forms.PeriodControl;
import ru.taltavia.faktura.multibank.model.forms.WeekDaysControl;

public final class FragmentRegularPayBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed only through getRoot; it is the same object
   * bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View autoPayDivider;

  @NonNull
  public final RelativeLayout autopayContainer;

  @NonNull
  public final SwitchCompat autopayEnabled;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final FlexboxLayout content;

  @NonNull
  public final View disableBlock;

  @NonNull
  public final FormLayout formLayout;

  @NonNull
  public final MonthDaysControl monthControl;

  @NonNull
  public final FrameLayout nextPaymentsBlock;

  @NonNull
  public final ComboboxControl periodType;

  @NonNull
  public final ImageButton regularPayBackButton;

  @NonNull
  public final PeriodControl regularPayFragmentPeriod;

  @NonNull
  public final ScrollView regularPayFragmentScroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WeekDaysControl weekControl;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor stores the references without further checks.
   */
  private FragmentRegularPayBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View autoPayDivider, @NonNull RelativeLayout autopayContainer,
      @NonNull SwitchCompat autopayEnabled, @NonNull AppCompatButton btn,
      @NonNull FlexboxLayout content, @NonNull View disableBlock, @NonNull FormLayout formLayout,
      @NonNull MonthDaysControl monthControl, @NonNull FrameLayout nextPaymentsBlock,
      @NonNull ComboboxControl periodType, @NonNull ImageButton regularPayBackButton,
      @NonNull PeriodControl regularPayFragmentPeriod, @NonNull ScrollView regularPayFragmentScroll,
      @NonNull Toolbar toolbar, @NonNull WeekDaysControl weekControl) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.autoPayDivider = autoPayDivider;
    this.autopayContainer = autopayContainer;
    this.autopayEnabled = autopayEnabled;
    this.btn = btn;
    this.content = content;
    this.disableBlock = disableBlock;
    this.formLayout = formLayout;
    this.monthControl = monthControl;
    this.nextPaymentsBlock = nextPaymentsBlock;
    this.periodType = periodType;
    this.regularPayBackButton = regularPayBackButton;
    this.regularPayFragmentPeriod = regularPayFragmentPeriod;
    this.regularPayFragmentScroll = regularPayFragmentScroll;
    this.toolbar = toolbar;
    this.weekControl = weekControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegularPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegularPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match the parent's
    // type; attaching is done by the addView below instead, before bind runs. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_regular_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegularPayBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup just failed.
    int id;
    // Each step assigns id before searching and breaks out on null. For example, if appBar and
    // autoPayDivider are found but autopay_container is not, id is left at R.id.autopay_container
    // and the error below names that entry. A view that exists but has a different class fails the
    // cast with ClassCastException instead of reaching the error below.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.autoPayDivider;
      View autoPayDivider = rootView.findViewById(id);
      if (autoPayDivider == null) {
        break missingId;
      }

      id = R.id.autopay_container;
      RelativeLayout autopayContainer = (RelativeLayout) rootView.findViewById(id);
      if (autopayContainer == null) {
        break missingId;
      }

      id = R.id.autopay_enabled;
      SwitchCompat autopayEnabled = (SwitchCompat) rootView.findViewById(id);
      if (autopayEnabled == null) {
        break missingId;
      }

      // This ID is read from the ru.taltavia.faktura.rostfinance R class rather than the multibank
      // R imported above; the lookup and null check work the same way.
      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      AppCompatButton btn = (AppCompatButton) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.content;
      FlexboxLayout content = (FlexboxLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disable_block;
      View disableBlock = rootView.findViewById(id);
      if (disableBlock == null) {
        break missingId;
      }

      id = R.id.formLayout;
      FormLayout formLayout = (FormLayout) rootView.findViewById(id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.monthControl;
      MonthDaysControl monthControl = (MonthDaysControl) rootView.findViewById(id);
      if (monthControl == null) {
        break missingId;
      }

      id = R.id.nextPaymentsBlock;
      FrameLayout nextPaymentsBlock = (FrameLayout) rootView.findViewById(id);
      if (nextPaymentsBlock == null) {
        break missingId;
      }

      id = R.id.periodType;
      ComboboxControl periodType = (ComboboxControl) rootView.findViewById(id);
      if (periodType == null) {
        break missingId;
      }

      id = R.id.regularPayBackButton;
      ImageButton regularPayBackButton = (ImageButton) rootView.findViewById(id);
      if (regularPayBackButton == null) {
        break missingId;
      }

      id = R.id.regularPayFragmentPeriod;
      PeriodControl regularPayFragmentPeriod = (PeriodControl) rootView.findViewById(id);
      if (regularPayFragmentPeriod == null) {
        break missingId;
      }

      id = R.id.regularPayFragmentScroll;
      ScrollView regularPayFragmentScroll = (ScrollView) rootView.findViewById(id);
      if (regularPayFragmentScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weekControl;
      WeekDaysControl weekControl = (WeekDaysControl) rootView.findViewById(id);
      if (weekControl == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups succeeded. Casting rootView to
      // ConstraintLayout throws ClassCastException if the inflated root is another view type.
      return new FragmentRegularPayBinding((ConstraintLayout) rootView, appBar, autoPayDivider,
          autopayContainer, autopayEnabled, btn, content, disableBlock, formLayout, monthControl,
          nextPaymentsBlock, periodType, regularPayBackButton, regularPayFragmentPeriod,
          regularPayFragmentScroll, toolbar, weekControl);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // points at the layout entry rather than a bare number. The throw means bind never returns a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
