/*
 * Carries the result of a group payment, with an optional list of orders and an optional completed
 * operation, through a Parcel. The list is written as a presence flag, a count and then each
 * DataOrder inline, and createFromParcel rebuilds it in that same sequence before reading the
 * operation.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment

import android.os.Parcel
import android.os.Parcelable

import ru.taltavia.faktura.multibank.model.CompletedOperation

/**
 * @param dataOrders - orders of the group payment
 * @param completedOperation - completed operation of the group payment
 */
data class PayGroupAnswer(
    val dataOrders: ArrayList<DataOrder>? = null,
    val completedOperation: CompletedOperation? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes just 0, while an empty list writes 1 then 0, so null and empty stay
        // distinct after a round trip.
        if (dataOrders == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(dataOrders.size)
            dataOrders.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeParcelable(completedOperation, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayGroupAnswer> {
        override fun createFromParcel(parcel: Parcel): PayGroupAnswer {
            val dataOrders = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // With a count of 2, this calls DataOrder.createFromParcel twice. Each call
                // consumes one order's whole field sequence before the next one starts.
                ArrayList<DataOrder>(size).apply {
                    repeat(size) {
                        add(DataOrder.createFromParcel(parcel))
                    }
                }
            }
            return PayGroupAnswer(
                dataOrders,
                parcel.readParcelable(PayGroupAnswer::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PayGroupAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
