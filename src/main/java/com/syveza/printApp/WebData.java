/*
 * Shows an HTML page stored as a raw resource, with an optional title. Both resource ids come from
 * Intent extras under TITLE_KEY and CONTENT_KEY. The raw stream is copied into memory by
 * copyStream and loaded into a WebView that becomes the content view.
 */
package com.syveza.printApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads and displays an HTML page
 */
public class WebData extends Activity {

    // Key for the resource Id of the page title
    public static String TITLE_KEY = "Title";

    // Key for the resource Id of the data stream
    public static String CONTENT_KEY = "Content";

    /**
     * dst is reset first, then src is read in 4096-byte chunks until read returns -1; zero-byte
     * reads write nothing but keep looping. An IOException ends the copy with whatever was read so
     * far, and src is closed in every case.
     */
    public static void copyStream (ByteArrayOutputStream dst, InputStream src) {

        if (null != dst)
            dst.reset ();

        if (null != src) {
            try {
                final int BufferSize = 4096;
                final byte [] buffer = new byte [BufferSize];

                int bytesRead;
                do {
                    bytesRead = src.read (buffer);
                    if (0 < bytesRead)
                        dst.write (buffer, 0, bytesRead);
                } while (-1 != bytesRead);

            } catch (final IOException e) {
            } finally {
                try {
                    src.close ();
                } catch (final IOException e) {
                }
            }
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {

        super.onCreate (savedInstanceState);

        final Intent intent = this.getIntent ();

        // -1 marks a missing extra for either id.
        final int titleId = intent.getIntExtra (TITLE_KEY, -1);
        final int contentId = intent.getIntExtra (CONTENT_KEY, -1);

        // Content is loaded only when a content id is given.
        if (-1 != contentId) {

            final WebView webView = new WebView (this);

            final ByteArrayOutputStream dst = new ByteArrayOutputStream ();
            copyStream (dst, getResources ().openRawResource (contentId));
            // The page is loaded with a null base URL as text/html, from the string decoded out of
            // the copied bytes.
            webView.loadDataWithBaseURL (null, dst.toString (), "text/html", "utf-8", null);
            if (null != dst) {
                try {
                    dst.close ();
                } catch (final IOException e) {}
            }
            // The content view is set only in this branch, so without a content id the activity
            // shows just its title.
            setContentView (webView,
                new ViewGroup.LayoutParams (ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (-1 != titleId)
            this.setTitle (titleId);
    }
}
