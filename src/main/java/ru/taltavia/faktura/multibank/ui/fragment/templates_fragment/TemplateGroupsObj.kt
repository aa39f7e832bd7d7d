/*
 * Carries a list of template groups through a Parcel: the group count is written first, then each
 * group in order, and the creator reads the count and rebuilds that many groups in the same order.
 */
package ru.taltavia.faktura.multibank.ui.fragment.templates_fragment

import android.os.Parcel
import android.os.Parcelable
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupTO

data class TemplateGroupsObj(var groups:List<TemplateGroupTO>): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groups.size)
        groups.forEach { it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateGroupsObj> {
        override fun createFromParcel(parcel: Parcel): TemplateGroupsObj {
            val size = parcel.readInt()
            val list = ArrayList<TemplateGroupTO>(size)
            if (size > 0) {
                for (i in 0 until size) {
                    // Each group reads from the shared parcel position, so this order must match
                    // the writes exactly.
                    list.add(TemplateGroupTO.CREATOR.createFromParcel(parcel))
                }
            }
            return TemplateGroupsObj(list)
        }

        override fun newArray(size: Int): Array<TemplateGroupsObj?> {
            return arrayOfNulls(size)
        }
    }
}
