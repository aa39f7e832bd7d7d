/*
 * Gives typed access to the item_deposit layout: a card, an image, a background container and a
 * product-name text under a ConstraintLayout root. inflate creates the view tree and passes its
 * root to bind, which looks up the four children by id and builds the holder or throws naming the
 * first one it cannot find.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

/**
 * A view binding class for item_deposit layout file.
 */
public final class ItemDepositBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final CardView cardView5;

    @NonNull public final ImageView imageViewDeposit;

    @NonNull public final ConstraintLayout itemFinanceBackground;

    @NonNull public final TextView productName;

    private ItemDepositBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView5,
        @NonNull ImageView imageViewDeposit,
        @NonNull ConstraintLayout itemFinanceBackground, @NonNull TextView productName) {
        this.rootView = rootView;
        this.cardView5 = cardView5;
        this.imageViewDeposit = imageViewDeposit;
        this.itemFinanceBackground = itemFinanceBackground;
        this.productName = productName;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is the layout root rather than parent;
        // attaching, when asked for, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDepositBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves this labeled block with id still naming that view, so the
        // error after the block reports the first missing one.
        missingId: {
            id = R.id.cardView5;
            CardView cardView5 = rootView.findViewById(id);
            if (cardView5 == null) {
                break missingId;
            }

            // The resource id uses underscores while the field is camel case; both refer to the
            // same view.
            id = R.id.image_view_deposit;
            ImageView imageViewDeposit = rootView.findViewById(id);
            if (imageViewDeposit == null) {
                break missingId;
            }

            id = R.id.itemFinanceBackground;
            ConstraintLayout itemFinanceBackground = rootView.findViewById(id);
            if (itemFinanceBackground == null) {
                break missingId;
            }

            id = R.id.productName;
            TextView productName = rootView.findViewById(id);
            if (productName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root class
            // throws ClassCastException.
            return new ItemDepositBinding((ConstraintLayout) rootView, cardView5, imageViewDeposit,
                itemFinanceBackground, productName);
        }
        // Only reached after a break. If cardView5 is missing, the later lookups never run and the
        // message names cardView5's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
