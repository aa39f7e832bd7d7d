/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, not served): a plain
 * renderer that checks the bytes are a PDF, counts its pages (the document's /Type /Page objects)
 * and shows one plain white placeholder page for each, one under another.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
	/** A page object; the page tree's /Type /Pages is not one. */
	private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
	private final LinearLayout pages;

	public PDFView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ScrollView scroll = new ScrollView(context);
		scroll.setBackgroundColor(Color.LTGRAY);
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

		/** Shows a page for each of the document's; the load listener hears the page count, the error listener bytes that are no PDF. */
		public void load() {
			// All of this, the listeners included, runs before load returns, whereas
			// AndroidPdfViewer decodes on a background task and calls its listeners later.
			pages.removeAllViews();
			String text = new String(bytes, StandardCharsets.ISO_8859_1);
			int count = 0;
			for (Matcher m = PAGE.matcher(text); m.find(); )
				count++;
			if (!text.startsWith("%PDF-") || count == 0) {
				if (onError != null)
					onError.onError(new IllegalArgumentException("not a PDF document"));
				return;
			}
			int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
			for (int i = 0; i < count; i++) {
				View page = new View(getContext());
				page.setBackgroundColor(Color.WHITE);
				// an A4 sheet, with a gap under it
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width * 842 / 595);
				params.bottomMargin = 8;
				pages.addView(page, params);
			}
			if (onLoad != null)
				onLoad.loadComplete(count);
		}
	}
}
