/*
 * Small view helpers: HTML text, toasts, spacer views, icon and colour lookups by name, keyboard
 * control, autofill exclusion, swipe-refresh wiring and card pictures. None keeps state; getImage
 * reads FakturaApp's context, the rest use the views or contexts passed in.
 */
package ru.taltavia.faktura.multibank.util;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import ru.taltavia.faktura.multibank.model.Card;

public final class UiUtils {

    private UiUtils() {
    }

    /** HTML text (links kept as URL spans); null stays null. */
    public static Spanned getHtmlFromString(String html) {
        if (html == null) return null;
        // Legacy mode separates block elements such as paragraphs with blank lines.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** The colour of templates whose own colour is missing or unreadable. */
    public static final int TEMPLATE_OTHERS_COLOR = 0xFF1565C0;

    /** A short message in the middle of the screen. */
    public static void showCenterToast(android.content.Context context, String text) {
        android.widget.Toast toast = android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT);
        toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** An empty view of this height (px), to keep a list's end clear of a floating button. */
    public static View getSpace(android.content.Context context, int height) {
        View space = new View(context);
        // Width fills the parent; height is already in pixels, so callers convert dp first.
        space.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, height));
        return space;
    }

    /** A resource name from an icon name: lower case, words joined by '_' ("Home Phone" gives "home_phone"). */
    public static String formatResourceName(String name) {
        // Locale.ROOT keeps lowercasing independent of the device language; each run of other
        // characters, Cyrillic included, becomes one '_', so "Wi-Fi " gives "wi_fi" and "Wi-Fi!"
        // gives "wi_fi_".
        return name == null ? null : name.trim().toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
    }

    /** The drawable "ic_<name>", or the general payment icon when there is none. */
    public static int getImage(String name) {
        android.content.Context context = FakturaApp.getContext();
        // getIdentifier gives 0 when no drawable has that name, which falls through to the default
        // icon.
        int id = name == null ? 0 : context.getResources().getIdentifier("ic_" + name, "drawable", context.getPackageName());
        return id != 0 ? id : ru.taltavia.faktura.multibank.R.drawable.ic_transfer_or_pay;
    }

    /** The colour of a hex text with or without '#', or the default. */
    public static int getColor(String color, int defaultColor) {
        if (color == null || color.isEmpty()) return defaultColor;
        try {
            // parseColor takes #RRGGBB or #AARRGGBB, so "1565C0" equals TEMPLATE_OTHERS_COLOR;
            // other lengths or non-hex text throw IllegalArgumentException, NumberFormatException
            // included, and give the default.
            return android.graphics.Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public static void showKeyboard(Activity activity, View view) {
        // Focus comes first so the input method opens for this view; SHOW_IMPLICIT marks the
        // request as not made explicitly by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the view's window token; a null view does nothing.
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard of the focused view, or of the window when nothing has focus. */
    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // The decor view carries the window's token, so the keyboard is hidden even when nothing
        // is focused.
        hideKeyboard(activity, focused != null ? focused : activity.getWindow().getDecorView());
    }

    /** Keeps the screen's data away from automatic form fillers and screen readers' bots: its views are not autofilled. */
    public static void checkBots(View view) {
        // NO_EXCLUDE_DESCENDANTS excludes the view and its whole subtree; before Android 8 nothing
        // is done.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    /** The screen's swipe-to-refresh layout (id) with the listener set. */
    public static SwipeRefreshLayout settingSwipeRefreshLayout(View view, int id, SwipeRefreshLayout.OnRefreshListener listener) {
        // The id must be in view's tree: a missing one leaves layout null and setOnRefreshListener
        // throws NullPointerException.
        SwipeRefreshLayout layout = view.findViewById(id);
        layout.setOnRefreshListener(listener);
        return layout;
    }

    public static void showToast(Context context, int text, int duration) {
        // text is a string resource id; a null context shows nothing.
        if (context != null) Toast.makeText(context, text, duration).show();
    }

    /** The card's picture from the server (its "image" address), else the stub. */
    public static void loadCardImage(Card card, ImageView view, int stub) {
        if (view == null) return;
        String url = card == null ? null : card.getImageUrl();
        // Without an address the stub is set at once; with one, Glide shows the stub while loading
        // and again if loading fails.
        if (url == null || url.isEmpty()) view.setImageResource(stub);
        else Glide.with(view.getContext()).load(url).placeholder(stub).error(stub).into(view);
    }
}
