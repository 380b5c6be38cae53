/*
 * Base of the screens of the add printers chain that only start other screens: a printer added on
 * a screen that it started is handed back through ActivityResultHandler.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class BaseActivity extends Activity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHandler.handleResult(this, requestCode, resultCode, data);
    }
}
