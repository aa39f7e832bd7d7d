package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The main page's notice of a subscription charge. Its fields come with the main page's work; until then it carries none.
 */
public class SubscriptionNotes implements Parcelable {

    public SubscriptionNotes() {
    }

    protected SubscriptionNotes(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<SubscriptionNotes> CREATOR = new Creator<SubscriptionNotes>() {
        public SubscriptionNotes createFromParcel(Parcel in) {
            return new SubscriptionNotes(in);
        }

        public SubscriptionNotes[] newArray(int size) {
            return new SubscriptionNotes[size];
        }
    };
}
