/*
 * Receives the launch Intent, copies it with its flags cleared and its type adjusted, then either
 * answers an enumerate request with a menu list or routes the copy to DialogWrapperActivity. The
 * enumerate path builds the result from menuItems through extraTable, sets RESULT_OK and finishes
 * without starting anything. Any other action is routed, and for a PrintAction of kind 1 with
 * stream mode 2 the document title is first filled from the Intent's stream list. When the routed
 * activity returns, this one finishes with RESULT_OK and its own launch Intent.
 */
package com.syveza.printApp;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.syveza.motoprint.mobile.R;

import unnamed.PrintAction;
import unnamed.AppStatus;
import unnamed.IntentSources;
import unnamed.ActionListIntentFactory;
import unnamed.ActionInfo;
import unnamed.PrintIntents;

/**
 * Entry point for the application. It intercepts the Intents and redirect the
 * flow to the right class inside the application
 */
public class PrinterManager extends FragmentActivity {
    /**
     * Every menu entry points at SettingsMenu, which handles all four of its actions.
     */
    private static final String settingsClassName = SettingsMenu.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stays true unless the enumerate action is handled.
        boolean createUI = true;

        super.onCreate(savedInstanceState);
        PrintApp app = (PrintApp)getApplicationContext();
        if (!AppStatus.isAvailable(app)) {
            finish();
        }


        // Adjust the original Intent for document types
        Intent newIntent = new Intent(getIntent());
        // Clearing the flags here also clears them on the Intent that routeIntent copies and
        // starts.
        newIntent.setFlags(0);
        PrintIntents.adjustIntentType(newIntent);

        // Only a fresh start does the work, so a recreated instance does not route a second time.
        if (savedInstanceState == null) {
            String action = getIntent().getAction();
            if (action != null) {
                String enumerate = getString(R.string.enumerate_intent_action);
                // compareTo returns 0 only for equal strings.
                if (action.compareTo(enumerate) == 0) {
                    // Enumerate the menu and return
                    for (int i = 0; i < menuItems.length; i++) {
                        // menuItems is an instance field, so this change only touches this
                        // activity's copy of the entries.
                        if (R.string.manage_printers_intent == menuItems[i].actionId) {
                            menuItems[i].enabled = (app.countFavourites() > 0);
                        }
                    }
                    // The returned Intent carries the menu entries for the caller to read.
                    Intent result = extraTable.createIntent(this, menuItems);
                    setResult(RESULT_OK, result);
                    finish();
                    // Makes the later branch finish instead of routing.
                    createUI = false;
                } else {
                    // Null when the action is not a known print action, and then the title is left
                    // as it is.
                    PrintAction info = PrintIntents.findByAction(action);
                    if (info != null &&
                            info.kind == 1 &&
                            info.streamMode == 2) {
                        String list = PrintIntents.buildStreamList(getContentResolver(), newIntent);
                        // A null list leaves the title unchanged.
                        if (list != null) {
                            PrintIntents.setDocumentTitle(newIntent, list);
                        }
                    }
                }
            }

            if (createUI) {
                routeIntent(newIntent);
            } else {
                finish();
            }
        }
    }

    /**
     * Matched in onActivityResult to know the routed dialog has returned.
     */
    private static final int PRINT_MENU_REQUEST = 0x5054;

    private void routeIntent(Intent intent) {
        // Without an action, a fixed print action is set before the source lookup.
        if (intent.getAction() == null) {
            // Give a default action
            intent.setAction("com.motorola.android.intent.action.PRINT");
        }

        // If no source can be taken from the Intent, nothing is launched and the activity just
        // finishes.
        if (IntentSources.fromIntent(this, intent) != null) {
            Intent next = new Intent(intent);
            next.setComponent(new
                    ComponentName(this, DialogWrapperActivity.class));
            // "ToLaunch" selects the pane to show. WrapperActivity.createPane maps 8 to a
            // DialogThemeSetup.
            next.putExtra("ToLaunch", 8);
            // The result arrives in onActivityResult under PRINT_MENU_REQUEST.
            startActivityForResult(next, PRINT_MENU_REQUEST);
        } else {
            finish();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored
        switch (requestCode){
            // Whatever the result code, the caller gets RESULT_OK with the unmodified launch
            // Intent, not the adjusted copy.
            case PRINT_MENU_REQUEST:
                setResult(RESULT_OK, getIntent());
                finish();
                break;
        }
    }


    /**
     * Menu entries returned for the enumerate action.
     */
    private final ActionInfo[] menuItems = {
        new ActionInfo(R.string.manage_printers_intent, settingsClassName,
                R.string.manage_printers, R.string.manage_printers_hint),
        new ActionInfo(R.string.print_status_intent, settingsClassName,
                R.string.print_status, R.string.print_status_hint),
        new ActionInfo(R.string.add_printers_intent, settingsClassName,
                R.string.add_printers, R.string.add_printers_hint),
        new ActionInfo(R.string.about_intent, settingsClassName,
                R.string.about, 0)
    };


    /**
     * Built from five string-array resource ids and shared by all instances.
     */
    private static final ActionListIntentFactory extraTable =
            new ActionListIntentFactory(R.string.extra_action_array, R.string.extra_activity_array,
                    R.string.extra_title1_array, R.string.extra_title2_array, R.string.extra_enable_array);
}
