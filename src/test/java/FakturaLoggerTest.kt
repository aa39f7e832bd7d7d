/*
 * Runs canLog of both FakturaLogger and FakturaLog over the DEBUG, WARN and ERROR levels, first
 * with the testing flags off and then with IS_TESTING_URL_DEMO on, and expects both objects to
 * give the same answers.
 */
import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.taltavia.faktura.network.request.Request
import ru.taltavia.faktura.utils.FakturaLog

class FakturaLoggerTest {

    @Test
    fun debugLogsOnlyAgainstATestingServer() {
        val levels = listOf(Log.DEBUG, Log.WARN, Log.ERROR)
        // Holds only while START_WITH_TESTING_URL and IS_TESTING_URL_DEMO both start false.
        assertEquals(listOf(false, false, true), levels.map { FakturaLogger.canLog(it) })
        assertEquals(listOf(false, false, true), levels.map { FakturaLog.canLog(it) })
        Request.IS_TESTING_URL_DEMO = true
        try {
            assertEquals(listOf(true, true, true), levels.map { FakturaLogger.canLog(it) })
            assertEquals(listOf(true, true, true), levels.map { FakturaLog.canLog(it) })
        } finally {
            // The static flag is reset even when an assertion fails, so later tests in the same
            // JVM start with it off.
            Request.IS_TESTING_URL_DEMO = false
        }
    }
}
