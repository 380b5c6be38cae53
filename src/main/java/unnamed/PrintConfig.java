/*
 * Reads the print application's configuration file once, in the constructor, and serves the parsed
 * settings through the ConfigQuery getters. Each non-comment line is tested against a fixed chain
 * of keyword checks, and only the first keyword found in a line is applied. Boolean settings
 * switch on by presence alone. Keyed settings take the text after "Key:", and list settings become
 * bit masks through the two static name tables. Every exception while opening or reading the file
 * is swallowed, which leaves the defaults or the values parsed up to that point.
 */
package unnamed;

import android.os.Debug;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Miscellaneous configuration settings related to the print application,
 * read from a configuration file.
 */
public class PrintConfig implements ConfigQuery
	{
	/**
	 * Maps Discovery protocol names to single-bit flags that parseFlags ORs together; lookups are
	 * exact and case-sensitive after trimming.
	 */
	private static final HashMap discoveryBits = new HashMap();
	/**
	 * Maps driver names to bit flags for the Drivers line; PS and POSTSCRIPT share bit 1, so
	 * either name enables it.
	 */
	private static final HashMap driverBits = new HashMap();

	 /*
	  * Boolean parameters: (if present in file then they are on)
	  */
	private boolean forceFixedInternetConnections = false;
	private boolean outputTests = false;
	private boolean strictMode = false;

	/*
	 * Filename for direct print-to-file output; null if absent or invalid.
	 */
	private String directPrintFileName = null;

	/*
	 * Filename that specifies where a heap dump is written. If not null,
	 * a heap dump is written to the specified filename.
	 */
	private String oomeHeapDumpFileName = null;

	/*
	 * File language-based port configuration
	 */
	 private int[] fileLanguageIds = {18, 27, 19, 32};
    /**
     * Descriptions from FilePortLanguage entries. Only entries that carry a description add one,
     * so this array can be shorter than fileLanguageIds and is not index-aligned with it.
     */
    private String[] fileLanguageNames = {"", ""};
    private boolean hasFileLanguage = false;

	/*
	 * Raster dumping configuration
	 */
	private boolean dumpRasterData = false;

	/**
	 * Both discovery and drivers stay -1 when their line is absent. A matching line that names no
	 * known entry, or has no text after the colon, gives 0 instead.
	 */
	private int discovery = -1;
	private int drivers   = -1;
	/**
	 * Always at least 1, because the constructor clamps smaller parsed values.
	 */
	private int minRasterDownsample = 1;

	private long deferUpdate = -1;

	private String overrideHardwareId = null, override1284Id = null;

	/**
	 * Set when a filename key was present but its value was rejected; getTitle and reset log these
	 * cases instead of using a file.
	 */
	private boolean invalidDirectPrintName = false;
	private boolean invalidOomeDumpName = false;

	private boolean lockMulticastOnBroadcast = true;

	//True by default. False if NotInPrinterDatabase is present
	private boolean inPrinterDatabase = true;

	//Set by KeepPIMDoc
	private boolean keepPimDoc    = false;

	//Set by ShowPrinterPDL
	private boolean showPrinterPdl;

    private String directOfficeLogFile;

    //Set by AllowInternalSettings
    private boolean allowInternalSettings = false;

    //Set by PresetPrinterId; the printer that a print starts on at once
    private String presetPrinterId = null;

    static
		{
		discoveryBits.put("SNMP",   1 );
		discoveryBits.put("MDNS",   2 );
		discoveryBits.put("WSD",    4 );
		discoveryBits.put("SSDP",   8 );

		driverBits.put("PS",              1   );
		driverBits.put("POSTSCRIPT",      1   );
		driverBits.put("PCL3GUI",         2   );
		driverBits.put("ESCPR",           4   );
		driverBits.put("PCLXL",           8   );
		driverBits.put("EMF",             16  );
		driverBits.put("IVEC",            32  );
		driverBits.put("SPL3",            64  );
		driverBits.put("SPL5",            128 );
		driverBits.put("FXHBPLSFP",       256 );
		driverBits.put("FXHBPLAIO",       512 );
		}


	/**
	 * Splits the line on "key:" and requires exactly two pieces, then ORs the table value of each
	 * comma-separated, trimmed name, skipping unknown names. For example, "Discovery: SNMP, WSD"
	 * gives 1 | 4 = 5.
	 */
	private static int parseFlags(String configLine, String key, Map map)
		{
		int flags = 0;
		final String search = key + ":";
		String[] stringSplit = configLine.split(search);
		if (stringSplit.length == 2)
			{
			String[] names = stringSplit[1].split(",");
			for (int i=0; i < names.length; i++)
				{
				String name = names[i].trim();
				Integer value = (Integer)map.get(name);
				if (value != null)
					{
					flags |= value.intValue();
					}
				}
			}
		return flags;
		}

	/**
	 * Returns null when the piece count is not two, the trimmed name is empty or contains a
	 * backslash, or PathUtil.normalizeAbsolutePath throws IllegalArgumentException; callers treat null as
	 * an invalid name.
	 */
	private String parseFileName(String configLine, String key)
	{
		final String search = key + ":";
		String fileName = null;
		String[] stringSplit = configLine.split(search);
		if (stringSplit.length == 2)
			{
			String filename = stringSplit[1].trim();
			if(filename.length() != 0 && !filename.contains("\\"))
			{
				try
				{
					fileName = PathUtil.normalizeAbsolutePath(filename);
				} catch(IllegalArgumentException iae)
				{
				}
			}
		}
		return fileName;
	}

	public PrintConfig()
		{
		InputStream inputStream = null;
		try
			{
			// A missing file throws FileNotFoundException, an IOException, so the constructor
			// quietly keeps every default.
			inputStream = new FileInputStream(ConfigPaths.FILENAME);
			if (inputStream != null)
				{
				DataInputStream dataInput = new DataInputStream(inputStream);

				if (dataInput != null)
					{
					String configLine;

					do
						{
						// readLine returns null at end of file. The continue below jumps to the
						// while test, so a null line ends the loop there and comment lines are
						// simply skipped.
						configLine = dataInput.readLine();
						// Lines starting with ';' are comments
						if (configLine == null || configLine.startsWith(";"))
							continue;
						// Keywords are matched with case-sensitive contains in this order, and the
						// first hit wins, so a line containing several keywords sets only the
						// earliest one.
						if (configLine.contains("ForceFixedInternetConnections"))
							{
							forceFixedInternetConnections = true;
							}
						else
						if (configLine.contains("OutputTests"))
							{
							outputTests = true;
							}
						else
						if (configLine.contains("StrictMode"))
							{
							strictMode = true;
							}
						else
						if (configLine.contains("FilePortLanguage"))
							{
							final String OUTPUT_LANGUAGE_HEADER = "FilePortLanguage";

							// Splitting on the header and dropping one character leaves a comma
							// list whose items are NAME or NAME:description, with NAME mapped by
							// the FileTypes index of the extension "." + NAME. For example,
							// "FilePortLanguage:A:First,B" yields two ids and the single
							// description "First".
							String[] stringSplit = configLine.split(OUTPUT_LANGUAGE_HEADER);

							if (stringSplit.length == 2)
								{
								//substring(1) - trim off ":"
								String[] languages = stringSplit[1].substring(1).split(",");
								if (languages.length > 0)
									{
									List descriptionList = new LinkedList();

									hasFileLanguage  = true;
									// The default ids are replaced entirely by one id per listed
									// item.
									fileLanguageIds  = new int[languages.length];

									for (int idx = 0; idx < languages.length; idx++)
										{
										String item = languages[idx];
										int separator = (item.indexOf(':') == -1) ? item.length() : item.indexOf(':');
										String name = item.substring(0, separator);
										int description = languages[idx].indexOf(':');
										if (description != -1)
											{
											descriptionList.add(languages[idx].substring(description + 1));
											}
										fileLanguageIds[idx] = FileTypes.indexOfMimeType("." + name);
									    }

										// fileLanguageNames keeps its default when no item carried
										// a description.
										if (descriptionList.size() > 0)
											{
											fileLanguageNames = (String[]) descriptionList.toArray(new String[descriptionList.size()]);
											}
									}
								}
							}
							else
						   if(configLine.contains("DumpRasterData"))
						   {
							   dumpRasterData = true;
						   }
							else
						   if(configLine.contains("directPrintFileName"))
						   {
							   directPrintFileName = parseFileName(configLine, "directPrintFileName");
							   // A key present with a rejected value is recorded so that getTitle
							   // can log it.
							   invalidDirectPrintName = directPrintFileName == null;
						   }
							else
							if(configLine.contains("oomeHeapDumpFileName"))
							{
								oomeHeapDumpFileName = parseFileName(configLine, "oomeHeapDumpFileName");
								invalidOomeDumpName = oomeHeapDumpFileName == null;
							}
							else
							if (configLine.contains("Discovery"))
								{
								discovery = parseFlags(configLine, "Discovery", discoveryBits);
								}
							else
							if (configLine.contains("Drivers"))
								{
								drivers = parseFlags(configLine, "Drivers", driverBits);
								}
							else
							if (configLine.contains("MinRasterDownsample"))
								{
								final String search = "MinRasterDownsample:";

								String[] stringSplit = configLine.split(search);

								if (stringSplit.length == 2)
									{
									// The text after the colon is trimmed before parsing. A non-numeric
									// value throws NumberFormatException, which only the outer
									// catch handles, so reading stops and later lines are ignored.
									// For example, "MinRasterDownsample:0" is clamped to 1.
									minRasterDownsample = Integer.parseInt(stringSplit[1].trim());
									if (minRasterDownsample < 1)
										{
										minRasterDownsample = 1;
										}
									}
								}
							else
							if (configLine.contains("DeferUpdate"))
								{
								final String search = "DeferUpdate:";

								String[] stringSplit = configLine.split(search);

								if (stringSplit.length == 2 && stringSplit[1].length() > 0)
									{
									try
										{
										// A bad number is caught here, unlike MinRasterDownsample,
										// so deferUpdate stays -1 and reading continues.
										deferUpdate = Long.parseLong(stringSplit[1]);
										}
									catch (NumberFormatException numberFormatException)
										{
										}
									}
								}
							else
							if(configLine.contains("ShowPrinterPDL"))
							{
								showPrinterPdl = true;
							}
							else
								if (configLine.contains("OverrideHardwareId"))
									{
									final String search = "OverrideHardwareId:";

									String[] stringSplit = configLine.split(search);

									if (stringSplit.length == 2 && stringSplit[1].length() > 0)
										{
										// The raw text after the colon is stored, including any
										// surrounding spaces.
										overrideHardwareId = stringSplit[1];
										}
									}
								else if (configLine.contains("Override1284Id"))
									{
									final String search = "Override1284Id:";

									String[] stringSplit = configLine.split(search);

									if (stringSplit.length == 2 && stringSplit[1].length() > 0)
										{
										override1284Id = stringSplit[1];
										}
									}
								else if (configLine.contains("LockMulticastOnBroadcast"))
									{
									final String search = "LockMulticastOnBroadcast:";

									String[] stringSplit = configLine.split(search);

									if (stringSplit.length == 2 && stringSplit[1].length() > 0)
										{
										// Only a value equal to "false", ignoring case and with no
										// extra spaces, turns the lock off; anything else keeps
										// the default true.
										if (stringSplit[1].equalsIgnoreCase("false"))
											{
											lockMulticastOnBroadcast = false;
											}
										}
									}
								else if (configLine.contains("NotInPrinterDatabase"))
									{
									inPrinterDatabase = false;
									}
								else if (configLine.contains("KeepPIMDoc"))
									{
									keepPimDoc = true;
									}
								else if(configLine.contains("DirectOfficeLogFile"))
								{
									final String search = "DirectOfficeLogFile:";

									String[] stringSplit = configLine.split(search);

									if (stringSplit.length == 2 && stringSplit[1].length() > 0)
										{
										directOfficeLogFile = stringSplit[1];
										}
								}
								else if (configLine.contains("AllowInternalSettings"))
									{
									allowInternalSettings = true;
									}
								else if (configLine.contains("PresetPrinterId"))
									{
									final String search = "PresetPrinterId:";

									String[] stringSplit = configLine.split(search);

									if (stringSplit.length == 2 && stringSplit[1].trim().length() > 0)
										{
										presetPrinterId = stringSplit[1].trim();
										}
									}
						}
					while (configLine != null);

					dataInput.close();
					}
				inputStream.close();
				}
			}
		catch (final IOException e)
			{
			}
		catch (final Exception e)
			{
			}
		finally
			{
			if (inputStream != null)
				{
				try
					{
					inputStream.close();
					}
				catch (final IOException e)
					{
					}
				}
			}
		}

    /* ***********************************************************************************************
	 *  implementation of ConfigQuery
	 */

	@Override
	public String getTitle()
	{
		// Logs on every call when the direct print name was rejected. The name itself is returned
		// only when OutputTests was also present.
		if (invalidDirectPrintName)
			{
			Log.logError("TESTING - An invalid direct print-to-file name was specified");
			}

	 	return outputTests ?
			directPrintFileName : null;
	}

	@Override
	public void reset()
	{
		// A rejected dump name is only logged. Otherwise each call with a configured name writes a
		// heap dump to that same file through Debug.dumpHprofData, and a write failure is logged
		// rather than thrown.
		if (invalidOomeDumpName)
			{
			Log.logError("TESTING - An invalid OOME heap dump file name was specified");
			}
		else if (oomeHeapDumpFileName != null)
			{
			try
				{
				Debug.dumpHprofData(oomeHeapDumpFileName);
				}
			catch (IOException e)
				{
				Log.logError("TESTING - Problems dumping heap");
				}
			}
	}

    @Override
    public int getCount()
	{
	 	// Returns the Discovery mask, or -1 when the file had no Discovery line.
	 	return discovery;
	}

    @Override
    public boolean isEnabled()
	{
	 	return dumpRasterData;
	}

    @Override
    public int getMode()
	{
	 	return drivers;
	}

    @Override
    public int getLevel()
	{
	 	return minRasterDownsample;
	}

    @Override
    public boolean isVisible()
    	{
    	return showPrinterPdl;
    	}

    @Override
    public boolean isLocked()
	{
	 	return strictMode;
	}

    @Override
    public String getLabel() {
        return overrideHardwareId;
    }

    @Override
    public String getHint() {
        return override1284Id;
    }

    @Override
    public boolean isRequired()
		{
		return lockMulticastOnBroadcast;
		}

	@Override
	public boolean isReadOnly()
		{
		return keepPimDoc;
		}

	@Override
	public String getSummary()
		{
            return directOfficeLogFile;
		}

	@Override
	public boolean isActive()
	{
		return inPrinterDatabase;
	}

	@Override
	public boolean isEmpty()
		{
		return forceFixedInternetConnections;
		}

		@Override
		public boolean isClosed()
			{
			return outputTests;
			}

		@Override
		public int[] getIndexes()
			{
			// Returns the internal array itself, so callers must not modify it.
			return fileLanguageIds;
			}

		@Override
		public String[] getValues()
			{
			return fileLanguageNames;
			}

		@Override
		public boolean isDirty()
			{
			return hasFileLanguage;
			}

	@Override
	public boolean allowsInternalSettings()
		{
		return allowInternalSettings;
		}

	@Override
	public String getPresetPrinterId()
		{
		return presetPrinterId;
		}
	}
