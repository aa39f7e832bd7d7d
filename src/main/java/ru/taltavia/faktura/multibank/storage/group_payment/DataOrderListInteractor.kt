package ru.taltavia.faktura.multibank.storage.group_payment

import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.DataOrder

/** The orders the server formed for the group payment. */
class DataOrderListInteractor : SharedValueInteractor<ArrayList<DataOrder>>({ ArrayList() })
