/*
 * The setters fill three maps, one per step, which RbiQuestionnaireFragmentViewModel reads when it
 * sends the answers.
 */
package ru.taltavia.faktura.multibank.ui.fragment.ebs

import ru.taltavia.faktura.multibank.util.IdentifierForLogs

/**
 * Collects the client's answers to the questionnaire's three steps (a checkbox tag and whether it is
 * checked), under the log flow of [identifierForLogs].
 */
class RbiQuestionnaireInteractor(val identifierForLogs: IdentifierForLogs) {
    /**
     * Insertion-ordered: a tag set again keeps its first place and takes the new value, so each
     * tag is sent once.
     */
    val confirmationPersonalDataResult = linkedMapOf<String, Boolean>()
    val questionnaireResult = linkedMapOf<String, Boolean>()
    val questionnaireIncomeDetailsResult = linkedMapOf<String, Boolean>()

    fun setConfirmationPersonalDataResult(tag: String, checked: Boolean) {
        confirmationPersonalDataResult[tag] = checked
    }

    fun setQuestionnaireResult(tag: String, checked: Boolean) {
        questionnaireResult[tag] = checked
    }

    fun setQuestionnaireIncomeDetailsResult(tag: String, checked: Boolean) {
        questionnaireIncomeDetailsResult[tag] = checked
    }
}
