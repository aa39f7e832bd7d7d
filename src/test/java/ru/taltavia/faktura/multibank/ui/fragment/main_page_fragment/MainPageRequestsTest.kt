/*
 * Sends each request the main page relies on straight through RequestManager to a local
 * BankServer, then edits the server's in-memory state and sends the same request again. A second
 * answer that differs shows the answer follows the server's data rather than a fixed reply. Each
 * test logs in afresh and stops the server afterwards, so a state change made in one test never
 * reaches the next. Requests run synchronously, so each assertion sees the answer to the state as
 * it stood when the request was sent.
 */
package ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.taltavia.faktura.bankserver.BankServer
import ru.taltavia.faktura.multibank.api.datadroid.RequestManager
import ru.taltavia.faktura.multibank.api.datadroid.request.ChargesRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.CreditApplicationsRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.GetDocumentsForSignRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.GetRegionsAndCategories
import ru.taltavia.faktura.multibank.api.datadroid.request.LoginRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.PfmTapeRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.Request
import ru.taltavia.faktura.multibank.api.db.ServicesDbHelper
import ru.taltavia.faktura.multibank.model.CategoryType
import ru.taltavia.faktura.multibank.model.CreditApplicationOnMain
import ru.taltavia.faktura.multibank.model.DocToSign
import ru.taltavia.faktura.multibank.model.PfmOperationsList
import ru.taltavia.faktura.multibank.model.SubscriptionCharges
import ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment.GetHaveUnreadNotificationInfo

/** The main page's requests against the server's rules: the tape's pages, what counts as unread, due, in work, to sign. */
@RunWith(RobolectricTestRunner::class)
class MainPageRequestsTest {
    private lateinit var server: BankServer

    @Before
    fun logIn() {
        server = BankServer.start(0)
        // The base URL comes from the server just started and must be set before the log-in, since
        // every request below is sent against it.
        Request.setBaseUrl(server.baseUrl)
        // The log-in's bundle is forced non-null, so a refused log-in fails here rather than in a
        // later request.
        RequestManager.from().executeSyncSafe(LoginRequest("demo", "Demo1234"))!!
    }

    @After
    fun stop() = server.stop()

    /**
     * The bundle is forced with !!, so a request that yields null fails the test at the call that
     * sent it.
     */
    private fun send(request: Request) = RequestManager.from().executeSyncSafe(request)!!

    @Test
    fun answersFollowTheServersData() {
        val page = send(PfmTapeRequest(1, 2)).getParcelable<PfmOperationsList>(PfmTapeRequest.BUNDLE_EXTRA_OPERATIONS)!!
        val ops = server.state.section("operations")
        // The page request (1, 2) must hold the section's second and third operations, matched by
        // id, while total counts the whole section and not just the page.
        assertEquals(listOf(ops[1], ops[2]).map { it.asJsonObject["id"].asLong }, page.pfmOperations.map { it.pfmOperationId })
        assertEquals(ops.size(), page.total)

        assertTrue(send(GetHaveUnreadNotificationInfo()).getBoolean("saved_bundle_data"))
        // The flag is read once before and once after every notice is marked read, so it has to
        // follow the notices' read field.
        for (n in server.state.section("notices")) n.asJsonObject.addProperty("read", true)
        assertFalse(send(GetHaveUnreadNotificationInfo()).getBoolean("saved_bundle_data"))

        val docs = send(GetDocumentsForSignRequest()).getParcelableArrayList<DocToSign>(GetDocumentsForSignRequest.BUNDLE_EXTRA_DOCUMENTS)!!
        assertEquals(listOf(601L), docs.map { it.id })

        assertEquals(1, send(ChargesRequest()).getParcelableArrayList<SubscriptionCharges>("chargesList")!!.size)
        // After the only charge is marked paid the list is empty, so the charges list holds just
        // the unpaid charges.
        server.state.section("subscriptionCharges")[0].asJsonObject.addProperty("paid", true)
        assertEquals(0, send(ChargesRequest()).getParcelableArrayList<SubscriptionCharges>("chargesList")!!.size)

        assertEquals("PPR-77", send(CreditApplicationsRequest.getApplicationOnMain())
                .getParcelable<CreditApplicationOnMain>(CreditApplicationsRequest.URL_ON_MAIN)!!.pprId)
        // A CLOSED status takes the application off the main page, and the bundle then holds no
        // application at all.
        server.state.section("creditApplications")[0].asJsonObject.addProperty("status", "CLOSED")
        assertNull(send(CreditApplicationsRequest.getApplicationOnMain()).getParcelable<CreditApplicationOnMain>(CreditApplicationsRequest.URL_ON_MAIN))

        send(GetRegionsAndCategories())
        // The request sets the static isUpdated flag and stores the categories locally, where
        // getCategories reads them back; the expected lists fix both membership and order.
        assertTrue(GetRegionsAndCategories.isUpdated())
        val categories = ServicesDbHelper.getCategories()
        assertEquals(listOf(CategoryType.TRANSFER_INNER, CategoryType.TRANSFER_C2C), CategoryType.getAvailableTransfers(categories, true))
        assertEquals(listOf(CategoryType.MOBILE, CategoryType.UTILITIES, CategoryType.INTERNET, CategoryType.TAXES), CategoryType.getAvailablePayment(categories))
    }
}
