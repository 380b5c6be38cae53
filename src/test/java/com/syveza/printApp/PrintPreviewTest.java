// Previewing a document before printing: PrintPreviewActivity takes a print intent for a raster page
// and binds PreviewService; its PrintPreviewImpl runs the document's converter (RasterPrintThread)
// through RenderFactory into PreviewRecorder, which records each page as a picture that
// PreviewPageWriter files and PrintPreviewJob hands to the gallery (ImageGalleryFragment's grid).
package com.syveza.printApp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.syveza.motoprint.mobile.R;
import com.syveza.printPreview.PreviewService;
import com.syveza.printPreview.PrintPreviewActivity;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import unnamed.DocumentListener;
import unnamed.ImageProvider;
import unnamed.ParcelableWrapper;
import unnamed.PersistentItem;
import unnamed.SerializableSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintPreviewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<PrintPreviewActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }
    /** The job settings extra as it arrives in a Parcel. */
    private static ParcelableWrapper jobSettings() {
        PersistentItem settings = new PersistentItem();
        settings.setWeight((short) 1); // Letter
        Parcel parcel = Parcel.obtain();
        parcel.writeSerializable(new SerializableSettings(settings));
        parcel.setDataPosition(0);
        return (ParcelableWrapper) ParcelableWrapper.CREATOR.createFromParcel(parcel);
    }

    private static Bitmap draw(Picture picture) {
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Starts the preview of the raster page and waits for its job to end; gives its pages. */
    private ImageProvider startPreview() throws Exception {
        RawPortPrinter.mountStorage();
        Application app = RuntimeEnvironment.getApplication();
        // What the system does for the job's bind: the manifest's PreviewService answers its action.
        Intent bind = new Intent(app.getString(R.string.print_preview_action)).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
            new ComponentName(app, PreviewService.class), Robolectric.setupService(PreviewService.class).onBind(bind));

        Intent intent = RawPortPrinter.intent(RasterJobFile.write(folder.newFile("page.rasb"), 80, 2, 20), RasterJobFile.TYPE);
        intent.putExtra("com.syveza.printApp.JOB_SETTINGS", jobSettings());
        controller = Robolectric.buildActivity(PrintPreviewActivity.class, intent).setup();
        PrintPreviewActivity activity = controller.get();

        // The job's states (DocumentListener.update): 4 = document ended, 5 = error.
        final int[] state = {-1};
        DocumentListener listener = (DocumentListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {DocumentListener.class}, (proxy, method, args) -> {
                if (method.getName().equals("update")) {
                    state[0] = (Integer) args[0];
                }
                return null;
            });
        ImageProvider pages = null;
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idle();
            pages = activity.getImageProvider(listener);
            if (state[0] == 4 || state[0] == 5) {
                break;
            }
        }
        assertEquals("document ended", 4, state[0]);
        return pages;
    }

    private static Bitmap screenOf(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void previewShowsTheRasterPage() throws Exception {
        ImageProvider pages = startPreview();
        PrintPreviewActivity activity = controller.get();
        assertEquals(1, pages.getCount());

        // The recorded page: each band's left 40 dots are black, two bands of 20 rows from (10, 10).
        InputStream in = pages.getImageAt(0).getInputStream();
        assertNotNull(in);
        Bitmap page = draw(Picture.createFromStream(in));
        in.close();
        int black = 0;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                if (page.getPixel(x, y) == Color.BLACK) {
                    black++;
                    assertTrue(x >= 10 && x < 50 && y >= 10 && y < 50);
                }
            }
        }
        assertEquals(40 * 40, black);

        // The gallery's grid shows it: a white page with the black corner in its first cell.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap screen = screenOf(activity.findViewById(R.id.grid));
        int white = 0;
        int dark = 0;
        for (int y = 0; y < screen.getHeight(); y++) {
            for (int x = 0; x < screen.getWidth(); x++) {
                int pixel = screen.getPixel(x, y);
                white += pixel == Color.WHITE ? 1 : 0;
                dark += pixel == Color.BLACK ? 1 : 0;
            }
        }
        assertTrue(white > 0 && dark > 0);
    }

    @Test
    public void chosenPagesGoBackToTheCaller() throws Exception {
        startPreview();
        PrintPreviewActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Select, tap the first page, print: the pages go back 1-based under result code 2.
        activity.findViewById(R.id.button_select).performClick();
        View grid = activity.findViewById(R.id.grid);
        Bitmap screen = screenOf(grid);
        int at = 0; // the first pixel of the page's thumbnail
        while (screen.getPixel(at % screen.getWidth(), at / screen.getWidth()) != Color.WHITE) {
            at++;
        }
        float x = at % screen.getWidth() + 5;
        float y = at / screen.getWidth() + 5;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.button_print).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
        assertArrayEquals(new int[] {1}, shadowOf(activity).getResultIntent().getIntArrayExtra("pages"));
    }
}
