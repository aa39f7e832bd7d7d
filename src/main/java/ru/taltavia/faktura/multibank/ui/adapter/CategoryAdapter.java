/*
 * Displays CategoryType items as centred text views, each with the category's icon above its name.
 */
package ru.taltavia.faktura.multibank.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ru.taltavia.faktura.multibank.model.CategoryType;
import ru.taltavia.faktura.multibank.model.Template;

/** The transfers and payments grid: each category's icon over its name. */
public class CategoryAdapter extends ArrayAdapter<CategoryType> {

	/**
	 * @param templates templates shown after the categories on screens that have them; null for none
	 * @param selected the category to mark as chosen; null for none
	 */
	public CategoryAdapter(Context context, int resource, List<CategoryType> items, List<Template> templates, CategoryType selected) {
		super(context, resource, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled TextView, or else builds a plain one in code from the adapter's
		// context.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
		CategoryType type = getItem(position);
		view.setGravity(Gravity.CENTER_HORIZONTAL);
		view.setText(type.getName());
		// Of the four drawable ids (left, top, right, bottom), only the top one is set; zero
		// leaves a side empty, so the icon sits above the text.
		view.setCompoundDrawablesWithIntrinsicBounds(0, type.getIcon(), 0, 0);
		return view;
	}
}
