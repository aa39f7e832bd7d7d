/*
 * Turns one questionnaire response into ViewPager2 steps. init collects the sections that have
 * data, always in the order personal data, tax residency, income details. createFragment builds a
 * step fragment from each collected section. It passes the total step count and that step's index,
 * then attaches the shared listener.
 */
package ru.taltavia.faktura.multibank.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.taltavia.faktura.multibank.model.RbiQuestionnaireFormResponse
import ru.taltavia.faktura.multibank.model.forms.Field
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiStepFragment

class ViewPagerRbiQuestionnaireAdapter(fragment: Fragment,
                                       val response: RbiQuestionnaireFormResponse,
                                       val listener: ActionListener) : FragmentStateAdapter(fragment) {

    /**
     * This list is filled only in init, so later changes to response are not reflected in the page
     * count.
     */
    private val pageList = mutableListOf<QuestionnairePage>()

    init {
        // Personal data is added whenever it is non-null. The other two sections are also skipped
        // when empty.
        response.personalDataQuestionnaire?.let { pageList += QuestionnairePage.First(it) }
        response.taxResidentQuestionnaire?.let { if (it.isNotEmpty()) pageList += QuestionnairePage.Second(it) }
        // Example: with personal data null and tax residency empty, income details becomes
        // position 0 and its step receives a count of 1.
        response.incomeDetailsQuestionnaire?.let { if (it.isNotEmpty()) pageList += QuestionnairePage.Third(it) }
    }

    override fun getItemCount() = pageList.size

    override fun createFragment(position: Int): Fragment {
        // The sealed class makes this when exhaustive, so adding a page type forces a new branch
        // here.
        val item = when (val page = pageList[position]) {
            is QuestionnairePage.First -> RbiStepFragment.personalDataInstance(page.personalDataQuestionnaire, itemCount, position)
            is QuestionnairePage.Second -> RbiStepFragment.taxResidentInstance(page.taxResidentQuestionnaire, itemCount, position)
            is QuestionnairePage.Third -> RbiStepFragment.incomeDetailsStepInstance(page.incomeDetailsQuestionnaire, itemCount, position)
        }
        item.setActionListener(listener)
        return item
    }

    /**
     * Wraps each section's differently typed payload so all pages can share one list.
     */
    sealed class QuestionnairePage {
        class First(val personalDataQuestionnaire: RbiQuestionnaireFormResponse.PersonalDataQuestionnaire) : QuestionnairePage()
        class Second(val taxResidentQuestionnaire: ArrayList<Field>) : QuestionnairePage()
        class Third(val incomeDetailsQuestionnaire: RbiQuestionnaireFormResponse.IncomeDetailsQuestionnaire) : QuestionnairePage()
    }

    /**
     * Implemented by the host and handed to every step fragment, which reports continue and cancel
     * presses through it.
     */
    interface ActionListener {
        fun onContinueButtonClick()
        fun onCancelButtonClick()
    }
}
