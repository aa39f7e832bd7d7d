/*
 * Reads the address field when either button is pressed and sends a search, whose progress shows
 * through the view state from getViewState. FoundListener then stores what was found in the view
 * model and opens the group payment screen or the service choice, depending on which button was
 * pressed.
 */
package ru.taltavia.faktura.multibank.ui.fragment.get_services_by_address_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.listener.OverContentRequestListener
import ru.taltavia.faktura.multibank.api.datadroid.request.GetServicesByAddressRequest
import ru.taltavia.faktura.multibank.model.FoundServiceList
import ru.taltavia.faktura.multibank.ui.dialog.LoadingDialog
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment.GroupPaymentFragment
import ru.taltavia.faktura.multibank.ui.fragment.select_service_fragment.SelectServiceFragment
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface

/**
 * The search of services by address: what it finds is paid on the group payment screen, or one of
 * them from the service choice. The loading dialog shows while the search runs.
 */
@AndroidEntryPoint
class GetServicesByAddressFragment : DataDroidFragment() {
    private val viewModel: GetServicesByAddressFragmentViewModel by viewModels()
    /**
     * Null while no dialog is up; progressHide clears it, so a second hide does nothing.
     */
    private var loading: LoadingDialog? = null
    private val searching = object : ViewStateInterface {
        override fun progressShow() {
            // Shown in the child fragment manager under the tag "loading"; the reference is kept
            // for progressHide.
            loading = LoadingDialog.newInstance(R.string.pay_searching).also { it.show(childFragmentManager, "loading") }
        }

        override fun progressHide() {
            // Unlike dismiss, this does not throw when the fragment's state has already been
            // saved.
            loading?.dismissAllowingStateLoss()
            loading = null
        }

        override fun setProgressRemove() = progressHide()

        override fun contentShow() = Unit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pay_services_by_address, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.pay_find).setOnClickListener { find(view, true) }
        view.findViewById<View>(R.id.pay_find_one).setOnClickListener { find(view, false) }
    }

    private fun find(view: View, group: Boolean) {
        val address = view.findViewById<EditText>(R.id.pay_address).text.toString()
        // The listener keeps the typed address and the button choice until the answer comes.
        sendRequest(GetServicesByAddressRequest(address).addListener(FoundListener(this, address, group)))
    }

    override fun setTitle() {
        setTitle(R.string.pay_services_by_address)
    }

    override fun getViewState(): ViewStateInterface = searching

    /**
     * A nested, not inner, class, so it holds no hidden reference to the fragment; it reaches the
     * fragment through the base listener.
     */
    private class FoundListener(fragment: GetServicesByAddressFragment, private val address: String, private val group: Boolean) :
        OverContentRequestListener<GetServicesByAddressFragment>(fragment) {
        override fun setBundle(resultData: Bundle) {
            // The address from the result wins; the typed one is used when the bundle has none.
            val fullAddress = resultData.getString(GetServicesByAddressRequest.ADDRESS) ?: address
            val found = FoundServiceList(
                resultData.getParcelableArrayList(GetServicesByAddressRequest.SERVICES),
                resultData.getParcelableArrayList(GetServicesByAddressRequest.TEMPLATES)
            )
            fragment.viewModel.setFound(fullAddress, found)
            // Only the single-service path passes the services on, as an empty list if none came;
            // the templates reach later screens only through the view model.
            fragment.innerClick(
                if (group) GroupPaymentFragment.newInstance(false)
                else SelectServiceFragment.newInstance(fullAddress, ArrayList(found.services ?: emptyList()))
            )
        }
    }
}
