/*
 * Carries two HTML strings, either of which may be null. It parcels them as two strings in a fixed
 * order: top first, then bottom.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The bank's notes above and below its rates (HTML). */
public class InfoBlock implements Parcelable {
	private final String topInfoBlock;
	private final String bottomInfoBlock;

	public InfoBlock(String topInfoBlock, String bottomInfoBlock) {
		this.topInfoBlock = topInfoBlock;
		this.bottomInfoBlock = bottomInfoBlock;
	}

	public String getTopInfoBlock() {
		return topInfoBlock;
	}

	public String getBottomInfoBlock() {
		return bottomInfoBlock;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(topInfoBlock);
		dest.writeString(bottomInfoBlock);
	}

	public static final Creator<InfoBlock> CREATOR = new Creator<InfoBlock>() {
		public InfoBlock createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the first read is the top block, matching
			// writeToParcel. Swapping the writes would swap the blocks.
			return new InfoBlock(in.readString(), in.readString());
		}

		public InfoBlock[] newArray(int size) {
			return new InfoBlock[size];
		}
	};
}
