/*
 * Shows a help, about, licence or splash page as HTML in a WebView, chosen by the integer help
 * context passed in the launching intent. The context picks the raw resource, the title, the label
 * of the done button, whether the next button and checkbox appear, and which listener the next
 * button gets. The listeners are built with this activity and read the context back through
 * getHelpContext. Only the splash context (15) uses the theme background, turns on JavaScript and
 * exposes a HelpJsInterface under the name "js_swi". A result from a child started with
 * ACTIVITY_REQUEST_CODE is passed on to this activity's caller, and RESULT_FIRST_USER closes this
 * screen as well.
 */
package com.syveza.printApp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.InflateException;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.syveza.motoprint.mobile.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import unnamed.AboutButtonListener;
import unnamed.ButtonBarHelper;
import unnamed.HelpDoneButtonListener;
import unnamed.HelpJsInterface;
import unnamed.LicencesButtonListener;

public class Help extends Activity
{
	public static final String HelpContext = "HelpContext";

	/**
	 * Zero means general help; onCreate resets any value other than 12 to 15 back to zero.
	 */
	private int helpContext = 0;

	// Read by the button listeners, which live outside this class
	public static int getHelpContext(Help help)
	{
		return help.helpContext;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
			// Only the request code defined in this class is handled; other results are ignored.
			case ACTIVITY_REQUEST_CODE:
				// Forwards the child's result code and data to whoever started this screen, so a
				// RESULT_FIRST_USER from a nested page travels back up the chain.
				setResult(resultCode, data);
				if (resultCode == RESULT_FIRST_USER)
				{
					finish();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedState)
	{
		super.onCreate(savedState);
		setContentView(R.layout.help);
		try
		{
			Intent intent = getIntent();
			// A missing extra yields 0, which selects the general help page.
			helpContext = intent.getIntExtra(HelpContext, 0);
			int titleId = R.string.help_title;;
			int resId = R.raw.help_content;
			Button contButton = (Button) findViewById(R.id.done_button);
			Button nextButton = (Button) findViewById(R.id.next_button);
			final CheckBox chkBox = (CheckBox) findViewById(R.id.checkBoxMessage);
			switch (helpContext)
			{
				case 14: // credentials help
					resId = R.raw.credentials_help_content;
					titleId = R.string.credentials_help;
					if (contButton != null)
					{
						contButton.setText(R.string.continue_label);
					}
					break;
				case 15: // splash help
					resId = R.raw.splash_help_content;
					titleId = R.string.app_name;
					if (contButton != null)
					{
						contButton.setText(R.string.continue_label);
					}
					if (chkBox != null)
					{
						chkBox.setVisibility(View.VISIBLE);
						chkBox.setText(R.string.dont_show_again);
					}
					break;
				case 13: // licences
					resId = R.raw.os_licences;
					titleId = R.string.licences_title;
					break;
				case 12: // about
					resId = R.raw.about_content;
					titleId = R.string.about_title;
					if (nextButton != null)
					{
						nextButton.setText(R.string.licences);
						nextButton.setVisibility(View.VISIBLE);
						nextButton.setOnClickListener(new LicencesButtonListener(this));
					}
					break;
				// Any unlisted context, such as the 5 sent by the manual add screen, falls here
				// and is normalised to 0, so the later check against 15 sees 0.
				default:
					helpContext = 0;
					if (nextButton != null)
					{
						nextButton.setText(R.string.about);
						nextButton.setVisibility(View.VISIBLE);
						nextButton.setOnClickListener(new AboutButtonListener(this));
					}
					if (chkBox != null)
					{
						// When the splash-help flag is unset, the box is forced checked and
						// disabled; when it is set, the box keeps the state it has in the layout.
						boolean doDialog = true;
						chkBox.setVisibility(View.VISIBLE);
						chkBox.setText(R.string.reshow_message);
						// The file name and key must match the literal strings
						// MOTOPRINTContentFilter reads, or the two screens stop agreeing on the
						// splash flag.
						SharedPreferences settings =
							getSharedPreferences(Help.class.getCanonicalName() + PREFS_FILE, MODE_PRIVATE);
						if (settings.getBoolean(DONT_DISPLAY_SPLASH_HELP, false))
						{
							doDialog = false;
						}
						if (doDialog)
						{
							chkBox.setChecked(true);
							chkBox.setEnabled(false);
						}
					}
					break;
			}
			setTitle(titleId);
			if (contButton != null)
			{
				// The checkbox handed to the done listener can be null if the layout lacks it.
				contButton.setOnClickListener(new HelpDoneButtonListener(this, chkBox));
			}
			LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.button_bar);
			ButtonBarHelper.layoutButtons(this, buttonLayout);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			try
			{
				// The whole raw resource is copied into memory first, because loadDataWithBaseURL
				// takes a string and not a stream.
				WebData.copyStream(os, getResources().openRawResource(resId));
				WebView view = (WebView) findViewById(R.id.help_content);
				view.setScrollbarFadingEnabled(false);
				WebSettings settings = view.getSettings();
				// Every context except 15 gets a transparent WebView over the activity background.
				if (helpContext != 15)
				{
					view.setBackgroundColor(Color.TRANSPARENT);
				}
				else
				{
					TypedArray attrs =
						getTheme().obtainStyledAttributes(new int[] { android.R.attr.colorBackground });
					// Falls back to 0x00FF00FF when the theme does not define colorBackground.
					int color = attrs.getColor(0, 0x00FF00FF);
					// TypedArray instances must be recycled after use.
					attrs.recycle();
					view.setBackgroundColor(color);
					settings.setJavaScriptEnabled(true);
					view.addJavascriptInterface(new HelpJsInterface(this),
						"js_swi");
				}
				// Loading runs inside the try so the stream is closed even if loading throws.
				view.loadDataWithBaseURL(null, os.toString(), "text/html", "utf-8", null);
			}
			finally
			{
				try
				{
					// Closing a ByteArrayOutputStream has no effect, so the ignored IOException
					// cannot lose data.
					os.close();
				}
				catch (IOException e)
				{
				}
			}
		}
		catch (InflateException e)
		{
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Destroying the WebView releases its internal resources when the activity ends.
		WebView view = (WebView) findViewById(R.id.help_content);
		view.destroy();
	}

	/**
	 * Request code matched in onActivityResult for results that are passed on to this screen's
	 * caller.
	 */
	private static final int ACTIVITY_REQUEST_CODE = 4738128;
	private static final String PREFS_FILE = ".PrefsFile";
	private static final String DONT_DISPLAY_SPLASH_HELP = "Help.DontDisplaySplashHelp";
}
