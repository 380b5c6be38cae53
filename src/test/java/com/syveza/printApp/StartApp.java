// The app's start, as Android does it on a tap of its icon, with Robolectric as the host: the
// manifest's Application is created, the package's launch intent opens its activity, and the
// activity that it opens next (the splash help) is opened too. Each screen's texts are printed and
// the screen is written to target/<activity>.png. Not a test (surefire's includes leave it out):
// mvn -o -q surefire:test -Dtest=StartApp
package com.syveza.printApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("\n" + activity.getClass().getName());
            View screen = activity.getWindow().getDecorView();
            print(screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/" + activity.getClass().getSimpleName() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            intent = shadowOf(activity).getNextStartedActivity();
            System.out.println(intent == null ? "" : "opens " + intent.getComponent().getClassName());
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println("  " + shadowOf((WebView) view).getLastLoadDataWithBaseURL().data
                .replaceAll("<title>.*</title>|<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
