package ru.taltavia.faktura.multibank.storage.group_payment

import ru.taltavia.faktura.multibank.model.PaymentItem

/** The templates of the template group chosen. */
class TemplatesOfSelectedGroupInteractor : SharedValueInteractor<ArrayList<PaymentItem>>({ ArrayList() })
