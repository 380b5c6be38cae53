/*
 * Supplies the content categories (Word, Excel, PowerPoint, Acrobat, images, contacts, email,
 * calendar) to ContentFilterActivity, which renders each as an icon and text row. On a fresh
 * launch, unless the shared "don't show" preference is set, it starts Help with context 15 for a
 * result. Any result from that splash other than RESULT_FIRST_USER closes this list, and every
 * result is then passed to the superclass.
 */
package com.syveza.printApp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import com.syveza.motoprint.mobile.R;

import unnamed.ContactsFilter;
import unnamed.ContentFilterActivity;
import unnamed.ContentFilterItem;
import unnamed.FileTypes;
import unnamed.ImageFilter;
import unnamed.MimeTypeFilter;

public class MOTOPRINTContentFilter extends ContentFilterActivity
{
	/**
	 * Order here sets the order of the list rows; the indices passed to FileTypes pick the
	 * types each row matches.
	 */
	private static final ContentFilterItem[] contentFilters = new ContentFilterItem[] { new MimeTypeFilter(
		R.drawable.ic_word, R.string.docs_word,
		new String[] { FileTypes.typeStringAt(0), FileTypes.typeStringAt(4) }), new MimeTypeFilter(
		R.drawable.ic_excel, R.string.docs_excel,
		new String[] { FileTypes.typeStringAt(10), FileTypes.typeStringAt(11) }), new MimeTypeFilter(
		R.drawable.ic_powerpoint, R.string.docs_powerpoint,
		new String[] { FileTypes.typeStringAt(12), FileTypes.typeStringAt(13) }), new MimeTypeFilter(
		R.drawable.ic_acrobat, R.string.docs_acrobat,
		new String[] { FileTypes.typeStringAt(1) }), new ImageFilter(R.drawable.ic_image,
		R.string.docs_images), new ContactsFilter(R.drawable.ic_contacts,
		R.string.docs_contacts), new MimeTypeFilter(R.drawable.ic_email,
		R.string.docs_email, new String[] { FileTypes.typeStringAt(
			15) }),
		new MimeTypeFilter(R.drawable.ic_calendar, R.string.docs_calendar,
			new String[] { FileTypes.typeStringAt(29) }) };

	/**
	 * Hands the fixed filter array to the base class together with the row layout and the ids of
	 * its icon and text views.
	 */
	public MOTOPRINTContentFilter()
	{
		super(contentFilters, R.layout.simple_icon_text_item,
			R.id.filter_icon, R.id.filter_text);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			// Request code 15 pairs with the startActivityForResult call in onCreate, which also
			// passes help context 15.
			case 15: // splash help
			{
				// Only RESULT_FIRST_USER from the splash keeps this list open; any other code
				// closes it too.
				if (resultCode != RESULT_FIRST_USER)
				{
					finish();
				}
				break;
			}
		}
		// The superclass receives every result, including the splash-help result handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The list view goes into the inherited listView field and gets this activity as its item
		// click listener before it becomes the content view.
		listView = new ListView(this);
		listView.setOnItemClickListener(this);
		setContentView(listView);
		// The saved state is null only on a fresh start, so a rotation does not show the splash a
		// second time.
		if (savedInstanceState == null)
		{
			boolean doDialog = true;
			// These literals duplicate Help's private PREFS_FILE and DONT_DISPLAY_SPLASH_HELP
			// constants and must stay identical to them.
			SharedPreferences settings = getSharedPreferences(
				Help.class.getCanonicalName() + ".PrefsFile",
				Context.MODE_PRIVATE);
			if (settings.getBoolean("Help.DontDisplaySplashHelp",
				false))
			{
				doDialog = false;
			}
			if (doDialog)
			{
				Intent i = new Intent(this, Help.class);
				i.putExtra(Help.HelpContext, 15);
				startActivityForResult(i, 15);
			}
		}
	}
}
