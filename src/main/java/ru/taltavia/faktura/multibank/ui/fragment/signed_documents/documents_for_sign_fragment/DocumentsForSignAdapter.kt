/*
 * Shows two sources of signing items in one RecyclerView list: paperless packages, each as a
 * header row followed by its documents, and standalone documents to sign, optionally under their
 * own header. setPaperlessDocs and setDocumentsToSign each rebuild only their own buffer, then
 * rebuild the shown list as paperless rows first and standalone rows after, so either may be
 * called first or called again without losing the other. getItemViewType maps each DocumentModel
 * subtype to a view type, onCreateViewHolder inflates a header layout or a shared document layout,
 * and ViewHolder.bind dispatches to a per-type binder that sets icons, texts and colours. Taps on
 * document rows go to the DocumentToSignCallback; header rows get no tap handler.
 */
package ru.taltavia.faktura.multibank.ui.fragment.signed_documents.documents_for_sign_fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.model.DocToSign
import ru.taltavia.faktura.multibank.model.PaperlessPackagesDocs.EmployeeSigner
import ru.taltavia.faktura.multibank.model.PaperlessPackagesDocs.PackageStatus
import ru.taltavia.faktura.multibank.model.PaperlessPackagesDocs.PaperlessDoc
import ru.taltavia.faktura.multibank.model.PaperlessPackagesDocs.PaperlessPackage
import ru.taltavia.faktura.multibank.model.PaperlessPackagesDocs.Signer
import ru.taltavia.faktura.multibank.model.PaperlessPackagesDocs.Signer.SignerStatus
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView
import ru.taltavia.faktura.multibank.util.getStringFromRemote

/**
 * regNumber identifies the current user among a paperless document's client signers; the callback
 * receives the model of a tapped document row.
 */
class DocumentsForSignAdapter(
        private val regNumber: String?,
        private val documentToSignCallback: DocumentToSignCallback
) : RecyclerView.Adapter<DocumentsForSignAdapter.ViewHolder>() {

    /**
     * The list the RecyclerView shows, indexed by adapter position. It is rebuilt from the two
     * buffers below on every setter call.
     */
    private val adapterData = ArrayList<DocumentModel>()
    /**
     * Rows built from paperless packages; they are always placed before docsToSignData in
     * adapterData.
     */
    private val paperlessDocData = ArrayList<DocumentModel>()
    /**
     * Rows built from standalone documents to sign, including their optional header.
     */
    private val docsToSignData = ArrayList<DocumentModel>()

    /**
     * Replaces only the paperless rows. For two packages holding 2 and 1 documents, the buffer
     * becomes Header, Doc, Doc, Header, Doc, five rows in all. Each document row carries its
     * package's status so the binder can let it override the document's own status. An empty list
     * leaves only the standalone rows.
     */
    fun setPaperlessDocs(packages: List<PaperlessPackage>) {
        paperlessDocData.clear()

        packages.forEach { pdPackage ->
            paperlessDocData += DocumentModel.Header(pdPackage.name, pdPackage.packageStatus)

            pdPackage.documents.forEach { doc ->
                paperlessDocData += DocumentModel.PaperlessDocument(doc, pdPackage.packageStatus)
            }
        }

        // Rebuilds the whole shown list from both buffers, so standalone rows set earlier survive
        // and stay after the paperless ones.
        adapterData.run {
            clear()
            addAll(paperlessDocData)
            addAll(docsToSignData)
        }
        // Positions of every row may have moved, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    /**
     * Replaces only the standalone rows, then merges both buffers the same way setPaperlessDocs
     * does.
     */
    fun setDocumentsToSign(docsToSign: ArrayList<DocToSign>) {
        docsToSignData.clear()

        val bankSettings = BanksHelper.getSelectedBankSettings()
        // The separating header is added only when there is at least one document and the selected
        // bank has paperless enabled. With no bank settings or with paperless off, the standalone
        // rows appear without a header. The header's status is null, which bindHeader shows as no
        // status at all.
        if (docsToSign.isNotEmpty() && bankSettings != null && bankSettings.isPaperlessEnabled) {
            docsToSignData += DocumentModel.Header(getStringFromRemote(R.string.another_doc), null)
        }
        docsToSign.forEach { sign ->
            docsToSignData += DocumentModel.DocumentToSign(sign)
        }

        adapterData.run {
            clear()
            addAll(paperlessDocData)
            addAll(docsToSignData)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the same value as getItemCount, for callers outside RecyclerView.
     */
    fun getAdapterDataCount(): Int {
        return adapterData.size
    }

    /**
     * An inner class, so the binders can read the adapter's regNumber and documentToSignCallback.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Chooses the binder from the model's subtype. The holder's layout already matches,
         * because getItemViewType uses the same subtype test.
         */
        fun bind(dataModel: DocumentModel) {
            when (dataModel) {
                is DocumentModel.Header -> bindHeader(dataModel)

                is DocumentModel.DocumentToSign -> bindDocumentToSign(dataModel)

                is DocumentModel.PaperlessDocument -> bindPaperlessDocument(dataModel)
            }
        }

        private fun bindDocumentToSign(item: DocumentModel.DocumentToSign) {
            itemView.apply {
                // This when is an expression with no else, so it must cover every DocToSignStatus
                // value; a new status value needs an icon here before the code compiles.
                val statusIcon = when (item.docToSign.status.code) {
                    DocToSign.Status.DocToSignStatus.SIGNED -> R.drawable.ic_document_status_signed
                    DocToSign.Status.DocToSignStatus.NEED_TO_SIGN -> R.drawable.ic_document_status_sign
                    DocToSign.Status.DocToSignStatus.NEED_TO_SIGN_WASTED -> R.drawable.ic_document_status_wasted_sign
                    DocToSign.Status.DocToSignStatus.WARNING_SIGN -> R.drawable.ic_document_status_warning_sign
                }
                findViewById<ImageView>(R.id.status_signed).setImageResource(statusIcon)
                findViewById<TextView>(R.id.title_signed).text = item.docToSign.docName
                findViewById<HideEmptyTextView>(R.id.itemDocumentComment).text = item.docToSign.comment
                findViewById<TextView>(R.id.sub_title_signed).text = item.docToSign.status.comment

                // The colour is set in both branches because holders are reused. Without this, a
                // red subtitle from a warning row would carry over to a later row.
                if (item.docToSign.status.code == DocToSign.Status.DocToSignStatus.WARNING_SIGN) {
                    findViewById<TextView>(R.id.sub_title_signed).setTextColor(
                            ContextCompat.getColor(context, R.color.app_red))
                } else {
                    findViewById<TextView>(R.id.sub_title_signed).setTextColor(
                            ContextCompat.getColor(context, R.color.text_9397A1))
                }

                // Wasted documents can no longer be opened for signing
                if (item.docToSign.status.code != DocToSign.Status.DocToSignStatus.NEED_TO_SIGN_WASTED) {
                    isClickable = true
                    // The whole row model, not just the DocToSign, is passed to the callback.
                    setOnClickListener { documentToSignCallback.selectDocument(item) }
                } else {
                    isClickable = false
                }
            }
        }

        /**
         * Binds the package title and, when the status is known, an icon and a coloured label for
         * it.
         */
        private fun bindHeader(item: DocumentModel.Header) {
            val txtHeader = itemView.findViewById<TextView>(R.id.title_header)
            txtHeader?.text = item.titleName

            val signStatusContainer = itemView.findViewById<LinearLayout>(R.id.sign_status_container)
            // The views are made visible first because the else branch below hides the icon and
            // text. A reused header holder that last showed a null-status header would otherwise
            // stay hidden.
            signStatusContainer?.visibility = View.VISIBLE

            val ivSignStatus = signStatusContainer.findViewById<ImageView>(R.id.sign_icon_status)
            val tvSignStatus = signStatusContainer.findViewById<TextView>(R.id.sign_status_text)
            ivSignStatus?.visibility = View.VISIBLE
            tvSignStatus?.visibility = View.VISIBLE
            // Maps each package status to an icon, a label and a colour. Several error-like
            // statuses share the error icon and red text but differ in label. A null status, used
            // by the standalone-documents header, falls to else.
            when (item.status) {

                PackageStatus.SIGNED -> {
                    ivSignStatus?.setImageResource(R.drawable.ic_package_sign_status_signed)
                    tvSignStatus?.apply {
                        text = getStringFromRemote(R.string.signed)
                        setTextColor(ContextCompat.getColor(
                                context, R.color.green_text))
                    }
                }

                PackageStatus.ANNULED -> {
                    ivSignStatus?.setImageResource(R.drawable.ic_package_sign_status_annul)
                    tvSignStatus?.apply {
                        text = getStringFromRemote(R.string.annul)
                        setTextColor(ContextCompat.getColor(
                                context, R.color.grey_text_paperless))
                    }
                }

                PackageStatus.CANCELED -> {
                    ivSignStatus?.setImageResource(R.drawable.ic_package_sign_status_error)
                    tvSignStatus?.apply {
                        text = getStringFromRemote(R.string.canceled)
                        setTextColor(ContextCompat.getColor(
                                context, R.color.red_text_paperless))
                    }
                }

                PackageStatus.WAIT_SIGN -> {
                    ivSignStatus?.setImageResource(R.drawable.ic_package_sign_status_waiting)
                    tvSignStatus?.apply {
                        text = getStringFromRemote(R.string.awaiting_signing)
                        setTextColor(ContextCompat.getColor(
                                context, R.color.grey_text_paperless))
                    }
                }

                PackageStatus.ERROR_SIGN -> {
                    ivSignStatus?.setImageResource(R.drawable.ic_package_sign_status_error)
                    tvSignStatus?.apply {
                        text = getStringFromRemote(R.string.error_sign)
                        setTextColor(ContextCompat.getColor(
                                context, R.color.red_text_paperless))
                    }
                }

                PackageStatus.ERROR_SEND -> {
                    ivSignStatus?.setImageResource(R.drawable.ic_package_sign_status_error)
                    tvSignStatus?.apply {
                        text = getStringFromRemote(R.string.error_send)
                        setTextColor(ContextCompat.getColor(
                                context, R.color.red_text_paperless))
                    }
                }

                // Paper signing reuses the signed icon and green colour, with its own label.
                PackageStatus.SIGNED_PAPER -> {
                    ivSignStatus?.setImageResource(R.drawable.ic_package_sign_status_signed)
                    tvSignStatus?.apply {
                        text = getStringFromRemote(R.string.signed_on_paper)
                        setTextColor(ContextCompat.getColor(context, R.color.green_text))
                    }
                }

                // UNKNOWN is shown as a signing error rather than hidden.
                PackageStatus.UNKNOWN -> {
                    ivSignStatus?.setImageResource(R.drawable.ic_package_sign_status_error)
                    tvSignStatus?.apply {
                        text = getStringFromRemote(R.string.signing_error)
                        setTextColor(ContextCompat.getColor(
                                context, R.color.red_text_paperless))
                    }
                }

                else -> {
                    ivSignStatus?.visibility = View.GONE
                    tvSignStatus?.visibility = View.GONE
                }
            }
        }

        /**
         * Sets the document name, a status icon and a one-line status text. The package status is
         * checked before the document's own status.
         */
        private fun bindPaperlessDocument(item: DocumentModel.PaperlessDocument) {
            itemView.findViewById<TextView>(R.id.title_signed)?.text =
                    item.paperlessDocument.name

            val signedStatus = itemView.findViewById<TextView>(R.id.itemDocumentComment)
            // Cleared first, so a reused holder shows no status left from another row.
            signedStatus.text = ""
            itemView.isClickable

            // Every paperless row is tappable whatever its status, unlike wasted standalone
            // documents.
            itemView.setOnClickListener { documentToSignCallback.selectDocument(item) }

            // A SIGNED or ANNULED package decides the row by itself: every document in it shows
            // the package's icon and label. The return skips the per-document and per-signer logic
            // below.
            when (item.packageStatus) {
                PackageStatus.SIGNED -> {
                    itemView.findViewById<ImageView>(R.id.status_signed).setImageResource(
                            R.drawable.ic_document_status_signed_green)
                    signedStatus.text = getStringFromRemote(R.string.signed)

                    return
                }
                PackageStatus.ANNULED -> {
                    itemView.findViewById<ImageView>(R.id.status_signed).setImageResource(
                            R.drawable.ic_document_status_gray)
                    signedStatus.text = getStringFromRemote(R.string.annul)

                    return
                }
                else -> {
                    // These groups choose the icon. Only the two signed statuses also set the text
                    // here; the others leave it to the signer logic below or leave it empty.
                    when (item.paperlessDocument.docStatus) {
                        PaperlessDoc.DocStatus.SIGNED -> {
                            itemView.findViewById<ImageView>(R.id.status_signed).setImageResource(
                                    R.drawable.ic_document_status_signed_green)
                            signedStatus.text = getStringFromRemote(R.string.signed)
                        }
                        PaperlessDoc.DocStatus.SIGNED_PAPER -> {
                            itemView.findViewById<ImageView>(R.id.status_signed).setImageResource(
                                    R.drawable.ic_document_status_signed_green)
                            signedStatus.text = getStringFromRemote(R.string.signed_on_paper)
                        }

                        PaperlessDoc.DocStatus.SEND_LINK,
                        PaperlessDoc.DocStatus.PREPARED,
                        PaperlessDoc.DocStatus.WAIT_SIGN -> {
                            itemView.findViewById<ImageView>(R.id.status_signed).setImageResource(
                                    R.drawable.ic_document_status_gray)
                        }

                        PaperlessDoc.DocStatus.ERROR_SIGN,
                        PaperlessDoc.DocStatus.ERROR_SEND,
                        PaperlessDoc.DocStatus.CANCELED,
                        PaperlessDoc.DocStatus.UNKNOWN -> {
                            itemView.findViewById<ImageView>(R.id.status_signed).setImageResource(
                                    R.drawable.ic_document_status_red)
                        }

                        else -> Unit
                    }

                    // Signer-based text is skipped for SIGNED, whose text is already set, and for
                    // UNKNOWN, which keeps only the red icon and empty text. SIGNED_PAPER passes
                    // this test, so its label can be replaced below.
                    if (item.paperlessDocument.docStatus != PaperlessDoc.DocStatus.SIGNED && item.paperlessDocument.docStatus != PaperlessDoc.DocStatus.UNKNOWN) {
                        val clientSigners = item.paperlessDocument.clientSigners
                        val employeeSigners = item.paperlessDocument.employeeSigners
                        var isSignedByClient = false
                        val allSigners = arrayListOf<Signer>()

                        // Splits the client signers. The one whose signerRegNumber equals
                        // regNumber is the current user and only records whether they signed; all
                        // other clients go into allSigners with the employees.
                        clientSigners.forEach {
                            if (it.signerRegNumber == regNumber) {
                                if (it.signerStatus == SignerStatus.SIGNED) {
                                    isSignedByClient = true
                                }
                            } else {
                                allSigners.add(it)
                            }
                        }

                        // sortedBy is stable, so for equal signerOrder values the other clients
                        // stay ahead of employees. For example, client A at order 2, employee B at
                        // order 1 and client C at order 2 sort to B, A, C.
                        allSigners.addAll(employeeSigners)
                        val sortedSigners = allSigners.sortedBy { it.signerOrder }

                        // Only when the current user has signed does the text describe who is
                        // next; otherwise it asks for the user's signature or reports
                        // cancellation.
                        if (isSignedByClient) {

                            // Signers are walked in signerOrder. Signers who have signed are
                            // skipped, and so are statuses other than ANNULED, CANCELED and WAIT.
                            // The first remaining signer sets the text and the loop breaks. If no
                            // signer qualifies, signedStatus stays empty.
                            for (signer in sortedSigners) {

                                if (signer.signerStatus == SignerStatus.SIGNED) {
                                    continue
                                } else {

                                    // Employees get status-only texts with no name; other clients
                                    // get texts that take their shortened name as an argument.
                                    if (signer is EmployeeSigner) {

                                        when (signer.signerStatus) {

                                            SignerStatus.ANNULED -> {
                                                signedStatus.text = getStringFromRemote(R.string.signed_by_you_and_annuled_employee)
                                            }

                                            SignerStatus.CANCELED -> {
                                                signedStatus.text = getStringFromRemote(R.string.signed_by_you_and_canceled_employee)
                                            }

                                            SignerStatus.WAIT -> {
                                                signedStatus.text = getStringFromRemote(R.string.signed_by_you_and_awaiting_employee)
                                            }

                                            else -> continue
                                        }
                                        // Reached only after one of the three statuses has set the
                                        // text; any other employee status has already continued to
                                        // the next signer.
                                        break

                                    } else {

                                        // Surname followed by initials
                                        val signerNameParts = signer.signerName.split(" ").filter { it.isNotEmpty() }
                                        // Shortens the name to the surname plus initials. For
                                        // example, "Smith John Paul" becomes "Smith J. P.". A
                                        // one-word name is kept whole. With any other part count,
                                        // only the first two parts are used, so "Smith John"
                                        // becomes "Smith J.".
                                        val shortenedSignerName = if (signerNameParts.size == 3) {
                                            "${signerNameParts[0]} " +
                                                    "${signerNameParts[1][0]}. " +
                                                    "${signerNameParts[2][0]}."
                                        } else if (signerNameParts.size < 2) {
                                            // Covers both zero and one part; a blank name joins to
                                            // an empty string.
                                            signerNameParts.joinToString(" ")
                                        } else {
                                            "${signerNameParts[0]} " +
                                                    "${signerNameParts[1][0]}."
                                        }

                                        // Example: the current user has signed, and the sorted
                                        // signers are an employee at order 1 with SIGNED and a
                                        // client "Smith John Paul" at order 2 with WAIT. The
                                        // employee is skipped, and this branch sets the
                                        // awaiting-client text with "Smith J. P.".
                                        when (signer.signerStatus) {
                                            SignerStatus.ANNULED -> {
                                                signedStatus.text = getStringFromRemote(R.string.signed_by_you_and_annuled_client, shortenedSignerName)
                                            }

                                            SignerStatus.CANCELED -> {
                                                signedStatus.text = getStringFromRemote(R.string.signed_by_you_and_canceled_client, shortenedSignerName)
                                            }

                                            SignerStatus.WAIT -> {
                                                signedStatus.text = getStringFromRemote(R.string.signed_by_you_and_awaiting_client, shortenedSignerName)
                                            }

                                            else -> continue
                                        }
                                        break
                                    }
                                }
                            }
                        } else {
                            // Reached when the current user has not signed, including when no
                            // client signer matches regNumber.
                            if (item.paperlessDocument.docStatus == PaperlessDoc.DocStatus.CANCELED) {
                                signedStatus.text = getStringFromRemote(R.string.canceled)
                            } else {
                                signedStatus.text = getStringFromRemote(R.string.awaiting_your_signature)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Document-to-sign rows and paperless rows share one layout, so both binders look up the same
     * view IDs in it; headers use their own layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = when (viewType) {
            TYPE_HEADER -> {
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_documents_to_sign_header,
                        parent,
                        false
                )
            }
            TYPE_DOCUMENT_TO_SIGN,
            TYPE_PAPERLESS_DOCUMENT -> {
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_document_to_sign,
                        parent,
                        false
                )
            }
            else -> {
                // Unreachable while getItemViewType returns only the three constants below.
                throw IllegalArgumentException("Invalid type")
            }
        }

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return adapterData.size
    }

    /**
     * The type comes from the model subtype at that position, so it always agrees with the binder
     * that bind will choose.
     */
    override fun getItemViewType(position: Int): Int {
        return when (adapterData[position]) {
            is DocumentModel.Header -> TYPE_HEADER
            is DocumentModel.DocumentToSign -> TYPE_DOCUMENT_TO_SIGN
            is DocumentModel.PaperlessDocument -> TYPE_PAPERLESS_DOCUMENT
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(adapterData[position])
    }

    companion object {

        /**
         * View type IDs; RecyclerView only needs them to be distinct.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_DOCUMENT_TO_SIGN = 1
        private const val TYPE_PAPERLESS_DOCUMENT = 2
    }

    /**
     * Row models. The subtype decides the layout and the binder, and which fields the binder
     * reads.
     */
    sealed class DocumentModel {

        /**
         * status is null for the standalone-documents header, and the binder then hides the status
         * icon and label.
         */
        class Header(
                val titleName: String,
                val status: PackageStatus?
        ) : DocumentModel()

        class DocumentToSign(
                val docToSign: DocToSign
        ) : DocumentModel()

        /**
         * packageStatus is copied from the owning package, so the row can be bound without its
         * header.
         */
        class PaperlessDocument(
                val paperlessDocument: PaperlessDoc,
                val packageStatus: PackageStatus
        ) : DocumentModel()
    }

    /**
     * Receives the model of a tapped row, either DocumentToSign or PaperlessDocument, and
     * implementers tell them apart by type. Header rows never call it.
     */
    interface DocumentToSignCallback {
        fun selectDocument(item: DocumentModel)
    }
}
