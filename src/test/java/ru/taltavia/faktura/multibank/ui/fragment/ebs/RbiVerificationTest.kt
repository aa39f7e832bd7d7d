/*
 * Walks the identity verification flow: from the greetings screen to the verification start, then
 * through the check once camera and microphone permissions are granted, and into a three-page
 * questionnaire whose answers reach the server. Every test logs in first, and the server's state
 * sections, namely sessions, the action log and questionnaires, are read as JSON objects to check
 * what the app sent. Helpers gather the texts and checkbox controls in a view tree. Questionnaire
 * pages are child fragments found through ViewPager2's tags, "f" followed by the position.
 */
package ru.taltavia.faktura.multibank.ui.fragment.ebs

import android.Manifest
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.taltavia.faktura.bankserver.BankServer
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.idle
import ru.taltavia.faktura.multibank.closeOnboarding
import ru.taltavia.faktura.multibank.logIn
import ru.taltavia.faktura.multibank.startApp
import ru.taltavia.faktura.multibank.recreateView
import ru.taltavia.faktura.multibank.startServer
import ru.taltavia.faktura.multibank.stopApp
import ru.taltavia.faktura.multibank.waitFor
import ru.taltavia.faktura.multibank.model.forms.Field
import ru.taltavia.faktura.multibank.model.forms.QuestionnaireFormLayout
import ru.taltavia.faktura.multibank.model.forms.RbiCheckBoxControl
import ru.taltavia.faktura.multibank.ui.activity.MainActivity
import ru.taltavia.faktura.multibank.ui.fragment.greetings_fragment.GreetingsFragment

/** E1 and E2: the verification from the greetings screen, the stand-in SDK's result, the questionnaire. */
@RunWith(RobolectricTestRunner::class)
class RbiVerificationTest {
    private lateinit var server: BankServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = startServer()
        activity = startApp().logIn().closeOnboarding()
    }

    @After
    fun stop() {
        stopApp()
        server.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A control matches before the ViewGroup case, so nothing inside a control is searched.
     */
    private fun checkboxes(view: View): List<RbiCheckBoxControl> = when (view) {
        is RbiCheckBoxControl -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { checkboxes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each entry of the named server section, cast to a JSON object; an entry that is not an
     * object throws.
     */
    private fun section(name: String) = server.state.section(name).map { it.asJsonObject }

    /** Opens the verification start from the greetings screen and waits for its token and instructions. */
    private fun openStart(): View {
        activity.innerClick(GreetingsFragment(), null)
        // innerClick shows the screen asynchronously, so the wait is for its view to exist.
        waitFor("greetings") { activity.currentFragment?.view != null }
        activity.currentFragment!!.requireView().findViewById<View>(R.id.ebs_greetings_verification).performClick()
        waitFor("the verification start") { activity.currentFragment is RbiStartingFragment }
        val view = activity.currentFragment!!.requireView()
        // The content shows only once the token and the instructions have loaded.
        waitFor("token and instructions") { view.findViewById<View>(R.id.ebsContent).visibility == View.VISIBLE }
        assertEquals("АО «Банк Пример»", view.findViewById<TextView>(R.id.ebsOfficialBankNameTextView).text.toString())
        val instructions = texts(view.findViewById(R.id.rbiInstructionsContainer))
        // The instructions include numbered step markers as separate texts.
        assertTrue(instructions.containsAll(listOf("Пройдите проверку", "2.", "Держите телефон на уровне лица.")))
        return view
    }

    /** Passes the stand-in SDK's check from the verification start. */
    private fun verify(view: View = openStart()): RbiQuestionnaireFragment {
        // Grants both permissions before the button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        view.findViewById<View>(R.id.startVerificationButton).performClick()
        waitFor("the questionnaire") { activity.currentFragment is RbiQuestionnaireFragment }
        return activity.currentFragment as RbiQuestionnaireFragment
    }

    @Test
    fun verificationOpensTheQuestionnaireForItsSessionAndLogsTheSteps() {
        verify()
        // single fails the test unless the verification opened exactly one session.
        val session = section("rbiSessions").single()
        // the steps reach the log in any order
        fun start() = section("rbiActions").singleOrNull { it["actionType"]?.takeUnless { t -> t.isJsonNull }?.asString == "start_verification" }
        waitFor("the start in the action log") { start() != null }
        val start = start()!!
        assertEquals("Start verification", start["message"].asString)
        // The log entry carries the session's logFlowId, which ties it to that session.
        assertEquals(session["logFlowId"].asString, start["logFlowId"].asString)
        // The session is still OPENED because no answers have been sent yet.
        assertEquals("OPENED", session["status"].asString)
    }

    @Test
    fun recreatedViewsShowTheInstructionsAndTheFieldsOnce() {
        val view = openStart()
        val instructions = texts(view.findViewById(R.id.rbiInstructionsContainer))
        recreateView(activity.currentFragment!!)
        waitFor("token and instructions again") { view.findViewById<View>(R.id.ebsStartingProgressBar).visibility == View.GONE }
        // After the view is made again, the instructions match the first ones exactly, so they are
        // not added a second time.
        assertEquals(instructions, texts(view.findViewById(R.id.rbiInstructionsContainer)))

        // Reuses the start view that is already open instead of opening the greetings screen
        // again.
        val questionnaire = verify(view)
        val pager = questionnaire.requireView().findViewById<ViewPager2>(R.id.questionnaireViewPager)
        // The page's fragment exists only after the adapter has its three pages and the first
        // page's view is created.
        waitFor("the first page") { pager.adapter?.itemCount == 3 && questionnaire.childFragmentManager.findFragmentByTag("f0")?.view != null }
        val page = questionnaire.childFragmentManager.findFragmentByTag("f0")!!
        val fields = texts(page.requireView().findViewById(R.id.rbiContainer))
        recreateView(page)
        // Recreating the page's view must not add its fields again.
        assertEquals(fields, texts(page.requireView().findViewById(R.id.rbiContainer)))
    }

    @Test
    fun leavingAQuestionnaireShownAsTheOnlyScreenDoesNotCrash() {
        // A fresh questionnaire built only from the verified one's cookie_vrf argument.
        val questionnaire = RbiQuestionnaireFragment.newInstance(verify().requireArguments().getString("cookie_vrf")!!)
        activity.showRootFragment(questionnaire)
        waitFor("the form") { questionnaire.view?.findViewById<ViewPager2>(R.id.questionnaireViewPager)?.adapter != null }
        // the questionnaire and the image loader's fragment
        assertEquals(2, activity.supportFragmentManager.fragments.size)
        // With the questionnaire as the only screen, back asks for a confirmation in a dialog.
        activity.onBackPressed()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming leaves the questionnaire; the test passes as long as nothing throws.
        idle()
    }

    @Test
    fun formSkipsAFieldWithNoControlAndPassesACheckboxWithNoRequiredRule() {
        val form = QuestionnaireFormLayout(activity)
        form.addViews(listOf(
            Field.parse(JSONObject("""{"reqKey":"note","name":"Note","input":"TEXTBOX"}""")),
            Field.parse(JSONObject("""{"reqKey":"news","name":"News","input":"CHECKBOX","validators":[{"type":"MAX_LENGTH","value":"5"}]}"""))
        ))
        // The textbox field adds no child, so the only child is the checkbox.
        assertEquals(1, form.childCount)
        // The checkbox's MAX_LENGTH rule does not make it required, so the form is valid while it
        // is still unchecked.
        assertTrue(form.validateForm())
    }

    @Test
    fun questionnaireRefusesAMissingAnswerGoesBackAndSendsTheAnswers() {
        val questionnaire = verify()
        val pager = questionnaire.requireView().findViewById<ViewPager2>(R.id.questionnaireViewPager)
        // The current page's fragment, found by its tag once its view exists.
        fun page(): View {
            waitFor("page ${pager.currentItem}") { questionnaire.childFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view != null }
            return questionnaire.childFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
        }
        // Taps every checkbox whose request-key tag is among the keys; the assert requires exactly
        // one match per key, so a missing or duplicated control fails the test.
        fun check(vararg keys: String) = checkboxes(page()).filter { it.getTag(R.id.tag_req_key) in keys }
            .also { assertEquals(keys.size, it.size) }.forEach { it.value!!.performClick() }

        waitFor("the form") { pager.adapter?.itemCount == 3 }
        assertTrue(texts(page()).containsAll(listOf("Иванов Иван Иванович", "4510 123456", "Адреса")))
        // the required agreement unchecked: refused on the page, with the form's message
        page().findViewById<View>(R.id.rbiContinueButton).performClick()
        idle()
        // Continuing without the required agreement leaves the pager on the first page.
        assertEquals(0, pager.currentItem)
        // The first page holds exactly one checkbox, the agreement.
        val agreement = checkboxes(page()).single()
        assertEquals(View.VISIBLE, agreement.errorMessage!!.visibility)
        assertEquals("Подтвердите свои данные", agreement.errorMessage!!.text.toString())

        check("personalDataConfirmed")
        page().findViewById<View>(R.id.rbiContinueButton).performClick()
        waitFor("tax residency") { pager.currentItem == 1 }
        page().findViewById<View>(R.id.rbiCancelButton).performClick()
        waitFor("back to personal data") { pager.currentItem == 0 }
        // Continuing again needs no new tap, since the agreement kept its checked state across the
        // page change.
        page().findViewById<View>(R.id.rbiContinueButton).performClick()
        waitFor("tax residency again") { pager.currentItem == 1 }
        check("taxResidentRf", "notUsPerson")
        page().findViewById<View>(R.id.rbiContinueButton).performClick()
        waitFor("income") { pager.currentItem == 2 }
        // The last page's continue button reads "finish".
        assertEquals("Завершить", page().findViewById<TextView>(R.id.rbiContinueButton).text.toString())
        check("stableSituation", "notPublicOfficial", "agreeTerms", "incomeSalary")
        page().findViewById<View>(R.id.rbiContinueButton).performClick()

        waitFor("the success screen") { activity.currentFragment is SuccessFragment }
        val answers = section("rbiQuestionnaires").single()["answers"].asJsonObject
        // purposeSettlements is true although the test never taps it, and incomeOther is false
        // because it stays untapped.
        assertEquals(listOf(true, true, true, false), listOf("taxResidentRf", "incomeSalary", "purposeSettlements", "incomeOther").map { answers[it].asBoolean })
        // Sending the answers moves the session from OPENED to SENT.
        assertEquals("SENT", section("rbiSessions").single()["status"].asString)
    }
}
