/*
 * Shows the bank-selection dialog as a plain screen and decides when it must be offered.
 */
package ru.taltavia.faktura.multibank.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class SelectBankDialog : BaseAnalyticDialog() {
    /**
     * The view is built by PlainScreenFragment.plainView with this dialog's title string.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlainScreenFragment.plainView(this, inflater, container, R.string.screens_select_bank_dialog)

    /**
     * A missing bundle or key counts as false; the selected bank is read only when the flag is
     * set.
     */
    companion object {
        /**
         * True on the first screen after a log-in (MainPageFragment.newInstance(true)) while no bank
         * is selected yet: the bank must be chosen before the page loads its data.
         */
        @JvmStatic
        fun isFirstLaunch(args: Bundle?): Boolean =
            args?.getBoolean("is_first_key", false) == true && BanksHelper.getSelectedBankId() == null
    }
}
