/*
 * Done button of a help page. On the splash page (context 15) the ticked box stops the splash
 * help from showing again; on the general page (context 0) a ticked box shows it again at the
 * next start. The page then closes with RESULT_FIRST_USER, so the help pages that opened it close
 * too.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.syveza.printApp.Help;

public class HelpDoneButtonListener implements View.OnClickListener {

    /** The request code that Help reads back in onActivityResult. */
    static final int HELP_REQUEST_CODE = 4738128;

    // The same file and key that Help and MOTOPRINTContentFilter read.
    private static final String PREFS_FILE = ".PrefsFile";
    private static final String DONT_DISPLAY_SPLASH_HELP = "Help.DontDisplaySplashHelp";

    final Help owner;
    final CheckBox checkBox;

    public HelpDoneButtonListener(Help help, CheckBox box) {
        owner = help;
        checkBox = box;
    }

    @Override
    public void onClick(View v) {
        int context = Help.getHelpContext(owner);
        if (checkBox != null && (context == 15 || context == 0)) {
            SharedPreferences settings = owner.getSharedPreferences(
                Help.class.getCanonicalName() + PREFS_FILE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            if (context == 15) {
                editor.putBoolean(DONT_DISPLAY_SPLASH_HELP, checkBox.isChecked());
            } else if (checkBox.isChecked()) {
                editor.putBoolean(DONT_DISPLAY_SPLASH_HELP, false);
            }
            editor.commit();
        }
        owner.setResult(Activity.RESULT_FIRST_USER);
        owner.finish();
    }
}
