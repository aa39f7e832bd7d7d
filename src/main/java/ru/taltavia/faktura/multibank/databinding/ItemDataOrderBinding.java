/*
 * Wraps the item_data_order layout so callers get typed references to its ten child views and its
 * ConstraintLayout root without repeated id lookups. Either inflate overload inflates the layout,
 * optionally attaches it to a parent, then hands the root to bind. bind can also be called
 * directly on a view already inflated from this layout. bind resolves every required child by id
 * and either builds a holder whose fields are all final or throws when one is absent.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.view.HideEmptyTextView;
import ru.taltavia.faktura.multibank.ui.view.PaymentImageView;
import ru.taltavia.faktura.multibank.ui.view.PfmImageView;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;

/**
 * A view binding class for item_data_order layout file.
 */
public final class ItemDataOrderBinding implements ViewBinding {

    /**
     * Layout root returned by getRoot; private, so callers reach it only through the ViewBinding
     * contract.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final SumTextView dataOrderItemCommission;

    @NonNull public final HideEmptyTextView dataOrderItemDescription;

    @NonNull public final ImageView dataOrderItemHideBlock;

    @NonNull public final ImageView dataOrderItemSelect;

    @NonNull public final ConstraintLayout dataOrderItemSelectableBlock;

    @NonNull public final TextView dataOrderItemServiceCommissionTitle;

    @NonNull public final PfmImageView dataOrderItemServiceIcon;

    @NonNull public final TextView dataOrderItemServiceName;

    @NonNull public final SumTextView dataOrderItemSum;

    @NonNull public final PaymentImageView dataOrderItemTemplateIcon;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null, backing the NonNull annotations on the fields.
     */
    private ItemDataOrderBinding(@NonNull ConstraintLayout rootView,
        @NonNull SumTextView dataOrderItemCommission,
        @NonNull HideEmptyTextView dataOrderItemDescription,
        @NonNull ImageView dataOrderItemHideBlock, @NonNull ImageView dataOrderItemSelect,
        @NonNull ConstraintLayout dataOrderItemSelectableBlock,
        @NonNull TextView dataOrderItemServiceCommissionTitle,
        @NonNull PfmImageView dataOrderItemServiceIcon,
        @NonNull TextView dataOrderItemServiceName, @NonNull SumTextView dataOrderItemSum,
        @NonNull PaymentImageView dataOrderItemTemplateIcon) {
        this.rootView = rootView;
        this.dataOrderItemCommission = dataOrderItemCommission;
        this.dataOrderItemDescription = dataOrderItemDescription;
        this.dataOrderItemHideBlock = dataOrderItemHideBlock;
        this.dataOrderItemSelect = dataOrderItemSelect;
        this.dataOrderItemSelectableBlock = dataOrderItemSelectableBlock;
        this.dataOrderItemServiceCommissionTitle = dataOrderItemServiceCommissionTitle;
        this.dataOrderItemServiceIcon = dataOrderItemServiceIcon;
        this.dataOrderItemServiceName = dataOrderItemServiceName;
        this.dataOrderItemSum = dataOrderItemSum;
        this.dataOrderItemTemplateIcon = dataOrderItemTemplateIcon;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDataOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes get no container to be resolved
        // against, and the caller must add the view somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDataOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, which is what bind needs. parent is still passed so the root's layout params are
        // built for that container; attaching happens separately below.
        View root = inflater.inflate(R.layout.item_data_order, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDataOrderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When a lookup fails, the labeled block is left
        // with id still set to the failing one, which the code after the block reports.
        int id;
        missingId: {
            id = R.id.dataOrderItemCommission;
            // findViewById searches rootView and its descendants. The typed assignment casts the
            // result, so a view with this id but of another class throws ClassCastException
            // instead of reaching the null check.
            SumTextView dataOrderItemCommission = rootView.findViewById(id);
            if (dataOrderItemCommission == null) {
                break missingId;
            }

            id = R.id.dataOrderItemDescription;
            HideEmptyTextView dataOrderItemDescription = rootView.findViewById(id);
            if (dataOrderItemDescription == null) {
                break missingId;
            }

            id = R.id.dataOrderItemHideBlock;
            ImageView dataOrderItemHideBlock = rootView.findViewById(id);
            if (dataOrderItemHideBlock == null) {
                break missingId;
            }

            id = R.id.dataOrderItemSelect;
            ImageView dataOrderItemSelect = rootView.findViewById(id);
            if (dataOrderItemSelect == null) {
                break missingId;
            }

            id = R.id.dataOrderItemSelectableBlock;
            ConstraintLayout dataOrderItemSelectableBlock = rootView.findViewById(id);
            if (dataOrderItemSelectableBlock == null) {
                break missingId;
            }

            id = R.id.dataOrderItemServiceCommissionTitle;
            TextView dataOrderItemServiceCommissionTitle = rootView.findViewById(id);
            if (dataOrderItemServiceCommissionTitle == null) {
                break missingId;
            }

            id = R.id.dataOrderItemServiceIcon;
            PfmImageView dataOrderItemServiceIcon = rootView.findViewById(id);
            if (dataOrderItemServiceIcon == null) {
                break missingId;
            }

            id = R.id.dataOrderItemServiceName;
            TextView dataOrderItemServiceName = rootView.findViewById(id);
            if (dataOrderItemServiceName == null) {
                break missingId;
            }

            id = R.id.dataOrderItemSum;
            SumTextView dataOrderItemSum = rootView.findViewById(id);
            if (dataOrderItemSum == null) {
                break missingId;
            }

            id = R.id.dataOrderItemTemplateIcon;
            PaymentImageView dataOrderItemTemplateIcon = rootView.findViewById(id);
            if (dataOrderItemTemplateIcon == null) {
                break missingId;
            }

            // Casting rootView assumes the layout root is a ConstraintLayout. A view of another
            // class passed to bind throws ClassCastException here, after every lookup has
            // succeeded.
            return new ItemDataOrderBinding((ConstraintLayout) rootView, dataOrderItemCommission,
                dataOrderItemDescription, dataOrderItemHideBlock, dataOrderItemSelect,
                dataOrderItemSelectableBlock, dataOrderItemServiceCommissionTitle,
                dataOrderItemServiceIcon, dataOrderItemServiceName, dataOrderItemSum,
                dataOrderItemTemplateIcon);
        }
        // Reached only through a break. Lookups run in field order and stop at the first miss, so
        // if both dataOrderItemSum and dataOrderItemTemplateIcon are absent, id still holds
        // R.id.dataOrderItemSum and the message ends with its full resource name, in the form
        // package:id/dataOrderItemSum.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
