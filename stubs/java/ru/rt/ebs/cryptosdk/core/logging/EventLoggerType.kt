// Stand-in of the EBS crypto SDK (ru.rt.ebs.cryptosdk, not served): the kinds of SDK log events.
package ru.rt.ebs.cryptosdk.core.logging

enum class EventLoggerType { INFO, DATA, WARNING, ERROR }
