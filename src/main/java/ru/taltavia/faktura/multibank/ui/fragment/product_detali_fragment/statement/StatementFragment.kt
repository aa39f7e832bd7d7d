/*
 * Shows one product's account statement for a chosen period, with income and expense totals, and
 * lets the user export, download or email the statement as a PDF. The period picker calls
 * onDateChanged, which stores the server-formatted dates and asks the view model for stats. The
 * first observer then switches between progress, content and empty states. The export and download
 * buttons request the PDF with those stored dates. A successful result keeps the bytes in
 * pdfFileByteArray, then either shares a file or goes through PermissionUtils, which calls back
 * into action() to save it. Buttons pressed before the first date callback send empty date
 * strings.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Date
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.FragmentStatementBinding
import ru.taltavia.faktura.multibank.model.Product
import ru.taltavia.faktura.multibank.ui.dialog.SendStatementByEmailDialog
import ru.taltavia.faktura.multibank.ui.fragment.BaseFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragmentViewModel.GetPfmStatsResult
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragmentViewModel.GetStatementAsPdfResult
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragmentViewModel.GetStatementAsPdfResult.StatementAction
import ru.taltavia.faktura.multibank.ui.view.SelectPeriod
import ru.taltavia.faktura.multibank.ui.view.ViewState
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.util.ActionUtils
import ru.taltavia.faktura.multibank.util.FileUtils
import ru.taltavia.faktura.multibank.util.TimeUtils
import ru.taltavia.faktura.multibank.util.analytics.Analytics
import ru.taltavia.faktura.multibank.util.getStringFromRemote
import ru.taltavia.faktura.multibank.util.permissions.PermissionUtils

@AndroidEntryPoint
class StatementFragment : BaseFragment(), SelectPeriod.OnDateChangedListener, PermissionUtils.Host {

    private val viewModel: StatementFragmentViewModel by viewModels()
    private lateinit var binding: FragmentStatementBinding
    private var viewState: ViewState? = null
    /**
     * Assigned only in the PDF Success branch, right before either PDF path runs, so action()
     * reached from that branch finds it set.
     */
    private lateinit var pdfFileByteArray: ByteArray

    private val product by lazy { arguments?.getParcelable<Product>(PRODUCT) }

    /**
     * Only newInstanceWithPeriod stores this and the next two values; a fragment made with
     * newInstance leaves all three null.
     */
    private val fromDate by lazy { arguments?.getString(FROM_DATE) }

    private val toDate by lazy { arguments?.getString(TO_DATE) }

    private val nameDate by lazy { arguments?.getString(NAME_DATE) }

    /**
     * Hold the last period from onDateChanged and are reused by all three buttons; they stay empty
     * until the first callback.
     */
    private var startDate = ""
    private var endDate = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding survives view recreation, so the layout is inflated only once per fragment
        // instance and the same root is returned again.
        if (!this::binding.isInitialized) {
            binding = FragmentStatementBinding.inflate(inflater, container, false)
        }

        // Rebuilt on every view creation with the content, progress and empty ids; getViewState
        // hands it to BaseFragment.
        viewState = ViewState(
            R.id.statementContent,
            R.id.statementProgressState,
            R.id.statementEmptyState,
            R.id.empty_text,
            binding.root,
            savedInstanceState,
            false,
            R.drawable.ic_error
        )

        createObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns on the calendar, hides the total sum and disables month stepping, so the period
        // comes only from the calendar.
        val selectPeriod = binding.statementSelectPeriodView.also {
            it.setCalendarVisibility(true, false)
            it.hideTotalSum()
            it.setEnableChangeMonthButtons(false)
        }

        val fromDate = fromDate
        val toDate = toDate
        val nameDate = nameDate

        // The preset period is applied only when all three arguments are present; the strings are
        // converted to milliseconds for the picker.
        if (fromDate != null && toDate != null && nameDate != null) {
            selectPeriod.onDateSet(
                nameDate,
                TimeUtils.getMilSecDate(fromDate),
                TimeUtils.getMilSecDate(toDate)
            )
        }
        selectPeriod.setOnDateChangedListener(this)

        binding.pdfDocumentBackButton.setOnClickListener { onBackPressed() }

        // Export and download send the same request and differ only in the action tag, which comes
        // back in the PDF result.
        binding.statementExport.setOnClickListener {
            Analytics.logEventWithInfo("screen_account_statement", "statement_export")
            viewModel.getStatementAsPdf(startDate, endDate, product?.id.toString(), StatementAction.EXPORT)
        }

        binding.downloadPdfButton.setOnClickListener {
            Analytics.logEventWithInfo("screen_account_statement", "statement_download")
            viewModel.getStatementAsPdf(startDate, endDate, product?.id.toString(), StatementAction.DOWNLOAD)
        }

        binding.sendByEmailButton.setOnClickListener {
            Analytics.logEventWithInfo("screen_account_statement", "statement_send_by_email")
            // The dialog gets the same period and product id as the PDF requests, and view?.post
            // skips the snackbar if the view is already gone.
            val dialog = SendStatementByEmailDialog.newInstance(startDate, endDate, product?.id.toString())
            // the dialog answers from its request's thread
            dialog.listener = {
                view?.post { showSnackBar(it, false) }
            }
            dialog.show(requireActivity().supportFragmentManager, "up")
        }
    }

    override fun getViewState(): ViewStateInterface? {
        return viewState
    }

    private fun createObservers() {

        // Progress disables only the export button. Success re-enables it. An error leaves it
        // disabled and shows the message in the empty state.
        viewModel.observeLiveData(viewLifecycleOwner) { result ->
            when (result) {
                is GetPfmStatsResult.Error -> viewState?.setEmptyShow(result.exception.message)

                GetPfmStatsResult.Progress -> {
                    binding.statementExport.isEnabled = false
                    viewState?.setProgressShow()
                }

                is GetPfmStatsResult.Success -> {
                    viewState?.setContentShow()
                    binding.expensesSumTextView.setSum(result.pfmStats.expenses.amount, result.pfmStats.expenses.currency)
                    binding.incomeSunTextView.setSum(result.pfmStats.incoming.amount, result.pfmStats.incoming.currency)

                    binding.statementExport.isEnabled = true
                }
            }
        }

        // Handles the PDF request: both PDF buttons stay disabled while it runs and come back on
        // success or error.
        viewModel.observePdfLiveData(viewLifecycleOwner) { result ->
            when (result) {
                is GetStatementAsPdfResult.Error -> {
                    setEnableButtons(true)
                    showSnackBar(getStringFromRemote(R.string.network_error), false)
                }

                GetStatementAsPdfResult.Progress -> {
                    setEnableButtons(false)
                    showSnackBar(getStringFromRemote(R.string.progress), false)
                }

                is GetStatementAsPdfResult.Success -> {
                    // The bytes are stored before branching because action() reads them later,
                    // after the permission flow.
                    pdfFileByteArray = result.pdfFileByteArray
                    setEnableButtons(true)
                    when (result.action) {
                        // Saving is deferred to PermissionUtils with this fragment as Host; the
                        // actual write happens in action().
                        StatementAction.DOWNLOAD -> PermissionUtils.safeCalledAction(this)

                        StatementAction.EXPORT -> {
                            // Each export overwrites the same statement.pdf in internal storage,
                            // then shares it through a URI from ActionUtils.
                            val pdfFile = File(requireContext().filesDir, "statement.pdf")
                            pdfFile.writeBytes(pdfFileByteArray)
                            val uri = ActionUtils.getUriForFile(requireContext(), pdfFile)
                            ActionUtils.sendPdfFile(requireContext(), uri, R.string.share)
                            Analytics.logEvent("pdf_documents_click_export")
                        }
                    }
                }
            }
        }
    }

    /**
     * Both PDF buttons are toggled together, so a second PDF request cannot be started from them
     * while one is in progress.
     */
    private fun setEnableButtons(isEnable: Boolean) {
        binding.statementExport.isEnabled = isEnable
        binding.downloadPdfButton.isEnabled = isEnable
    }

    /**
     * With action true, the snackbar gets an Open button that opens the system downloads screen.
     */
    internal fun showSnackBar(title: String, action: Boolean) {
        val snackBar = Snackbar.make(binding.root, title, Snackbar.LENGTH_LONG)
        if (action) {
            snackBar.setAction(resources.getString(R.string.open)) {
                requireActivity().startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
            }
        }
        snackBar.show()
    }

    /**
     * Stats are requested with productId, or an empty string without a product, while the PDF and
     * email paths send product id instead.
     */
    override fun onDateChanged(from: Date?, to: Date?, name: String?) {
        startDate = TimeUtils.formatServerDate(from)
        endDate = TimeUtils.formatServerDate(to)
        viewModel.getPfmStats(TimeUtils.formatServerDate(from), TimeUtils.formatServerDate(to), product?.productId ?: "")
    }

    /**
     * Writes the stored PDF bytes to a new file URI named statement.pdf. Any exception while
     * creating or writing it ends in the save-error snackbar instead.
     */
    override fun action() {
        try {
            val fileUri = FileUtils.getNewFileUri("statement.pdf")
            FileUtils.recordStreamByUri(ByteArrayInputStream(pdfFileByteArray), fileUri)
            val pathText = resources.getString(R.string.file_downloaded, "statement.pdf")
            showSnackBar(pathText, true)
        } catch (e: Exception) {
            showSnackBar(getStringFromRemote(R.string.file_save_error), false)
        }
    }

    override fun getFragment(): Fragment {
        return this
    }

    /**
     * This only forwards the result to PermissionUtils, which resolves the request for this Host.
     */
    @Deprecated(
        "Deprecated in Java",
        ReplaceWith(
            "PermissionUtils.onRequestPermissionsResult(this, requestCode, grantResults)",
            "ru.taltavia.faktura.multibank.util.permissions.PermissionUtils"
        )
    )
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        PermissionUtils.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    /**
     * Text shown by the permission flow when storage access is denied.
     */
    override fun getDeniedText(): Int {
        return R.string.access_write_storage
    }

    /**
     * The permission that PermissionUtils checks before calling action().
     */
    override fun getPermission(): String {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    /**
     * Argument keys shared by the factories and the lazy readers above.
     */
    companion object {
        private const val PRODUCT = "product_id"
        private const val FROM_DATE = "from_date"
        private const val TO_DATE = "to_date"
        private const val NAME_DATE = "name_date"

        /**
         * Builds the fragment with no preset period, so the dates come only from user choice in
         * the picker.
         */
        fun newInstance(product: Product?): StatementFragment {
            val fragment = StatementFragment()
            val args = Bundle()
            args.putParcelable(PRODUCT, product)
            fragment.arguments = args
            return fragment
        }

        /**
         * The from and to strings must be in the form TimeUtils.getMilSecDate parses, because
         * onViewCreated converts them with it.
         */
        fun newInstanceWithPeriod(product: Product?, from: String, to: String, name: String): StatementFragment {
            val fragment = StatementFragment()
            val args = Bundle()
            args.putParcelable(PRODUCT, product)
            args.putString(FROM_DATE, from)
            args.putString(TO_DATE, to)
            args.putString(NAME_DATE, name)
            fragment.arguments = args
            return fragment
        }
    }
}
