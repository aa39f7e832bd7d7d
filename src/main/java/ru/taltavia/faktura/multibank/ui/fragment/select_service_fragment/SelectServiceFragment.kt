/*
 * newInstance packs the address and services into arguments, and onCreateView reads them back. It
 * then sets the title and back button, fills FoundServiceAdapter, and shows the empty view when
 * there is nothing to pay. The adapter reports taps through selectItem, which hands the service's
 * formFragment to innerClick.
 */
package ru.taltavia.faktura.multibank.ui.fragment.select_service_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.FragmentSelectServiceBinding
import ru.taltavia.faktura.multibank.model.FoundService
import ru.taltavia.faktura.multibank.ui.fragment.BaseFragment
import ru.taltavia.faktura.multibank.util.setVisibility

/** The services found at an address, to pay one of them: a tap opens its payment form. */
class SelectServiceFragment : BaseFragment(), FoundServiceAdapter.Callback {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSelectServiceBinding.inflate(inflater, container, false)
        // Missing arguments or a missing key yield an empty list, which shows the empty view
        // rather than failing.
        val services = arguments?.getParcelableArrayList<FoundService>(SERVICES) ?: arrayListOf()
        binding.selectServiceTitle.text = arguments?.getString(ADDRESS)
        binding.selectServiceBackButton.setOnClickListener { onBackPressed() }
        binding.selectServiceList.layoutManager = LinearLayoutManager(requireContext())
        binding.selectServiceList.adapter = FoundServiceAdapter(this).apply { items = services }
        binding.searchEmpty.root.setVisibility(services.isEmpty())
        binding.searchEmpty.root.findViewById<TextView>(R.id.empty_text).setText(R.string.pay_nothing_found)
        return binding.root
    }

    override fun selectItem(item: FoundService) {
        innerClick(item.formFragment)
    }

    override fun setTitle() {
        setTitle(R.string.pay_select_service)
    }

    companion object {
        /**
         * Shared by newInstance and onCreateView, so the writer and the reader always agree on the
         * keys.
         */
        private const val ADDRESS = "address"
        private const val SERVICES = "services"

        /**
         * Lets Java callers write SelectServiceFragment.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(address: String, services: ArrayList<FoundService>) = SelectServiceFragment().apply {
            arguments = bundleOf(ADDRESS to address, SERVICES to services)
        }
    }
}
