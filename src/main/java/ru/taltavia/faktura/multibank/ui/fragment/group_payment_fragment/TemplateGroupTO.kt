/*
 * A template group that moves between screens in a Parcel and goes to the server as request
 * parameters. writeToParcel and CREATOR must keep the same field order: name, color, id, iconName.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment

import android.os.Parcel
import android.os.Parcelable
import ru.taltavia.faktura.multibank.R

/**
 * A template group: its name, colour (hex digits without '#'), id (null until the server created
 * it) and icon name.
 */
data class TemplateGroupTO(
    val name: String,
    val color: String?,
    val id: Long?,
    val iconName: String,
) : Parcelable {

    /** The drawable of the icon name. */
    val iconId: Int
        get() = R.drawable.ic_create_group

    /** The group's fields as request parameters. */
    fun toParameters(): Map<String, String> = linkedMapOf<String, String>().apply {
        put("name", name)
        // A null colour or id is left out rather than sent empty; id 42 goes as groupId "42".
        color?.let { put("color", it) }
        id?.let { put("groupId", it.toString()) }
        put("iconName", iconName)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(color)
        // writeValue, not writeLong, because the id may be null.
        parcel.writeValue(id)
        parcel.writeString(iconName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TemplateGroupTO> {
        /**
         * A null name or icon name read from the parcel becomes an empty string, since both fields
         * are non-null.
         */
        override fun createFromParcel(parcel: Parcel): TemplateGroupTO = TemplateGroupTO(
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readString() ?: "",
        )

        override fun newArray(size: Int): Array<TemplateGroupTO?> = arrayOfNulls(size)
    }
}
