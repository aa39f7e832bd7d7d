/*
 * Turns a span of text into a link: a tap builds a view intent for the stored address and starts
 * it from the tapped view's context.
 */
package ru.taltavia.faktura.multibank.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/** A link in text that opens its address in the app that handles it. */
public class UrlClickableSpan extends ClickableSpan {

    private final String url;

    public UrlClickableSpan(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity needs a new task, or Android
        // throws.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing on the device opens this kind of link
        }
    }
}
