/*
 * Forwards the four settings actions (manage printers, print status, add printers, about) to
 * MainFrag for a result, both on first creation and when a new Intent reaches a running instance.
 * When MainFrag returns, this activity finishes with RESULT_OK and its launch Intent. A null or
 * unmatched action starts nothing.
 */
package com.syveza.printApp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.syveza.motoprint.mobile.R;

import unnamed.AppStatus;

/**
 * Redirects the Intent of Settings to the right Fragment.
 */
public class SettingsMenu extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PrintApp app = (PrintApp)getApplicationContext();
        if (!AppStatus.isAvailable(app)) {
            finish();
        }

        if (savedInstanceState == null) {
            routeIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        routeIntent(intent);
    }

    private void routeIntent(Intent intent) {
        // The flags are cleared on the given Intent itself, so the copy below starts with none
        // before CLEAR_TOP is set.
        intent.setFlags(0);
        String action = intent.getAction();

        // These are the same action strings that PrinterManager offers in its menu.
        if (action != null && (
                action.compareTo(getString(R.string.manage_printers_intent)) == 0 ||
                action.compareTo(getString(R.string.print_status_intent)) == 0 ||
                action.compareTo(getString(R.string.add_printers_intent)) == 0 ||
                action.compareTo(getString(R.string.about_intent))== 0
            )) {
                Intent next = new Intent(intent);
                next.setClass(this, MainFrag.class);
                // CLEAR_TOP reuses an existing MainFrag in the task instead of stacking another.
                next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(next, MAIN_FRAG_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            // The result code is ignored here too.
            case MAIN_FRAG_REQUEST:
                setResult(RESULT_OK, getIntent());
                finish();
                break;
        }
    }

    private static final int MAIN_FRAG_REQUEST = 0x534d;
}
