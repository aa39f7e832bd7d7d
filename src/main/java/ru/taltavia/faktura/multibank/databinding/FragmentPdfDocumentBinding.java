/*
 * Gives typed access to the views of the fragment_pdf_document layout, so callers do not look them
 * up themselves. Both inflate overloads create the view tree and pass its root to bind, and bind
 * can also be called directly on a view that is already inflated. bind finds each required view by
 * id, wraps the empty-state and progress-state views in their own binding classes, and only then
 * builds the instance. If any view is missing, bind throws instead of returning a partial binding,
 * so every final field is set once and is never null.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;

import ru.taltavia.faktura.multibank.R;

public final class FragmentPdfDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatButton downloadPdfButton;

  @NonNull
  public final EmptyViewStateBinding emptyViewState;

  @NonNull
  public final ImageButton pdfDocumentBackButton;

  @NonNull
  public final ImageButton pdfDocumentExport;

  @NonNull
  public final PDFView pdfDocumentPdfView;

  @NonNull
  public final TextView pdfDocumentTitle;

  @NonNull
  public final ProgressViewStateBinding progressViewState;

  @NonNull
  public final AppCompatButton sendOnEmailButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentPdfDocumentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull AppCompatButton downloadPdfButton, @NonNull EmptyViewStateBinding emptyViewState,
      @NonNull ImageButton pdfDocumentBackButton, @NonNull ImageButton pdfDocumentExport,
      @NonNull PDFView pdfDocumentPdfView, @NonNull TextView pdfDocumentTitle,
      @NonNull ProgressViewStateBinding progressViewState,
      @NonNull AppCompatButton sendOnEmailButton) {
    this.rootView = rootView;
    this.content = content;
    this.downloadPdfButton = downloadPdfButton;
    this.emptyViewState = emptyViewState;
    this.pdfDocumentBackButton = pdfDocumentBackButton;
    this.pdfDocumentExport = pdfDocumentExport;
    this.pdfDocumentPdfView = pdfDocumentPdfView;
    this.pdfDocumentTitle = pdfDocumentTitle;
    this.progressViewState = progressViewState;
    this.sendOnEmailButton = sendOnEmailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root has no container layout params and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only for layout params; any
    // attaching is done by addView below, which means a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_pdf_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout.
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.downloadPdfButton;
      AppCompatButton downloadPdfButton = rootView.findViewById(id);
      if (downloadPdfButton == null) {
        break missingId;
      }

      id = R.id.emptyViewState;
      View emptyViewState = rootView.findViewById(id);
      if (emptyViewState == null) {
        break missingId;
      }
      // The nested bind runs only after its container is found, so a missing container is reported
      // under this layout's own id.
      EmptyViewStateBinding binding_emptyViewState = EmptyViewStateBinding.bind(emptyViewState);

      id = R.id.pdfDocumentBackButton;
      ImageButton pdfDocumentBackButton = rootView.findViewById(id);
      if (pdfDocumentBackButton == null) {
        break missingId;
      }

      id = R.id.pdfDocumentExport;
      ImageButton pdfDocumentExport = rootView.findViewById(id);
      if (pdfDocumentExport == null) {
        break missingId;
      }

      id = R.id.pdfDocumentPdfView;
      PDFView pdfDocumentPdfView = rootView.findViewById(id);
      if (pdfDocumentPdfView == null) {
        break missingId;
      }

      id = R.id.pdfDocumentTitle;
      TextView pdfDocumentTitle = rootView.findViewById(id);
      if (pdfDocumentTitle == null) {
        break missingId;
      }

      id = R.id.progressViewState;
      View progressViewState = rootView.findViewById(id);
      if (progressViewState == null) {
        break missingId;
      }
      ProgressViewStateBinding binding_progressViewState = ProgressViewStateBinding.bind(progressViewState);

      id = R.id.sendOnEmailButton;
      AppCompatButton sendOnEmailButton = rootView.findViewById(id);
      if (sendOnEmailButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException, even after all lookups have succeeded.
      return new FragmentPdfDocumentBinding((LinearLayout) rootView, content, downloadPdfButton,
          binding_emptyViewState, pdfDocumentBackButton, pdfDocumentExport, pdfDocumentPdfView,
          pdfDocumentTitle, binding_progressViewState, sendOnEmailButton);
    }
    // id still holds the first id whose lookup failed. For example, a missing title leaves
    // R.id.pdfDocumentTitle, and getResourceName turns it into a package:id/pdfDocumentTitle name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
