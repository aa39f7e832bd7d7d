/*
 * Binds the header_for_group_payment layout, whose FrameLayout root holds a single required text
 * view. With only one child, bind skips the labeled block used by the other bindings and checks
 * that view directly, throwing before any object is built if it is absent.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

public final class HeaderForGroupPaymentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView groupPaymentAllHeaderText;

    private HeaderForGroupPaymentBinding(@NonNull FrameLayout rootView,
                                         @NonNull TextView groupPaymentAllHeaderText) {
        this.rootView = rootView;
        this.groupPaymentAllHeaderText = groupPaymentAllHeaderText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderForGroupPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static HeaderForGroupPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout root that bind casts to
        // FrameLayout; attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.header_for_group_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderForGroupPaymentBinding bind(@NonNull View rootView) {
        TextView groupPaymentAllHeaderText = rootView.findViewById(R.id.groupPaymentAllHeaderText);
        if (groupPaymentAllHeaderText == null) {
            // Resolves the same id again to build the message; the lookup and the message must use
            // one constant, or the error would name the wrong view.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.groupPaymentAllHeaderText)
            ));
        }

        return new HeaderForGroupPaymentBinding((FrameLayout) rootView, groupPaymentAllHeaderText);
    }
}
