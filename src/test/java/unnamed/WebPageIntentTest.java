// Printing a web page: a page's URL shared as text (FileTypes entry 5) or an HTML file sent with a
// print action (entry 7) becomes, through IntentSources, PrintIntents and PlainTextSource /
// UriDocumentSource, the URL that the Browser screen (MOTOPRINTBrowser) would hand to a web browser;
// nothing in the app starts that screen, and without a licence it opens nothing.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.syveza.printApp.MOTOPRINTBrowser;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebPageIntentTest {
    private static final String PAGE = "http://127.0.0.1:8080/news/page.html";

    private static Intent sharePage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, PAGE);
        return share;
    }

    @Test
    public void pageUrlAndHtmlFileReachTheBrowserScreen() {
        Context context = RuntimeEnvironment.getApplication();
        PrinterJob job = IntentSources.fromIntent(context, sharePage());
        assertEquals(5, FileTypes.indexOfExtension(job.getMimeType()));
        assertEquals(PAGE, job.getExtraInfo());

        Intent print = new Intent("com.motorola.android.intent.action.PRINT");
        Uri file = Uri.fromFile(new File("/sdcard/Download/page.html"));
        print.setDataAndType(file, "text/html");
        job = IntentSources.fromIntent(context, print);
        assertEquals(7, FileTypes.indexOfExtension(job.getMimeType()));
        assertEquals("file:///sdcard/Download/page.html", job.getUri(0));
    }

    @Test
    public void withoutLicenceTheBrowserScreenOpensNothing() {
        Activity browser = Robolectric.buildActivity(MOTOPRINTBrowser.class, sharePage()).create().get();
        ShadowActivity shadow = Shadows.shadowOf(browser);
        assertTrue(browser.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadow.getResultCode());
        assertNull(shadow.getNextStartedActivity());
    }
}
