/*
 * Binds the item_document_option layout, exposing its checkbox and description text under a
 * ConstraintLayout root. inflate builds the view tree and delegates to bind, which resolves both
 * children by id, checking the checkbox first, and builds the holder or throws naming the first
 * missing id.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

/**
 * A view binding class for item_document_option layout file.
 */
public final class ItemDocumentOptionBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final CheckBox optionCheckBox;

    @NonNull public final TextView optionDescription;

    private ItemDocumentOptionBinding(@NonNull ConstraintLayout rootView,
        @NonNull CheckBox optionCheckBox, @NonNull TextView optionDescription) {
        this.rootView = rootView;
        this.optionCheckBox = optionCheckBox;
        this.optionDescription = optionDescription;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDocumentOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocumentOptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself, which bind requires; parent only
        // supplies layout params until addView attaches it.
        View root = inflater.inflate(R.layout.item_document_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentOptionBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that a break leaves it pointing at the view that
        // was not found.
        missingId: {
            id = R.id.optionCheckBox;
            CheckBox optionCheckBox = rootView.findViewById(id);
            if (optionCheckBox == null) {
                break missingId;
            }

            id = R.id.optionDescription;
            TextView optionDescription = rootView.findViewById(id);
            if (optionDescription == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the bound view is not a ConstraintLayout,
            // even though both children were found.
            return new ItemDocumentOptionBinding((ConstraintLayout) rootView, optionCheckBox,
                optionDescription);
        }
        // When both views are absent, only optionCheckBox is reported, because lookups stop at the
        // first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
