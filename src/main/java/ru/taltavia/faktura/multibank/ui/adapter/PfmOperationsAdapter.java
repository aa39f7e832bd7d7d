/*
 * Shows PfmOperation rows of name and signed sum on top of EndlessAdapter, which adds the trailing
 * progress row. Each row inflates item_recent_operation and fills its name and its SumTextView.
 * When clickable, a tap opens PfmOperationDetailFragment through the fragment's innerClick,
 * passing the operation's id and the host.
 */
package ru.taltavia.faktura.multibank.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.PfmOperation;
import ru.taltavia.faktura.multibank.ui.fragment.BaseFragment;
import ru.taltavia.faktura.multibank.ui.fragment.PfmOperationDetailFragment;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

/**
 * Operations of the tape: name and signed sum; a tap opens the operation's detail, which finds
 * the operation through the host.
 */
public class PfmOperationsAdapter extends EndlessAdapter<PfmOperation> {
	private final BaseFragment fragment;
	private final PfmOperationDetailFragment.Host host;
	private final boolean clickable;

	/**
	 * @param fragment the screen that opens the details
	 * @param operations the first rows
	 * @param filter the tape's filter on screens that have one; null shows all
	 * @param withDates whether date headers are shown between days (not on the main page)
	 * @param mini whether rows are the short ones of the main page
	 * @param clickable whether a tap opens the detail
	 */
	public PfmOperationsAdapter(BaseFragment fragment, List<PfmOperation> operations, Object filter, boolean withDates,
								boolean mini, boolean clickable, PfmOperationDetailFragment.Host host) {
		this.fragment = fragment;
		this.host = host;
		this.clickable = clickable;
		// A null list becomes empty; the progress row stays off until setNeedProgress(true) is
		// called.
		setDataList(operations);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
		// An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the row's
		// views are found by id on each bind.
		return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_operation, parent, false)) {
		};
	}

	@Override
	protected void onBindItem(RecyclerView.ViewHolder holder, PfmOperation operation) {
		View v = holder.itemView;
		((TextView) v.findViewById(R.id.recentOperationName)).setText(operation.getName());
		((SumTextView) v.findViewById(R.id.recentOperationSum)).setSum(operation.getAmount(), operation.getCurrency());
		// The listener is set or cleared on every bind, so a recycled row never keeps another
		// row's tap; the detail receives the id, not the operation.
		v.setOnClickListener(clickable ? view -> fragment.innerClick(PfmOperationDetailFragment.newInstance(operation.getPfmOperationId(), host)) : null);
	}
}
