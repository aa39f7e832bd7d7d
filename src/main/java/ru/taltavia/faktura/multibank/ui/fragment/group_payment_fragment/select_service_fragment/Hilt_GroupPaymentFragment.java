package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment;

import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment;

/**
 * Hilt's generated base of GroupPaymentFragment (written by hand: no annotation processor runs). The component
 * manager and Hilt's view-model factory come from BaseFragment; the component's inject method for
 * GroupPaymentFragment sets nothing, so there is nothing to inject.
 */
public abstract class Hilt_GroupPaymentFragment extends DataDroidFragment {
}
