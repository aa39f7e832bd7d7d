/* Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, not served): told when a document is shown. */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
	void loadComplete(int nbPages);
}
