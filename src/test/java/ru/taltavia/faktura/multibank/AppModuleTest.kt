/*
 * Checks under Robolectric that the application class is FakturaApp and that its start has
 * registered the Koin definitions the screens need. Resolving through KoinJavaComponent, it
 * expects the unread-notifications interactor to be HaveUnreadNotificationsStorage.instance and
 * the main page view model to write into that same object. Every listed type must return one
 * shared instance on repeated requests.
 */
package ru.taltavia.faktura.multibank

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.standalone.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.taltavia.faktura.multibank.storage.HaveUnreadNotificationsStorage
import ru.taltavia.faktura.multibank.storage.IHaveUnreadNotificationsInteractor
import ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment.ICardDetailViewModel
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiQuestionnaireInteractor
import ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment.IMainPageViewModel
import ru.taltavia.faktura.multibank.ui.fragment.more_fragment.partners_fragment.IPartnersFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.ILoanDetailViewModel
import ru.taltavia.faktura.multibank.ui.fragment.stories_fragment.IStoriesFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.subscriptions.IChargeSubscriptionViewModel
import ru.taltavia.faktura.multibank.util.FakturaApp

@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    @Test
    fun theAppStartsKoinAndServesTheSinglesTheScreensRequest() {
        // Robolectric creates the manifest's application before the test runs, so Koin is already
        // started when the lookups below run.
        assertTrue(RuntimeEnvironment.getApplication() is FakturaApp)

        // The main page's bell reads the storage that Module.kt binds, and its view model is one object
        // built on the same storages.
        val unread = KoinJavaComponent.get(IHaveUnreadNotificationsInteractor::class.java)
        // assertSame compares identity, so a separate storage object bound in Koin would fail here
        // even if it were equal.
        assertSame(HaveUnreadNotificationsStorage.instance, unread)
        val mainPage = KoinJavaComponent.get(IMainPageViewModel::class.java)
        // The same object on two lookups shows that the view model is bound as a single.
        assertSame(mainPage, KoinJavaComponent.get(IMainPageViewModel::class.java))
        // The value written through the view model is read back from the interactor resolved
        // above, which holds only if both use that one storage.
        mainPage.updateHaveUnread(true)
        assertTrue(unread.getValue())

        // Every other type the slice's screens ask Koin for resolves with its dependencies.
        listOf(
            IChargeSubscriptionViewModel::class.java, ICardDetailViewModel::class.java,
            ILoanDetailViewModel::class.java, IPartnersFragmentViewModel::class.java,
            IStoriesFragmentViewModel::class.java, RbiQuestionnaireInteractor::class.java,
        ).forEach { assertSame(KoinJavaComponent.get(it), KoinJavaComponent.get(it)) }
    }
}
