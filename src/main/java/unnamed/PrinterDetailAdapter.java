package unnamed;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;

import java.util.Locale;

/**
 * Lists up to three printer details: server, name and location.
 */
class PrinterDetailAdapter extends BaseAdapter
{
	private final ExportContext       selection;
	private final String            serverName;
	private final String      locationNotSetText;
	private final String       retrievingText;
	private final String         distanceUnit;
	private final LayoutInflater    inflater;

	PrinterDetailAdapter(PrinterDetailFragment fragment, ExportContext selection)
	{
		this(fragment.getActivity(), selection);
	}

	PrinterDetailAdapter(android.content.Context fragment, ExportContext selection)
	{
		//cache references
		this.selection  = selection;

		//cache derived data
		PrintJob listener = this.selection.listener;
		// Read once; the server row stays hidden even if the printer gains a server name later.
		this.serverName = (listener != null) ? listener.getServer().getServerName() : null;
		this.locationNotSetText = fragment.getString(R.string.location_not_set);
		this.retrievingText = fragment.getString(R.string.location_retrieving);
		this.distanceUnit = fragment.getString(R.string.distance_unit);
		this.inflater   = LayoutInflater.from(fragment);
	}

	@Override
	public final int getCount()
	{
		if (this.selection.listener != null)
		{
			//server, name and location items
			int count = 3;

			//no server item without a server name
			if (this.serverName == null) count--;

			return count;
		}

		return 0;
	}

	@Override
	public final Object getItem(int index)
	{
		return null;
	}

	@Override
	public final long getItemId(int index)
	{
		return index;
	}

	@Override
	public final int getItemViewType(int index)
	{
		//no server item, so the remaining types shift by one
		if (this.serverName == null)
		{
			// Without a server row, index 0 shows the name (type 1) and index 1 the location (type
			// 2).
			return index + 1;
		}

		return index;
	}

	@Override
	public final int getViewTypeCount()
	{
		return 3;
	}

	@Override
	public final View getView(int index, View output, ViewGroup container)
	{
		//retrieve the type of the item
		int type = getItemViewType(index);

		//reuse the view that was supplied as parameter, can require resource update
		if (output != null)
		{
			// A recycled view whose id does not match the needed type is dropped and a new one
			// inflated.
			switch (output.getId())
			{
				case R.id.server_item:   if (type != 0) output = null; break;
				case R.id.name_item:     if (type != 1) output = null; break;
				case R.id.location_item: if (type != 2) output = null; break;
			}

			if (output == null) Logger2.logWarning("Wrong type of view supplied by OS - memory may become exhausted.");
		}

		//inflate a new layout if necessary
		if (output == null)
		{
			int id = 0;
			switch (type)
			{
				case 0: {id = R.layout.printer_detail_item_server;   break;}
				case 1: {id = R.layout.printer_detail_item_name;     break;}
				case 2: {id = R.layout.printer_detail_item_location; break;}
			}

			// Inflated without a parent; the view id must be server_item, name_item or
			// location_item for binding below.
			output = this.inflater.inflate(id, null);
		}

		//fill view with local data
		if (output != null)
		{
			switch (output.getId())
			{
				case R.id.server_item:   {bindServer(output);   break;}
				case R.id.name_item:     {bindName(output);     break;}
				case R.id.location_item: {bindLocation(output); break;}
			}
		}

		return output;
	}

	private void bindServer(View v)
	{
		// populate text view
		TextView server = (TextView) v.findViewById(R.id.server);
		ServerEntry printer = this.selection.listener.getServer();
		server.setText(printer.getServerName());
	}

	private void bindName(View v)
	{
		// populate text views
		ServerEntry printer = this.selection.listener.getServer();
		((TextView) v.findViewById(R.id.name)).setText(printer.getFriendlyName());
		((TextView) v.findViewById(R.id.address)).setText(printer.getAddress());
	}

	@SuppressWarnings("deprecation")
	private void bindLocation(View v)
	{
		TextView nameView     = (TextView) v.findViewById(R.id.name);
		TextView addressView  = (TextView) v.findViewById(R.id.address);
		TextView distanceView = (TextView) v.findViewById(R.id.distance);

		//find string to display as the location of the printer
		PrintJob listener = this.selection.listener;
		GeoPosition p = listener.getLocation();
		PropertyStore set = ObjectRegistry2.forKey(listener.getServer());
		LocationDescriptionThread r = (LocationDescriptionThread) set.getProperty("com.syveza.printApp.GetLocationDescription");
		boolean retrieving = false;
		if (r != null)
		{
			//update handler so location will be redisplayed anytime it is updated
			r.handler = this.selection.recorder;

			//check if the retrieving thread is active
			if (r == set.getProperty("com.syveza.printApp.GetLocationDescription")) retrieving = true;
		}

		if (retrieving)
		{
			//request to update page when new thread completes
			nameView.setText(this.retrievingText);
			addressView.setText("");
		}
		else
		{
			//try to display name of location
			String location = p.getLocation();
			if (location != null)
			{
				nameView.setText(location);
			}

			//location name not available, attempt to display geographic position
			else if (p.isValid())
			{
				StringBuffer b = new StringBuffer();
				b.append(Location.convert(p.getLatitude(), Location.FORMAT_SECONDS));
				b.append(' ');
				b.append(Location.convert(p.getLongitude(), Location.FORMAT_SECONDS));
				nameView.setText(b.toString());
			}

			//location not set
			else
			{
				nameView.setText(this.locationNotSetText);
			}

			//try to display address information
			String description = p.getDescription();
			if (description != null)
			{
				addressView.setText(description);
			}

			//no address information available
			else
			{
				addressView.setText("");
			}
		}

		//calculate distance to printer, if location data is available, and update the view
		LocationTracker config = this.selection.config;
		if (p.isValid() && config.lastLocation != null)
		{
			// Distance is taken in metres, as the 0.001 kilometre factor assumes; longitude is
			// passed before latitude.
			double distance = p.distanceTo(config.lastLocation.getLongitude(), config.lastLocation.getLatitude());

			//convert to miles for US, UK and US Spanish locales, else to kilometres
			Locale current = Locale.getDefault();
			Locale spanish = new Locale("es", "US"); // shorthand
			if (current.equals(Locale.US) ||
				current.equals(Locale.UK) ||
				current.equals(spanish))
			{
				// Metres to miles for US, UK and US-Spanish locales.
				distance *= 0.000621371192;
			}
			else
			{
				distance *= 0.001;
			}

			//truncate to three decimal places
			distance = (long) (distance * 1000);
			distance = distance / 1000;
			distanceView.setText(new StringBuilder().append(distance).append(" ").append(this.distanceUnit));
		}

		//clear text view if no data is available
		else
		{
			distanceView.setText("");
		}
	}


}
