/*
 * Binds the item_account_detali layout, which exposes only its ConstraintLayout root and one image
 * view. bind looks that view up directly and throws with its resource name if it is absent;
 * otherwise it builds the binding, so the field is never null.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

public final class ItemAccountDetaliBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView logoCardType;

    private ItemAccountDetaliBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView logoCardType) {
        this.rootView = rootView;
        this.logoCardType = logoCardType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccountDetaliBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout_* attributes on the root are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ItemAccountDetaliBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so bind receives the layout root itself, which it casts to
        // ConstraintLayout; attachToParent true then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_account_detali, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAccountDetaliBinding bind(@NonNull View rootView) {
        // The id comes from ru.taltavia.faktura.rostfinance.R. The same constant is used for the lookup
        // and for the error message, so both must change together.
        ImageView logoCardType = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.logo_card_type);
        if (logoCardType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(ru.taltavia.faktura.rostfinance.R.id.logo_card_type)
            ));
        }

        // A root that is not a ConstraintLayout throws ClassCastException here, even after the
        // child lookup has succeeded.
        return new ItemAccountDetaliBinding((ConstraintLayout) rootView, logoCardType);
    }
}
