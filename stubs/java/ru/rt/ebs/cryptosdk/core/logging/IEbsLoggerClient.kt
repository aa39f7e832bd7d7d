// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): a client that receives the SDK's log events
// of the types it subscribes to.
package ru.rt.ebs.cryptosdk.core.logging

import java.util.EnumSet

interface IEbsLoggerClient {
    fun getEventLoggerTypes(): EnumSet<EventLoggerType>
    fun info(tag: String, message: String)
    fun data(tag: String, text: String)
    fun warning(tag: String, message: String, throwable: Throwable?)
    fun error(tag: String, throwable: Throwable)
}
