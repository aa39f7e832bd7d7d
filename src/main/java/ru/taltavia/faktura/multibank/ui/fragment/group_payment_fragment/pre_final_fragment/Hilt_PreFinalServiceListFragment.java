package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment;

import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment;

/**
 * Hilt's generated base of PreFinalServiceListFragment (written by hand: no annotation processor runs). The component
 * manager and Hilt's view-model factory come from BaseFragment; the component's inject method for
 * PreFinalServiceListFragment sets nothing, so there is nothing to inject.
 */
public abstract class Hilt_PreFinalServiceListFragment extends DataDroidFragment {
}
