/*
 * WebViewClient that restores a scroll position after each page load and opens every link outside
 * the WebView. onPageFinished runs a javascript: URL that scrolls to scrollY divided by the device
 * pixel ratio. shouldOverrideUrlLoading sends the URL to the activity as an ACTION_VIEW intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebPageClient extends WebViewClient {

    final Activity activity;
    final int scrollY;
    WebPageClient(int scrollY, Activity activity) {
        this.scrollY = scrollY;
        this.activity = activity;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        // Zero or negative means no scroll. Example: scrollY 600 on a device with ratio 2 scrolls
        // to 300.
        if (scrollY > 0) {
            // Scroll to the requested position, scaled by the device pixel ratio.
            view.loadUrl("javascript:window.scrollTo(0, " + scrollY + "/ window.devicePixelRatio);");
        }
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Any failure, such as no app being able to handle the URL, is logged instead of thrown.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Throwable t) {
            Logger2.logException(t);
        }
        // Returning true stops the WebView from loading the URL itself, even when starting the
        // intent failed.
        return true;
    }
}
