/* Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, not served): told when a document can't be shown. */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
	void onError(Throwable t);
}
