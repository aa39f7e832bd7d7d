package ru.taltavia.faktura.multibank.storage.group_payment

import ru.taltavia.faktura.multibank.model.PaymentItem

/** The payments chosen for the group payment, in the order their forms are filled. */
class SelectedPaymentItemsListInteractor : SharedValueInteractor<ArrayList<PaymentItem>>({ ArrayList() })
