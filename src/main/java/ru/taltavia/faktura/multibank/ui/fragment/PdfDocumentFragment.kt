/*
 * Shows one document as a PDF fetched from the server by id and kind, and lets the user save it,
 * share it or have it sent by email. When the view is created, a coroutine builds the request
 * arguments and downloads the bytes on IO. It keeps them in pdfFileByteArray and loads them into
 * the PDF view; setEnableButtonStates(true) is called only from that view's successful-load
 * callback, and every failure path disables the buttons. Saving is routed through PermissionUtils,
 * with this fragment as its Host: the download button hands control there, and action() writes the
 * same stored bytes to a new file and reports by snackbar. Instances are meant to come from
 * newInstance, so that docId and docType exist in the arguments.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.File
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.FragmentPdfDocumentBinding
import ru.taltavia.faktura.multibank.model.Document.DocKind
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.ui.dialog.SendPrintedFormByEmailDialog
import ru.taltavia.faktura.multibank.ui.view.ViewState
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.util.ActionUtils
import ru.taltavia.faktura.multibank.util.FileUtils
import ru.taltavia.faktura.multibank.util.analytics.Analytics
import ru.taltavia.faktura.multibank.util.permissions.PermissionUtils

class PdfDocumentFragment : DataDroidFragment(), PermissionUtils.Host {

    private lateinit var binding: FragmentPdfDocumentBinding
    /**
     * Null until a request returns a body, and it stays null after a failed request; download,
     * export and save all read from here.
     */
    private var pdfFileByteArray: ByteArray? = null
    private lateinit var viewState: ViewState
    /**
     * Read lazily on first use; throws only when the fragment has no arguments at all, since
     * Bundle.getLong returns 0 for a missing key.
     */
    private val docId by lazy {
        arguments?.getLong(DOC_ID) ?: throw IllegalStateException("Variable docId must be initialized")
    }
    /**
     * A missing argument yields null, and the cast to the non-null DocKind then throws on first
     * access.
     */
    private val docType by lazy {
        arguments?.getSerializable(DOC_KIND) as DocKind
    }

    companion object {
        const val DOC_ID = "doc_id"
        const val DOC_KIND = "doc_kind"

        /**
         * Both values go into the argument bundle, which the lazy properties above read back.
         */
        fun newInstance(docId: Long, docType: DocKind): PdfDocumentFragment {
            return PdfDocumentFragment().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putLong(DOC_ID, docId)
                    bundle.putSerializable(DOC_KIND, docType)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation happens only once per fragment instance, so a recreated view reuses the same
        // binding and root.
        if (!::binding.isInitialized) {
            binding = FragmentPdfDocumentBinding.inflate(inflater, container, false)
        }

        Analytics.logEvent("screen_pdf_document")

        // Rebuilt on every onCreateView with the current savedInstanceState; it switches between
        // the content, progress and empty views found by these ids inside binding.root.
        viewState = ViewState(
            R.id.content,
            R.id.progressViewState,
            R.id.emptyViewState,
            R.id.empty_text,
            binding.root,
            savedInstanceState,
            true,
            R.drawable.ic_error
        )

        // Only CHEQUE and PAYMENT get a title; any other kind shows the empty-string resource.
        binding.pdfDocumentTitle.text = when (docType) {
            DocKind.CHEQUE -> resources.getString(R.string.pfm_receipt)
            DocKind.PAYMENT -> resources.getString(R.string.pfm_payment_order)
            else -> resources.getString(R.string.empty_string)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lifecycleScope cancels this request when the fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            // The common info map is extended with the kind's name and the id as text, and the
            // same map is passed both to ApiProvider.get and to the PDF call.
            val args = ApiProvider.generateCommonInfo()
            args["docType"] = docType.name
            args["docId"] = docId.toString()

            viewState.progressShow()
            // The request runs on IO and the result is assigned back on Main. A missing response
            // body or a failed connection yields null, which leads to the error state below.
            pdfFileByteArray = withContext(Dispatchers.IO) {
                runCatching { ApiProvider.get(args).getDocumentAsPdf(args).body()?.bytes() }.getOrNull()
            }
            // Progress is hidden before rendering starts; both null bytes and a render error end
            // in showError.
            pdfFileByteArray?.let { byteArray ->
                viewState.progressHide()
                binding.pdfDocumentPdfView.fromBytes(byteArray)
                    .onLoad { viewState.contentShow(); setEnableButtonStates(true) }
                    .onError { showError() }
                    .load()
            } ?: showError()
        }

        binding.downloadPdfButton.setOnClickListener {
            // The permission flow starts only when bytes exist, while the analytics event is
            // logged on every click.
            if (pdfFileByteArray != null) {
                PermissionUtils.safeCalledAction(this)
            }
            Analytics.logEvent("pdf_documents_click_download")
        }

        binding.pdfDocumentExport.setOnClickListener {
            // The export file sits in app-private filesDir and is named from docId, so exporting
            // the same document again overwrites it.
            val file = File(requireContext().filesDir, "document_$docId.pdf")
            pdfFileByteArray?.let { file.writeBytes(it) }
            val fileUri = ActionUtils.getUriForFile(requireContext(), file)
            ActionUtils.sendPdfFile(requireContext(), fileUri, R.string.share)
            Analytics.logEvent("pdf_documents_click_export")
        }

        binding.sendOnEmailButton.setOnClickListener {
            SendPrintedFormByEmailDialog.newInstance(docType, docId, this.javaClass.simpleName)
                .show(requireActivity().supportFragmentManager, "up")
            Analytics.logEvent("pdf_documents_click_send_email")
        }

        binding.pdfDocumentBackButton.setOnClickListener { 
            onBackPressed() 
        }
    }

    /**
     * The Open action, added only on success, opens the system downloads screen.
     */
    private fun showSnackBar(title: String, success: Boolean) {
        val snackBar = Snackbar.make(binding.root, title, Snackbar.LENGTH_LONG)
        if (success) {
            snackBar.setAction(resources.getString(R.string.open)) {
                requireActivity().startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
            }
        }
        snackBar.show()
    }

    private fun setEnableButtonStates(isEnable: Boolean) {
        binding.apply {
            sendOnEmailButton.isEnabled = isEnable
            downloadPdfButton.isEnabled = isEnable
            pdfDocumentExport.isEnabled = isEnable
        }
    }

    /**
     * Shows the network error text and disables all three action buttons.
     */
    private fun showError() {
        viewState.showError(resources.getString(R.string.network_error), requireActivity(), true)
        setEnableButtonStates(false)
    }

    override fun getViewState(): ViewStateInterface {
        return viewState
    }

    override fun getFragment(): Fragment = this

    /**
     * Part of PermissionUtils.Host: the permission this fragment's save needs and the string
     * resource tied to its refusal.
     */
    override fun getPermission(): String = Manifest.permission.WRITE_EXTERNAL_STORAGE

    override fun getDeniedText(): Int = R.string.access_write_storage

    /**
     * For docId 42 the file is document_42.pdf; any exception from creating the URI or writing the
     * stream is caught and reported with the save-error snackbar.
     */
    override fun action() {
        try {
            val fileName =
                "document_$docId.pdf"
            val fileUri = FileUtils.getNewFileUri(fileName)
            FileUtils.recordStreamByUri(ByteArrayInputStream(pdfFileByteArray), fileUri)
            val title = resources.getString(R.string.file_downloaded, fileName)
            showSnackBar(title, true)
        } catch (e: Exception) {
            val title = resources.getString(R.string.file_save_error)
            showSnackBar(title, false)
        }
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith(
            "PermissionUtils.onRequestPermissionsResult(this, requestCode, grantResults)",
            "ru.taltavia.faktura.multibank.util.permissions.PermissionUtils"
        )
    )
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results are handed to PermissionUtils together with this host.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, grantResults)
    }

}
