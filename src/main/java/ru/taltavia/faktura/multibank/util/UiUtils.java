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
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static void showKeyboard(Activity activity, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard of the focused view, or of the window when nothing has focus. */
    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        hideKeyboard(activity, focused != null ? focused : activity.getWindow().getDecorView());
    }

    /** Keeps the screen's data away from automatic form fillers and screen readers' bots: its views are not autofilled. */
    public static void checkBots(View view) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    /** The screen's swipe-to-refresh layout (id) with the listener set. */
    public static SwipeRefreshLayout settingSwipeRefreshLayout(View view, int id, SwipeRefreshLayout.OnRefreshListener listener) {
        SwipeRefreshLayout layout = view.findViewById(id);
        layout.setOnRefreshListener(listener);
        return layout;
    }

    public static void showToast(Context context, int text, int duration) {
        if (context != null) Toast.makeText(context, text, duration).show();
    }

    /** The card's picture from the server (its "image" address), else the stub. */
    public static void loadCardImage(Card card, ImageView view, int stub) {
        if (view == null) return;
        String url = card == null ? null : card.getImageUrl();
        if (url == null || url.isEmpty()) view.setImageResource(stub);
        else Glide.with(view.getContext()).load(url).placeholder(stub).error(stub).into(view);
    }
}
