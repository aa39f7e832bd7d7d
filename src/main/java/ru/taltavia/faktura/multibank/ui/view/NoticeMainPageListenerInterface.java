/*
 * Callbacks for taps on the main page's notices. Each kind of notice passes back the object it was
 * built from, while the show-all and document notices pass nothing.
 */
package ru.taltavia.faktura.multibank.ui.view;

import ru.taltavia.faktura.multibank.model.CreditApplicationOnMain;
import ru.taltavia.faktura.multibank.model.Product;
import ru.taltavia.faktura.multibank.model.SubscriptionNotes;

/** Taps on the main page's notices. */
public interface NoticeMainPageListenerInterface {
	void clickCreditApplicationNotice(CreditApplicationOnMain creditApplicationOnMain);

	void clickShowAllNotice();

	void clickSubscriptionNotice(SubscriptionNotes note);

	void clickLoanPaymentNotice(Product product);

	void clickDocumentNotice();
}
