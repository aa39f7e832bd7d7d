package ru.taltavia.faktura.multibank.ui.fragment.signed_documents.documents_for_sign_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class DocumentsForSignFragment : PlainScreenFragment(R.string.mainpage_documents_for_sign)
