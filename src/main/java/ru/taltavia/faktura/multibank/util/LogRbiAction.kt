/*
 * Holds fixed log messages and keys for the verification flow and sends a log action
 * asynchronously. sendAction launches a SendActionBlock in the caller's scope with the message,
 * optional ERP action type and flow ID, then returns without waiting.
 */
package ru.taltavia.faktura.multibank.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LogRbiAction {

    companion object {

        const val ERP_ACTION_TYPE = "actionType"
        const val ERP_START_VERIFICATION = "start_verification"

        const val START_VERIFICATION = "Start verification"
        const val VERIFICATION_SUCCESS = "Inside SDK. Verification successful. cookieVrf is received."
        const val VERIFICATION_CANCELED = "Inside SDK. Verification canceled."
        const val VERIFICATION_ERROR = "Inside SDK. Verification error. Exception: "
        const val ERROR_INIT_OR_START_VERIFICATION = "Outside SDK. Error init or start verification. Exception: "
        const val ERROR_INCORRECT_PARAMETERS_OR_LAUNCHER = "Error: incorrect parameters or launcher"
        const val SUCCESS_INIT_SDK = "Success initialization SDK"

        fun sendAction(
            scope: CoroutineScope,
            actionMessage: String,
            erpActionType: String? = null,
            logFlowId: String = "",
        ) {
            // The work runs in the given scope and is cancelled with it, so if the scope is
            // already cancelled the block never runs.
            scope.launch(block = SendActionBlock(actionMessage, erpActionType, logFlowId))
        }
    }
}
