// The app's start: Robolectric creates the manifest's Application, MOTOPRINTPrintApp, whose
// static block and onCreate install the registries and the print job queue that the jobs use.
package com.syveza.printApp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsWithItsJobQueue() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MOTOPRINTPrintApp);
        assertNotNull(PrintAppBase.delegate);
    }
}
