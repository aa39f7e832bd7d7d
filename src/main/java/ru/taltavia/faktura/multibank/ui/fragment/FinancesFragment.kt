/*
 * Loads every product with GetFinancesRequest in ALL mode when the view is created and on each
 * swipe; FinancesListener then replaces products and productsInfo with the answer and redraws
 * ProductsAdapter. A tap picks the detail screen by the product's type and stacks it with this
 * fragment as its target. changeProductName, changeProductVisibility and updateAccount are public
 * so that screens holding this fragment can change the list. After a rename or a visibility
 * change, productsChanged reloads this list and sends the EventUpdateFinanceStorage event so the
 * main page reloads as well. products is the only data the adapter reads.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.listener.NotVisibleRequestListener
import ru.taltavia.faktura.multibank.api.datadroid.listener.OverContentRequestListener
import ru.taltavia.faktura.multibank.api.datadroid.request.ChangeProductNameRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.ChangeProductVisibilityRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.GetFinancesRequest
import ru.taltavia.faktura.multibank.databinding.FragmentSwipeRecyclerBinding
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.Deposit
import ru.taltavia.faktura.multibank.model.Loan
import ru.taltavia.faktura.multibank.model.Product
import ru.taltavia.faktura.multibank.model.ProductsInfo
import ru.taltavia.faktura.multibank.storage.EventUpdateFinanceStorage
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.AccountDetailFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.CardDetailFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.DepositDetailFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.LoanDetailFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.ProductVisibilityDetail
import ru.taltavia.faktura.multibank.ui.view.SumTextView
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface

/**
 * All the client's products (cards, other banks' cards, accounts, deposits, loans) with their names
 * and balances, reloaded by a swipe; a tap opens the product's detail with this screen as its
 * target. The details ask it to rename a product and to hide it from the main page or show it there
 * again.
 */
class FinancesFragment : DataDroidFragment() {
    /** Set when the screen is put under a product's detail only to be its target. */
    @JvmField
    var fakeFragmentForProductDetailFragment = false

    /**
     * FinancesListener sets this together with products; it supplies the bonus total that a card's
     * detail gets.
     */
    private var productsInfo: ProductsInfo? = null
    /**
     * The rows the adapter draws, in the order the answer's allProducts gives them.
     */
    private val products = ArrayList<Product>()
    /**
     * Made with the fragment and reused whenever the view is rebuilt; it reads products directly.
     */
    private val adapter = ProductsAdapter()
    /**
     * Kept so that FinancesListener can stop the refresh spinner.
     */
    private var swipe: SwipeRefreshLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSwipeRecyclerBinding.inflate(inflater, container, false)
        binding.recycler.layoutManager = LinearLayoutManager(inflater.context)
        binding.recycler.adapter = adapter
        // Each swipe sends a new request; with getViewState null no progress overlay appears, so
        // the swipe's spinner is the only sign of loading.
        swipe = binding.content.apply { setOnRefreshListener { requestFinances() } }
        // This runs on every onCreateView, so each time the view is rebuilt the list is requested
        // again.
        requestFinances()
        return binding.root
    }

    override fun setTitle() {
        setTitle(R.string.screens_finances_fragment)
    }

    /**
     * Null, so addProgress shows no overlay for any request from this screen.
     */
    override fun getViewState(): ViewStateInterface? = null

    private fun requestFinances() {
        // ALL asks for every kind of product; FinancesListener fills the list from the answer.
        sendRequest(GetFinancesRequest(ProductsInfo.TypeMode.ALL).addListener(FinancesListener(this)))
    }

    /** The bank took a change: this list and the main page's show the products afresh. */
    private fun productsChanged() {
        requestFinances()
        // The event goes out at once, without waiting for this reload's answer.
        EventUpdateFinanceStorage.instance.sendEvent()
    }

    private fun open(product: Product) {
        // Only these four types open a detail, and a tap on any other product does nothing; a
        // card's bonus total is looked up by its loyaltyId and is null if productsInfo is null.
        val detail = when (product) {
            is Card -> CardDetailFragment.newInstance(product, productsInfo?.getBonusTotalById(product.loyaltyId), this)
            is Account -> AccountDetailFragment.newInstance(product, this)
            is Loan -> LoanDetailFragment.newInstance(product, this)
            is Deposit -> DepositDetailFragment.newInstance(product, 0, this)
            else -> return
        }
        // This fragment goes in as the detail's target, which RenameListener relies on to find the
        // details to retitle.
        addToBackStack(detail, this)
    }

    /** With no name given the user is asked for one (the current name to start with); an empty one is refused. */
    fun changeProductName(product: Product?, name: String?) {
        // A null product does nothing: no dialog and no request.
        if (product == null) return
        // A null name means the user is asked: Save calls this method again with the trimmed text,
        // so the next pass takes another branch. For example, "  Salary " sends "Salary", and text
        // of spaces only trims to "" and gets product_name_empty.
        if (name == null) {
            val input = EditText(requireActivity()).apply { setText(product.name) }
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.product_rename)
                .setView(input)
                .setPositiveButton(R.string.res_save) { _, _ -> changeProductName(product, input.text.toString().trim()) }
                .setNegativeButton(R.string.text_cancel, null)
                .show()
        } else if (name.isEmpty()) {
            // Nothing is sent, and the dialog is already closed, so the user has to start again.
            showWarningDialog(R.string.product_name_empty)
        } else {
            // Sent with progress; on success RenameListener sets the name on this same product
            // object.
            sendRequest(ChangeProductNameRequest(product.productId, name).addListener(RenameListener(this, product, name)))
        }
    }

    /** Sends the other state than the product has now; the detail hears whether the bank took it. */
    fun changeProductVisibility(product: Product?, detail: ProductVisibilityDetail) {
        // With no product, the detail hears failure at once and nothing is sent.
        if (product == null) return detail.productVisibilityChanged(false)
        // If the list holds a product equal to the one passed, its isHidden decides; the state
        // sent is the opposite. For example, if the list's copy has isHidden false, hidden = true
        // is sent whatever the passed object says.
        val hidden = !(products.firstOrNull { it == product } ?: product).isHidden
        // Goes straight to requestManager instead of sendRequest, so the request is not put in
        // requestList and no progress is shown.
        requestManager.execute(ChangeProductVisibilityRequest(product.productId, hidden).addListener(object : NotVisibleRequestListener() {
            override fun setBundle(resultData: Bundle) {
                // The detail hears of success before the reload is sent.
                detail.productVisibilityChanged(true)
                productsChanged()
            }

            // On any failure the detail hears false, and the list is not reloaded.
            override fun onError(request: ru.taltavia.faktura.network.request.Request) = detail.productVisibilityChanged(false)
        }))
    }

    /** The account (and its cards) as the bank gave it afresh. */
    fun updateAccount(account: Account?) {
        // A null account does nothing.
        if (account == null) return
        // The account first, then its cards, as one list of fresh objects.
        val fresh = listOf<Product>(account) + account.cards
        // Each listed product equal to a fresh one is swapped for it and the rest stay; nothing is
        // added or removed. For example, [A, c1, X] with account A holding cards c1 and c2 becomes
        // [A', c1', X], and c2 appears only after a full reload.
        products.replaceAll { old -> fresh.firstOrNull { it == old } ?: old }
        // The whole list is redrawn, although positions stay the same.
        adapter.notifyDataSetChanged()
    }

    private class FinancesListener(fragment: FinancesFragment) : OverContentRequestListener<FinancesFragment>(fragment) {
        override fun removeSwipeRefreshing() {
            // Stops the swipe spinner; swipe is null only if no view was ever created.
            fragment.swipe?.isRefreshing = false
        }

        override fun setBundle(resultBundle: Bundle) {
            // If the bundle has no ProductsInfo under BUNDLE_EXTRA_PRODUCT_RESPONSE, the previous
            // list and productsInfo stay as they were.
            val info = resultBundle.getParcelable<ProductsInfo>(GetFinancesRequest.BUNDLE_EXTRA_PRODUCT_RESPONSE) ?: return
            fragment.productsInfo = info
            // Cleared and refilled, so the list matches the answer exactly and drops products the
            // answer no longer has.
            fragment.products.clear()
            fragment.products.addAll(info.allProducts)
            fragment.adapter.notifyDataSetChanged()
        }
    }

    /** The new name goes to the product the detail shows, and the detail shows it. */
    private class RenameListener(fragment: FinancesFragment, private val product: Product, private val name: String) :
        OverContentRequestListener<FinancesFragment>(fragment) {
        override fun setBundle(resultBundle: Bundle) {
            // Sets the name on the object passed to changeProductName before the reload brings
            // fresh objects.
            product.name = name
            @Suppress("DEPRECATION")
            fragment.parentFragmentManager.fragments.filter { it.targetFragment === fragment }
                .forEach { (it as? BaseFragment)?.setTitle() }
            // Then this list reloads and the update event goes out.
            fragment.productsChanged()
        }
    }

    /**
     * Being inner, it reads the fragment's products directly; it has one view type with a blank
     * anonymous holder, and the views are looked up on every bind.
     */
    private inner class ProductsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_finance, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val product = products[position]
            val row = holder.itemView
            row.findViewById<ImageView>(R.id.logo).setImageResource(product.icon)
            row.findViewById<TextView>(R.id.productName).text = product.productName
            // Sum and currency both use index 0, so the amount and its currency belong together.
            row.findViewById<SumTextView>(R.id.productBalance).setSum(product.getListSum(0), product.getCurrency(0))
            // the main page's balance eye has no place in this list
            row.findViewById<View>(R.id.image_hide_product).visibility = View.GONE
            // The click opens the product that was bound to this row.
            row.setOnClickListener { open(product) }
        }
    }
}
