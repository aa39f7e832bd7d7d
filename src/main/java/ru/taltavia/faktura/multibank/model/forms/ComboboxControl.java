/*
 * Keeps a list of SelectItem, the chosen one and a callback; a tap on the value text opens an
 * AlertDialog of names, and that pick, setValue or validateLoadedData sets the choice. getValue
 * gives the chosen id, so the form sends ids while the user sees names. The callback runs after
 * each choice made by the user or by setValue, letting dependent controls follow.
 */
package ru.taltavia.faktura.multibank.model.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ru.taltavia.faktura.multibank.R;

/** A choice from a list: shows the chosen item's name, a tap opens the list; the value is the item's id. */
public class ComboboxControl extends ValidateControl {
	protected final TextView valueView;
	/**
	 * Owned by the control: setItems copies into it, so later changes to the caller's list don't
	 * reach it.
	 */
	private final List<SelectItem> items = new ArrayList<>();
	/**
	 * Always null or an element of items; setItems drops a choice its new list lacks.
	 */
	private SelectItem selected;
	private Runnable callable;

	public ComboboxControl(Context context) {
		this(context, null);
	}

	public ComboboxControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		valueView = new TextView(context);
		valueView.setTextColor(ContextCompat.getColor(context, R.color.text_3D4047));
		valueView.setText(R.string.empty);
		// Adds 8dp to the view's default top padding and uses the sum for top and bottom; at
		// density 2 that is 16 more pixels.
		int pad = valueView.getPaddingTop() + (int) (8 * getResources().getDisplayMetrics().density);
		valueView.setPadding(0, pad, 0, pad);
		setValueView(valueView);
		valueView.setOnClickListener(v -> showChoice());
	}

	public void setItems(List<SelectItem> newItems) {
		items.clear();
		if (newItems != null)
			items.addAll(newItems);
		// contains relies on equals, which SelectItem doesn't override, so a reloaded list of new
		// but identical-looking items clears the choice; the callback isn't run here.
		if (selected != null && !items.contains(selected))
			select(null);
	}

	public List<SelectItem> getItems() {
		return items;
	}

	/** Runs after each choice (and at once, so what depends on the choice follows the current one). */
	public void setCallable(Runnable callable) {
		this.callable = callable;
		if (callable != null)
			callable.run();
	}

	/** Takes the loaded items; without a valid choice among them the first one is chosen. */
	public void validateLoadedData(List<SelectItem> loaded) {
		setItems(loaded);
		// Example: an earlier choice missing from the loaded list is cleared by setItems, then the
		// first item is chosen; an empty list leaves nothing chosen.
		if (selected == null && !items.isEmpty())
			select(items.get(0));
	}

	/** The name in a title's size. */
	public void setBigTitle() {
		// Given in sp, so the size follows the user's font scale.
		nameView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 18);
	}

	public SelectItem getSelectedItem() {
		return selected;
	}

	@Override
	public String getValue() {
		return selected == null ? null : selected.getId();
	}

	/** Chooses the item with this id (none when no item has it). */
	@Override
	public void setValue(String id) {
		SelectItem found = null;
		// If several items share the id, the last one wins; a null id never matches. The callback
		// runs even when nothing was found.
		for (SelectItem item : items)
			if (item.getId() != null && item.getId().equals(id))
				found = item;
		select(found);
		if (callable != null)
			callable.run();
	}

	/**
	 * Only sets the choice and its text; callers decide whether to clear the error and run the
	 * callback.
	 */
	protected void select(SelectItem item) {
		selected = item;
		if (item == null)
			valueView.setText(R.string.empty);
		else
			valueView.setText(item.getName());
	}

	private void showChoice() {
		// A read-only or empty control doesn't open the dialog at all.
		if (isReadOnly() || items.isEmpty())
			return;
		CharSequence[] names = new CharSequence[items.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = items.get(i).getName();
		new AlertDialog.Builder(getContext())
				.setTitle(nameView.getText())
				.setItems(names, (dialog, which) -> {
					select(items.get(which));
					// A user's pick clears an earlier error at once, before any new check.
					setError(null);
					if (callable != null)
						callable.run();
				})
				.show();
	}
}
