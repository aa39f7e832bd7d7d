/*
 * Checks, requests and answers Android runtime permissions for fragments and the activity, and
 * keeps per-permission counters in the app's SharedPreferences to limit how often the app offers
 * one itself. A Host request goes out through safeCalledAction, and its answer must come back
 * through onRequestPermissionsResult with the same host; both use the one request code. The offer
 * counters are read by isNeedAskTakePermission and isNeedShowSettings and written only by the two
 * save methods, which a caller calls when it shows an offer.
 */
package ru.taltavia.faktura.multibank.util.permissions;

import android.Manifest;
import android.content.SharedPreferences;

import java.util.Date;

import ru.taltavia.faktura.multibank.model.PermissionType;
import ru.taltavia.faktura.multibank.util.FakturaApp;
import ru.taltavia.faktura.multibank.util.TimeUtils;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permissions: an action that needs a permission runs at once when it is granted, else
 * after the user grants it; a refusal shows the host's denied text.
 */
public final class PermissionUtils {
    /**
     * Distinct codes let onRequestPermissionsResult ignore answers to requestLocation, which
     * arrive with REQUEST_CODE_LOCATION.
     */
    public static final int REQUEST_CODE_HOST = 4100;
    public static final int REQUEST_CODE_LOCATION = 4101;

    /** A screen with an action that needs a permission. */
    public interface Host {
        Fragment getFragment();

        String getPermission();

        @StringRes
        int getDeniedText();

        void action();
    }

    private PermissionUtils() {
    }

    public static boolean permissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the location permission unless it is granted. */
    public static void requestLocation(Activity activity) {
        // Only fine location is checked, yet both fine and coarse are asked; the answer goes to
        // the activity, not to any Host.
        if (activity == null || permissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION))
            return;
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_CODE_LOCATION);
    }

    /** Runs the host's action when its permission is granted, else asks for the permission. */
    @SuppressWarnings("deprecation")
    public static void safeCalledAction(Host host) {
        // requireContext() throws when the fragment is detached. Fragment.requestPermissions is
        // deprecated, hence the suppression, and it delivers the answer to that fragment's
        // onRequestPermissionsResult.
        Fragment fragment = host.getFragment();
        if (permissionGranted(fragment.requireContext(), host.getPermission()))
            host.action();
        else
            fragment.requestPermissions(new String[]{host.getPermission()}, REQUEST_CODE_HOST);
    }

    /** The answer to safeCalledAction's request: the action runs, or the denied text shows. */
    public static void onRequestPermissionsResult(Host host, int requestCode, int[] grantResults) {
        // Any other code, such as REQUEST_CODE_LOCATION, passes through untouched.
        if (requestCode != REQUEST_CODE_HOST)
            return;
        // Only the first result is read, since safeCalledAction asks exactly one permission; an
        // empty array counts as a refusal. The toast is skipped when the fragment has lost its
        // context, as after detaching.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            host.action();
        else if (host.getFragment().getContext() != null)
            Toast.makeText(host.getFragment().getContext(), host.getDeniedText(), Toast.LENGTH_LONG).show();
    }

    /** After this many offers the app stops offering a permission itself; only the settings can give it. */
    private static final int MAX_SUGGESTIONS = 3;

    private static String timesKey(PermissionType type) {
        // Keys come from the enum constant's name, so renaming a PermissionType constant drops its
        // stored count and date.
        return "permission_suggest_times_" + type.name();
    }

    private static String dateKey(PermissionType type) {
        return "permission_suggest_date_" + type.name();
    }

    /** The permission is not granted, has been offered fewer than MAX_SUGGESTIONS times, and not today. */
    public static boolean isNeedAskTakePermission(PermissionType type) {
        SharedPreferences prefs = FakturaApp.getPrefs();
        // Worked case: not granted, count 2 and a stored date from another day give true; count 3,
        // or a stored string equal to today's formatted date, gives false. With nothing stored,
        // the null date never equals today's string, so the first offer is allowed.
        return !permissionGranted(FakturaApp.getContext(), type.getManifestPermission())
                && prefs.getInt(timesKey(type), 0) < MAX_SUGGESTIONS
                && !TimeUtils.formatServerDate(new Date()).equals(prefs.getString(dateKey(type), null));
    }

    /** The location permission was offered MAX_SUGGESTIONS times and is still not granted. */
    public static boolean isNeedShowSettings() {
        // Location only. Its count check is the complement of the one in isNeedAskTakePermission,
        // so once GEO reaches three offers the app stops offering and this turns true until the
        // permission is granted.
        return !permissionGranted(FakturaApp.getContext(), PermissionType.GEO.getManifestPermission())
                && FakturaApp.getPrefs().getInt(timesKey(PermissionType.GEO), 0) >= MAX_SUGGESTIONS;
    }

    public static void saveDateWhenSuggestTakePermission(PermissionType type) {
        // The stored string is later compared with equals, so the same day means whatever
        // TimeUtils.formatServerDate keeps of the date.
        FakturaApp.getPrefs().edit().putString(dateKey(type), TimeUtils.formatServerDate(new Date())).apply();
    }

    public static void saveTimesWhenSuggestTakePermission(PermissionType type) {
        SharedPreferences prefs = FakturaApp.getPrefs();
        // Reads and increments in one expression; apply() updates the in-memory preferences at
        // once and writes to disk later, so the next read already sees the new count.
        prefs.edit().putInt(timesKey(type), prefs.getInt(timesKey(type), 0) + 1).apply();
    }
}
