/* Stand-in for the Skeleton library (com.ethanhua:skeleton, not served): its entry point. */
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {
	private Skeleton() {
	}

	/** Placeholder rows for this list while its data loads. */
	public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
		return new RecyclerViewSkeletonScreen.Builder(recyclerView);
	}
}
