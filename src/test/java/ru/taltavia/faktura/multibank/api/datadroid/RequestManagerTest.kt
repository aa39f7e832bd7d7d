/*
 * Runs real requests through RequestManager against an in-process HTTP server on the loopback
 * address, and checks what reaches the listeners, a screen fragment and the Retrofit provider. A
 * new server is started before each test, and its address becomes the base URL for every Request.
 * Every query the server receives is appended to queries in arrival order. run executes a request
 * with a Recorder attached and pumps the paused Robolectric main looper until a result or error
 * arrives, so callbacks posted to the main thread actually run. Echo covers a JSON body plus a
 * query parameter; Fail covers a form body whose result code is either an error or, through
 * verifyError, a result.
 */
package ru.taltavia.faktura.multibank.api.datadroid

import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler
import ru.taltavia.faktura.multibank.api.datadroid.listener.OverContentRequestListener
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.api.datadroid.request.JsonRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.Request
import ru.taltavia.faktura.network.exception.CustomRequestException
import ru.taltavia.faktura.network.impl.NetworkConnection
import ru.taltavia.faktura.network.listener.RequestListener

@RunWith(RobolectricTestRunner::class)
class RequestManagerTest {
    private lateinit var server: HttpServer
    /**
     * This list starts empty in every test because JUnit makes a new instance of the class for
     * each test method. The Retrofit test therefore reads the first two entries as its own two
     * calls.
     */
    private val queries = mutableListOf<Map<String, String>>()

    /** Answers json/echo with the JSON body's "name" and the query's "sure"; json/fail with code 5 or 6. */
    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which the base URL below reads back from
        // server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/json/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            // Splits the raw query on & and URL-decodes each value. With no query the map is one
            // empty key to an empty value. A pair without = maps its whole text to itself, since
            // both substring calls return the full string when the delimiter is missing.
            val query = (ex.requestURI.rawQuery ?: "").split("&").associate {
                it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
            queries += query
            // Only /json/echo succeeds. Any other path under /json/, the Retrofit call included,
            // gets result code 5 with message Refused, or 6 when the body contains code=6. Both
            // failure answers carry limit 7 in object.
            val answer = when (ex.requestURI.path) {
                "/json/echo" -> JSONObject().put("resultCode", 0).put("object", JSONObject()
                    .put("name", JSONObject(body).getString("name")).put("sure", query["sure"])
                    .put("protocolVersion", query["protocolVersion"]))
                else -> JSONObject().put("resultCode", if (body.contains("code=6")) 6 else 5)
                    .put("message", "Refused").put("object", JSONObject().put("limit", 7))
            }.toString().toByteArray()
            // The declared length must equal the bytes written, since a positive length makes the
            // exchange expect exactly that many body bytes.
            ex.sendResponseHeaders(200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.start()
        // Points every Request at this test's server. The port differs per run, so this must
        // happen after start and before any request runs.
        Request.setBaseUrl("http://${server.address.hostString}:${server.address.port}/")
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Sends name in the JSON body and sure as a query parameter. The server echoing both proves
     * each one went where the handler reads it.
     */
    private class Echo : JsonRequest("json/echo", NetworkConnection.Method.POST) {
        init {
            requestObject.addProperty("name", "Anna")
            // On a JsonRequest this parameter has to travel in the query: the handler reads sure
            // only from the URL and parses the body as JSON.
            appendParameter("sure", true)
        }

        // processErrors runs once per field on the same answer. The assertions hold only if, for
        // result code 0, it yields the object holding name, sure and protocolVersion. The query
        // value true comes back as the string true.
        override fun parse(answer: String) = Bundle().apply {
            putString("name", ErrorHandler.processErrors(answer).getString("name"))
            putString("sure", ErrorHandler.processErrors(answer).getString("sure"))
            putString("version", ErrorHandler.processErrors(answer).getString("protocolVersion"))
        }
    }

    /** A form request whose code 6 answer is a result (its limit), like the commission requests. */
    private class Fail(code: Int) : Request("json/fail", NetworkConnection.Method.POST), ErrorHandler.VerifyErrorListener {
        init {
            // On this form Request the parameter ends up in the body as code=N, which the
            // handler's contains check matches. So Fail(6) gets code 6 and any other code gets 5.
            appendParameter("code", code)
        }

        /**
         * A non-null Bundle turns the non-zero code into a normal result, while null leaves it a
         * custom error. Fail(6) thus yields limit 7 from the answer's data, and Fail(5) yields an
         * error with code 5.
         */
        override fun verifyError(errorCode: Int, data: JSONObject) =
            if (errorCode == 6) Bundle().apply { putInt("limit", data.getInt("limit")) } else null
    }

    /**
     * Keeps the result or error that ends the wait in run. onMainThread is sampled inside
     * onRequestFinished, so it records which thread delivered the result.
     */
    private class Recorder : RequestListener {
        var result: Bundle? = null
        var error: CustomRequestException? = null
        var onMainThread = false
        override fun onRequestFinished(request: ru.taltavia.faktura.network.request.Request, resultData: Bundle) {
            result = resultData
            onMainThread = Looper.myLooper() == Looper.getMainLooper()
        }
        override fun onRequestConnectionError(request: ru.taltavia.faktura.network.request.Request, message: String) = Unit
        override fun onRequestCustomError(request: ru.taltavia.faktura.network.request.Request, ex: CustomRequestException) {
            error = ex
        }
        override fun onProgress(progress: Double) = Unit
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
        override fun sendEventAboutCustomException(request: ru.taltavia.faktura.network.request.Request, ex: CustomRequestException) = Unit
        override fun getType() = 1
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper each round so callbacks posted
     * there run. On timeout, result and error both stay null and the caller's !! throws.
     */
    private fun run(request: ru.taltavia.faktura.network.request.Request): Recorder {
        val recorder = Recorder()
        RequestManager.from().execute(request.addListener(recorder))
        val until = System.currentTimeMillis() + 10_000
        while (recorder.result == null && recorder.error == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return recorder
    }

    @Test
    fun jsonBodyAndQueryReachServerAndParsedBundleReachesListenerOnMainThread() {
        val recorder = run(Echo())
        assertEquals("Anna", recorder.result!!.getString("name"))
        assertEquals("true", recorder.result!!.getString("sure"))
        assertEquals(Request.WS_PROTOCOL_VERSION, recorder.result!!.getString("version"))
        // The result has to arrive on the main looper's thread, which is why run must idle that
        // looper.
        assertEquals(true, recorder.onMainThread)
    }

    @Test
    fun nonZeroResultCodeIsCustomErrorUnlessTheRequestTurnsItIntoAResult() {
        // verifyError returns null for 5, so the code and the server's message Refused surface as
        // the exception.
        val refused = run(Fail(5)).error!!
        assertEquals(5, refused.errorCode)
        assertEquals("Refused", refused.message)
        assertEquals(7, run(Fail(6)).result!!.getInt("limit"))
    }

    class Screen : DataDroidFragment() {
        val results = mutableListOf<Bundle>()
        val errors = mutableListOf<Int>()
        override fun getViewState(): ViewStateInterface? = null
        override fun showCustomErrorDialog(ex: CustomRequestException, request: ru.taltavia.faktura.network.request.Request?, typeListener: Int): Boolean {
            errors += ex.errorCode
            return true
        }
    }

    /**
     * Passes each result Bundle to the screen it was built for, so results counts what the screen
     * accepted.
     */
    private class ScreenListener(screen: Screen) : OverContentRequestListener<Screen>(screen) {
        override fun setBundle(resultBundle: Bundle) {
            fragment.results += resultBundle
        }
    }

    /** The screen gets a result only for a request it still waits for, and its errors with their code. */
    @Test
    fun screenTakesResultsOfPendingRequestsOnlyAndShowsServerErrors() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()

        // The request carries two listeners: the screen's, and run's Recorder. run waits on the
        // Recorder, so this returns even when the screen ignores the result. Clearing requestList
        // means the screen no longer counts the request as pending.
        fun send(request: ru.taltavia.faktura.network.request.Request, forget: Boolean): Recorder {
            screen.sendRequest(request.addListener(ScreenListener(screen)))
            if (forget) screen.requestList.clear()
            return run(request)
        }
        send(Echo(), forget = false)
        assertEquals("Anna", screen.results.single().getString("name"))
        assertTrue(screen.requestList.isEmpty())
        // The forgotten request still succeeds for the Recorder, but the screen keeps its single
        // earlier result.
        assertEquals("Anna", send(Echo(), forget = true).result!!.getString("name"))
        assertEquals(1, screen.results.size)
        send(Fail(5), forget = false)
        // The refused request reaches showCustomErrorDialog with code 5.
        assertEquals(listOf(5), screen.errors)
    }

    /** A confirmed Retrofit call carries sure and the confirmed request's id once; the answer text is kept. */
    @Test
    fun retrofitCallCarriesConfirmationOnceAndKeepsTheRawAnswer() = kotlinx.coroutines.runBlocking {
        // sure and reqId are set before params are built. The first call carries both, and the
        // second carries no sure, so the flags take effect once.
        ApiProvider.sure = true
        ApiProvider.reqId = "req-1"
        val params = ApiProvider.generateCommonInfo()
        val first = ApiProvider[params].sendStatementAsPdfByEmail(params)
        ApiProvider[params].sendStatementAsPdfByEmail(params)
        assertEquals(5, first.resultCode)
        assertTrue(first.raw!!.contains("Refused"))
        // Both calls land in the handler's fail branch, so queries holds exactly these two. The
        // second has no sure key, which reads as null.
        assertEquals(listOf("true", null), queries.map { it["sure"] })
        assertEquals("req-1", queries[0]["reqId"])
    }
}
