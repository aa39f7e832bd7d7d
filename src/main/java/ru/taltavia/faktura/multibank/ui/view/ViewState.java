/*
 * Each public call sets the visibility of the content, progress and empty views found in the root,
 * using GONE for hidden parts. The null-skipping show helper lets screens that lack a part use the
 * same calls. The constructor picks the starting state, with a saved empty text winning over
 * showProgress. onSaveInstanceState writes that text only while the empty block is visible, so an
 * empty or error screen comes back after recreation.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.taltavia.faktura.multibank.R;

/**
 * Switches a screen's root between its content, its progress and its empty (or error) block,
 * found by id inside the root: R.id.content, R.id.progress, R.id.empty with the text R.id.empty_text
 * unless other ids are given. A missing part is skipped.
 */
public class ViewState implements ViewStateInterface {
	/**
	 * The same key must be used by onSaveInstanceState to write and by the constructor to read.
	 */
	private static final String KEY_EMPTY_TEXT = "view_state_empty_text";

	protected final View root;
	protected final View content;
	protected final View progress;
	protected final View empty;
	protected final TextView emptyText;
	/**
	 * Zero means no image. setEmptyImage only affects the next setEmptyShow.
	 */
	@DrawableRes
	private int emptyImage;

	public ViewState(View root, Bundle savedInstanceState, boolean showProgress) {
		this(root, savedInstanceState, showProgress, 0);
	}

	public ViewState(View root, Bundle savedInstanceState, boolean showProgress, @DrawableRes int emptyImage) {
		this(R.id.content, R.id.progress, R.id.empty, R.id.empty_text, root, savedInstanceState, showProgress, emptyImage);
	}

	/**
	 * @param showProgress start with the progress shown (the screen loads at once); otherwise
	 *                     with the content. A saved empty text is shown again.
	 */
	public ViewState(int contentId, int progressId, int emptyId, int emptyTextId, View root, Bundle savedInstanceState,
					 boolean showProgress, @DrawableRes int emptyImage) {
		this.root = root;
		this.content = root.findViewById(contentId);
		this.progress = root.findViewById(progressId);
		this.empty = root.findViewById(emptyId);
		View text = root.findViewById(emptyTextId);
		// An id that finds a view that isn't a TextView is treated as no text view, so
		// setEmptyShow then only changes visibility.
		this.emptyText = text instanceof TextView ? (TextView) text : null;
		this.emptyImage = emptyImage;
		// A saved text means the screen was showing its empty or error block. It is restored
		// instead of the progress or the content.
		String savedEmpty = savedInstanceState == null ? null : savedInstanceState.getString(KEY_EMPTY_TEXT);
		if (savedEmpty != null)
			setEmptyShow(savedEmpty);
		else if (showProgress)
			setProgressShow();
		else
			contentShow();
	}

	/**
	 * GONE, not INVISIBLE, so hidden parts take no space.
	 */
	private static void show(View v, boolean visible) {
		if (v != null)
			v.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public View getContent() {
		return content;
	}

	public void onSaveInstanceState(Bundle outState) {
		// Only the text is saved, not the image or the other parts' visibility. A screen showing
		// content or progress saves nothing and starts again from showProgress.
		if (empty != null && empty.getVisibility() == View.VISIBLE && emptyText != null)
			outState.putString(KEY_EMPTY_TEXT, emptyText.getText().toString());
	}

	@Override
	public void progressShow() {
		// Leaves content and empty as they are, so the progress appears over whatever is showing;
		// setProgressShow hides them instead.
		show(progress, true);
	}

	@Override
	public void progressHide() {
		// Always reveals the content without hiding the empty block, so an empty block that was
		// visible stays visible too.
		show(progress, false);
		show(content, true);
	}

	@Override
	public void setProgressRemove() {
		// Only hides the progress; content and empty keep their visibility.
		show(progress, false);
	}

	@Override
	public void contentShow() {
		// The one call that returns the screen to the content alone.
		show(progress, false);
		show(empty, false);
		show(content, true);
	}

	public void setContentShow() {
		contentShow();
	}

	/** Only the progress, in place of the content. */
	public void setProgressShow() {
		show(content, false);
		show(empty, false);
		show(progress, true);
	}

	/**
	 * Switches exactly as setProgressShow does.
	 */
	public void setProgressShowImmediately() {
		setProgressShow();
	}

	/** The empty block with this text, in place of the content. */
	public void setEmptyShow(String text) {
		// With no text view the text is dropped, but the block is still shown.
		if (emptyText != null)
			emptyText.setText(text);
		// The image goes on the empty view itself, and only when that view is an ImageView and an
		// image is set. Otherwise whatever image it had stays.
		if (empty instanceof ImageView && emptyImage != 0)
			((ImageView) empty).setImageResource(emptyImage);
		show(content, false);
		show(progress, false);
		show(empty, true);
	}

	public void setEmptyShow(@StringRes int text) {
		// Resolved through the root's context, so the id must name an existing string resource.
		setEmptyShow(root.getContext().getString(text));
	}

	public void setEmptyShowImmediately(String text) {
		setEmptyShow(text);
	}

	public void setEmptyImage(@DrawableRes int image) {
		emptyImage = image;
	}

	/**
	 * Hides the empty block and shows the content, without touching the progress.
	 */
	public void emptyHide() {
		show(empty, false);
		show(content, true);
	}

	/** An error shown in place of the content. */
	public void setErrorShow(String message) {
		// Errors and empty results share the same block and text view; only the text tells them
		// apart.
		setEmptyShow(message);
	}

	/** An error shown in place of the content; hideContent false keeps the content visible too. */
	public void showError(String message, Activity activity, boolean hideContent) {
		setEmptyShow(message);
		// The empty block is shown first. With hideContent false the content is turned back on, so
		// both appear together.
		if (!hideContent)
			show(content, true);
	}

	/** Joins the pull-to-refresh layout with this id to the listener. */
	public SwipeRefreshLayout settingSwipeRefreshLayout(int id, Bundle savedInstanceState, SwipeRefreshLayout.OnRefreshListener listener) {
		// Looked up in the whole root. A missing id, or a view that isn't a SwipeRefreshLayout,
		// returns null and attaches nothing.
		View v = root.findViewById(id);
		if (v instanceof SwipeRefreshLayout) {
			((SwipeRefreshLayout) v).setOnRefreshListener(listener);
			return (SwipeRefreshLayout) v;
		}
		return null;
	}
}
