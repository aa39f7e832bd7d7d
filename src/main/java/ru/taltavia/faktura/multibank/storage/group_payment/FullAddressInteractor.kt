package ru.taltavia.faktura.multibank.storage.group_payment

/** The address whose services are being paid. */
class FullAddressInteractor : SharedValueInteractor<String>({ "" })
