/*
 * The client of a help or about page shown under an action bar: the page stays in its own view,
 * and a link that the user follows opens in the activity that handles it, outside the app.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SessionWebViewClient extends WebViewClient {

    final WebView view;
    final Activity activity;

    SessionWebViewClient(WebView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Throwable t) {
            Logger2.logException(t);
        }
        return true;
    }
}
