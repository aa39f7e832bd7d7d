/*
 * Builds notice rows by hand in a vertical LinearLayout, which the constructor inserts right after
 * finances_list in that view's parent. Four lists hold the current notices, one per kind. Each
 * start method replaces only its own list and then rebuilds all rows, so the other kinds stay.
 * Rows come in a fixed order: credits, subscriptions, loans, then one row for all documents.
 */
package ru.taltavia.faktura.multibank.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.Card;
import ru.taltavia.faktura.multibank.model.CreditApplicationOnMain;
import ru.taltavia.faktura.multibank.model.DocToSign;
import ru.taltavia.faktura.multibank.model.Loan;
import ru.taltavia.faktura.multibank.model.Product;
import ru.taltavia.faktura.multibank.model.SubscriptionNotes;
import ru.taltavia.faktura.multibank.util.TimeUtils;

/**
 * The main page's notices, under the finances: the credit application, subscription charges,
 * loan payments due and documents to sign. Each start call replaces its kind's notices; a tap
 * goes to the listener.
 */
public class NoticeMainPage {
	private final NoticeMainPageListenerInterface listener;
	private final LinearLayout container;
	private List<CreditApplicationOnMain> credits = new ArrayList<>();
	private List<SubscriptionNotes> subscriptions = new ArrayList<>();
	private List<Product> loans = new ArrayList<>();
	private List<DocToSign> documents = new ArrayList<>();

	/**
	 * finances_list must exist in view and have a ViewGroup parent, or this throws. A second
	 * instance on the same view adds a second container.
	 */
	public NoticeMainPage(View view, NoticeMainPageListenerInterface listener) {
		this.listener = listener;
		View finances = view.findViewById(R.id.finances_list);
		ViewGroup parent = (ViewGroup) finances.getParent();
		container = new LinearLayout(view.getContext());
		container.setId(R.id.mainpage_notices);
		container.setOrientation(LinearLayout.VERTICAL);
		parent.addView(container, parent.indexOfChild(finances) + 1);
	}

	public void startCreditNotices(List<CreditApplicationOnMain> list) {
		credits = withoutNulls(list);
		notifyNoticeAdapter();
	}

	public void startSubscriptionNotices(List<SubscriptionNotes> list) {
		subscriptions = withoutNulls(list);
		notifyNoticeAdapter();
	}

	public void startLoanPaymentNotices(List<Product> list) {
		loans = withoutNulls(list);
		notifyNoticeAdapter();
	}

	public void startDocumentsToSign(List<DocToSign> list) {
		documents = withoutNulls(list);
		notifyNoticeAdapter();
	}

	/**
	 * Copies the list, so the caller's later changes show only after the next start call. A null
	 * list gives an empty list.
	 */
	private static <T> List<T> withoutNulls(List<T> list) {
		List<T> r = new ArrayList<>();
		if (list != null) for (T t : list) if (t != null) r.add(t);
		return r;
	}

	/** Shows the notices anew. */
	public void notifyNoticeAdapter() {
		// Clearing first means each call rebuilds from the four lists instead of appending
		// duplicate rows.
		container.removeAllViews();
		for (CreditApplicationOnMain c : credits)
			add(text(R.string.mainpage_credit_notice, c.getStatusText()), v -> listener.clickCreditApplicationNotice(c));
		// Each subscription notice needs a non-null charge, because its name and date are read
		// directly.
		for (SubscriptionNotes n : subscriptions)
			add(text(R.string.mainpage_subscription_notice, n.getCharge().getName(), TimeUtils.formatHistoryDate(n.getCharge().getDate(), container.getContext())),
					v -> listener.clickSubscriptionNotice(n));
		for (Product p : loans) {
			// A Card's loan comes from its account, which must be non-null. Any other product is
			// cast to Loan, so loans may hold only Card and Loan objects. A missing loan or next
			// payment gives an empty date.
			Loan loan = p instanceof Card ? ((Card) p).getAccount().getLoan() : (Loan) p;
			String date = loan == null || loan.getNextPayment() == null ? "" : TimeUtils.formatHistoryDate(loan.getNextPayment().getDate(), container.getContext());
			add(text(R.string.mainpage_loan_notice, p.getProductName(), date), v -> listener.clickLoanPaymentNotice(p));
		}
		// All documents share one row with their count; for example, three documents give one row
		// formatted with 3.
		if (!documents.isEmpty())
			add(text(R.string.mainpage_documents_notice, documents.size()), v -> listener.clickDocumentNotice());
	}

	private String text(int format, Object... args) {
		// Each format resource must have placeholders matching the passed arguments in order.
		return container.getContext().getString(format, args);
	}

	private void add(String text, View.OnClickListener click) {
		TextView view = new TextView(container.getContext());
		int padding = container.getResources().getDimensionPixelSize(R.dimen.padding_medium);
		view.setPadding(padding, padding, padding, padding);
		view.setText(text);
		view.setOnClickListener(click);
		container.addView(view);
	}
}
