package ru.taltavia.faktura.multibank.ui.fragment

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R

class ServicePaymentFragment : PlainScreenFragment(R.string.screens_service_payment_fragment) {
    companion object {
        private const val SERVICE_NAME = "service_name"
        private const val SERVICE_ID = "service_id"
        private const val VALUE = "value"

        fun newInstanceFromService(serviceName: String?, serviceId: String?, value: String?) =
            ServicePaymentFragment().apply {
                arguments = bundleOf(SERVICE_NAME to serviceName, SERVICE_ID to serviceId, VALUE to value)
            }
    }
}
