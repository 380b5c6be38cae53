/*
 * Activity listing spooled print jobs, with a spinner whose position selects a filter. Its
 * JobQueueState holds the list adapter and the current filter; it is created once and passed to
 * the next instance across configuration changes through onRetainNonConfigurationInstance. While
 * the activity is resumed, the state is reloaded and registered with PrintApp.printMonitor. On
 * pause it is unregistered and the spinner position is saved into it. Static accessors give
 * outside classes access to the private job description, date formatting and state.
 */
package com.syveza.printApp;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.syveza.motoprint.mobile.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.FilterSelectionListener;
import unnamed.JobProgress;
import unnamed.JobQueueState;
import unnamed.SpoolJob;
import unnamed.SpinnerHelper;
import unnamed.StartupGuard;

public class DisplayPrintQueue extends ListActivity
{
	private JobQueueState queueState;
	
	private MenuItem helpMenuItem;
	private Spinner filterSpinner;
	
	/**
	 * Filter values in spinner order; getFilterValues returns this array itself, not a copy, so
	 * callers share it and must not change it.
	 */
	private final static int[] filterValues = { 2, 1, 3, 4 };

	public static String dateText(SpoolJob j)
	{
		return formatDate(j);
	}



	public static String describeJobFor(DisplayPrintQueue pq, SpoolJob j)
	{
		return pq.describeJob(j);
	}



	public static JobQueueState getQueueState(DisplayPrintQueue q)
	{
		return q.queueState;
	}



	public static int[] getFilterValues()
	{
		return filterValues;
	}



	/**
	 * Builds the status text for one job from j.status; a null job or a status value not listed
	 * here gives an empty string.
	 */
	private final String describeJob(SpoolJob j)
	{
		StringBuffer text = new StringBuffer();
		
		if (j != null)
		{
			switch(j.status)
			{
				case 1:
				text.append(getString(R.string.job_queued));
				break;
				// Statuses 4 and 5 share the page text, filled in with the job's page number.
				case 4:
				case 5:
				text.append(getString(R.string.page_printing, Integer.toString(j.pageNumber)));
				break;
				case 7:
				text.append(getString(R.string.job_completed));
				break;
				case 2:
				case 8:
				text.append(getString(R.string.job_failed));
				break;
				case 9:
				text.append(getString(R.string.job_aborted));
				break;
				case 0:
				text.append(getString(R.string.job_spooling));
				break;
				case 3:
				{
					// A non-zero percent shows as, for example, "42%"; the message, when present,
					// is appended directly after it with no separator.
					int pc = j.percent();
					
					if (pc != 0)
						text.append(getString(R.string.transferred, Integer.toString(pc) + "%"));
					else
						text.append(getString(R.string.job_start));
						
					if (j.message != null)
						text.append(j.message);
				}
				break;
				case 11:
				text.append(getString(R.string.job_sent));
				break;
				// When progress is present, it is described by its state and flag bits and then
				// set to null. A later call with no newer progress takes the else branch and shows
				// the end text plus the message.
				case 6:
				{
					if (j.progress != null)
					{
						JobProgress	progress = j.progress;
						
						switch(progress.state)
						{
							case 2:
							text.append(getString(R.string.print_rendering));
							break;
							case 3:
							{
								String printedStr = "";
								
								// With 2 pages done and 3 remaining, the text is the nofm string
								// for 2 of 5 followed by a dot. With none done but some remaining
								// it is "1.", and with both zero it is empty.
								if (progress.pagesDone + progress.pagesRemaining > 0)
								{
									String totalPages = "";
									
									if (progress.pagesDone == 0)
										totalPages = "1";
									else
										totalPages = getString(R.string.nofm, progress.pagesDone, progress.pagesDone + progress.pagesRemaining);
									
									printedStr = totalPages + ".";
								}
								
								text.append(getString(R.string.page_printing, printedStr));
							}
							break;
							case 1:
							text.append(getString(R.string.print_starting));
							break;
							default:
							break;
						}
						
						// Each set bit appends its own string in this fixed order with no
						// separator, so flags 0x41 append paused and then out of paper.
						int flags = progress.flags;
						
						if ((flags & 0x1) != 0)
							text.append(getString(R.string.paused));
						if ((flags & 0x2) != 0)
							text.append(getString(R.string.has_an_error));
						if ((flags & 0x20) != 0)
							text.append(getString(R.string.printer_offline));
						if ((flags & 0x40) != 0)
							text.append(getString(R.string.out_of_paper));
						if ((flags & 0x200) != 0)
							text.append(getString(R.string.unable_to_print));
						if ((flags & 0x400) != 0)
							text.append(getString(R.string.intervention_required));
						
						j.progress = null;
					}
					else
					{
						text.append(getString(R.string.job_end));
						
						if (j.message != null)
						{
							text.append(' ');
							text.append(j.message);
						}
					}
				}
				break;
				case 10:
				text.append(getString(R.string.job_aborted_incompatible_printer));
				break;
			}
		}
		
		return text.toString();
	}



	/**
	 * Picks a format by how far the job date is from now. Another year gives the medium date; the
	 * same year but another month or day gives the medium date with the year removed; the same day
	 * gives only the short time.
	 */
	private final static String formatDate(SpoolJob j)
	{
		Date now = new Date();
		Date jobDate = j.date;
		DateFormat df;
		
		if (now.getYear() != jobDate.getYear())
			df = DateFormat.getDateInstance(DateFormat.MEDIUM);
		else
		{
			if (now.getMonth() != jobDate.getMonth() || now.getDate() != jobDate.getDate())
			{
				df = DateFormat.getDateInstance(DateFormat.MEDIUM);
					
				// Strip the year from the localized pattern
				try
				{
					// If the format is not a SimpleDateFormat, or any step throws, the exception
					// is swallowed and the full medium format is kept.
					SimpleDateFormat sdf = ((SimpleDateFormat)df);
					String pattern = sdf.toLocalizedPattern();
					// Example: in "MMM d, y" the year is at 7; the forward scan finds no d or M
					// and stops at the end, and the backward scan steps over the space and comma
					// to stop at 5, leaving "MMM d". In "yyyy/MM/dd" the forward scan stops at the
					// first M, giving "MM/dd".
					int yearIdx = pattern.indexOf('y');
						
					if (yearIdx >= 0)
					{
						int ndlx = yearIdx;
							
						while (ndlx < pattern.length() && pattern.charAt(ndlx) != 'd' && pattern.charAt(ndlx) != 'M')
							ndlx++;
						
						while (yearIdx > 0 && pattern.charAt(yearIdx - 1) != 'd' && pattern.charAt(yearIdx - 1) != 'M')
							yearIdx--;
						
						sdf.applyLocalizedPattern(pattern.substring(0, yearIdx) + pattern.substring(ndlx, pattern.length()));
					}
				}
				catch(Exception e)
				{
				}
			}
			else
				df = DateFormat.getTimeInstance(DateFormat.SHORT);
		}

		return df.format(jobDate);
	}



	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		if (StartupGuard.check(getApplicationContext()) != 0)
			finish();
		
		// The custom title is used only before Honeycomb; requestWindowFeature must come before
		// setContentView and setFeatureInt after it.
		if (!PrintApp.atLeastHoneycomb)
			requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
		setContentView(R.layout.print_progress);

		if (!PrintApp.atLeastHoneycomb)
			this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.print_queue_title);
		
		// Reuses the state retained by the previous instance across a configuration change,
		// otherwise creates a new one.
		queueState = (JobQueueState)getLastNonConfigurationInstance();
		
		if (queueState == null)
			queueState = new JobQueueState(this, null);

		ArrayAdapter<CharSequence> filterAdapter;
		int layout = android.R.layout.simple_spinner_item;
		
		if (PrintApp.atLeastHoneycomb)
		{
			layout = android.R.layout.simple_spinner_dropdown_item;
		}
		
		filterAdapter = ArrayAdapter.createFromResource(this, R.array.filter_queue_options, layout);
		
		// On Honeycomb and later, SpinnerHelper sets up the filter and filterSpinner stays null;
		// onPause and onResume use that null to choose where to store and restore the position.
		if (PrintApp.atLeastHoneycomb)
		{
			SpinnerHelper.setup(this, filterAdapter, new FilterSelectionListener(queueState, this));
		}
		else
		{
			filterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			filterSpinner = (Spinner)findViewById(R.id.spinner_filter_status);
			
			if (filterSpinner != null)
			{
				filterSpinner.setAdapter(filterAdapter);
				filterSpinner.setOnItemSelectedListener(new FilterSelectionListener(queueState, this, filterSpinner));
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		helpMenuItem = menu.add(R.string.help_menu);
		return true;
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;
		
		if (helpMenuItem == item)
		{
			Intent intent = new Intent(this, Help.class);
			intent.putExtra("HelpContext", 4);
			startActivity(intent);
		}
		else
		{
			handled = false;
		}
		
		return handled;		
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// Stops queue updates while the screen is not visible, then stores the selected filter
		// position in the state so onResume, or a retained instance, can select it again.
		PrintApp.printMonitor.unregister(queueState);
		
		if (filterSpinner != null)
		{
			JobQueueState.setFilter(queueState, filterSpinner.getSelectedItemPosition());
		}
		else if (PrintApp.atLeastHoneycomb)
		{
			JobQueueState.setFilter(queueState, SpinnerHelper.getPosition(this));
		}
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		JobQueueState.reload(queueState);
		PrintApp.printMonitor.register(queueState);
		getListView().setAdapter(queueState.listAdapter);
		
		int currentFilter;
		
		if (filterSpinner != null)
		{
			currentFilter = JobQueueState.getFilter(queueState);
			filterSpinner.setSelection(currentFilter);
		}
		else if (PrintApp.atLeastHoneycomb)
		{
			currentFilter = JobQueueState.getFilter(queueState);
			SpinnerHelper.setPosition(this, currentFilter);
		}
	}

	@Override
	public Object onRetainNonConfigurationInstance()
	{
		return queueState;
	}
}
