/*
 * Builds its list view in code, with no layout, and fills it asynchronously. A background thread
 * runs GetDocumentsForSignRequest synchronously through RequestManager, then posts the documents
 * to the adapter on the main thread. Taps come back through selectDocument, which stores the
 * tapped document's id in docViewInteractor.
 */
package ru.taltavia.faktura.multibank.ui.fragment.signed_documents.documents_for_sign_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.RequestManager
import ru.taltavia.faktura.multibank.api.datadroid.request.GetDocumentsForSignRequest
import ru.taltavia.faktura.multibank.model.DocToSign
import ru.taltavia.faktura.multibank.storage.IDocViewInteractor
import ru.taltavia.faktura.multibank.ui.fragment.BaseFragment

/**
 * The documents the bank gives the client to sign, as DocumentsForSignAdapter lists them; a tap
 * makes the document the one being viewed.
 */
class DocumentsForSignFragment : BaseFragment(), DocumentsForSignAdapter.DocumentToSignCallback {
    private val docViewInteractor: IDocViewInteractor by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = DocumentsForSignAdapter(null, this)
        val list = RecyclerView(requireContext()).apply {
            // An id lets Android save and restore the RecyclerView's state, such as its scroll
            // position.
            id = R.id.other_documents_for_sign
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        Thread {
            // Blocks this thread until the answer arrives. A null result or a missing extra leaves
            // documents null, and the adapter is then left as it was.
            val documents = RequestManager.from().executeSyncSafe(GetDocumentsForSignRequest())
                ?.getParcelableArrayList<DocToSign>(GetDocumentsForSignRequest.BUNDLE_EXTRA_DOCUMENTS)
            list.post { documents?.let { adapter.setDocumentsToSign(it) } }
        }.start()
        return list
    }

    override fun setTitle() {
        setTitle(R.string.mainpage_documents_for_sign)
    }

    /**
     * Only DocumentToSign items carry a document; other models are ignored.
     */
    override fun selectDocument(item: DocumentsForSignAdapter.DocumentModel) {
        if (item is DocumentsForSignAdapter.DocumentModel.DocumentToSign)
            docViewInteractor.setValue(item.docToSign.id.toString())
    }
}
