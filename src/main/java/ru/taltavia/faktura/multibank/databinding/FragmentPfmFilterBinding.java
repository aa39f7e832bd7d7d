/*
 * Binds the views of the fragment_pfm_filter layout to final fields: a spinner, two item choosers,
 * a category spinner, two textbox controls, an error text view, a form layout and plain text
 * views. inflate creates the view tree and passes its root to bind. bind looks up thirteen views
 * in field order and constructs the binding only when every lookup succeeds; otherwise it throws,
 * naming the first missing id. The ids come from two R classes, so the layout must define views
 * under ids from both.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.forms.FormLayout;
import ru.taltavia.faktura.multibank.model.forms.PfmCategoriesSpinner;
import ru.taltavia.faktura.multibank.model.forms.StringItemChooser;
import ru.taltavia.faktura.multibank.model.forms.TextboxControl;
import ru.taltavia.faktura.multibank.ui.view.ErrorTextView;

public final class FragmentPfmFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner account;

  @NonNull
  public final AppCompatButton btn;

  /**
   * Typed only as View, so bind accepts a view of any type found under R.id.center_view.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final RelativeLayout content;

  /**
   * expensesType and operationType share the StringItemChooser type and differ only by id. If the
   * two ids were swapped, each field would hold the other's view with no error raised.
   */
  @NonNull
  public final StringItemChooser expensesType;

  @NonNull
  public final FormLayout formLayout;

  @NonNull
  public final StringItemChooser operationType;

  @NonNull
  public final TextView period;

  @NonNull
  public final PfmCategoriesSpinner pfmCategory;

  @NonNull
  public final ErrorTextView rangeError;

  /**
   * sumFrom and sumTo are both TextboxControl and are told apart only by R.id.sum_from and
   * R.id.sum_to.
   */
  @NonNull
  public final TextboxControl sumFrom;

  @NonNull
  public final TextView sumTitle;

  @NonNull
  public final TextboxControl sumTo;

  private FragmentPfmFilterBinding(@NonNull RelativeLayout rootView, @NonNull Spinner account,
      @NonNull AppCompatButton btn, @NonNull View centerView, @NonNull RelativeLayout content,
      @NonNull StringItemChooser expensesType, @NonNull FormLayout formLayout,
      @NonNull StringItemChooser operationType, @NonNull TextView period,
      @NonNull PfmCategoriesSpinner pfmCategory, @NonNull ErrorTextView rangeError,
      @NonNull TextboxControl sumFrom, @NonNull TextView sumTitle, @NonNull TextboxControl sumTo) {
    this.rootView = rootView;
    this.account = account;
    this.btn = btn;
    this.centerView = centerView;
    this.content = content;
    this.expensesType = expensesType;
    this.formLayout = formLayout;
    this.operationType = operationType;
    this.period = period;
    this.pfmCategory = pfmCategory;
    this.rangeError = rangeError;
    this.sumFrom = sumFrom;
    this.sumTitle = sumTitle;
    this.sumTo = sumTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPfmFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPfmFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; a given parent only shapes the
    // layout params, and attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_pfm_filter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPfmFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The account and btn ids come from ru.taltavia.faktura.rostfinance.R, not the imported R, so the
      // layout must carry views under those ids.
      id = ru.taltavia.faktura.rostfinance.R.id.account;
      // Lookups run in field order and the first null breaks out. If both account and sum_to are
      // missing, only account is reported.
      Spinner account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.btn;
      AppCompatButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // From here to the end, every id comes from the imported multibank R.
      id = R.id.center_view;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expenses_type;
      // findViewById is generic, so the result is cast to StringItemChooser when assigned. A view
      // of another type under this id throws ClassCastException rather than breaking out.
      StringItemChooser expensesType = rootView.findViewById(id);
      if (expensesType == null) {
        break missingId;
      }

      id = R.id.form_layout;
      FormLayout formLayout = rootView.findViewById(id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.operation_type;
      StringItemChooser operationType = rootView.findViewById(id);
      if (operationType == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = rootView.findViewById(id);
      if (period == null) {
        break missingId;
      }

      id = R.id.pfm_category;
      PfmCategoriesSpinner pfmCategory = rootView.findViewById(id);
      if (pfmCategory == null) {
        break missingId;
      }

      id = R.id.range_error;
      ErrorTextView rangeError = rootView.findViewById(id);
      if (rangeError == null) {
        break missingId;
      }

      id = R.id.sum_from;
      TextboxControl sumFrom = rootView.findViewById(id);
      if (sumFrom == null) {
        break missingId;
      }

      id = R.id.sum_title;
      TextView sumTitle = rootView.findViewById(id);
      if (sumTitle == null) {
        break missingId;
      }

      id = R.id.sum_to;
      TextboxControl sumTo = rootView.findViewById(id);
      if (sumTo == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. content is a separate RelativeLayout found by id,
      // not the root itself.
      return new FragmentPfmFilterBinding((RelativeLayout) rootView, account, btn, centerView,
          content, expensesType, formLayout, operationType, period, pfmCategory, rangeError, sumFrom,
          sumTitle, sumTo);
    }
    // Turns the numeric id that failed into its resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
