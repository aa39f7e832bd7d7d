/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, not served): shows the
 * pages of a PDF one under another, drawn by the platform's PdfRenderer.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PDFView extends RelativeLayout {
	private final LinearLayout pages;

	public PDFView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ScrollView scroll = new ScrollView(context);
		pages = new LinearLayout(context);
		pages.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(pages);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public Configurator fromBytes(byte[] bytes) {
		return new Configurator(bytes);
	}

	public class Configurator {
		private final byte[] bytes;
		private OnLoadCompleteListener onLoad;
		private OnErrorListener onError;

		private Configurator(byte[] bytes) {
			this.bytes = bytes;
		}

		public Configurator onLoad(OnLoadCompleteListener listener) {
			onLoad = listener;
			return this;
		}

		public Configurator onError(OnErrorListener listener) {
			onError = listener;
			return this;
		}

		/** Draws every page; the load listener hears the page count, the error listener any failure. */
		public void load() {
			pages.removeAllViews();
			File file = null;
			try {
				file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
				try (FileOutputStream out = new FileOutputStream(file)) {
					out.write(bytes);
				}
				int count;
				try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
					 PdfRenderer renderer = new PdfRenderer(fd)) {
					count = renderer.getPageCount();
					int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
					for (int i = 0; i < count; i++) {
						try (PdfRenderer.Page page = renderer.openPage(i)) {
							int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
							Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
							bitmap.eraseColor(Color.WHITE);
							page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
							ImageView image = new ImageView(getContext());
							image.setAdjustViewBounds(true);
							image.setImageBitmap(bitmap);
							pages.addView(image);
						}
					}
				}
				if (onLoad != null)
					onLoad.loadComplete(count);
			} catch (IOException | RuntimeException e) {
				pages.removeAllViews();
				if (onError != null)
					onError.onError(e);
			} finally {
				if (file != null)
					file.delete();
			}
		}
	}
}
