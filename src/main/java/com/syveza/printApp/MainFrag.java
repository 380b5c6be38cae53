/*
 * Hosts the printer-settings screens as one activity that swaps a detail fragment into
 * R.id.details_frag for four positions (0 manage printers, 1 print status, 2 add printers, 3
 * about). It picks single- or dual-pane layout from PrintAppBase.dualPane; in dual pane a
 * SelectorFragment on the left drives selection and a breadcrumb shows titles. A headless fragment
 * tagged "State" receives messages passed to deliver. currentPosition, showAddPrinters and the
 * home-up state are saved and restored across recreation, and the PrintApp listener is registered
 * in onCreate and removed in onDestroy.
 */
package com.syveza.printApp;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.Window;

import com.syveza.motoprint.mobile.R;

import unnamed.ActionBarCompat;
import unnamed.AboutFragment;
import unnamed.AddPrintersFragment;
import unnamed.AppStatus;
import unnamed.BackHandler;
import unnamed.BreadCrumbController;
import unnamed.ManagePrintersFragment;
import unnamed.MessageHost;
import unnamed.PrintAppListener;
import unnamed.PrintProgressFragment;
import unnamed.SelectorFragment;
import unnamed.StateFragment;

public class MainFrag extends FragmentActivity implements MessageHost {

    private BreadCrumbController breadCrumb;
    /**
     * Created with this activity and registered with the application for the activity's lifetime.
     */
    private final PrintAppListener listener = new PrintAppListener (this);
    private boolean showAddPrinters;
    /**
     * -1 means no detail screen has been selected yet. In dual pane it is compared against new
     * selections to skip rebuilding the screen already shown.
     */
    private int currentPosition = -1;

    public MainFrag() {
    }

    /**
     * Replaces the detail container and adds the change to the back stack, with no tag.
     */
    public static void showFragment(FragmentActivity act, Fragment detailsFrag) {
        showFragment(act, detailsFrag, true, null);
    }

    public static void showFragment(FragmentActivity act, Fragment detailsFrag, boolean addToBackStack, String tag) {
        FragmentTransaction trans = act.getSupportFragmentManager().beginTransaction ();
        trans.replace (R.id.details_frag, detailsFrag, tag);
        if (addToBackStack)
            trans.addToBackStack (null);
        trans.commit ();
    }

    /**
     * Static helpers that let code given a MainFrag reach its private selection logic and flag.
     */
    public static void showPosition(MainFrag act, int position, boolean addToBackStack) {
        act.selectPosition (position, addToBackStack);
    }

    public static boolean isShowAddPrinters(MainFrag act) {
        return act.showAddPrinters;
    }

    /**
     * Has no effect for any other activity type. In dual pane the parent and page titles go to the
     * breadcrumb, which is a no-op when no breadcrumb was attached; in single pane only titleId is
     * shown.
     */
    public static void setTitleFor(FragmentActivity act, int parentTitleId, int titleId) {
        if (act instanceof MainFrag) {
            if (PrintAppBase.dualPane)
                ((MainFrag) act).updateBreadCrumb (parentTitleId, titleId);
            else
                act.setTitle (titleId);
        }
    }

    /**
     * position must be 0 to 3; any other value, including -1, throws IllegalStateException. The
     * selector's highlighted choice is updated every time, but in dual pane choosing the
     * already-current position rebuilds nothing. A rebuild first clears the whole back stack, so
     * the new detail screen becomes the root. Only positions 0 and 1 in single pane are pushed
     * onto the back stack. currentPosition is recorded even when no transaction ran.
     */
    private void selectPosition(int position, boolean addToBackStack) {
        // Get the fragment manager
        FragmentManager manager = getSupportFragmentManager ();
        if (manager != null) {
            // Update the action bar selector to display the correct choice
            Fragment fragment = manager.findFragmentByTag ("SelectionFragment");
            if (fragment != null && fragment instanceof SelectorFragment) {
                SelectorFragment selfrag = (SelectorFragment) fragment;
                selfrag.setChoice (position);
            }

            // Update the detail fragment to the selection unless the current
            // one matches.
            if (!PrintAppBase.dualPane || position != currentPosition) {
                // Check for and remove the back button from the home bar
                ActionBarCompat.setDisplayHomeAsUp (this, false);

                // Remove any fragments from the back stack
                manager.popBackStack (null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                // Match the selection to the correct transaction
                FragmentTransaction trans = manager.beginTransaction ();
                switch (position) {
                    case 0:
                        ManagePrintersFragment printers = new ManagePrintersFragment();
                        Bundle args = new Bundle ();
                        // Each detail fragment reads its own title and the shared parent title
                        // from these argument keys.
                        args.putInt ("com.syveza.title_id", R.string.manage_printers);
                        args.putInt ("com.syveza.parent_title_id", R.string.printer_settings);
                        printers.setArguments (args);
                        trans.replace (R.id.details_frag, printers);
                        if (addToBackStack && !PrintAppBase.dualPane)
                            trans.addToBackStack (null);
                        trans.commit();
                        break;
                    case 1:
                        PrintProgressFragment statusFrag = new PrintProgressFragment ();
                        Bundle args2 = new Bundle ();
                        args2.putInt ("com.syveza.title_id", R.string.print_status);
                        args2.putInt ("com.syveza.parent_title_id", R.string.printer_settings);
                        statusFrag.setArguments (args2);
                        trans.replace (R.id.details_frag, statusFrag);
                        if (addToBackStack && !PrintAppBase.dualPane)
                            trans.addToBackStack (null);
                        trans.commit();
                        break;
                    case 2:
                        AddPrintersFragment searchFrag = new AddPrintersFragment();
                        Bundle args3 = new Bundle ();
                        args3.putInt ("com.syveza.title_id", R.string.add_printers);
                        args3.putInt ("com.syveza.parent_title_id", R.string.printer_settings);
                        searchFrag.setArguments (args3);
                        // The "AddPrinters" tag lets other code look this fragment up. Neither
                        // this case nor About is ever added to the back stack.
                        trans.replace (R.id.details_frag, searchFrag, "AddPrinters").commit();
                        break;
                    case 3:
                        AboutFragment aboutFrag = new AboutFragment();
                        Bundle args4 = new Bundle ();
                        args4.putInt ("com.syveza.title_id", R.string.about);
                        args4.putInt ("com.syveza.parent_title_id", R.string.printer_settings);
                        aboutFrag.setArguments (args4);
                        trans.replace (R.id.details_frag, aboutFrag).commit();
                        break;
                    default:
                        throw new IllegalStateException ("Invalid list entry position: "+position);
                }
            }
            currentPosition = position;
        }
    }

    /**
     * A resource id of 0 or less is treated as absent and passed as null. For example,
     * updateBreadCrumb(0, R.string.about) shows only the page title.
     */
    public void updateBreadCrumb(int parentIdRes, int idResource) {
        if (breadCrumb != null) {
            String parent = parentIdRes > 0 ? getString (parentIdRes) : null;
            String page = idResource > 0 ? getString (idResource) : null;
            breadCrumb.setTitles (parent, page);
        }
    }

    /**
     * Forwards the message to the State fragment's presenter. If that fragment has not been added
     * yet, the message is dropped.
     */
    @Override
    public void deliver(Message msg) {
        FragmentManager manager = getSupportFragmentManager ();
        if (manager != null) {
            StateFragment stateFrag = (StateFragment) manager.findFragmentByTag ("State");
            if (stateFrag != null)
                stateFrag.presenter.sendMessage (msg);
        }
    }

    /**
     * Clearing currentPosition first defeats the dual-pane same-position check. For example, with
     * position 1 showing, currentPosition becomes -1, so 1 != -1 and the detail screen is rebuilt
     * and the back stack cleared. Calling this before any selection passes -1 and throws.
     */
    public void reselectPosition() {
        int curPos = currentPosition;
        currentPosition = -1;
        selectPosition (curPos, false);
    }

    /**
     * Takes a Message from the platform pool. Every message from this host carries the same what
     * value, with the caller's two ints in arg1 and arg2.
     */
    @Override
    public Message obtainMessage(int arg1, int arg2) {
        Message msg = Message.obtain ();
        msg.what = 5064274;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        return msg;
    }

    @Override
    public void onBackPressed() {
        boolean processed = false;
        FragmentManager manager = getSupportFragmentManager ();
        if (manager != null) {
            // The detail fragment gets the first chance at the press; if it reports it handled it,
            // the activity neither pops nor changes the action bar.
            Fragment detailFrag = manager.findFragmentById (R.id.details_frag);
            if (detailFrag instanceof BackHandler) {
                BackHandler backButtonHandler = (BackHandler) detailFrag;
                processed = backButtonHandler.onBackPressed ();
            }
            // Checked before the pop: with one entry left, an unhandled press returns to the root
            // screen, so the home-up arrow is hidden.
            if (!processed && manager.getBackStackEntryCount () == 1) {
                ActionBarCompat.setDisplayHomeAsUp (this, false);
            }
        }
        if (!processed) {
            super.onBackPressed ();
        }
    }

    @Override
    protected void onCreate(Bundle savedInst) {
        // Turn on the progress bar
        requestWindowFeature (Window.FEATURE_INDETERMINATE_PROGRESS);

        super.onCreate (savedInst);

        // Check that the application is allowed to run
        if (!AppStatus.isAvailable (getApplicationContext ()))
            finish ();

        // Open the correct screen layout for the available screen size
        if (PrintAppBase.dualPane)
            setContentView (R.layout.dual_pane);
        else
            setContentView (R.layout.single_pane);

        setProgressBarIndeterminateVisibility (false);
        setTitle (R.string.printer_settings);

        // The breadcrumb exists only on Honeycomb or later in dual pane; elsewhere it stays null
        // and breadcrumb updates are ignored.
        if (PrintAppBase.atLeastHoneycomb && PrintAppBase.dualPane)
            breadCrumb = BreadCrumbController.attach (this, R.id.fragment_bread_crumb);

        // Create the main state fragment if necessary and determine the starting
        // position of the fragment we should display.
        if (savedInst == null) {
            // Create the state fragment
            StateFragment state = new StateFragment();

            // Add the state no-view fragment
            FragmentManager man = getSupportFragmentManager ();
            FragmentTransaction trans = man.beginTransaction ();
            trans.add (state, "State");
            trans.commit ();

            // Check if we need to show the Add Printers screen
            showAddPrinters = getIntent().getBooleanExtra ("com.syveza.printApp.MainFrag.SHOW_ADD_PRINTERS", false);

            // Check if there are any favourite printers
            PrintApp app = (PrintApp) getApplication ();
            boolean noFavs = app.countFavourites() == 0;

            // Check if we start with a specific action/intent; no action shows the print status
            String action = getIntent().getAction ();
            // No action means print status. The manage-printers action is honoured only when there
            // are favourites; otherwise it falls through. For example, that action with zero
            // favourites and no SHOW_ADD_PRINTERS extra ends with -1, which in dual pane becomes
            // position 0 and in single pane shows the selector list.
            int position = -1;
            if (action == null || action.equals (getString (R.string.print_status_intent)))
                position = 1;
            else if (action.equals (getString (R.string.manage_printers_intent)) &&
                     !noFavs)
                position = 0;
            else if (action.equals (getString (R.string.add_printers_intent)) ||
                     showAddPrinters)
                position = 2;
            else if (action.equals (getString (R.string.about_intent)))
                position = 3;

            //
            // Setup the fragments that will be displayed on the screen.
            //
            if (PrintAppBase.dualPane) {
                // Create the Selector Fragment for the left side
                SelectorFragment selFrag = new SelectorFragment();
                FragmentTransaction ftrans = man.beginTransaction();
                ftrans.replace(R.id.selection_frag, selFrag, "SelectionFragment");
                ftrans.commit ();

                // Open the detail fragment on the right
                if (position == -1) position = 0;
                // Passing true has no back-stack effect in dual pane, because selectPosition only
                // pushes in single pane.
                selectPosition (position, true);

                // Force the currently selected item of the navigation list
                selFrag.setChoice (position);
            } else {
                if (position != -1) {
                    selectPosition (position, false);
                } else {
                    // Open up the initial (navigation list) fragment
                    SelectorFragment selFrag = new SelectorFragment ();
                    FragmentTransaction ftrans = man.beginTransaction();
                    ftrans.replace(R.id.details_frag, selFrag, "SelectionFragment");
                    ftrans.commit ();
                }
            }
        }
        else {
            // Restore the instance state from the saved bundle
            showAddPrinters = savedInst.getBoolean ("is_printing");
            currentPosition = savedInst.getInt ("current_position");
            if (savedInst.getBoolean ("home_showing"))
                ActionBarCompat.setDisplayHomeAsUp (this, true);
        }

        // Runs on both fresh and restored creation, balanced by the removal in onDestroy.
        PrintApp app = (PrintApp) getApplication ();
        app.addListener (listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy ();
        PrintApp app = (PrintApp) getApplication ();
        app.removeListener (listener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Home-up in dual pane rebuilds the current detail screen when a selector is present; in
        // single pane it pops the whole back stack back to the root screen. Either way the up
        // arrow is then hidden.
        switch (item.getItemId ()) {
            case android.R.id.home:
                if (PrintAppBase.dualPane) {
                    FragmentManager manager = getSupportFragmentManager ();
                    Fragment frag = manager.findFragmentById (R.id.selection_frag);
                    if (frag != null && frag instanceof SelectorFragment) {
                        reselectPosition ();
                    }
                }
                else {
                    getSupportFragmentManager().popBackStack (null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                ActionBarCompat.setDisplayHomeAsUp (this, false);
                break;
            default:
                handled = super.onOptionsItemSelected (item);
                break;
        }
        return handled;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These three values are the only state onCreate restores beyond what the fragment manager
        // keeps.
        super.onSaveInstanceState (outState);
        outState.putBoolean ("is_printing", showAddPrinters);
        outState.putInt ("current_position", currentPosition);
        outState.putBoolean ("home_showing", ActionBarCompat.isHomeAsUpDisplayed (this));
    }
}
