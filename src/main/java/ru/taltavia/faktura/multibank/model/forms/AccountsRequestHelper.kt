/*
 * Loads the accounts once through a GetFinancesRequest sent by the host fragment, keeps them in
 * accounts, and reports the outcome through Host.accountsLoaded. A TemplateHost is wrapped in
 * TemplateHostAsHost so both kinds of screen share one path. Callers run checkAccounts first and
 * fill controls with addView or getItems after the host hears 0; before that the item lists are
 * empty. Accounts restored from savedInstanceState count as loaded, so no request is sent for
 * them.
 */
package ru.taltavia.faktura.multibank.model.forms

import android.os.Bundle
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.listener.FragmentNotVisibleRequestListener
import ru.taltavia.faktura.multibank.api.datadroid.request.GetFinancesRequest
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.Product
import ru.taltavia.faktura.multibank.model.ProductsInfo
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment
import ru.taltavia.faktura.network.exception.CustomRequestException
import ru.taltavia.faktura.network.request.Request

/**
 * Loads the client's accounts for a form's account choices; the host hears 0 when they are there,
 * else the text (a string resource) to show instead of the form.
 */
class AccountsRequestHelper(private val host: Host, savedInstanceState: Bundle?) {

    /**
     * The form-side view of a host: FormLayout reads accountsRequestHelper from it to fill account
     * choices.
     */
    interface Host {
        var accountsRequestHelper: AccountsRequestHelper
        fun accountsLoaded(resultAccountsLoaded: Int)
    }

    /** A screen (a DataDroidFragment) whose account choices the helper fills. */
    interface TemplateHost {
        fun accountsLoaded(resultAccountsLoaded: Int)
        fun getAccountsRequestHelper(): AccountsRequestHelper
        fun isOnlyChangeParam(): Boolean
    }

    /**
     * Lets a TemplateHost screen use the helper by adapting it to Host.
     */
    constructor(host: TemplateHost, savedInstanceState: Bundle?) : this(TemplateHostAsHost(host), savedInstanceState)

    private class TemplateHostAsHost(val templateHost: TemplateHost) : Host {
        // The setter does nothing because TemplateHost exposes only a getter.
        override var accountsRequestHelper: AccountsRequestHelper
            get() = templateHost.getAccountsRequestHelper()
            set(_) = Unit

        override fun accountsLoaded(resultAccountsLoaded: Int) = templateHost.accountsLoaded(resultAccountsLoaded)
    }

    /** Fills the control's choice with the accounts (once they are loaded), choosing value if given. */
    fun addView(control: AccountsControl, value: String?) {
        // getItems keeps only accounts whose permissions allow paying, and is empty before loading
        // ends, so an early call gives no items and value then matches nothing.
        control.setItems(getItems())
        value?.let { control.setValue(it) }
    }

    /**
     * Null means not loaded yet; checkAccounts relies on that to decide whether a request is
     * needed.
     */
    private var accounts: List<Account>? = savedInstanceState?.getParcelableArrayList(KEY)

    /** The accounts money may go to or come from, as choice items. */
    fun getItems(): List<SelectItem> = accounts.orEmpty().filter { it.permissions.isCanPay }.map { item(it) }

    fun checkAccounts() {
        // Accounts already loaded are reported as 0 at once, with no new request.
        if (accounts != null) {
            host.accountsLoaded(0)
            return
        }
        // The request goes through the fragment behind the host; if that isn't a DataDroidFragment
        // the cast throws ClassCastException.
        val fragment = ((host as? TemplateHostAsHost)?.templateHost ?: host) as DataDroidFragment
        fragment.sendRequest(GetFinancesRequest(ProductsInfo.TypeMode.ACCOUNTS).addListener(Listener(fragment, this)), false)
    }

    private class Listener(fragment: DataDroidFragment, private val helper: AccountsRequestHelper) :
        FragmentNotVisibleRequestListener<DataDroidFragment>(fragment) {
        override fun setBundle(resultBundle: Bundle) {
            val info = resultBundle.getParcelable<ProductsInfo>(GetFinancesRequest.BUNDLE_EXTRA_PRODUCT_RESPONSE)
            // A missing ProductsInfo is stored as an empty list, so accounts becomes non-null and
            // later checkAccounts calls send nothing.
            helper.accounts = info?.accounts.orEmpty()
            // Example: three accounts with none payable give details_no_accounts; one payable
            // account is enough for 0.
            helper.host.accountsLoaded(if (helper.getItems().isEmpty()) R.string.details_no_accounts else 0)
        }

        override fun onRequestConnectionError(request: Request, message: String?) {
            super.onRequestConnectionError(request, message)
            // On an error accounts stays null, so the next checkAccounts sends the request again.
            helper.host.accountsLoaded(R.string.error_try_again_later)
        }

        override fun onRequestCustomError(request: Request, ex: CustomRequestException) {
            super.onRequestCustomError(request, ex)
            helper.host.accountsLoaded(R.string.error_try_again_later)
        }
    }

    companion object {
        private const val KEY = "accounts_request_helper"

        /** A product as a choice item: its number (id when it has none) and its name. */
        @JvmStatic
        fun item(product: Product): SelectItem {
            // Only an Account with a non-null number uses it; anything else falls back to
            // productId. Example: no name and number "123" give the label "123" after trim, not "
            // 123".
            val number = (product as? Account)?.number ?: product.productId
            return SelectItem(number, "${product.name ?: ""} $number".trim())
        }
    }
}
