/*
 * An abstract base for product detail screens. onCreate takes the product from the arguments and
 * derives the loan, which is either the product itself or the account's loan. It also gets one
 * view model scoped to this fragment and one shared through the activity. onCreateView inflates
 * the common layout, finds the header views and wires the toggle that hides the balance.
 * Subclasses then call the helpers to append blocks to details_blocks and to build the pager with
 * createViewPager. The balance's visibility is stored in the app preferences under the product id,
 * and action rows report their ids through ActionListener.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.Account;
import ru.taltavia.faktura.multibank.model.Card;
import ru.taltavia.faktura.multibank.model.Currency;
import ru.taltavia.faktura.multibank.model.DepositContractAccount;
import ru.taltavia.faktura.multibank.model.Loan;
import ru.taltavia.faktura.multibank.model.PayProduct;
import ru.taltavia.faktura.multibank.model.Product;
import ru.taltavia.faktura.multibank.model.SimpleImgAndTextRecourseModel;
import ru.taltavia.faktura.multibank.ui.adapter.ActionListener;
import ru.taltavia.faktura.multibank.ui.adapter.CurrenciesAdapter;
import ru.taltavia.faktura.multibank.ui.adapter.ProductActionsAdapter;
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment;
import ru.taltavia.faktura.multibank.ui.fragment.PfmProductOperationsFragment;
import ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment.ProductDetailViewModelGoogle;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;
import ru.taltavia.faktura.multibank.util.FakturaApp;

/**
 * The base of the product detail screens (account, card, deposit, loan): the product from the
 * arguments, a header with the name and the balance (which the user may hide), the other cards of
 * the account and its loan, and a pager with the product's history and its actions and settings
 * lists. Screens opened from a detail get the detail's arguments (the product) and its target.
 */
public abstract class ProductDetailFragment extends DataDroidFragment {
	/**
	 * The arguments key of the Parcelable product; getProductArguments writes it and getProduct
	 * reads it.
	 */
	public static final String PRODUCT_INFO_KEY = "product_info_key";

	// ids of the actions list rows; the subclasses use the literals 7 and 28-36 for others
	public static final int DETAIL = 101;
	/**
	 * A tap reports only the id, so every constant here has to stay distinct, both from the others
	 * and from the literals the subclasses use.
	 */
	public static final int CLOSE = 102;
	public static final int RENAME = 103;
	public static final int TERMS = 104;
	public static final int SUBMIT_APPLICATION = 105;
	public static final int REPLENISH = 106;
	public static final int PAY_NEW = 107;
	public static final int SCHEDULE = 108;
	public static final int ADD_SBPAY = 109;
	public static final int STATEMENT = 110;
	public static final int CASH = 111;
	public static final int BONUS = 112;
	public static final int BONUS_PROGRAM = 113;
	public static final int PERSONAL_LOYALITY = 114;
	public static final int SWEET_URL = 115;
	public static final int IS_VIRTUAL = 116;
	public static final int IS_CRD = 117;
	public static final int ADD_GOOGLE_PAY = 118;
	public static final int ADD_SAMSUNG_PAY = 119;
	public static final int NEW_LIMIT = 120;
	public static final int CHANGE_PIN = 121;
	public static final int REISSUE_ENABLED = 122;
	public static final int LOCK_CARD = 123;
	public static final int UNLOCK_CARD = 124;
	public static final int CONVECTION = 125;
	public static final int PAY_DEBT = 126;
	public static final int PAY_DEBT_ANOTHER_BANK = 127;
	public static final int EARLY_REPAYMENT = 128;

	/**
	 * Set once in onCreate from the arguments, and null when the arguments hold no product.
	 */
	protected Product product;
	/**
	 * The product itself when it is a Loan, the account's loan when it is an Account, and null
	 * otherwise.
	 */
	protected Loan loan;
	protected TextView title;
	protected SumTextView mainSum;
	protected ImageView imageHideSum;
	protected View signHideText;
	protected ImageView imageHideProduct;
	protected RecyclerView recyclerCurrencies;
	/**
	 * Scoped to this fragment, so each detail screen has its own actions and settings lists.
	 */
	protected ProductDetailViewModelGoogle productDetailViewModelGoogle;
	/**
	 * Scoped to the activity, so it outlives this fragment and is shared with the activity's other
	 * fragments.
	 */
	protected ProductDetaliViewModel productDetaliViewModel;
	/**
	 * Only stored by the base class, through setFromMainPage.
	 */
	protected boolean fromMainPage;

	/**
	 * Replaced on every createViewPager call. The observers read this field and settingsAdapter
	 * when a list arrives, so they always fill the latest adapters.
	 */
	private ProductActionsAdapter actionsAdapter;
	private ProductActionsAdapter settingsAdapter;
	/**
	 * True once the two LiveData observers are registered for the current view.
	 */
	private boolean listsObserved;

	public static Bundle getProductArguments(Product product) {
		Bundle bundle = new Bundle();
		bundle.putParcelable(PRODUCT_INFO_KEY, product);
		return bundle;
	}

	/**
	 * Null arguments give null, and so does a bundle without the key.
	 */
	public static Product getProduct(@Nullable Bundle arguments) {
		return arguments == null ? null : arguments.getParcelable(PRODUCT_INFO_KEY);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before any view exists, so product and loan are ready when onCreateView and the
		// subclasses read them.
		product = getProduct(getArguments());
		// Loan is tested first. An Account gives its own loan, which may itself be null.
		if (product instanceof Loan)
			loan = (Loan) product;
		else if (product instanceof Account)
			loan = ((Account) product).getLoan();
		productDetailViewModelGoogle = ViewModelProviders.of(this).get(ProductDetailViewModelGoogle.class);
		// requireActivity cannot throw here, because onCreate runs after the fragment is attached.
		productDetaliViewModel = new ViewModelProvider(requireActivity()).get(ProductDetaliViewModel.class);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// A view missing from details_product leaves its field null. The balance helpers below
		// check mainSum, signHideText and imageHideSum for null.
		View view = inflater.inflate(R.layout.details_product, container, false);
		title = view.findViewById(R.id.details_title);
		mainSum = view.findViewById(R.id.details_main_sum);
		imageHideSum = view.findViewById(R.id.details_image_hide_sum);
		signHideText = view.findViewById(R.id.details_sign_hide_sum);
		imageHideProduct = view.findViewById(R.id.image_hide_product);
		recyclerCurrencies = view.findViewById(R.id.recycler_currencies);
		// The stored choice is flipped first and the balance is redrawn from it second; in the
		// reverse order the redraw would show the old state.
		imageHideProduct.setOnClickListener(v -> {
			changeVisibleMainSum();
			setVisibleMainSum();
		});
		// These run after the header views are found, so subclass overrides can use those fields.
		getViewState();
		getPayProduct();
		setTitle();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The old observers ended with the old view's lifecycle, so the next createViewPager on a
		// new view has to register them again.
		listsObserved = false;
	}

	/** A block of the header that subclasses may fill; null when the screen has none. */
	@Nullable
	public LinearLayout getHeader() {
		// getView is null before onCreateView returns and after the view is destroyed; a layout
		// without details_blocks also gives null.
		View view = getView();
		return view == null ? null : view.findViewById(R.id.details_blocks);
	}

	public boolean canActionWithProduct() {
		return false;
	}

	@Nullable
	public PayProduct getPayProduct() {
		return null;
	}

	/** The product whose place in the products list the visibility setting changes. */
	@Nullable
	public Product getProductForChangeVisibility() {
		return product;
	}

	public void setFromMainPage(boolean fromMainPage) {
		this.fromMainPage = fromMainPage;
	}

	/** The balance in the header, shown or hidden as the user chose for this product. */
	public void setMainSum(@Nullable Double sum, @Nullable Currency currency) {
		// Before the view exists, or when the layout lacks the balance view, the call does nothing
		// and the sum is not kept for later.
		if (mainSum == null)
			return;
		// setSum runs first so that the amount check in setVisibleMainSum sees the new value.
		mainSum.setSum(sum, currency);
		setVisibleMainSum();
	}

	private boolean isMainSumVisible() {
		// With no product the balance is shown. Otherwise the preference under the product id
		// decides, defaulting to true, so a product never toggled shows its balance. For example,
		// false stored under "123" hides product 123's balance.
		return product == null || FakturaApp.getPrefs().getBoolean(product.getProductId(), true);
	}

	/** Toggles the user's choice to show this product's balance. */
	public void changeVisibleMainSum() {
		// With no product nothing changes. apply writes to disk later but updates the in-memory
		// value at once, so the redraw that follows sees the new choice.
		if (product != null)
			FakturaApp.getPrefs().edit().putBoolean(product.getProductId(), !isMainSumVisible()).apply();
	}

	public void setVisibleMainSum() {
		// && binds tighter than ||, so this skips a null view and a balance that is GONE with no
		// amount, meaning one that was never filled in.
		if (mainSum == null || mainSum.getVisibility() == View.GONE && mainSum.getAmount() == null)
			return;
		boolean visible = isMainSumVisible();
		// INVISIBLE rather than GONE keeps the balance's space, so the header does not shift when
		// toggled, and the balance never meets the GONE skip above.
		mainSum.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		if (signHideText != null)
			signHideText.setVisibility(visible ? View.GONE : View.VISIBLE);
		if (imageHideSum != null)
			imageHideSum.setImageResource(visible ? R.drawable.ic_opened_new : R.drawable.ic_closed_new);
	}

	/** The product's hidden state; right after a successful change it is the other one. */
	public boolean getProductHiddenState(boolean isHidden, boolean isPressChangeVisibility) {
		// An exclusive-or of the two flags. Without a press it returns isHidden; after a press it
		// returns the opposite. For example, isHidden true and pressed true give false.
		return isPressChangeVisibility != isHidden;
	}

	/** Hides the card's parts of the header, for products that are not cards. */
	public void setInvisibleViews(View view) {
		// The header parts that only cards use. A layout lacking any of them still works, because
		// missing views come back null and are skipped.
		int[] ids = {R.id.logo, R.id.logo_card_type, R.id.logo1, R.id.pan, R.id.pan_mask, R.id.pan_mask_start,
				R.id.pan_start, R.id.owner, R.id.fragmentCardDetailExpireDateForCard, R.id.android_pay_icon,
				R.id.samsung_pay_icon, R.id.block_bonus};
		for (int id : ids) {
			View v = view.findViewById(id);
			if (v != null)
				v.setVisibility(View.GONE);
		}
	}

	/** The account's other cards (all of them without a card). */
	public List<Card> getAllCardInAccount(@Nullable Account account, @Nullable Card card) {
		List<Card> cards = new ArrayList<>();
		if (account == null)
			return cards;
		// Cards are compared by productId, so the given card is left out even when it is a
		// different object, and a null card keeps them all. For example, cards A, B and C with
		// card B give A and C.
		for (Card c : account.getCards())
			if (card == null || !c.getProductId().equals(card.getProductId()))
				cards.add(c);
		return cards;
	}

	public void showAnotherCardInAccount(View view, @Nullable Account account, @Nullable Card card) {
		// When the container is missing or no other cards exist, nothing is added, not even the
		// heading.
		LinearLayout blocks = view.findViewById(R.id.details_blocks);
		List<Card> cards = getAllCardInAccount(account, card);
		if (blocks == null || cards.isEmpty())
			return;
		// Unstyled TextViews appended after whatever details_blocks already holds, so the order of
		// calls sets the order of blocks, and calling this twice adds the rows twice.
		TextView header = new TextView(view.getContext());
		header.setText(R.string.details_other_cards);
		blocks.addView(header);
		for (Card c : cards) {
			TextView row = new TextView(view.getContext());
			row.setText(c.getDetailName());
			blocks.addView(row);
		}
	}

	/** The account's loan: its name and debt; a tap opens the loan's detail. */
	public void showLoanBlock(View view, @Nullable Loan loan) {
		LinearLayout blocks = view.findViewById(R.id.details_blocks);
		if (blocks == null || loan == null)
			return;
		// Inflated with blocks only for its layout parameters and not attached; addView below
		// attaches it.
		View row = LayoutInflater.from(view.getContext()).inflate(R.layout.details_loan_row, blocks, false);
		((TextView) row.findViewById(R.id.details_loan_name)).setText(loan.getProductName());
		((SumTextView) row.findViewById(R.id.details_loan_debt)).setSum(loan.getListSum(0), loan.getCurrency());
		// A tap opens the loan's own detail through innerClick and hands on this screen's target
		// fragment.
		row.setOnClickListener(v -> innerClick(LoanDetailFragment.newInstance(loan, getTargetFragment())));
		blocks.addView(row);
	}

	public void showMultiCurrencies(View view, @Nullable List<Currency> currencies, CurrenciesAdapter.ClickListener listener) {
		// A null or empty list leaves the currency strip exactly as it was.
		if (currencies == null || currencies.isEmpty())
			return;
		// Looked up again in the given view, replacing the reference set in onCreateView.
		recyclerCurrencies = view.findViewById(R.id.recycler_currencies);
		// The selected currency comes from the arguments under currency_position_in_deposit, so
		// without that entry the first currency, at 0, is selected.
		int position = getArguments() == null ? 0 : getArguments().getInt("currency_position_in_deposit", 0);
		recyclerCurrencies.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
		recyclerCurrencies.setAdapter(new CurrenciesAdapter(currencies, position, listener));
		recyclerCurrencies.setVisibility(View.VISIBLE);
	}

	/** The group title for a row: the title for the first row of its group, null for the others. */
	@Nullable
	public Integer getTitleForActionCard(@StringRes int titleId, ArrayList<SimpleImgAndTextRecourseModel> list) {
		// Returns null as soon as any item already carries this hint id, so a caller adds each
		// group's title once. For example, items with hints X and Y give null for Y and give Z for
		// Z.
		for (SimpleImgAndTextRecourseModel item : list)
			if (item.getHintId() != null && item.getHintId() == titleId)
				return null;
		return titleId;
	}

	/**
	 * The pager: with two titles the product's history (the card's, or the deposit account's
	 * operations) and the actions page; with one title the actions page alone. The actions page
	 * shows the actions and settings lists that the screen sets in productDetailViewModelGoogle.
	 */
	public void createViewPager(@Nullable View view, @Nullable Account account, ActionListener listener, String[] titles,
								@Nullable DepositContractAccount contractAccount, @Nullable Card card) {
		// Without a view nothing is built, and the adapters keep their earlier lists.
		if (view == null)
			return;
		ViewPager pager = view.findViewById(R.id.viewPager);
		List<View> pages = new ArrayList<>();
		// A history page is made only for two or more titles. It comes first, so the actions page
		// is always last.
		if (titles.length > 1) {
			// The layout's container is reused and first detached from any parent other than the
			// pager, because a view can have only one parent; without a container an empty
			// FrameLayout is used.
			View history = view.findViewById(R.id.container);
			if (history == null)
				history = new android.widget.FrameLayout(view.getContext());
			else if (history.getParent() instanceof ViewGroup && history.getParent() != pager)
				((ViewGroup) history.getParent()).removeView(history);
			pages.add(history);
			// addHistory acts only on a page whose id is container, so a created FrameLayout gets
			// no operations list.
			addHistory(history, card, contractAccount);
		}
		// Inflated fresh on every call, with the pager used only for layout parameters.
		View actionsPage = LayoutInflater.from(view.getContext()).inflate(R.layout.details_actions_page, pager, false);
		actionsAdapter = listAdapter(actionsPage.findViewById(R.id.details_actions), listener);
		settingsAdapter = listAdapter(actionsPage.findViewById(R.id.details_settings), listener);
		pages.add(actionsPage);
		// Observers are added once per view. A later call on the same view only copies the current
		// values into the new adapters, because further observers would pile up and each one would
		// deliver the list again.
		if (!listsObserved) {
			listsObserved = true;
			// The lambdas read the adapter fields when a list arrives, so after a rebuild they
			// fill the new adapters and not those of the first call.
			productDetailViewModelGoogle.actionsList().observe(getViewLifecycleOwner(), list -> actionsAdapter.updateData(list));
			productDetailViewModelGoogle.settingsList().observe(getViewLifecycleOwner(), list -> settingsAdapter.updateData(list));
		} else {
			// getValue stays null until the view model sets a list, and until then the new
			// adapters remain empty.
			if (productDetailViewModelGoogle.actionsList().getValue() != null)
				actionsAdapter.updateData(productDetailViewModelGoogle.actionsList().getValue());
			if (productDetailViewModelGoogle.settingsList().getValue() != null)
				settingsAdapter.updateData(productDetailViewModelGoogle.settingsList().getValue());
		}
		// The limit equals the page count, for example 2 for history plus actions, so no page is
		// destroyed while swiping.
		pager.setOffscreenPageLimit(pages.size());
		pager.setAdapter(new PagesAdapter(pages, titles));
		// the pages are in the pager from now on, so the history's fragment finds its container
		for (View page : pages)
			if (page.getParent() == null)
				pager.addView(page);
		// The tabs take their labels from PagesAdapter.getPageTitle.
		TabLayout tabs = view.findViewById(R.id.tabLayout);
		if (tabs != null)
			tabs.setupWithViewPager(pager);
	}

	private ProductActionsAdapter listAdapter(RecyclerView recycler, ActionListener listener) {
		// ProductActionsAdapter takes a Kotlin function that returns Unit, so this Java lambda
		// returns Unit.INSTANCE after forwarding the id.
		ProductActionsAdapter adapter = new ProductActionsAdapter(new ArrayList<>(), id -> {
			listener.clickAction(id);
			return kotlin.Unit.INSTANCE;
		});
		recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
		recycler.setAdapter(adapter);
		return adapter;
	}

	/** The card's or the deposit account's operations in the history page. */
	private void addHistory(View history, @Nullable Card card, @Nullable DepositContractAccount contractAccount) {
		// Only the layout's own container can host the operations fragment, because the
		// transaction below targets R.id.container.
		if (history.getId() != R.id.container)
			return;
		Fragment operations = null;
		// For a card, the operations list is added only when the container is still empty.
		// Otherwise, or when there is no card, a deposit account's list replaces whatever is
		// there. A deposit account that cannot do statements gets the list without its account,
		// null.
		if (card != null && getChildFragmentManager().findFragmentById(R.id.container) == null)
			operations = PfmProductOperationsFragment.Companion.newInstanceForCardHistory(card.getAccount(), card);
		else if (contractAccount != null)
			operations = PfmProductOperationsFragment.Companion.newInstance(contractAccount.isCanDoStatement() ? contractAccount.getAccount() : null);
		// commit only schedules the transaction, so it runs after createViewPager has placed the
		// container inside the pager.
		if (operations != null)
			getChildFragmentManager().beginTransaction().replace(R.id.container, operations).commit();
	}

	/**
	 * Opens the screen on top of this one with this screen's arguments (the product and what goes
	 * with it) added to its own, and this screen's target as its target unless it has one.
	 */
	public void goToFragment(Fragment fragment) {
		// This screen's arguments go in first and the new fragment's own second, so on equal keys
		// the new fragment's values win. For example, when both hold product_info_key, the new
		// fragment's product is kept.
		Bundle args = new Bundle();
		if (getArguments() != null)
			args.putAll(getArguments());
		if (fragment.getArguments() != null)
			args.putAll(fragment.getArguments());
		fragment.setArguments(args);
		addToBackStack(fragment, fragment.getTargetFragment() == null ? getTargetFragment() : null);
	}

	/**
	 * A pager adapter over a fixed list of views rather than fragments. Pages may already be
	 * attached by createViewPager before instantiateItem is ever called.
	 */
	private static final class PagesAdapter extends PagerAdapter {
		private final List<View> pages;
		private final String[] titles;

		PagesAdapter(List<View> pages, String[] titles) {
			this.pages = pages;
			this.titles = titles;
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			View page = pages.get(position);
			// A page that is already attached is not added again, because addView throws
			// IllegalStateException for a child that has a parent.
			if (page.getParent() == null)
				container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			// Only detaches the view; the page stays in the list, so instantiateItem can attach it
			// again later.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			// Each page is its own key, so comparing references is enough.
			return view == object;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles are aligned to the end of the array, so with more titles than pages the first
			// ones are skipped. For example, three titles and two pages give titles[1] and
			// titles[2]. With two titles and two pages the offset is 0, and each page takes its
			// own title.
			return position < titles.length ? titles[titles.length - pages.size() + position] : null;
		}
	}
}
