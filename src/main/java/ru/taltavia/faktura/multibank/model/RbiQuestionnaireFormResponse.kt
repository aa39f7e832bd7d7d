/*
 * Gson-shaped holders for the questionnaire. The nested classes mirror the JSON sections, and
 * every property is nullable with a null default. Only the two section types are Parcelable. They
 * parcel by writing their Gson JSON as one string and reading it back with Gson, so the plain
 * nested classes need no parcel code of their own.
 */
package ru.taltavia.faktura.multibank.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import ru.taltavia.faktura.multibank.model.forms.Field

/**
 * The questionnaire that follows identity verification, in three sections: personal data, tax
 * residency and income details. A section the bank leaves out is null.
 */
class RbiQuestionnaireFormResponse(
    val personalDataQuestionnaire: PersonalDataQuestionnaire? = null,
    val taxResidentQuestionnaire: ArrayList<Field>? = null,
    val incomeDetailsQuestionnaire: IncomeDetailsQuestionnaire? = null,
) {
    class PersonalData(val fields: List<Field>? = null, val documents: List<Document>? = null)

    class Document(val document: List<Field>? = null)

    class Address(val address: List<Field>? = null)

    /** The sections are parcelled as their JSON, the form the bank sends them in. */
    class PersonalDataQuestionnaire(
        val personalData: PersonalData? = null,
        val addresses: List<Address>? = null,
        val contactInformation: List<Field>? = null,
        val agreements: List<Field>? = null,
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * The whole tree, nested lists included, goes in as one string. Gson leaves null
         * properties out by default, so they read back as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

        companion object CREATOR : Parcelable.Creator<PersonalDataQuestionnaire> {
            override fun createFromParcel(parcel: Parcel): PersonalDataQuestionnaire =
                Gson().fromJson(parcel.readString(), PersonalDataQuestionnaire::class.java)

            override fun newArray(size: Int) = arrayOfNulls<PersonalDataQuestionnaire>(size)
        }
    }

    class IncomeDetailsQuestionnaire(
        val financialAndEconomicActivity: List<Field>? = null,
        val financialSituation: List<Field>? = null,
        val sourceOfIncome: List<Field>? = null,
        val additionalQuestions: List<Field>? = null,
        val additionalAgreement: List<Field>? = null,
    ) : Parcelable {
        /**
         * True when any of the five lists holds at least one field; all null or all empty gives
         * false.
         */
        fun isNotEmpty() = listOf(financialAndEconomicActivity, financialSituation, sourceOfIncome, additionalQuestions, additionalAgreement)
            .any { !it.isNullOrEmpty() }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

        companion object CREATOR : Parcelable.Creator<IncomeDetailsQuestionnaire> {
            override fun createFromParcel(parcel: Parcel): IncomeDetailsQuestionnaire =
                Gson().fromJson(parcel.readString(), IncomeDetailsQuestionnaire::class.java)

            override fun newArray(size: Int) = arrayOfNulls<IncomeDetailsQuestionnaire>(size)
        }
    }
}
