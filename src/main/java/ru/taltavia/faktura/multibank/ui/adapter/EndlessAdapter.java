/*
 * Appends an optional progress row after a subclass's item rows. getItemCount and getItemViewType
 * place that row at the end when needProgress is set. onCreateViewHolder hands item rows to
 * onCreateItemHolder, and onBindViewHolder passes each item to onBindItem.
 */
package ru.taltavia.faktura.multibank.ui.adapter;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that may grow: its rows, and while more can come, a progress row at the end.
 * Subclasses make and bind the rows.
 */
public abstract class EndlessAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	protected static final int PROGRESS = -1;
	protected List<T> dataList = new ArrayList<>();
	private boolean needProgress;

	public void setNeedProgress(boolean needProgress) {
		this.needProgress = needProgress;
	}

	public void setDataList(List<T> dataList) {
		// Null becomes an empty list; any other list is kept as given, and nothing here notifies
		// the RecyclerView.
		this.dataList = dataList == null ? new ArrayList<>() : dataList;
	}

	public List<T> getDataList() {
		return dataList;
	}

	protected abstract RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent);

	protected abstract void onBindItem(RecyclerView.ViewHolder holder, T item);

	@Override
	public int getItemCount() {
		// E.g. 20 items with progress gives 21, and position 20 is the progress row.
		return dataList.size() + (needProgress ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {
		return position < dataList.size() ? 0 : PROGRESS;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == PROGRESS)
			return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {
			};
		return onCreateItemHolder(parent);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The progress row has nothing to bind.
		if (position < dataList.size()) onBindItem(holder, dataList.get(position));
	}
}
