/*
 * Holds the shortcut id list that Gson fills from the JSON key "list", and can travel in a Parcel
 * as a plain string list.
 */
package ru.taltavia.faktura.multibank.util.shortcuts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StringList(
	@SerializedName("list")
	val list: List<String?>? = null
) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeStringList(list)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StringList> = object : Parcelable.Creator<StringList> {
			// Reads back what writeToParcel wrote; a null list comes back as null.
			override fun createFromParcel(parcel: Parcel): StringList = StringList(parcel.createStringArrayList())
			override fun newArray(size: Int): Array<StringList?> = arrayOfNulls(size)
		}
	}
}
