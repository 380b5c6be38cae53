// The build's chain from src/main/res to R to Robolectric: the app's own resources are found at run time.
package com.syveza.printApp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.syveza.motoprint.mobile.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application: this checks the resources alone, not the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void appResourcesAreLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("MotoPrint", context.getString(R.string.app_name));
    }
}
