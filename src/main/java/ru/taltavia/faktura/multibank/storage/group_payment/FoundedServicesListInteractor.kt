package ru.taltavia.faktura.multibank.storage.group_payment

import ru.taltavia.faktura.multibank.model.FoundServiceList

/** The services (and the client's templates) found at the address. */
class FoundedServicesListInteractor : SharedValueInteractor<FoundServiceList>({ FoundServiceList() })
