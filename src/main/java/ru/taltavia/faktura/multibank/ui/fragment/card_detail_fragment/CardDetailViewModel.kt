/*
 * Lets the card detail screen share its card, bonus balance and bonus total through interactors.
 * The update methods write a value into an interactor, and the data methods return that same
 * interactor's LiveData for the screen to observe. Product info is read once as a current value
 * rather than observed. Whether hiding from the list is offered depends only on the app's brand
 * check.
 */
package ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment

import ru.taltavia.faktura.multibank.util.FakturaApp
import androidx.lifecycle.LiveData
import ru.taltavia.faktura.multibank.model.BonusTotal
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.ProductsInfo
import ru.taltavia.faktura.multibank.storage.IAccountListInteractor
import ru.taltavia.faktura.multibank.storage.IAndroidPayInteractor
import ru.taltavia.faktura.multibank.storage.IBonusBalanceInteractor
import ru.taltavia.faktura.multibank.storage.IBonusTotalInteractor
import ru.taltavia.faktura.multibank.storage.ICardInteractor
import ru.taltavia.faktura.multibank.storage.IEventUpdateFinanceInteractor
import ru.taltavia.faktura.multibank.storage.INotesInteractor
import ru.taltavia.faktura.multibank.storage.IProductInfoInteractor
import ru.taltavia.faktura.multibank.storage.IPromoItemInteractor

/** The card detail's state: the card, its bonus balance and the client's bonus total. */
interface ICardDetailViewModel {
    /**
     * Writes into the card interactor; no LiveData for the card is exposed here.
     */
    fun updateCard(card: Card)
    /**
     * Writes into the bonus balance interactor, whose LiveData bonusBalanceData returns.
     */
    fun updateBonusBalance(bonusBalance: Double)
    /**
     * The value is nullable, so observers must handle a missing balance.
     */
    fun bonusBalanceData(): LiveData<Double?>
    /**
     * Writes into the bonus total interactor, whose LiveData bonusTotalData returns.
     */
    fun updateBonusTotal(bonusTotal: BonusTotal)
    fun bonusTotalData(): LiveData<BonusTotal?>
    /** Whether the card may be hidden from the product list here. */
    fun hideFromListVisibility(): Boolean
    /**
     * Returns the current value, which may be null, without observing it.
     */
    fun productInfoValue(): ProductsInfo?
}

/**
 * Each member delegates to one interactor, so the state lives in the interactors rather than in
 * this object.
 */
class CardDetailViewModel(
    private val cardInteractor: ICardInteractor,
    private val bonusBalanceInteractor: IBonusBalanceInteractor,
    private val bonusTotalInteractor: IBonusTotalInteractor,
    private val productInfoInteractor: IProductInfoInteractor,
    private val accountListInteractor: IAccountListInteractor,
    private val androidPayInteractor: IAndroidPayInteractor,
    private val promoItemInteractor: IPromoItemInteractor,
    private val notesInteractor: INotesInteractor,
    private val eventUpdateFinanceInteractor: IEventUpdateFinanceInteractor,
) : ICardDetailViewModel {
    override fun updateCard(card: Card) = cardInteractor.setValue(card)

    override fun updateBonusBalance(bonusBalance: Double) = bonusBalanceInteractor.setValue(bonusBalance)

    /**
     * Reads go through the same interactor that updateBonusBalance writes, so an update reaches
     * this LiveData's observers.
     */
    override fun bonusBalanceData(): LiveData<Double?> = bonusBalanceInteractor.valueData()

    override fun updateBonusTotal(bonusTotal: BonusTotal) = bonusTotalInteractor.setValue(bonusTotal)

    override fun bonusTotalData(): LiveData<BonusTotal?> = bonusTotalInteractor.valueData()

    /** As on the other details: everywhere but the Autobank brand. */
    override fun hideFromListVisibility(): Boolean = !FakturaApp.isAutobank()

    /**
     * The result may be null when the interactor holds no value.
     */
    override fun productInfoValue(): ProductsInfo? = productInfoInteractor.getValue()
}
