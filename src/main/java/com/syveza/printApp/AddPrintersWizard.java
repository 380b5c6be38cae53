/*
 * Screen that offers two ways to add printers, the at-work and at-home buttons, each handled by a
 * click listener that receives this activity. Results of activities started from here go to
 * ActivityResultHandler after the base class has seen them. The options menu opens the print queue
 * or help.
 */
package com.syveza.printApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import com.syveza.motoprint.mobile.R;

import unnamed.ActivityResultHandler;
import unnamed.AtHomeClickListener;
import unnamed.AtWorkClickListener;
import unnamed.StartupGuard;

public class AddPrintersWizard extends Activity
{
	public static byte flagOff = 0;
	public static byte flagOn = 1;
	public static String filterAction = "com.syveza.printApp.AddPrintersWizard.FILTER";
	private MenuItem printQueueItem;
	private MenuItem helpItem;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// finish() only schedules closing, so the rest of onCreate still runs and the layout is
		// built even when the guard returns non-zero.
		if (StartupGuard.check(getApplicationContext()) != 0)
			finish();

		this.setContentView(R.layout.add_printers_wizard);
		this.setTitle(R.string.add_printers);
		
		Button btn = (Button)findViewById(R.id.buttonAtWork);
		if (btn != null)
		{
			btn.setOnClickListener(new AtWorkClickListener(this));
		}
		
		btn = (Button)findViewById(R.id.buttonAtHome);
		if (btn != null)
		{
			btn.setOnClickListener(new AtHomeClickListener(this));
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		ActivityResultHandler.handleResult(this, requestCode, resultCode, data);
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		
		printQueueItem = menu.add(R.string.print_queue);
		helpItem = menu.add(R.string.help_menu);
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;
		
		// Menu items are matched by identity against the references kept in onCreateOptionsMenu;
		// any other item returns false for the framework to handle.
		if (printQueueItem == item)
			PrintApp.openPrintQueue(this);
		else if (helpItem == item)
		{
			Intent intent = new Intent(this, Help.class);
			// Each screen passes its own HelpContext value: 3 here, 4 from the print queue and 5
			// from favourites.
			intent.putExtra("HelpContext", 3);
			startActivity(intent);
		}
		else
			handled = false;
		
		return handled;		
	}
}
