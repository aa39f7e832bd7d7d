/*
 * Stand-in for the Skeleton library (com.ethanhua:skeleton, not served): while shown, the list
 * holds count placeholder rows of the given layout; hiding it puts the list's own adapter back.
 * The shimmer (its colour and slant) is not drawn.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {
	private final RecyclerView recyclerView;
	private final RecyclerView.Adapter<?> actualAdapter;
	private final RecyclerView.Adapter<RecyclerView.ViewHolder> skeletonAdapter;

	private RecyclerViewSkeletonScreen(Builder builder) {
		recyclerView = builder.recyclerView;
		actualAdapter = builder.actualAdapter;
		final int layout = builder.layout;
		final int count = builder.count;
		skeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@NonNull
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
				View row = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
				return new RecyclerView.ViewHolder(row) {
				};
			}

			@Override
			public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			}

			@Override
			public int getItemCount() {
				return count;
			}
		};
	}

	@Override
	public void show() {
		// Only the adapter is swapped, whereas the library by default also freezes the list's
		// layout while the placeholders show.
		recyclerView.setAdapter(skeletonAdapter);
	}

	@Override
	public void hide() {
		recyclerView.setAdapter(actualAdapter);
	}

	public static class Builder {
		private final RecyclerView recyclerView;
		private RecyclerView.Adapter<?> actualAdapter;
		private int layout;
		private int count = 10;
		private int color;
		private int angle = 20;

		public Builder(RecyclerView recyclerView) {
			this.recyclerView = recyclerView;
		}

		/** The list's own adapter, put back by hide. */
		public Builder adapter(RecyclerView.Adapter<?> adapter) {
			actualAdapter = adapter;
			return this;
		}

		public Builder load(@LayoutRes int layout) {
			this.layout = layout;
			return this;
		}

		public Builder color(@ColorRes int color) {
			this.color = color;
			return this;
		}

		public Builder count(int count) {
			this.count = count;
			return this;
		}

		public Builder angle(int angle) {
			this.angle = angle;
			return this;
		}

		public RecyclerViewSkeletonScreen show() {
			RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
			screen.show();
			return screen;
		}
	}
}
