package com.syveza.printApp;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.syveza.motoprint.mobile.R;

import unnamed.ActionBarCompat;
import unnamed.AppStatus;
import unnamed.BackHandler;
import unnamed.DialogThemeSetup;
import unnamed.FragmentFactory;
import unnamed.FragmentHost;
import unnamed.MessageHost;
import unnamed.StateFragment2;

/**
 * The base class used to show and dispose the fragments of the application. It shows the
 * fragment of a FragmentHost and adds a state fragment that handles messages.
 * 
 */
public class WrapperActivity extends FragmentActivity implements MessageHost {
	/**
	 * Create a pane of type when given a valid 'type'.
	 * 
	 * @param type
	 *            The requested pane
	 * @param args
	 *            Arguments for the main pane(content)
	 * @return A pane object or null on bad values.
	 */
	private static FragmentHost createPane(int type, Bundle args) {
		// Types 1, 5, 7, 9, 10 and 11 give a FragmentFactory and 8 gives a DialogThemeSetup. Any other type
		// gives null.
		FragmentHost pane = null;
		switch (type) {
		case 1:
		case 5:
		case 7:
		case 9:
		case 10:
        case 11: {
				// Fully created by a fragment
				pane = new FragmentFactory(args, type);
			} break;
        case 8: {
                pane = new DialogThemeSetup(args);
            } break;
		default:
			// Bad values are ignored
			break;
		}
		return pane;
	}

	/**
	 * @param me The specified WrapperActivity from which to obtain the pane
	 * @return Returns the current pane
	 */
	public static FragmentHost getPane(WrapperActivity me) {
		return me.pane;
	}
	
	
    @Override
    public void deliver(Message msg) {
        FragmentManager fm = getSupportFragmentManager();
        if ( fm != null) {
            // The tag must match the one used when adding the state fragment in onCreate. If it is
            // absent, the message is dropped.
            StateFragment2 frag = (StateFragment2)fm.findFragmentByTag("State");
            if ( frag != null) {
                frag.presenter.sendMessage(msg);
            }
        }
    }

	@Override
	public Message obtainMessage(int arg1, int arg2) {
        Message msg =Message.obtain();
		// All messages from this host share one what value. Only arg1 and arg2 vary.
		msg.what = 5718339;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		return msg;
	}

	@Override
	public void onBackPressed() {
		FragmentManager fm = getSupportFragmentManager();
		boolean needPop = false;
		Fragment frag = null;
		
		if ( fm!= null) {
			// When the details fragment implements BackHandler, a true return from onBackPressed
			// suppresses the default back behaviour.
			frag = fm.findFragmentById(R.id.details_frag);
			if ( frag instanceof BackHandler) {
				final BackHandler bk = (BackHandler)frag;
				needPop = bk.onBackPressed();
			}
		}
		
		if ( !needPop) {
			super.onBackPressed();
		}

	}

	/**
	 * Create the pane requested by the Intent and display its fragment.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        if (!AppStatus.isAvailable(getApplicationContext())) {
            finish();
        }

		Bundle bundle = getIntent().getExtras();
		// Missing extras or a missing "ToLaunch" give 0, which yields no pane. The activity then
		// shows no content.
		pane = createPane(bundle != null ? bundle.getInt("ToLaunch",
				0) : 0, bundle);
		Fragment frag = null;
		if (pane != null) {
			// The pane is attached before super.onCreate, so it is already set when the framework
			// recreates saved fragments.
			pane.attachActivity(this);
			super.onCreate(savedInstanceState);
			// On recreation both fragments are restored from saved state. frag stays null and show
			// is skipped.
			if (savedInstanceState == null) {
				StateFragment2 stateFrag = new StateFragment2();

				// Add the fragment that handle events.
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.add(stateFrag, "State");
				ft.commit();

				// Add the pane fragment.
				frag = pane.getFragment();
				if (frag == null) {
					throw new IllegalStateException(
							"Expecting a non-null fragment");
				}
				// The whole extras bundle, including "ToLaunch", becomes the fragment's arguments.
				if (bundle != null) {
					frag.setArguments(bundle);
				}

			}
			// The layout is set before show so the pane's container exists.
			setContentView(R.layout.single_pane);
			if (frag != null) {
				pane.attachFragment(frag, getSupportFragmentManager());
			}
		} else {
			super.onCreate(savedInstanceState);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		
	    switch (item.getItemId()) {
        
        case android.R.id.home:
            // Navigate back to main menu 
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ActionBarCompat.setDisplayHomeAsUp(this, false);
            break;
	    default:
	        handled = super.onOptionsItemSelected(item);
	    }
	    return handled;
	}
	
    @Override
    protected void onResume() {
        super.onResume();
        // The home button is enabled only when PrintAppBase.atLeastHoneycomb is set and an action
        // bar exists.
        if ( PrintAppBase.atLeastHoneycomb && getActionBar()!= null) {
            getActionBar().setHomeButtonEnabled(true);
        }
    }

	private FragmentHost pane;

}
