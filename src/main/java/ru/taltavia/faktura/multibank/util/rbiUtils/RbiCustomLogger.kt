/*
 * Routes the crypto SDK's log events to FakturaLog at debug level, prefixing each SDK tag with
 * EBS_SDK. It subscribes to info, data, warning and error events, and every callback passes on
 * only a text string.
 */
package ru.taltavia.faktura.multibank.util.rbiUtils

import java.util.EnumSet

import ru.taltavia.faktura.utils.FakturaLog
import ru.rt.ebs.cryptosdk.core.logging.EventLoggerType
import ru.rt.ebs.cryptosdk.core.logging.IEbsLoggerClient

class RbiCustomLogger : IEbsLoggerClient {

    override fun getEventLoggerTypes() = EnumSet.of(
        EventLoggerType.INFO,
        EventLoggerType.DATA,
        EventLoggerType.WARNING,
        EventLoggerType.ERROR,
    )

    override fun info(tag: String, message: String) {
        FakturaLog.d("$RBI_TAG: $tag", message)
    }

    override fun data(tag: String, text: String) {
        FakturaLog.d("$RBI_TAG: $tag", text)
    }

    override fun warning(tag: String, message: String, throwable: Throwable?) {
        FakturaLog.d("$RBI_TAG: $tag", message)
    }

    override fun error(tag: String, throwable: Throwable) {
        // Only the throwable's message is logged here, not its stack trace.
        FakturaLog.d("$RBI_TAG: $tag", throwable.message)
    }

    companion object {
        private const val RBI_TAG = "EBS_SDK"
    }
}
