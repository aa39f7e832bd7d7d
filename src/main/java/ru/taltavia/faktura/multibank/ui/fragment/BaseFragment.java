/*
 * Gives every screen the same wiring to its host: navigation calls are forwarded to BaseActivity
 * and do nothing in any other activity, and titles go to its toolbar. componentManager and
 * getDefaultViewModelProviderFactory connect the screen to Hilt through HiltFragments. onResume
 * and onHiddenChanged both lead to onShown, so a screen shown either way sets its title and logs a
 * screen view. Dialog button callbacks default to unhandled.
 */
package ru.taltavia.faktura.multibank.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.ui.activity.BaseActivity;
import ru.taltavia.faktura.multibank.ui.activity.MainActivity;
import ru.taltavia.faktura.multibank.ui.dialog.ISimpleDialogListener;
import ru.taltavia.faktura.multibank.ui.dialog.SimpleDialogFragment;
import ru.taltavia.faktura.multibank.ui.view.DrawerMenuLayout;
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface;
import ru.taltavia.faktura.multibank.util.HiltFragments;
import ru.taltavia.faktura.multibank.util.analytics.Analytics;

/**
 * The base of the app's screens: navigation goes through the BaseActivity (each screen on top of
 * the one that opened it), the title goes to the activity's toolbar, and each time the screen shows
 * it sets its title and logs its screen view with bundleInfo.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, ISimpleDialogListener,
		GeneratedComponentManagerHolder {
	public static final int VOICE_RECOGNIZE_SPEECH = 1001;

	/** Extra values logged with the screen view; filled by setBundleInfoForLogScreen. */
	protected Bundle bundleInfo = new Bundle();

	/**
	 * Built on first use by componentManager() and reused afterwards.
	 */
	private FragmentComponentManager componentManager;

	/** Hilt's component of this screen, as Hilt's Gradle transform gives an @AndroidEntryPoint screen. */
	@Override
	public FragmentComponentManager componentManager() {
		if (componentManager == null)
			componentManager = HiltFragments.componentManager(this);
		return componentManager;
	}

	@Override
	public Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	/** Builds the Hilt component's view models through the component (see HiltFragments). */
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return HiltFragments.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/** The drawer of the activity that hosts the screens (MainActivity), or null in another one. */
	public DrawerMenuLayout getDrawerMenu() {
		FragmentActivity activity = getActivity();
		// Any other host gives null, so callers must check before use.
		return activity instanceof MainActivity ? ((MainActivity) activity).getDrawerMenu() : null;
	}

	protected BaseActivity getBaseActivity() {
		FragmentActivity activity = getActivity();
		// Null when detached or in another activity; every navigation helper below then does
		// nothing.
		return activity instanceof BaseActivity ? (BaseActivity) activity : null;
	}

	/** Opens the screen on top of this one; a dialog is shown instead. */
	public void innerClick(Fragment fragment) {
		// Shown in the parent fragment manager, tagged with its simple class name.
		if (fragment instanceof DialogFragment) {
			((DialogFragment) fragment).show(getParentFragmentManager(), fragment.getClass().getSimpleName());
			return;
		}
		BaseActivity activity = getBaseActivity();
		if (activity != null)
			activity.innerClick(fragment, null);
	}

	public void addToBackStack(Fragment fragment, Fragment target) {
		BaseActivity activity = getBaseActivity();
		if (activity != null)
			activity.addToBackStack(fragment, target);
	}

	public void replaceLastFragment(Fragment fragment) {
		BaseActivity activity = getBaseActivity();
		if (activity != null)
			activity.replaceLastFragment(fragment);
	}

	/** Puts the screen in the place of the last n screens. */
	public void replaceNLastFragment(Fragment fragment, int n) {
		BaseActivity activity = getBaseActivity();
		if (activity == null)
			return;
		// Pops n-1 entries, then replaces the top: n=3 with five entries pops two and replaces the
		// third. Popping stops if the stack empties, and an n of 1 or less pops nothing.
		for (int i = 1; i < n && activity.getSupportFragmentManager().getBackStackEntryCount() > 0; i++)
			activity.getSupportFragmentManager().popBackStackImmediate();
		activity.replaceLastFragment(fragment);
	}

	public void onBackPressed() {
		FragmentActivity activity = getActivity();
		// Goes through the activity's back handling, so the toolbar arrow acts like system back.
		if (activity != null)
			activity.onBackPressed();
	}

	/** Sets this screen's title; called each time the screen shows. */
	public void setTitle() {
	}

	public void setTitle(@StringRes int title) {
		// getString needs an attached fragment; before that, the call is skipped.
		if (isAdded())
			setTitle(getString(title));
	}

	public void setTitle(CharSequence title) {
		BaseActivity activity = getBaseActivity();
		if (activity != null)
			activity.getToolbar().setTitle(title);
	}

	public void showAppNameInToolbar() {
		setTitle(R.string.app_name);
	}

	/**
	 * Sets up the screen's own toolbar inside view (R.id.toolbar: back on other than main
	 * screens) and shows its bell (R.id.notification) on main screens.
	 */
	public void createToolbar(View view, boolean mainScreen) {
		View toolbar = view.findViewById(R.id.toolbar);
		// Sets the click only, and only when the view is a Toolbar on a screen that is not a main
		// screen; it does not add the navigation icon.
		if (toolbar instanceof Toolbar && !mainScreen)
			((Toolbar) toolbar).setNavigationOnClickListener(v -> onBackPressed());
		View bell = view.findViewById(R.id.notification);
		// Layouts without a bell are left alone.
		if (bell != null)
			bell.setVisibility(mainScreen ? View.VISIBLE : View.GONE);
	}

	public ViewStateInterface getViewState() {
		// Null by default; screens with a view state override it.
		return null;
	}

	public String getAnalyticsFragmentName() {
		return getClass().getSimpleName();
	}

	/** Puts this screen's extra values into bundleInfo before its screen view is logged. */
	public void setBundleInfoForLogScreen() {
	}

	public void onScreenView() {
		// The same bundleInfo is reused on each show, so values put there earlier stay unless
		// overwritten.
		setBundleInfoForLogScreen();
		Analytics.onScreenView(getAnalyticsFragmentName(), bundleInfo);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A hidden screen is not counted as shown when it resumes.
		if (!isHidden())
			onShown();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Unhiding counts only while resumed, so each show is logged once, whether it comes from
		// resume or from unhide.
		if (!hidden && isResumed())
			onShown();
	}

	/**
	 * The toolbar shows the app's name unless the screen sets its own title; a screen inside another
	 * (a tab, a page) leaves the toolbar to the screen that holds it.
	 */
	private void onShown() {
		if (getParentFragment() == null) {
			// The app name goes first, so a screen whose setTitle() does nothing still replaces
			// the last screen's title.
			showAppNameInToolbar();
			setTitle();
		}
		onScreenView();
	}

	public void showWarningDialog(@StringRes int message) {
		// Skipped when detached, since the builder calls requireContext.
		if (isAdded())
			SimpleDialogFragment.createBuilder(this).setMessage(message).show();
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Unhandled by default; screens override this for their own request codes.
	 */
	@Override
	public boolean onPositiveButtonClicked(int requestCode, Bundle data) {
		return false;
	}

	@Override
	public boolean onCancelButtonClicked(int requestCode, Bundle data) {
		return false;
	}
}
