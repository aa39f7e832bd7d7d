/*
 * Each storage pairs an interface with a ValueStorage subclass and a shared instance in its
 * companion, which Java reads as getInstance(). Nullable values start null and lists start empty.
 * LoginResponseInteractor alone adds behaviour: storing the log-in answer also sets the logged-in
 * flag.
 */
package ru.taltavia.faktura.multibank.storage

import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.BonusTotal
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.DocToSign
import ru.taltavia.faktura.multibank.model.LoginResponse
import ru.taltavia.faktura.multibank.model.ProductsInfo
import ru.taltavia.faktura.multibank.model.Story
import ru.taltavia.faktura.multibank.model.SubscriptionNotes

// The client's data the screens share, kept by storages like those in Storages.kt.

/** Holds the card on screen. */
interface ICardInteractor : IValueInteractor<Card?>
/**
 * The constructor is public, so other instances can exist beside the shared one.
 */
class CardStorage : ValueStorage<Card?>(null), ICardInteractor {
    companion object { @JvmStatic val instance = CardStorage() }
}

/** Holds the client's bonus total. */
interface IBonusTotalInteractor : IValueInteractor<BonusTotal?>
/**
 * Starts null until a total is stored.
 */
class BonusTotalStorage : ValueStorage<BonusTotal?>(null), IBonusTotalInteractor {
    companion object { @JvmStatic val instance = BonusTotalStorage() }
}

/** Holds the client's products as the server last sent them. */
interface IProductInfoInteractor : IValueInteractor<ProductsInfo?>
/**
 * Starts null until the products are first stored.
 */
class ProductInfoStorage : ValueStorage<ProductsInfo?>(null), IProductInfoInteractor {
    companion object { @JvmStatic val instance = ProductInfoStorage() }
}

/** Holds the client's accounts. */
interface IAccountListInteractor : IValueInteractor<ArrayList<Account>>
/**
 * Starts with its own empty ArrayList, so the starting value is never null.
 */
class AccountListStorage : ValueStorage<ArrayList<Account>>(ArrayList()), IAccountListInteractor {
    companion object { @JvmStatic val instance = AccountListStorage() }
}

/** Holds the id of the operation on screen. */
interface IPfmOperationInteractor : IValueInteractor<String?>
/**
 * Holds an id string, not the operation itself.
 */
class PfmOperationStorage : ValueStorage<String?>(null), IPfmOperationInteractor {
    companion object { @JvmStatic val instance = PfmOperationStorage() }
}

/** Holds the stories. */
interface IStoriesListInteractor : IValueInteractor<List<Story>>
/**
 * Typed as a read-only List, unlike the ArrayList storages around it.
 */
class StoriesListStorage : ValueStorage<List<Story>>(emptyList()), IStoriesListInteractor {
    companion object { @JvmStatic val instance = StoriesListStorage() }
}

/** Holds the documents the client is to sign. */
interface IDocToSignListInteractor : IValueInteractor<ArrayList<DocToSign>>
class DocToSignListStorage : ValueStorage<ArrayList<DocToSign>>(ArrayList()), IDocToSignListInteractor {
    companion object { @JvmStatic val instance = DocToSignListStorage() }
}

/** Holds the document the client is signing. */
interface IDocumentToSignInteractor : IValueInteractor<DocToSign?>
/**
 * Separate from DocToSignListStorage: this one holds a single document, that one the whole list.
 */
class DocumentToSignStorage : ValueStorage<DocToSign?>(null), IDocumentToSignInteractor {
    companion object { @JvmStatic val instance = DocumentToSignStorage() }
}

/** Holds the notices of subscription charges. */
interface INotesInteractor : IValueInteractor<ArrayList<SubscriptionNotes>>
class NotesStorage : ValueStorage<ArrayList<SubscriptionNotes>>(ArrayList()), INotesInteractor {
    companion object { @JvmStatic val instance = NotesStorage() }
}

/** Holds the answer to the client's log-in. */
interface ILoginResponseInteractor : IValueInteractor<LoginResponse?>

/** The log-in answer; the client counts as logged in while there is one. */
class LoginResponseInteractor(private val loggedInteractor: ILoggedInteractor) :
    ValueStorage<LoginResponse?>(null), ILoginResponseInteractor {
    /**
     * Stores the answer, then sets the logged-in flag to whether it is non-null: a LoginResponse
     * sets true and null sets false.
     */
    override fun setValue(value: LoginResponse?) {
        super.setValue(value)
        loggedInteractor.setValue(value != null)
    }
}
