/*
 * Turns the launching print job into a URL and, for file URLs, opens it with the launch intent of
 * the com.android.browser package. A job it cannot resolve is forwarded unchanged to
 * PrinterManager, and the activity finishes when the browser returns or when nothing can be
 * opened.
 */
package com.syveza.printApp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import unnamed.AppStatus;
import unnamed.FileTypes;
import unnamed.IntentSources;
import unnamed.Log;
import unnamed.PrinterJob;

public class Browser extends Activity {
	public static final int BROWSER_REQUEST_ID = 99;

	/**
	 * The URL is the job's extra info when its MIME type maps to index 5, or its first URI when it
	 * maps to 7; other types, or no job, give null.
	 */
	private String resolveUrl(Intent launchIntent) {
		String result = null;
		PrinterJob job = IntentSources.fromActivity(this);
		if(job != null) {
			switch(FileTypes.indexOfExtension(job.getMimeType())) {
            case 5:
            	result = job.getExtraInfo();
            	break;
            	
            case 7:
            	Uri uri = Uri.parse(job.getUri(0));
            	if(uri != null) {
            		result = uri.toString();
            	}
            	break;

            default:
                break;
            }
		}
		return result;
	}
	
	void openInBrowser(String url) {
		Intent browser = null;
		
		try {
			PackageManager pm = getApplicationContext().getPackageManager();
			browser = pm.getLaunchIntentForPackage("com.android.browser");
			Uri uri = Uri.parse(url);
			// Only file-scheme URLs are opened; any other scheme, or no launchable browser
			// package, leads straight to finish().
			if(browser != null && uri != null && "file".equalsIgnoreCase(uri.getScheme())) {
				browser.setAction(Intent.ACTION_VIEW);
				browser.setData(uri);
			} else {
				browser = null;
			}
		} catch (ActivityNotFoundException exc) {
			Log.logThrowable(exc);
			browser = null;
		}

		if(browser != null) {
			startActivityForResult(browser, BROWSER_REQUEST_ID);
		} else {
			finish();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == BROWSER_REQUEST_ID) {
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Context context = getApplicationContext();				
		if(!AppStatus.isAvailable(context)) {
			// When the app is not available, the caller receives RESULT_FIRST_USER.
			setResult(RESULT_FIRST_USER);
			finish();
		} else {
			Intent i = getIntent();
			String url = resolveUrl(i);

			if(url == null) {
				finish();
				Intent actIntent = new Intent(i);
				actIntent.setClass(this, PrinterManager.class);
				startActivity(actIntent);
			} else {
				openInBrowser(url);
			}
		}
	}

}
