/*
 * Output driver for a port written like a file. It reports itself idle and reachable, has no
 * response or status, and writes through a PortOutputStream opened on the port name. Its four
 * loaders copy their option arrays into the caller's Vector. When the constructor was given null
 * for an array, the loader fills it with defaults on first use and reuses those defaults
 * afterwards.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Vector;

public class FilePortProvider extends BufferedFileOutput
{
	private final String portName;

	private SizedEntry[] entries;
	private VersionInfo[] descriptors;
	private DuplexOption[] settings;
	private CountState[] options;
	private BooleanState[] attributes;

	FilePortProvider(
			String portName,
			VersionInfo[] descriptors,
			DuplexOption[] settings,
			CountState[] options,
			BooleanState[] attributes,
			SizedEntry[] entries
	)
	{
		this.portName = portName;

		this.descriptors = descriptors;
		this.settings = settings;
		this.options = options;
		this.attributes = attributes;
		this.entries = entries;
	}

	/**
	 * Returns a ServerDescriptor that names the driver by "FilePortDriver", not an instance of
	 * this class.
	 */
	public static ServerEntry create(String description, String portName, VersionInfo[] descriptors,
	                                 DuplexOption[] settings, CountState[] options,
	                                 BooleanState[] attributes, SizedEntry[] entries)
	{
		return new ServerDescriptor(description, "FilePortDriver", portName,
				descriptors, settings, options, attributes, entries);
	}

	@Override
	public final int checkReachable(int x, int y)
	{
		// Always 0, for any point given.
		return 0;
	}

	@Override
	public boolean isBusy()
	{
		return false;
	}

	@Override
	public Range readResponse()
	{
		return null;
	}

	@Override
	public StreamHandle fetchStatus()
	{
		return null;
	}

	@Override
	public void attachCallback(EventArg context)
	{
		// Nothing to do here.
	}

	@Override
	public void loadWarnings(Vector options)
	{
		// Default when none was given: a single CountState(1, true), kept for later calls.
		if (this.options == null)
		{
			this.options = new CountState[] {new CountState(1, true)};
		}

		for (CountState o : this.options)
		{
			options.add(o);
		}
	}

	@Override
	public Collection listFormats(Collection entries)
	{
		return entries;
	}

	@Override
	public boolean isEnabled()
	{
		return Checker.isSupported();
	}

	@Override
	public void loadItems(Vector settings)
	{
		if (this.settings == null)
		{
			// Default duplex choices 0, 1 and 2.
			this.settings = new DuplexOption[] {
					new DuplexOption(0),
					new DuplexOption(1),
					new DuplexOption(2)};
		}

		for (DuplexOption s : this.settings)
		{
			settings.add(s);
		}
	}

	@Override
	public void loadStatusElements(Vector entries)
	{
		if (this.entries == null)
		{
			// Index 0 of Measure.paperSizes is skipped: with 5 sizes the array holds 4 entries,
			// built from indices 1 to 4, each using its index as the short id.
			this.entries = new SizedEntry[Measure.paperSizes.length - 1];

			for (short x = 1; x < Measure.paperSizes.length; x++)
			{
				this.entries[x - 1] =
						new SizedEntry(x, Measure.paperSizes[x]);
			}
		}

		for (SizedEntry e : this.entries)
		{
			entries.add(e);
		}
	}

	@Override
	public void fetchEntries(Vector descriptors)
	{
		if (this.descriptors == null)
		{
			int[] keys = Checker.getKeys();
			String[] languages = Checker.getLanguages();

			this.descriptors = new VersionInfo[keys.length];

			for (int x = 0; x < keys.length; x++)
			{
				// Keys without a matching language get an empty language, and extra languages are
				// ignored; for example, 3 keys and 2 languages leave the third entry's language
				// empty.
				String language = "";

				if (x < languages.length)
				{
					language = languages[x];
				}

				this.descriptors[x] =
						new VersionInfo(keys[x], language);
			}
		}

		for (VersionInfo d : this.descriptors)
		{
			descriptors.add(d);
		}
	}

	@Override
	public OutputStream getOutputStream()
	throws IOException
	{
		// Each call opens a new stream on the stored port name.
		return new PortOutputStream(portName);
	}
}
