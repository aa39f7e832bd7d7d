/*
 * Screen that shows an operation's cashback and loyalty bonus and, on a button press, sends a
 * LoyaltyCashbackRequest for it. newInstance packs the operation and account currency into
 * arguments; onCreateView reads them back and fills the bonus block from the selected bank's
 * loyalty settings, hiding the block when there are none. The request reports to the verify
 * listener inherited from DataDroidFragment, and getConfirmMessage supplies the success text.
 */
package ru.taltavia.faktura.multibank.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.api.datadroid.request.LoyaltyCashbackRequest;
import ru.taltavia.faktura.multibank.datamanager.BanksHelper;
import ru.taltavia.faktura.multibank.model.AdapterOperation;
import ru.taltavia.faktura.multibank.model.Currency;
import ru.taltavia.faktura.multibank.model.LoyaltySettings;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;
import ru.taltavia.faktura.multibank.ui.view.ViewState;
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface;
import ru.taltavia.faktura.multibank.util.image.ImageWorker;
import ru.taltavia.faktura.network.request.Request;

public class CompensationFragment extends DataDroidFragment implements View.OnClickListener {

    private static final String COMPENSATE_OPERATION_KEY = "coopkey";
    private static final String ACCOUNT_CURRENCY_KEY = "acccurkey";
    private ViewState viewState;
    private AdapterOperation operation;

    public static Fragment newInstance(AdapterOperation operation, Currency accountCurrency) {
        Fragment fragment = new CompensationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(COMPENSATE_OPERATION_KEY, operation);
        bundle.putParcelable(ACCOUNT_CURRENCY_KEY, accountCurrency);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Arguments must be present; only newInstance sets them, and without them this line
        // throws.
        operation = arguments.getParcelable(COMPENSATE_OPERATION_KEY);
        Context context = getContext();
        // Inflated with a null parent, so layout params from the root tag of the layout are not
        // applied.
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.fragment_compensation, null);
        viewState = new ViewState(view, savedInstanceState, false);
        View bonusContainer = view.findViewById(R.id.bonus_container);
        SumTextView amountView = bonusContainer.findViewById(R.id.amount);
        SumTextView bonusAmountView = bonusContainer.findViewById(R.id.bonus_amount);

        ImageView bonusImage = bonusContainer.findViewById(R.id.bonus_image);
        ImageView largeImage = view.findViewById(R.id.big_bonus_image);

        // Settings are looked up for the currently selected bank; null hides the whole bonus block
        // and leaves amounts and images unset.
        LoyaltySettings loyaltySettings = operation.getLoyaltySettings(BanksHelper.getSelectedBankId());
        if (loyaltySettings == null) {
            bonusContainer.setVisibility(View.GONE);
        } else {
            amountView.setSum(operation.getCashbackAmount(), arguments.getParcelable(ACCOUNT_CURRENCY_KEY));
            // The bonus sum is shown with no currency, unlike the cashback amount, which uses the
            // account currency.
            bonusAmountView.setSum(operation.getBonusCashbackAmount(), null);
            // One active color tints both the bonus text and the icon; SRC_IN recolors the icon's
            // pixels while keeping its alpha.
            int color = loyaltySettings.getActiveColor(context);
            bonusAmountView.setTextColor(color);
            bonusImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            // The inner call loads the list icon into bonusImage, and its result is passed as the
            // first argument of the outer call, which loads the cashback image into largeImage.
            ImageWorker.loadLoyaltyIcon(ImageWorker.loadLoyaltyIcon(null, loyaltySettings.getListIcon(), bonusImage),
                    loyaltySettings.getCashbackImage(), largeImage);
        }
        Button compensate = view.findViewById(R.id.btn);
        compensate.setOnClickListener(this);

        return view;
    }

    @Override
    public void setTitle() {
        setTitle(R.string.compensate);
    }

    @Override
    public String getConfirmMessage() {
        return getString(R.string.compensate_success);
    }

    @Override
    public void onClick(View v) {
        // Only the button has this listener, so any click sends the request keyed by the
        // operation's getPfmOperationId.
        Request request = new LoyaltyCashbackRequest(operation.getPfmOperationId());
        request.addListener(getVerifyListener());
        sendRequest(request);
    }

    @Override
    public ViewStateInterface getViewState() {
        return viewState;
    }
}
