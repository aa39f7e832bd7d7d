/*
 * Checks that two fragments in one MainActivity get separate view models that still share state:
 * templates given to one fragment's TemplateGroupPayViewModel change what the other fragment's
 * FormFragmentViewModel reports. viewModels() scopes each instance to its own fragment, so the
 * link can only come from objects both view models receive.
 */
package ru.taltavia.faktura.multibank.util

import androidx.fragment.app.viewModels
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.taltavia.faktura.multibank.model.Template
import ru.taltavia.faktura.multibank.ui.activity.MainActivity
import ru.taltavia.faktura.multibank.ui.fragment.BaseFragment
import ru.taltavia.faktura.multibank.ui.fragment.FormFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment.TemplateGroupPayViewModel

@RunWith(RobolectricTestRunner::class)
class HiltComponentTest {

    /** A screen asking for the group payment's view models the way the app's screens do. */
    class GroupPaymentScreen : BaseFragment() {
        val pay: TemplateGroupPayViewModel by viewModels()
        val form: FormFragmentViewModel by viewModels()
        override fun onClick(v: android.view.View?) {}
    }

    @Test
    fun screensGetTheComponentsViewModelsOnSharedInteractors() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val first = GroupPaymentScreen()
        val second = GroupPaymentScreen()
        // commitNow attaches both fragments at once, before any view model is read. They are added
        // by tag only, without a container.
        activity.supportFragmentManager.beginTransaction().add(first, "1").add(second, "2").commitNow()

        // Two templates chosen on one screen make a group payment for the payment form of another.
        assertFalse(second.form.isGroupPayment())
        first.pay.setPaymentItemsList(arrayListOf(template(1), template(2)))
        assertTrue(second.form.isGroupPayment())
        assertNotSame(first.pay, second.pay)
    }

    /**
     * The !! fails the test if Template.parse rejects a JSON object that holds only an id.
     */
    private fun template(id: Int) = Template.parse(JSONObject().put("id", id))!!
}
