package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A charge of a subscription the client is to pay. Its fields come with the main page's work; until then it carries none.
 */
public class SubscriptionCharges implements Parcelable {

    public SubscriptionCharges() {
    }

    protected SubscriptionCharges(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<SubscriptionCharges> CREATOR = new Creator<SubscriptionCharges>() {
        public SubscriptionCharges createFromParcel(Parcel in) {
            return new SubscriptionCharges(in);
        }

        public SubscriptionCharges[] newArray(int size) {
            return new SubscriptionCharges[size];
        }
    };
}
