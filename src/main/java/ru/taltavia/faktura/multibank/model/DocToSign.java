package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A document the client is to sign. Its fields come with the main page's work; until then it carries none.
 */
public class DocToSign implements Parcelable {

    public DocToSign() {
    }

    protected DocToSign(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<DocToSign> CREATOR = new Creator<DocToSign>() {
        public DocToSign createFromParcel(Parcel in) {
            return new DocToSign(in);
        }

        public DocToSign[] newArray(int size) {
            return new DocToSign[size];
        }
    };
}
