/*
 * Opens the UnionPay transfer screen by handing a new UnionPayTransferFragment to the host's top
 * back-stack fragment through innerClick.
 */
package ru.taltavia.faktura.multibank.ui.wish_maker

import ru.taltavia.faktura.multibank.ui.FragmentHelper
import ru.taltavia.faktura.multibank.ui.activity.MainActivity
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment
import ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers.UnionPayTransferFragment
import ru.taltavia.faktura.multibank.ui.view.DrawerMenuLayout

object WishMaker {

    fun executeDesired(host: DrawerMenuLayout.Host) {
        // The casts throw unless the host is a MainActivity and the last back-stack entry is a
        // DataDroidFragment.
        val fragment: DataDroidFragment = FragmentHelper.getLastInBackStack(host as MainActivity) as DataDroidFragment
        fragment.innerClick(UnionPayTransferFragment.newInstance())
    }

}
