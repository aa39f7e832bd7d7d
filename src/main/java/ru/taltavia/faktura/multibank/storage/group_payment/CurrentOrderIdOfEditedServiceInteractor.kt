package ru.taltavia.faktura.multibank.storage.group_payment

/** The order id of the service whose payment is being edited, if any. */
class CurrentOrderIdOfEditedServiceInteractor : SharedValueInteractor<Long?>({ null })
