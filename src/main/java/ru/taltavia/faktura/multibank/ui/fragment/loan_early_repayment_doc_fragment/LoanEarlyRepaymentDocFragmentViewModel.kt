/*
 * Declares the early-repayment document screen's view-model type and an implementation holding six
 * interactors: document view, finance-update events, bank, payment for services, default intra
 * account and intra account list. The interface declares no members, and every interactor must be
 * passed in, none having a default.
 */
package ru.taltavia.faktura.multibank.ui.fragment.loan_early_repayment_doc_fragment

import ru.taltavia.faktura.multibank.storage.IBankInteractor
import ru.taltavia.faktura.multibank.storage.IDocViewInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.IIntraAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IIntraDefaultAccountInteractor
import ru.taltavia.faktura.multibank.storage.IPaymentForServicesInteractor

/** State of the LoanEarlyRepaymentDocFragment screen, which is not part of this build. */
interface ILoanEarlyRepaymentDocFragmentViewModel

class LoanEarlyRepaymentDocFragmentViewModel(
    private val docViewInteractor: IDocViewInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
    private val bankInteractor: IBankInteractor,
    private val paymentForServicesInteractor: IPaymentForServicesInteractor,
    private val intraDefaultAccountInteractor: IIntraDefaultAccountInteractor,
    private val intraAccountListInteractor: IIntraAccountListInteractor,
) : ILoanEarlyRepaymentDocFragmentViewModel
