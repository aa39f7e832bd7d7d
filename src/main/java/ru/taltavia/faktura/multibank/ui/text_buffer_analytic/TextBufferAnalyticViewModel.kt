/*
 * Pairs a marker interface with a class that takes three required interactors:
 * savedPhoneOrCardPanInteractor and two separate ISavedCardPanForInsertInteractor arguments of the
 * same type.
 */
package ru.taltavia.faktura.multibank.ui.text_buffer_analytic

import ru.taltavia.faktura.multibank.storage.ISavedCardPanForInsertInteractor
import ru.taltavia.faktura.multibank.storage.ISavedPhoneOrCardPanInteractor

/** State of the TextBufferAnalytic screen, which is not part of this build. */
interface ITextBufferAnalyticViewModel

class TextBufferAnalyticViewModel(
    private val savedPhoneOrCardPanInteractor: ISavedPhoneOrCardPanInteractor,
    private val savedCardPanForInsertInteractor: ISavedCardPanForInsertInteractor,
    private val savedCardPanForInsertInteractor2: ISavedCardPanForInsertInteractor,
) : ITextBufferAnalyticViewModel
