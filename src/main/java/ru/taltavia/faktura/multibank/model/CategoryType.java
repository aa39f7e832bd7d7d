/*
 * Lists the transfer and payment tiles, each marked as one or the other and given a name and an
 * icon, and filters them against the bank's comma-separated category codes. listed walks the codes
 * in the bank's order, so the tiles keep that order. getAvailableTransfers and getAvailablePayment
 * each pick one side of the mark, and getPayFragmentByCategory maps a chosen tile to the screen it
 * opens.
 */
package ru.taltavia.faktura.multibank.model;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.fragment.BudgetFragment;
import ru.taltavia.faktura.multibank.ui.fragment.C2cFragment;
import ru.taltavia.faktura.multibank.ui.fragment.ServicePaymentFragment;
import ru.taltavia.faktura.multibank.ui.fragment.TransferInnerFragment;
import ru.taltavia.faktura.multibank.util.FakturaApp;

/**
 * A tile of the transfers and payments grid. The bank's list of categories (GetRegionsAndCategories,
 * kept by ServicesDbHelper as comma-separated codes) decides which tiles are available.
 */
public enum CategoryType {
	TRANSFER_INNER(true, R.string.mainpage_category_transfer_inner, R.drawable.ic_transfer_or_pay),
	TRANSFER_C2C(true, R.string.mainpage_category_transfer_c2c, R.drawable.ic_transfer_or_pay),
	QR_PAY(true, R.string.mainpage_category_qr_pay, R.drawable.ic_type_qr),
	FPS_ME2ME(true, R.string.mainpage_category_fps_me2me, R.drawable.ic_fps),
	MOBILE(false, R.string.mainpage_category_mobile, R.drawable.ic_transfer_or_pay),
	UTILITIES(false, R.string.mainpage_category_utilities, R.drawable.ic_transfer_or_pay),
	INTERNET(false, R.string.mainpage_category_internet, R.drawable.ic_transfer_or_pay),
	TAXES(false, R.string.mainpage_category_taxes, R.drawable.ic_transfer_or_pay);

	/**
	 * True marks a transfer tile, false a payment tile; listed compares it with the side asked
	 * for.
	 */
	private final boolean transfer;
	private final int nameRes;
	private final int icon;

	CategoryType(boolean transfer, int nameRes, int icon) {
		this.transfer = transfer;
		this.nameRes = nameRes;
		this.icon = icon;
	}

	public String getName() {
		// Looks the label up in the app's resources on every call.
		return FakturaApp.getContext().getString(nameRes);
	}

	public int getIcon() {
		return icon;
	}

	private static List<CategoryType> listed(String categories, boolean transfers) {
		List<CategoryType> list = new ArrayList<>();
		// No category string gives an empty list, never null.
		if (categories == null) return list;
		// Codes are trimmed and must match an enum name exactly, and a repeated code adds its tile
		// once. For example, "MOBILE, TRANSFER_C2C,MOBILE" asked for payments gives [MOBILE].
		for (String code : categories.split(","))
			for (CategoryType type : values())
				if (type.transfer == transfers && type.name().equals(code.trim()) && !list.contains(type)) list.add(type);
		return list;
	}

	/** The transfer tiles the bank lists, in its order (a list the caller may add to); main page and payments screen alike. */
	public static List<CategoryType> getAvailableTransfers(String categories, boolean withTransfers) {
		// A false withTransfers gives a fresh empty list.
		return withTransfers ? listed(categories, true) : new ArrayList<>();
	}

	/** The payment tiles the bank lists, in its order. */
	public static List<CategoryType> getAvailablePayment(String categories) {
		return listed(categories, false);
	}

	/** The screen a tile opens; null for one this build has no screen for (QR pay, me2me request). */
	public static Fragment getPayFragmentByCategory(View view, Context context, CategoryType type, String analyticsName) {
		// Mobile, utilities and internet share one service payment screen, told apart only by the
		// tile's name.
		switch (type) {
			case TRANSFER_INNER:
				return new TransferInnerFragment();
			case TRANSFER_C2C:
				return new C2cFragment();
			case TAXES:
				return new BudgetFragment();
			case MOBILE:
			case UTILITIES:
			case INTERNET:
				return ServicePaymentFragment.Companion.newInstanceFromService(type.getName(), null, null);
			default:
				return null;
		}
	}
}
