/*
 * Binds the item_document_to_sign layout: a comment text, a status image and title and subtitle
 * texts under a ConstraintLayout root. Both inflate overloads build the view tree and pass its
 * root to bind, which resolves the four children by id in a fixed order. bind returns the holder
 * only if all four are present, otherwise it throws naming the first missing id.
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

/**
 * A view binding class for item_document_to_sign layout file.
 */
public final class ItemDocumentToSignBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final HideEmptyTextView itemDocumentComment;

    @NonNull public final ImageView statusSigned;

    @NonNull public final TextView subTitleSigned;

    @NonNull public final TextView titleSigned;

    private ItemDocumentToSignBinding(@NonNull ConstraintLayout rootView,
        @NonNull HideEmptyTextView itemDocumentComment, @NonNull ImageView statusSigned,
        @NonNull TextView subTitleSigned, @NonNull TextView titleSigned) {
        this.rootView = rootView;
        this.itemDocumentComment = itemDocumentComment;
        this.statusSigned = statusSigned;
        this.subTitleSigned = subTitleSigned;
        this.titleSigned = titleSigned;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDocumentToSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocumentToSignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, not parent; a true
        // attachToParent then adds it via addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_document_to_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentToSignBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup exits this labeled block with id set to the view that was not found,
        // so the code after it reports that exact id.
        missingId: {
            id = R.id.itemDocumentComment;
            HideEmptyTextView itemDocumentComment = rootView.findViewById(id);
            if (itemDocumentComment == null) {
                break missingId;
            }

            // These ids are written with underscores while the matching fields are camel case.
            id = R.id.status_signed;
            ImageView statusSigned = rootView.findViewById(id);
            if (statusSigned == null) {
                break missingId;
            }

            id = R.id.sub_title_signed;
            TextView subTitleSigned = rootView.findViewById(id);
            if (subTitleSigned == null) {
                break missingId;
            }

            id = R.id.title_signed;
            TextView titleSigned = rootView.findViewById(id);
            if (titleSigned == null) {
                break missingId;
            }

            // The bound view must itself be a ConstraintLayout, or this cast throws
            // ClassCastException after all four lookups succeed.
            return new ItemDocumentToSignBinding((ConstraintLayout) rootView, itemDocumentComment,
                statusSigned, subTitleSigned, titleSigned);
        }
        // Reached only via a break. If status_signed and title_signed are both missing, id still
        // holds R.id.status_signed, so only that name appears, as the full
        // package:id/status_signed resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
