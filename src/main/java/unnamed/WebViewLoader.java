package unnamed;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.syveza.android.uihelpers.WebData;
import com.syveza.printApp.PrintAppBase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/// <summary>
/// Type WebViewLoader.
/// </summary>
public class WebViewLoader {

    /// <summary>
    /// Loads the HTML.
    /// </summary>
    /// <param name="activity">The activity.</param>
    /// <param name="webview">The webview.</param>
    /// <param name="htmlId">The html id.</param>
    /// <param name="aboutText">The about text.</param>
    public static void loadHtml(Activity activity, WebView webview, int htmlId, int aboutText) {
        // load the HTML "file" into the webView object and display it.
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            WebData.copyStream(
                    bytes,
                    activity.getResources().openRawResource(htmlId));
            // JavaScript is turned on for every loaded page, in both branches.
            webview.getSettings().setJavaScriptEnabled(true);
            if (PrintAppBase.atLeastHoneycomb) {
                webview.setWebViewClient(new SessionWebViewClient(webview, activity));
                // With an action bar the page is drawn in software with the session client;
                // otherwise the about-text client is used.
                webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } else {
                webview.setScrollbarFadingEnabled(false);
                webview.setWebViewClient(new ExternalLinkWebClient(aboutText, activity));
            }

            // A fully transparent background lets the activity background show through.
            webview.setBackgroundColor(0x00000000);
            // There is no base URL, so relative links in the HTML do not resolve against any
            // location.
            webview.loadDataWithBaseURL(null, bytes.toString(), "text/html", "utf-8", null);
        } finally {
            try {
                bytes.close();
            } catch (IOException e) {
                // ignore exception when closing stream
            }
        }

    }

}
