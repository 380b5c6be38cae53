/*
 * Shows a menu of printer search methods in which each row starts its own search activity on
 * click. When the launching extras carry filterAction equal to flagOff, or omit it, the manual
 * search and Active Directory rows are hidden along with their separators. Each of the five rows
 * still gets this activity as its click listener when present, and hidden rows take no clicks.
 */
package com.syveza.printApp;

import android.os.Bundle;
import android.view.View;

import com.syveza.motoprint.mobile.R;

import unnamed.ActiveDirectorySearch;
import unnamed.AutoSearch;
import unnamed.BaseActivity;
import unnamed.HostsSearch;
import unnamed.ManualSearch;
import unnamed.SharesSearch;

public class MOTOPRINTAddPrinters extends BaseActivity implements View.OnClickListener
{
	@Override
	public void onClick(View v)
	{
		// Clicks from views with any other id are ignored.
		switch (v.getId())
		{
			case R.id.auto_search_item:
				AutoSearch.start(this);
				break;

			case R.id.manual_search_item:
				ManualSearch.start(this);
				break;

			case R.id.active_directory_search_item:
				ActiveDirectorySearch.start(this);
				break;

			case R.id.shares_search_item:
				SharesSearch.start(this);
				break;

			case R.id.hosts_search_item:
				HostsSearch.start(this);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_or_remove_printers);
		Bundle b = getIntent().getExtras();
		// The default of flagOff means that a launch without the extra also hides the two rows.
		Byte action = b.getByte(AddPrintersWizard.filterAction, AddPrintersWizard.flagOff);
		if (action == AddPrintersWizard.flagOff)
		{
			View sep = findViewById(R.id.sep_manual_search);
			View item = findViewById(R.id.manual_search_item);
			if (sep != null)
			{
				sep.setVisibility(View.GONE);
			}
			if (item != null)
			{
				item.setVisibility(View.GONE);
			}
			sep = findViewById(R.id.active_directory_search_item_separator);
			item = findViewById(R.id.active_directory_search_item);
			if (sep != null)
			{
				sep.setVisibility(View.GONE);
			}
			if (item != null)
			{
				item.setVisibility(View.GONE);
			}
		}
		// Listeners are attached after the hiding step and regardless of it; a GONE view cannot be
		// tapped, so listeners on hidden rows never fire.
		View item = findViewById(R.id.auto_search_item);
		if (item != null)
		{
			item.setOnClickListener(this);
		}
		item = findViewById(R.id.manual_search_item);
		if (item != null)
		{
			item.setOnClickListener(this);
		}
		item = findViewById(R.id.active_directory_search_item);
		if (item != null)
		{
			item.setOnClickListener(this);
		}
		item = findViewById(R.id.hosts_search_item);
		if (item != null)
		{
			item.setOnClickListener(this);
		}
		item = findViewById(R.id.shares_search_item);
		if (item != null)
		{
			item.setOnClickListener(this);
		}
	}
}
