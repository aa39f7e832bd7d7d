/*
 * The contract declares no members; the implementation only holds the invest event interactor
 * passed to it.
 */
package ru.taltavia.faktura.multibank.executor

import ru.taltavia.faktura.multibank.storage.IEventInvestIntractor

/** Gets the token that opens the investments service. */
interface IGetTokenForInvestInteractor

class GetTokenForInvestInteractor(private val eventInvestInteractor: IEventInvestIntractor) : IGetTokenForInvestInteractor
