/*
 * Pairs an order id with its selection flag and parcels the pair as a long followed by an int. Any
 * nonzero int reads back as checked.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment

import android.os.Parcel
import android.os.Parcelable

/**
@param orderId - id заказа
@param checked - выбран в списке
 */
data class ListOrderForSend(
    // id order
    val orderId: Long,
    // checked
    var checked: Boolean
) : Parcelable {

    /**
     * createFromParcel reads these two values in this same order, so reordering either side
     * corrupts the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListOrderForSend> {
        override fun createFromParcel(parcel: Parcel): ListOrderForSend {
            return ListOrderForSend(
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ListOrderForSend?> {
            return arrayOfNulls(size)
        }
    }
}
