/*
 * Carries the commission quote for a UnionPay transfer: fee, total, their currencies, target
 * country and exchange rate. Gson fills it from JSON by the SerializedName keys, and Android
 * passes it between components as a Parcelable. The nullable amounts are parcelled behind a
 * presence marker, and writeToParcel and createFromParcel must handle the fields in the same
 * order.
 */
package ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.taltavia.faktura.multibank.model.Currency

data class UnionPayCommission(

    @SerializedName("commissionAmount")
    var commissionAmount: Double? = null,

    @SerializedName("commissionCurrency")
    var commissionCurrency: Currency? = Currency(),

    @SerializedName("totalAmount")
    var totalAmount: Double? = null,

    @SerializedName("totalCurrency")
    var totalCurrency: Currency? = Currency(),

    @SerializedName("toCountryISO")
    var toCountryISO: String? = null,

    @SerializedName("exchangeRate")
    var exchangeRate: String? = null

) : Parcelable {

    /**
     * The write order is commissionAmount, commissionCurrency, totalAmount, totalCurrency,
     * toCountryISO, exchangeRate. A new field must take the same position here and in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Double has no direct parcel form, so a 0 or 1 marker comes first. For
        // example, null writes only 0, while 12.5 writes 1 and then 12.5.
        if (commissionAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(commissionAmount!!)
        }
        parcel.writeParcelable(commissionCurrency, flags)
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount!!)
        }
        parcel.writeParcelable(totalCurrency, flags)
        parcel.writeString(toCountryISO)
        parcel.writeString(exchangeRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnionPayCommission> {
        override fun createFromParcel(parcel: Parcel): UnionPayCommission {
            // The arguments are evaluated left to right in constructor order, so each marker is
            // read immediately before its double.
            return UnionPayCommission(
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readParcelable(UnionPayCommission::class.java.classLoader),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readParcelable(UnionPayCommission::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UnionPayCommission?> {
            return arrayOfNulls(size)
        }
    }
}
