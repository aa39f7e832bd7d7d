/*
 * Holds one order of a group payment and writes it field by field to an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must visit the fields in exactly the same order,
 * because a Parcel has no field names and any mismatch shifts every later read. Nullable ids and
 * the template icon are each preceded by an int flag, 0 for absent and 1 for present. Booleans are
 * stored as ints.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment

import android.os.Parcel
import android.os.Parcelable

import ru.taltavia.faktura.multibank.model.Currency
import ru.taltavia.faktura.multibank.model.PfmIcon

data class DataOrder(
    // orderId
    val orderId: String,
    // amount - order amount
    val amount: Double,
    // commission
    val commission: Double,
    // currency
    val currency: Currency,
    // name
    val name: String,
    // serviceId
    val serviceId: Long?,
    // templateId
    val templateId: Long?,
    // message
    var message: String?,
    // checked
    var checked: Boolean = true,
    // serviceIcon
    val serviceIcon: PfmIcon?,
    // templateIcon
    val templateIcon: TemplateIcon?,
    // disabled
    var disabled: Boolean = false,
) : Parcelable {

    /**
     * Icon data for a template-based order. DataOrder writes it inline, not through
     * writeParcelable, so its two strings are part of the DataOrder byte layout.
     */
    data class TemplateIcon(
        val iconType: String,
        val color: String?
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(iconType)
            dest.writeString(color)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TemplateIcon> {
            /**
             * iconType is forced non-null, so a parcel holding a null there throws
             * NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): TemplateIcon {
                return TemplateIcon(
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TemplateIcon?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeDouble(amount)
        parcel.writeDouble(commission)
        parcel.writeParcelable(currency, flags)
        parcel.writeString(name)
        // For example, a null serviceId writes only 0, while 42 writes 1 and then the long 42, and
        // the reader checks the flag before calling readLong.
        if (serviceId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(serviceId)
        }
        if (templateId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(templateId)
        }
        parcel.writeString(message)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeParcelable(serviceIcon, flags)
        // No class name is written here, so the reader must call TemplateIcon.createFromParcel
        // directly after seeing the flag 1.
        if (templateIcon == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            templateIcon.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (disabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataOrder> {
        override fun createFromParcel(parcel: Parcel): DataOrder {
            // Reads mirror the write sequence. orderId, currency and name use !!, so a null in any
            // of them throws instead of producing an order.
            return DataOrder(
                orderId = parcel.readString()!!,
                amount = parcel.readDouble(),
                commission = parcel.readDouble(),
                currency = parcel.readParcelable(DataOrder::class.java.classLoader)!!,
                name = parcel.readString()!!,
                serviceId = if (parcel.readInt() == 0) null else parcel.readLong(),
                templateId = if (parcel.readInt() == 0) null else parcel.readLong(),
                message = parcel.readString(),
                checked = parcel.readInt() != 0,
                serviceIcon = parcel.readParcelable(DataOrder::class.java.classLoader),
                templateIcon = if (parcel.readInt() != 0) TemplateIcon.createFromParcel(parcel) else null,
                disabled = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DataOrder?> {
            return arrayOfNulls(size)
        }
    }
}
