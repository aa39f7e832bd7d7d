/*
 * Starts a local HTTP server, points Request at it and checks that LogRbiAction.sendAction posts
 * each action's message, type and flow id as a URL-encoded form to json/logRbiAction. The handler
 * queues each decoded body, so the test thread can wait for requests sent from other threads.
 */
package ru.taltavia.faktura.multibank.util

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.taltavia.faktura.multibank.api.datadroid.request.Request

@RunWith(RobolectricTestRunner::class)
class LogRbiActionTest {

    @Test
    fun actionReachesTheLogWithItsTypeAndFlowId() {
        val bodies = LinkedBlockingQueue<String>()
        // Port 0 lets the system pick a free port on the loopback address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/json/logRbiAction") { exchange ->
            bodies += URLDecoder.decode(exchange.requestBody.readBytes().decodeToString(), "UTF-8")
            val answer = """{"resultCode":0}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        Request.setBaseUrl("http://localhost:${server.address.port}/")
        try {
            val flow = IdentifierForLogs()
            // runBlocking waits for coroutines launched in its scope, and that scope is handed to
            // sendAction.
            runBlocking {
                LogRbiAction.sendAction(this, LogRbiAction.START_VERIFICATION, LogRbiAction.ERP_START_VERIFICATION, flow.logFlowId)
                LogRbiAction.sendAction(this, LogRbiAction.SUCCESS_INIT_SDK)
            }
            // Each poll waits up to 10 seconds, and a body that never arrives fails at the !!
            // below.
            val sent = listOf(bodies.poll(10, TimeUnit.SECONDS), bodies.poll(10, TimeUnit.SECONDS))
                .map { body -> body!!.split("&").associate { it.substringBefore("=") to it.substringAfter("=") } }
                .sortedBy { it["message"] }
            assertEquals(listOf("Start verification", "start_verification", flow.logFlowId),
                listOf(sent[0]["message"], sent[0]["actionType"], sent[0]["logFlowId"]))
            // An action sent without a type or a flow id has no actionType field and an empty
            // logFlowId.
            assertEquals(listOf("Success initialization SDK", null, ""),
                listOf(sent[1]["message"], sent[1]["actionType"], sent[1]["logFlowId"]))
        } finally {
            server.stop(0)
            Request.setBaseUrl(null)
        }
    }
}
