/*
 * Binds fragment_statement, a LinearLayout with a toolbar, a period selector, sum views, action
 * buttons and two included sub-layouts, into typed fields. inflate creates the tree and hands its
 * root to bind. bind looks up each child by id. It finds the two included layouts as plain views
 * and wraps them with EmptyViewStateBinding.bind and ProgressViewStateBinding.bind, so the result
 * holds those nested bindings as fields. The first absent id stops binding with a
 * NullPointerException that names it.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.SelectPeriod;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

public final class FragmentStatementBinding implements ViewBinding {
  /**
   * The top LinearLayout, reached by callers only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton downloadPdfButton;

  @NonNull
  public final SumTextView expensesSumTextView;

  @NonNull
  public final SumTextView incomeSunTextView;

  @NonNull
  public final ImageButton pdfDocumentBackButton;

  @NonNull
  public final AppCompatButton sendByEmailButton;

  @NonNull
  public final ConstraintLayout statementContent;

  /**
   * A nested binding, not a view: the included layout's children are reached through its fields
   * rather than through this class.
   */
  @NonNull
  public final EmptyViewStateBinding statementEmptyState;

  @NonNull
  public final ImageButton statementExport;

  /**
   * Also a nested binding, built from the second included layout in the same way as
   * statementEmptyState.
   */
  @NonNull
  public final ProgressViewStateBinding statementProgressState;

  @NonNull
  public final SelectPeriod statementSelectPeriodView;

  @NonNull
  public final TextView statementTitle;

  @NonNull
  public final ConstraintLayout statementToolbar;

  @NonNull
  public final LinearLayout statementsExpensesContainer;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private FragmentStatementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton downloadPdfButton, @NonNull SumTextView expensesSumTextView,
      @NonNull SumTextView incomeSunTextView, @NonNull ImageButton pdfDocumentBackButton,
      @NonNull AppCompatButton sendByEmailButton, @NonNull ConstraintLayout statementContent,
      @NonNull EmptyViewStateBinding statementEmptyState, @NonNull ImageButton statementExport,
      @NonNull ProgressViewStateBinding statementProgressState,
      @NonNull SelectPeriod statementSelectPeriodView, @NonNull TextView statementTitle,
      @NonNull ConstraintLayout statementToolbar, @NonNull LinearLayout statementsExpensesContainer) {
    this.rootView = rootView;
    this.downloadPdfButton = downloadPdfButton;
    this.expensesSumTextView = expensesSumTextView;
    this.incomeSunTextView = incomeSunTextView;
    this.pdfDocumentBackButton = pdfDocumentBackButton;
    this.sendByEmailButton = sendByEmailButton;
    this.statementContent = statementContent;
    this.statementEmptyState = statementEmptyState;
    this.statementExport = statementExport;
    this.statementProgressState = statementProgressState;
    this.statementSelectPeriodView = statementSelectPeriodView;
    this.statementTitle = statementTitle;
    this.statementToolbar = statementToolbar;
    this.statementsExpensesContainer = statementsExpensesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's root rather than
    // parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_statement, parent, false);
    // attachToParent true needs a non-null parent; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // Each step stores its id before searching, so breaking out leaves id pointing at the missing
    // view. The order is fixed: downloadPdfButton is checked first, statementsExpensesContainer
    // last.
    missingId: {
      id = R.id.downloadPdfButton;
      AppCompatButton downloadPdfButton = rootView.findViewById(id);
      if (downloadPdfButton == null) {
        break missingId;
      }

      id = R.id.expensesSumTextView;
      SumTextView expensesSumTextView = rootView.findViewById(id);
      if (expensesSumTextView == null) {
        break missingId;
      }

      id = R.id.incomeSunTextView;
      SumTextView incomeSunTextView = rootView.findViewById(id);
      if (incomeSunTextView == null) {
        break missingId;
      }

      id = R.id.pdfDocumentBackButton;
      ImageButton pdfDocumentBackButton = rootView.findViewById(id);
      if (pdfDocumentBackButton == null) {
        break missingId;
      }

      id = R.id.sendByEmailButton;
      AppCompatButton sendByEmailButton = rootView.findViewById(id);
      if (sendByEmailButton == null) {
        break missingId;
      }

      id = R.id.statementContent;
      ConstraintLayout statementContent = rootView.findViewById(id);
      if (statementContent == null) {
        break missingId;
      }

      id = R.id.statementEmptyState;
      // Holds the raw root of an included layout. It is checked for null like the other views and
      // reused for statementProgressState below.
      View view_;
      view_ = rootView.findViewById(id);
      if (view_ == null) {
        break missingId;
      }
      // Wraps the included view. Only a null from the lookup above reaches the error below; an
      // exception thrown by EmptyViewStateBinding.bind propagates from here with its own message.
      EmptyViewStateBinding statementEmptyState = EmptyViewStateBinding.bind(view_);

      id = R.id.statementExport;
      ImageButton statementExport = rootView.findViewById(id);
      if (statementExport == null) {
        break missingId;
      }

      id = R.id.statementProgressState;
      // view_ is overwritten here. statementEmptyState already holds its own binding, so the
      // earlier view is no longer needed.
      view_ = rootView.findViewById(id);
      if (view_ == null) {
        break missingId;
      }
      // Same pattern as statementEmptyState: a found view becomes a nested
      // ProgressViewStateBinding.
      ProgressViewStateBinding statementProgressState = ProgressViewStateBinding.bind(view_);

      id = R.id.statementSelectPeriodView;
      SelectPeriod statementSelectPeriodView = rootView.findViewById(id);
      if (statementSelectPeriodView == null) {
        break missingId;
      }

      id = R.id.statementTitle;
      TextView statementTitle = rootView.findViewById(id);
      if (statementTitle == null) {
        break missingId;
      }

      id = R.id.statementToolbar;
      ConstraintLayout statementToolbar = rootView.findViewById(id);
      if (statementToolbar == null) {
        break missingId;
      }

      id = R.id.statementsExpensesContainer;
      LinearLayout statementsExpensesContainer = rootView.findViewById(id);
      if (statementsExpensesContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentStatementBinding((LinearLayout) rootView, downloadPdfButton,
          expensesSumTextView, incomeSunTextView, pdfDocumentBackButton, sendByEmailButton,
          statementContent, statementEmptyState, statementExport, statementProgressState,
          statementSelectPeriodView, statementTitle, statementToolbar, statementsExpensesContainer);
    }
    // Turns the id of the failed step into a resource name, so a missing statementExport gives
    // "Missing required view with ID: <package>:id/statementExport".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
