/*
 * Shows currency exchange rates for a bank picked in a spinner, loaded by a GetCoursesRequest
 * keyed by that bank's bic. onCreateView fills the spinner from BanksHelper and fires the first
 * request, and picking an item or swiping to refresh fires the same request. The nested listener
 * stores the response's rates and info block in the fragment and calls setData, which switches the
 * view state between empty and content and binds CoursesAdapter. Rates are saved in the
 * instance-state bundle under RATES_KEY and rebound in onViewStateRestored; the info block is not
 * saved.
 */
package ru.taltavia.faktura.multibank.ui.fragment.courses_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.ViewModelProviders
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.listener.InsteadOfContentRequestListener
import ru.taltavia.faktura.multibank.api.datadroid.request.GetCoursesRequest
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.model.BankInfo
import ru.taltavia.faktura.multibank.model.CurrencyRate
import ru.taltavia.faktura.multibank.model.InfoBlock
import ru.taltavia.faktura.multibank.ui.adapter.BanksSpinnerAdapter
import ru.taltavia.faktura.multibank.ui.adapter.CoursesAdapter
import ru.taltavia.faktura.multibank.ui.fragment.BeforeLoginDataDroidFragment
import ru.taltavia.faktura.multibank.ui.fragment.TransferInnerFragment
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView
import ru.taltavia.faktura.multibank.ui.view.ViewState
import ru.taltavia.faktura.multibank.util.UiUtils
import ru.taltavia.faktura.multibank.util.analytics.Analytics

class CoursesFragment : BeforeLoginDataDroidFragment(), BanksSpinnerAdapter.SpinnerHost,
    SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener,
    View.OnClickListener, CoursesAdapter.CourseExpendClickListener {

    /**
     * Spinner positions index straight into this list to pick the bank whose bic is sent in the
     * request.
     */
    private var availableBanks: List<BankInfo>? = null

    // region UI
    private var topInfoBlock: HideEmptyTextView? = null
    private var bottomInfoBlock: HideEmptyTextView? = null
    private var coursesList: RecyclerView? = null
    private var chooseBank: Spinner? = null
    private lateinit var viewState: ViewState
    // endregion

    // region Data
    private var infoBlock: InfoBlock? = null
    /**
     * Stays null until a response arrives or saved state is restored; setData treats null and
     * empty the same way.
     */
    private var rates: ArrayList<CurrencyRate>? = null
    // endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        availableBanks = BanksHelper.getBanksNameForCourses()
        val view = inflater.inflate(R.layout.fragment_courses, container, false)
        chooseBank = view.findViewById(R.id.choose_bank_spinner)
        chooseBank?.adapter = BanksSpinnerAdapter(this, availableBanks, false)
        chooseBank?.onItemSelectedListener = this
        viewState = ViewState(view, savedInstanceState, true, R.drawable.empty_course)
        coursesList = view.findViewById(R.id.courses)
        coursesList?.layoutManager = LinearLayoutManager(context)

        // With just one bank there is nothing to choose, so the spinner is disabled and its
        // background cleared.
        if (availableBanks?.size == 1) {
            chooseBank?.isEnabled = false
            chooseBank?.setBackgroundResource(0)
        }
        topInfoBlock = view.findViewById(R.id.coursesTopInfoBlock)
        bottomInfoBlock = view.findViewById(R.id.coursesBottomInfoBlock)
        val convertBtn: Button = view.findViewById(R.id.convert)
        val bankSettings = BanksHelper.getSelectedBankSettings()
        val drawerMenu = drawerMenu
        // The convert button is made visible and given a click listener only when all four checks
        // pass: a drawer menu exists and reports a login, bank settings exist, and both the
        // own-account transfer flag and the exchange section flag are set.
        if (drawerMenu != null && drawerMenu.isLogged
                && bankSettings != null && bankSettings.isShowTransfersToMyAcc
                && bankSettings.isShowExchangeSection) {
            convertBtn.visibility = View.VISIBLE
            convertBtn.setOnClickListener(this)
        }

        UiUtils.checkBots(view)
        view.findViewById<View>(R.id.courses_back_button).setOnClickListener { onBackPressed() }
        // Loads rates for whatever position the spinner holds right after its adapter is set.
        chooseBank?.run { setRequest(selectedItemPosition) }
        viewState.settingSwipeRefreshLayout(R.id.content, savedInstanceState, this)
        return view
    }

    override fun onClick(v: View) {
        innerClick(TransferInnerFragment.newCurrencyExchangeFragment())
    }

    override fun setTitle() {
        setTitle(R.string.courses)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // If there is no bundle or it holds no rates list, nothing is bound here and the screen
        // waits for the request started in onCreateView.
        rates = savedInstanceState?.getParcelableArrayList(RATES_KEY)
        if (savedInstanceState == null || rates == null) {
            return
        }
        setData()
    }

    private fun setRequest(pos: Int) {
        // pos must be a valid index into availableBanks; if that list is null, a null bic is
        // passed to the request.
        val request = GetCoursesRequest(availableBanks?.get(pos)?.bic, false, true)
        // This listener gets no SwipeRefreshLayout, whichever path started the request.
        request.addListener(CoursesRequestListener(this, null))
        requestManager.execute(request)
        requestList.add(request)
    }

    private fun setData() {
        // A null or empty list shows the no_rates empty state and hides the RecyclerView.
        if (rates == null || rates!!.isEmpty()) {
            viewState.setEmptyShow(R.string.no_rates)
            coursesList?.visibility = View.GONE
        } else {
            viewState.setContentShow()
            coursesList?.visibility = View.VISIBLE
            // Scoped to the activity, so the flags map is shared by every fragment of that
            // activity and outlives this fragment's view.
            val coursesViewModel = ViewModelProviders.of(requireActivity()).get(CoursesViewModel::class.java)
            coursesList?.adapter = CoursesAdapter(context
                    , rates!!, coursesViewModel.flagsMap, this)
        }
        // Info text is only updated when a block is present, so a response without one leaves the
        // previous text in place.
        if (infoBlock != null) {
            topInfoBlock?.setHtmlText(infoBlock?.topInfoBlock, null, false)
            bottomInfoBlock?.setHtmlText(infoBlock?.bottomInfoBlock, null, false)
        }
    }

    override fun getViewState(): ViewState {
        return viewState
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only rates are saved, so after recreation the info blocks stay empty until a new
        // response arrives.
        outState.putParcelableArrayList(RATES_KEY, rates)
    }

    override fun onRefresh() {
        chooseBank?.let {
            setRequest(it.selectedItemPosition)
        }
    }

    /**
     * Unlike onRefresh, a spinner pick first switches the view state to progress.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        viewState.setProgressShow()
        setRequest(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Called by BanksSpinnerAdapter through SpinnerHost; returns 0 before the spinner is bound.
     */
    override fun getSelectedItemPosition(): Int {
        return chooseBank?.selectedItemPosition ?: 0
    }

    override fun onScreenView() {
        Analytics.onScreenView("screen_currency", null)
    }

    override fun clickLastGroup() {
        coursesList?.let {
            // Scrolls down by a distance equal to the list's bottom coordinate, which moves toward
            // the end of the list after the last group is expanded.
            it.smoothScrollBy(0, it.bottom)
        }
    }

    class CoursesRequestListener(fragment: CoursesFragment, refreshLayout: SwipeRefreshLayout?)
        : InsteadOfContentRequestListener<CoursesFragment>(fragment, refreshLayout) {

        /**
         * Each field write and the setData call go through safe calls, so a null fragment makes
         * this callback do nothing.
         */
        override fun setBundle(resultData: Bundle) {
            fragment?.rates = resultData.getParcelableArrayList("com.ftc.faktura.extra.CurrencyRateResponse")
            fragment?.infoBlock = resultData.getParcelable("infoBlock")
            fragment?.setData()
        }
    }

    companion object {
        /**
         * Bundle key for the rates list written in onSaveInstanceState and read in
         * onViewStateRestored.
         */
        private const val RATES_KEY = "rates_key"
        private const val SIZE_FOR_EMPTY_RATES = 5
    }
}
