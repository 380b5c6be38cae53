/*
 * Hosts the dialogs for a USB printer and keeps one UsbController alive across configuration
 * changes by retaining it as the non-configuration instance. A launch whose USB id is already
 * marked unsupported finishes at once, and dismissNotice marks the id so later launches do the
 * same. Messages built by obtainMessage go to the controller's handler, which is paused and
 * resumed with the activity. A RESULT_OK result for request 21584 refreshes the controller's
 * printer in the application, and any result finishes the activity.
 */
package com.syveza.printApp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import unnamed.FragmentHandlerAttacher;
import unnamed.MessageHost;
import unnamed.Tags;
import unnamed.UsbController;
import unnamed.UsbPrinterManager;
import unnamed.Printer;

/**
 * Activity that hosts the dialogs shown for an unsupported USB printer.
 */
public class UnsupportedUSBActivity extends FragmentActivity implements MessageHost {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        Bundle args = getIntent().getExtras();
        // The id is only read when the extra is present, so usbId stays null otherwise.
        if ( args != null && args.containsKey("com.syveza.printApp.KEY_UNIQUE_USB_ID")) {
            usbId = args.getString("com.syveza.printApp.KEY_UNIQUE_USB_ID");

            if (UsbPrinterManager.isUnsupported(this, usbId)) {
                finish(); // don't bother the user again, this printer has already been marked unsupported.
                return; // we're exiting
            }
        }

        
		// After a configuration change the previous instance's controller comes back here,
		// otherwise a new one is made.
		controller = (UsbController)getLastCustomNonConfigurationInstance();
		if ( controller == null) {
			controller = new UsbController(this);
		}
		// Rebinds the retained handler to this instance, since the old activity is gone.
		controller.handler.setActivity(this);
		FragmentHandlerAttacher.attachHandler(getSupportFragmentManager(),
				controller.handler,
				logTags);
	}

	
	@Override
	public void onPause() {
		super.onPause();
		controller.handler.pause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		 controller.handler.resume();
	}

	@Override
	public final Object onRetainCustomNonConfigurationInstance() {
	 	// Handed back through getLastCustomNonConfigurationInstance in the next onCreate.
	 	return controller;
	}

    private void showUnsupportedNotice() {
        // Once marked, a later launch with the same id finishes in onCreate without showing
        // anything.
        UsbPrinterManager.markUnsupported(this, usbId);
    }
	
	/**************************************************************************
	 * 
	 * Static accessors
	 * 
	 **************************************************************************/
	public static UsbController getController(UnsupportedUSBActivity me) {
		return me.controller;
	}
	
	public static void dismissNotice(UnsupportedUSBActivity me) {
	    me.showUnsupportedNotice();
	}
	
	/**************************************************************************
	 * 
	 * Implementations for MessageHost
	 * 
	 **************************************************************************/
	
	@Override
	public void deliver(Message msg) {
		controller.handler.sendMessage(msg);
	}
	
	@Override
	public Message obtainMessage(int arg1, int arg2) {
		Message msg =Message.obtain();
		// Every message made here carries the same what value; only arg1 and arg2 vary.
		msg.what = 1431524180;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		return msg;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 21584 && resultCode == RESULT_OK) {
			Printer pp = UsbController.getConnection(controller).getPrinter();
			PrintApp app = (PrintApp)getApplication();
			app.refreshPrinter(pp);
		}
		// Finishes on every result, whether or not the printer was refreshed.
		finish();
	}
	
	private UsbController controller;

	private String usbId;

	private static final String logTags[] = {
		Tags.TAG, "PrinterNotFoundDlg"};
}
