/*
 * Binds the item_account layout and exposes eleven child views through final fields, several of
 * them app-specific text and image classes such as RobotoTextView, SumTextView and
 * HideEmptyImageView. Both inflate forms go through bind, which resolves each child by id, stops
 * at the first absent one and otherwise builds the binding in a single constructor call, so an
 * instance never holds a null view. The ids come from two R classes, so which class owns an id
 * matters when views are renamed.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.HideEmptyImageView;
import ru.taltavia.faktura.multibank.ui.view.RobotoTextView;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

public final class ItemAccountBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Plain View type, so any view class with the acc_divider id satisfies bind.
     */
    @NonNull
    public final View accDivider;

    @NonNull
    public final RobotoTextView accountNumber;

    @NonNull
    public final ImageView bonusImage;

    @NonNull
    public final RobotoTextView cardDots;

    @NonNull
    public final RobotoTextView cardNumber;

    @NonNull
    public final CardView iconProductCard;

    /**
     * Declared as HideEmptyImageView, so the layout must use that class or a subclass for this id;
     * any other ImageView type throws ClassCastException at the assignment in bind.
     */
    @NonNull
    public final HideEmptyImageView logo;

    @NonNull
    public final ImageView logoCardType;

    @NonNull
    public final RobotoTextView name;

    @NonNull
    public final SumTextView sum;

    @NonNull
    public final ConstraintLayout swipeableContent;

    /**
     * Private so instances come only from bind; arguments are stored in the order bind passes
     * them. accountNumber, cardDots, cardNumber and name share the RobotoTextView type, so
     * swapping two of them would still compile but would mislabel the fields.
     */
    private ItemAccountBinding(@NonNull FrameLayout rootView,
                               @NonNull View accDivider,
                               @NonNull RobotoTextView accountNumber,
                               @NonNull ImageView bonusImage,
                               @NonNull RobotoTextView cardDots,
                               @NonNull RobotoTextView cardNumber,
                               @NonNull CardView iconProductCard,
                               @NonNull HideEmptyImageView logo,
                               @NonNull ImageView logoCardType,
                               @NonNull RobotoTextView name,
                               @NonNull SumTextView sum,
                               @NonNull ConstraintLayout swipeableContent) {
        this.rootView = rootView;
        this.accDivider = accDivider;
        this.accountNumber = accountNumber;
        this.bonusImage = bonusImage;
        this.cardDots = cardDots;
        this.cardNumber = cardNumber;
        this.iconProductCard = iconProductCard;
        this.logo = logo;
        this.logoCardType = logoCardType;
        this.name = name;
        this.sum = sum;
        this.swipeableContent = swipeableContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates without attaching so the returned root is the FrameLayout that bind casts; with
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemAccountBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookup order decides which id is reported: with both cardDots and sum missing, the block
        // is left at cardDots and the message names only cardDots.
        missingId:
        {
            id = R.id.acc_divider;
            View accDivider = rootView.findViewById(id);
            if (accDivider == null) {
                break missingId;
            }

            id = R.id.accountNumber;
            RobotoTextView accountNumber = rootView.findViewById(id);
            if (accountNumber == null) {
                break missingId;
            }

            // bonus_image, icon_product_card, logo, logo_card_type and name are read from
            // ru.taltavia.faktura.rostfinance.R rather than the imported R. Renaming any of them must
            // go through that class.
            id = ru.taltavia.faktura.rostfinance.R.id.bonus_image;
            ImageView bonusImage = rootView.findViewById(id);
            if (bonusImage == null) {
                break missingId;
            }

            id = R.id.cardDots;
            RobotoTextView cardDots = rootView.findViewById(id);
            if (cardDots == null) {
                break missingId;
            }

            id = R.id.cardNumber;
            RobotoTextView cardNumber = rootView.findViewById(id);
            if (cardNumber == null) {
                break missingId;
            }

            id = ru.taltavia.faktura.rostfinance.R.id.icon_product_card;
            CardView iconProductCard = rootView.findViewById(id);
            if (iconProductCard == null) {
                break missingId;
            }

            id = ru.taltavia.faktura.rostfinance.R.id.logo;
            HideEmptyImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = ru.taltavia.faktura.rostfinance.R.id.logo_card_type;
            ImageView logoCardType = rootView.findViewById(id);
            if (logoCardType == null) {
                break missingId;
            }

            id = ru.taltavia.faktura.rostfinance.R.id.name;
            RobotoTextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.sum;
            SumTextView sum = rootView.findViewById(id);
            if (sum == null) {
                break missingId;
            }

            id = R.id.swipeable_content;
            ConstraintLayout swipeableContent = rootView.findViewById(id);
            if (swipeableContent == null) {
                break missingId;
            }

            // The cast to FrameLayout happens only after all eleven lookups pass; a root of
            // another type throws ClassCastException instead of the missing-view error.
            return new ItemAccountBinding((FrameLayout) rootView, accDivider, accountNumber,
                    bonusImage, cardDots, cardNumber, iconProductCard, logo, logoCardType, name, sum,
                    swipeableContent);
        }
        // id holds the constant of the failed lookup, which may come from either R class.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
