/*
 * Gives hand-written fragment base classes the two Hilt pieces they need: a component manager, and
 * the choice of view-model factory. The fragment keeps the manager it gets from componentManager
 * and asks viewModelFactory for its factory.
 */
package ru.taltavia.faktura.multibank.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * What Hilt's Gradle transform gives an @AndroidEntryPoint fragment, for the fragment bases that
 * stand in for the generated Hilt_* classes: the fragment's component manager, and Hilt's
 * view-model factory, which builds the component's view models (by their class name) and hands
 * any other to the fragment's default factory.
 */
public final class HiltFragments {
    private HiltFragments() {
    }

    /**
     * Each call makes a new manager that builds its own component on first use, so the fragment
     * calls this once and keeps the result.
     */
    public static FragmentComponentManager componentManager(Fragment fragment) {
        return new FragmentComponentManager(fragment);
    }

    /**
     * Hilt's factory when the fragment has a component and sits in a Hilt activity of an application
     * that holds the Hilt component; else the default factory, as for any plain fragment.
     */
    public static ViewModelProvider.Factory viewModelFactory(Fragment fragment, ViewModelProvider.Factory defaultFactory) {
        // A detached fragment has a null host, so the check fails before requireActivity, which
        // would throw, and the default factory is returned.
        if (fragment instanceof GeneratedComponentManager && fragment.getHost() instanceof GeneratedComponentManager
                && fragment.requireActivity().getApplication() instanceof GeneratedComponentManager) {
            return DefaultViewModelFactories.getFragmentFactory(fragment, defaultFactory);
        }
        return defaultFactory;
    }
}
