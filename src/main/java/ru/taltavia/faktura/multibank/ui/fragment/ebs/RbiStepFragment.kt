/*
 * Shows one page of a multi-page questionnaire as a fragment, filling a form container with fields
 * for one of three steps and reporting the user's actions. A factory method stores the step tag,
 * that step's data, the page count and the page position in the arguments bundle, and lazy
 * properties read them back later. onCreateView fills the container once for that step and labels
 * the two buttons from the position. Checkbox changes come back through onChecked and go to the
 * interactor method for the same step, while button clicks go to the listener set by
 * setActionListener.
 */
package ru.taltavia.faktura.multibank.ui.fragment.ebs

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.java.standalone.KoinJavaComponent
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.FragmentRbiViewPagerBinding
import ru.taltavia.faktura.multibank.model.RbiQuestionnaireFormResponse.IncomeDetailsQuestionnaire
import ru.taltavia.faktura.multibank.model.RbiQuestionnaireFormResponse.PersonalDataQuestionnaire
import ru.taltavia.faktura.multibank.model.forms.Field
import ru.taltavia.faktura.multibank.model.forms.RbiCheckBoxControl.CheckBoxChangeListener
import ru.taltavia.faktura.multibank.ui.adapter.ViewPagerRbiQuestionnaireAdapter.ActionListener
import ru.taltavia.faktura.multibank.util.getStringFromRemote

/**
 * Implements CheckBoxChangeListener because onCreateView registers this fragment as the
 * container's listener, so checkbox toggles on the page arrive in onChecked.
 */
class RbiStepFragment : Fragment(), CheckBoxChangeListener {
    /**
     * Resolved from Koin when the fragment object is constructed, so a matching definition must
     * exist before any instance is created.
     */
    private val rbiQuestionnaireInteractor: RbiQuestionnaireInteractor =
        KoinJavaComponent.get(RbiQuestionnaireInteractor::class.java)
    private lateinit var binding: FragmentRbiViewPagerBinding
    /**
     * Held only in this field and not in the arguments, so both buttons do nothing until
     * setActionListener is called on this instance.
     */
    private var listener: ActionListener? = null

    // region Steps
    private val stepQuestionnaire: StepQuestionnaire? by lazy { arguments?.getParcelable(STEP) }

    private val personalDataQuestionnaire: PersonalDataQuestionnaire? by lazy {
        arguments?.getParcelable(PERSONAL_DATA)
    }

    private val taxResidentQuestionnaire: List<Field>? by lazy {
        arguments?.getParcelableArrayList(TAX_RESIDENT)
    }

    private val incomeDetailsQuestionnaire: IncomeDetailsQuestionnaire? by lazy {
        arguments?.getParcelable(INCOME_DETAILS)
    }
    // endregion

    private val pageCount: Int by lazy { arguments?.getInt(PAGE_COUNT) ?: 0 }

    private val currentPosition: Int by lazy { arguments?.getInt(CURRENT_POSITION) ?: 0 }

    companion object {
        private const val STEP = "step"
        private const val PERSONAL_DATA = "personal_data"
        private const val TAX_RESIDENT = "tax_resident"
        private const val INCOME_DETAILS = "income_details"
        private const val PAGE_COUNT = "page_count"
        private const val CURRENT_POSITION = "current_position"

        /**
         * Builds a page for the personal-data step. itemCount and position only drive the button
         * labels.
         */
        fun personalDataInstance(
            questionnaire: PersonalDataQuestionnaire,
            itemCount: Int,
            position: Int,
        ) =
            RbiStepFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(STEP, StepQuestionnaire.FIRST)
                    putParcelable(PERSONAL_DATA, questionnaire)
                    putInt(PAGE_COUNT, itemCount)
                    putInt(CURRENT_POSITION, position)
                }
            }

        /**
         * Takes an ArrayList because Bundle.putParcelableArrayList requires one.
         */
        fun taxResidentInstance(
            list: ArrayList<Field>,
            itemCount: Int,
            position: Int,
        ) =
            RbiStepFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(STEP, StepQuestionnaire.SECOND)
                    putParcelableArrayList(TAX_RESIDENT, list)
                    putInt(PAGE_COUNT, itemCount)
                    putInt(CURRENT_POSITION, position)
                }
            }

        fun incomeDetailsStepInstance(
            questionnaire: IncomeDetailsQuestionnaire,
            itemCount: Int,
            position: Int,
        ) =
            RbiStepFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(STEP, StepQuestionnaire.THIRD)
                    putParcelable(INCOME_DETAILS, questionnaire)
                    putInt(PAGE_COUNT, itemCount)
                    putInt(CURRENT_POSITION, position)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is inflated only once per fragment instance. A later onCreateView reuses the
        // same view hierarchy, with the fields already in it, instead of inflating a new one.
        if (!this::binding.isInitialized) {
            binding = FragmentRbiViewPagerBinding.inflate(inflater, container, false)
        }
        binding.rbiContainer.listener = this
        // A null or missing step adds no fields, leaving only the title-less container and the
        // buttons. The fields are added only to an empty container.
        if (binding.rbiContainer.childCount == 0) when (stepQuestionnaire) {
            StepQuestionnaire.FIRST -> initPersonalDataStepUI()
            StepQuestionnaire.SECOND -> initTaxResidentStepUI()
            StepQuestionnaire.THIRD -> initIncomeDetailsStepUI()
            else -> {}
        }
        binding.rbiContinueButton.apply {
            setOnClickListener {
                // The listener hears about a continue click only after every field in the
                // container passes validateForm.
                if (binding.rbiContainer.validateForm()) {
                    listener?.onContinueButtonClick()
                }
            }
            // With pageCount 3, positions 0 and 1 show the continue label and position 2 shows the
            // complete label. With a missing count of 0, position 0 never equals -1, so the
            // continue label is shown.
            text =
                if (currentPosition == pageCount - 1) getStringFromRemote(R.string.text_complete)
                else getStringFromRemote(R.string.continue_btn)
        }
        binding.rbiCancelButton.apply {
            setOnClickListener { listener?.onCancelButtonClick() }
            // Position 0 shows cancel and any later position shows back, but both call
            // onCancelButtonClick, leaving the listener to tell them apart.
            text =
                if (currentPosition > 0) getStringFromRemote(R.string.text_back)
                else getStringFromRemote(R.string.text_cancel)
        }
        return binding.root
    }

    /**
     * The order of the calls sets the order on screen: personal fields, then each document's
     * fields, the addresses header and each address, then the contacts header, contacts and
     * agreements.
     */
    private fun initPersonalDataStepUI() {
        binding.questionnaireTitle.text = resources.getText(R.string.rbi_confirm_your_personal_data)
        personalDataQuestionnaire?.run {
            binding.rbiContainer.addViews(personalData?.fields)
            personalData?.documents?.forEach { document -> binding.rbiContainer.addViews(document.document) }
            binding.rbiContainer.addHeader(resources.getString(R.string.rbi_addresses))
            addresses?.forEach { address -> binding.rbiContainer.addViews(address.address) }
            binding.rbiContainer.addHeader(resources.getString(R.string.rbi_contacts))
            binding.rbiContainer.addViews(contactInformation)
            binding.rbiContainer.addViews(agreements)
        }
    }

    /**
     * The title is set even when the list is absent, so the page still shows its heading.
     */
    private fun initTaxResidentStepUI() {
        binding.questionnaireTitle.text = resources.getText(R.string.rbi_tax_residence)
        taxResidentQuestionnaire?.run { binding.rbiContainer.addViews(this) }
    }

    /**
     * Adds five sections in a fixed order, each under its own header string.
     */
    private fun initIncomeDetailsStepUI() {
        binding.questionnaireTitle.text = resources.getText(R.string.rbi_income)
        incomeDetailsQuestionnaire?.run {
            binding.rbiContainer.addViewsWithHeader(
                resources.getString(R.string.rbi_objects_activities),
                financialAndEconomicActivity,
            )
            binding.rbiContainer.addViewsWithHeader(
                resources.getString(R.string.rbi_financial_condition),
                financialSituation,
            )
            binding.rbiContainer.addViewsWithHeader(
                resources.getString(R.string.rbi_source_of_property),
                sourceOfIncome,
            )
            binding.rbiContainer.addViewsWithHeader(
                resources.getString(R.string.rbi_do_you_have),
                additionalQuestions,
            )
            binding.rbiContainer.addViewsWithHeader(
                resources.getString(R.string.rbi_additional_agreement),
                additionalAgreement,
            )
        }
    }

    fun setActionListener(listener: ActionListener) {
        this.listener = listener
    }

    /**
     * Routes the toggled field's tag and state to the interactor method that belongs to this
     * page's step. A null step drops the event.
     */
    override fun onChecked(tag: String, isChecked: Boolean) {
        when (stepQuestionnaire) {
            StepQuestionnaire.FIRST -> rbiQuestionnaireInteractor.setConfirmationPersonalDataResult(tag, isChecked)
            StepQuestionnaire.SECOND -> rbiQuestionnaireInteractor.setQuestionnaireResult(tag, isChecked)
            StepQuestionnaire.THIRD -> rbiQuestionnaireInteractor.setQuestionnaireIncomeDetailsResult(tag, isChecked)
            else -> {}
        }
    }

    /**
     * Parcelled by constant name: writeToParcel writes name and createFromParcel passes it to
     * valueOf, which throws for a string that is not one of the three constants.
     */
    enum class StepQuestionnaire : Parcelable {
        FIRST,
        SECOND,
        THIRD;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        /**
         * Named CREATOR so that the companion is exposed as the static CREATOR field that
         * Parcelable reading looks up on the class.
         */
        companion object CREATOR : Parcelable.Creator<StepQuestionnaire> {
            override fun createFromParcel(parcel: Parcel): StepQuestionnaire {
                return StepQuestionnaire.valueOf(parcel.readString()!!)
            }

            /**
             * Returns an array of nulls of the requested size for the parcel machinery to fill.
             */
            override fun newArray(size: Int): Array<StepQuestionnaire?> {
                return arrayOfNulls(size)
            }
        }
    }
}
