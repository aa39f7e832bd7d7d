/*
 * Declares the free document type screen's view model, which is built from a document view
 * interactor passed to its constructor.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.storage.IDocViewInteractor

/** State of the FreeDocType screen, which is not part of this build. */
interface IFreeDocTypeViewModel

class FreeDocTypeViewModel(
    private val docViewInteractor: IDocViewInteractor,
) : IFreeDocTypeViewModel
