/*
 * Opens a tweet composer by starting a VIEW intent on a Twitter intent URL that carries the
 * message and the link as query parameters.
 */
package com.jalmedor.konkanikantaram.social.twitter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TwitterUtil {
    public static void share(Context context, String url, String message) {
        Uri uri = Uri.parse("https://twitter.com/intent/tweet?text=" + message + "&url=" + url);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(i);
    }
}
