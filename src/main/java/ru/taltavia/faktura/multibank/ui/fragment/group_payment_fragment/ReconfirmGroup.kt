/*
 * A Parcelable holder of one nullable phone, so it can travel in a Bundle.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment

import android.os.Parcel
import android.os.Parcelable

/** What a group payment needing another confirmation tells: the phone the code went to. */
data class ReconfirmGroup(val phone: String?) : Parcelable {
    /**
     * Writes only the phone, which createFromParcel reads back; a null phone comes back null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(phone)

    override fun describeContents(): Int = 0

    companion object {
        /** The key of the details of a CustomRequestException that carry it. */
        const val KEY = "ReconfirmGroup"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReconfirmGroup> {
            override fun createFromParcel(parcel: Parcel) = ReconfirmGroup(parcel.readString())
            // Arrays for the framework start filled with nulls.
            override fun newArray(size: Int): Array<ReconfirmGroup?> = arrayOfNulls(size)
        }
    }
}
