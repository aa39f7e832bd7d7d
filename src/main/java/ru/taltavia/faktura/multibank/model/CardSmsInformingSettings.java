/*
 * Holds a card's SMS informing choices: the offered plans, the current plan and a phone number.
 * The outer class declares only getters. A plan is Parcelable and compares by its code alone, so
 * the current plan can be found in the offered list with contains or indexOf.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A card's SMS informing: the plans the bank offers for it, the current one, and the phone. */
public class CardSmsInformingSettings {
	private ArrayList<SmsInformingRateSettings> availableRateList;
	private SmsInformingRateSettings currentRatePlan;
	private String phoneNumber;

	public ArrayList<SmsInformingRateSettings> getAvailableRateList() {
		return availableRateList;
	}

	public SmsInformingRateSettings getCurrentRatePlan() {
		return currentRatePlan;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	/** One plan: its code, name, description (HTML) and cost; informing false is the plan without SMS. */
	public static class SmsInformingRateSettings implements Parcelable {
		private String code;
		private String serviceName;
		private String ratePlanInfo;
		private String cost;
		private boolean informing;

		public String getCode() {
			return code;
		}

		public String getServiceName() {
			return serviceName;
		}

		public String getRatePlanInfo() {
			return ratePlanInfo;
		}

		public String getCost() {
			return cost;
		}

		public boolean getInforming() {
			return informing;
		}

		@Override
		public boolean equals(Object o) {
			// Two plans are equal when their codes match, whatever their names, descriptions or
			// costs differ.
			return o instanceof SmsInformingRateSettings && code != null && code.equals(((SmsInformingRateSettings) o).code);
		}

		@Override
		public int hashCode() {
			// Hashes only the code, matching equals, so plans work as set or map keys by code.
			return code == null ? 0 : code.hashCode();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(code);
			dest.writeString(serviceName);
			dest.writeString(ratePlanInfo);
			dest.writeString(cost);
			// The boolean travels as 1 or 0 and reads back true only for 1.
			dest.writeInt(informing ? 1 : 0);
		}

		public static final Creator<SmsInformingRateSettings> CREATOR = new Creator<SmsInformingRateSettings>() {
			public SmsInformingRateSettings createFromParcel(Parcel in) {
				// Fields are read in the order writeToParcel writes them; changing one order
				// without the other shifts every later field.
				SmsInformingRateSettings s = new SmsInformingRateSettings();
				s.code = in.readString();
				s.serviceName = in.readString();
				s.ratePlanInfo = in.readString();
				s.cost = in.readString();
				s.informing = in.readInt() == 1;
				return s;
			}

			public SmsInformingRateSettings[] newArray(int size) {
				return new SmsInformingRateSettings[size];
			}
		};
	}
}
