/*
 * Loads the print-manager settings once, in the constructor, from the text file at
 * ConfigPaths.FILENAME and exposes them through the ElementFlags getters. Each non-comment line is
 * tested against a fixed sequence of keywords, and the first keyword the line contains decides
 * which field it sets; values follow a "Keyword:" prefix. Protocol and driver lists become bit
 * masks through the two static name tables, and file names are checked and canonicalised by
 * parseFileName. Fields that no line touches keep their declared defaults, so a missing or
 * unreadable file yields the default configuration.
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
 * Defines the parameters from the print manager configuration file.
 * 
 */
public class PrinterConfig implements ElementFlags {

	/**
	 * Maps discovery protocol names to single-bit values, which parseFlags ORs into discoveryMask.
	 * Lookup is an exact, case-sensitive match on the trimmed name.
	 */
	private static final HashMap discoveryFlags;
	/**
	 * Driver names mapped to bits for driverMask. PS and POSTSCRIPT share bit 1, so listing either
	 * one or both gives the same mask.
	 */
	private static final HashMap driverFlags;

	private boolean forceFixedConnections = false;
	private boolean outputTests = false;
	private boolean strictMode = false;
	private int[] portLanguages = { 18, 27, 19, 32 };
	private String[] languageValues = { "", "" };
	/**
	 * Set only when a FilePortLanguage line yields at least one entry; until then portLanguages
	 * keeps its declared list.
	 */
	private boolean portLanguageSet = false;
	private boolean dumpRasterData = false;
	private String directPrintFileName = null;
	private String oomeHeapDumpFileName = null;
	/**
	 * All bits are set, so every protocol counts as enabled until a Discovery line replaces the
	 * mask as a whole rather than narrowing it.
	 */
	private int discoveryMask = ~0; // On by default
	/**
	 * Follows the same rule as discoveryMask and is replaced outright by a Drivers line.
	 */
	private int driverMask = ~0; // On by default
	private int minRasterDownsample = 1;
	/**
	 * Stays -1 unless a DeferUpdate line holds a parsable long.
	 */
	private long deferUpdateMillis = -1L;
	private String overrideHardwareId = null;
	private String override1284Id = null;
	// True if a print-to-file name has been supplied but is un-usable
	// - this is broadcast in a test mode
	private boolean invalidDirectPrintName = false;
	// As ditto for OOME heap dumps
	private boolean invalidOomeDumpName = false;
	/**
	 * Cleared only by the value false, in any letter case; any other value leaves it true.
	 */
	private boolean lockMulticastOnBroadcast = true;
	/**
	 * Cleared by any line containing NotInPrinterDatabase; no value is read from that line.
	 */
	private boolean inPrinterDatabase = true;
	private boolean keepPimDoc = false;
	private boolean showPrinterPdl;
	private String directOfficeLogFile;

	static {
		discoveryFlags = new HashMap();
		discoveryFlags.put("SNMP", 1);
		discoveryFlags.put("MDNS", 2);
		discoveryFlags.put("WSD", 4);
		discoveryFlags.put("SSDP", 8);
		driverFlags = new HashMap();
		driverFlags.put("PS", 1);
		driverFlags.put("POSTSCRIPT", 1); // alias of PS
		driverFlags.put("PCLXL", 8);
		driverFlags.put("EMF", 16);
		driverFlags.put("PCL3GUI", 2);
		driverFlags.put("ESCPR", 4);
		driverFlags.put("IVEC", 32);
		driverFlags.put("SPL3", 64);
		driverFlags.put("SPL5", 128);
		driverFlags.put("FXHBPLSFP", 256);
		driverFlags.put("FXHBPLAIO", 512);
	}

	/**
	 * Constructs the configuration data from the configuration file.
	 */
	public PrinterConfig() {
		// Any IOException or other exception ends reading at the failing line and is swallowed.
		// Settings parsed before that line are kept, and the rest keep their defaults; a missing
		// file leaves every default in place.
		InputStream is = null;
		try {
			is = new FileInputStream(ConfigPaths.FILENAME);
			if (is != null) {
				DataInputStream in = new DataInputStream(is);
				if (in != null) {
					String str;
					do {
						str = in.readLine();
						// Lines starting with ';' are comments. Matching uses contains rather than
						// a prefix test, so when a line holds several keywords, the else-if order
						// picks the winner.
						if (str != null && !str.startsWith(";")) {
							if (str.contains("ForceFixedInternetConnections")) {
								forceFixedConnections = true;
							} else if (str.contains("OutputTests")) {
								outputTests = true;
							} else if (str.contains("StrictMode")) {
								strictMode = true;
							} else if (str.contains("FilePortLanguage")) {
								String[] params = str.split("FilePortLanguage");
								if (params.length == 2) {
									// substring(1) drops the single character after the keyword,
									// normally the colon. Example: FilePortLanguage:pdf,ps:x
									// yields the entries pdf and ps:x.
									params = params[1].substring(1).split(",");
									if (params.length > 0) {
										List extendedParameteres = new LinkedList();
										portLanguageSet = true;
										portLanguages = new int[params.length];
										for (int i = 0; i < params.length; i++) {
											String paramString = params[i];
											// The text before any ':' is the extension passed to
											// FileTypes.indexOfExtension, and the text after it
											// goes to a separate list.
											String fileTypeString = paramString.substring(0,
													paramString.indexOf(':') == -1 ? paramString.length() : paramString.indexOf(':'));
											if (params[i].indexOf(':') != -1) {
												extendedParameteres.add(params[i].substring(params[i].indexOf(':') + 1));
											}
											portLanguages[i] = FileTypes.indexOfExtension(fileTypeString);
										}
										// languageValues is replaced only if some entry carried a
										// ':' value, and it holds just those values. In the
										// example above it becomes {x}, while portLanguages has
										// two entries.
										if (extendedParameteres.size() > 0) {
											languageValues = (String[])extendedParameteres.toArray(new String[extendedParameteres.size()]);
										}
									}
								}

							} else if (str.contains("DumpRasterData")) {
								dumpRasterData = true;
							} else if (str.contains("directPrintFileName")) {
								directPrintFileName = parseFileName(str, "directPrintFileName");
								// A line that has the keyword but no usable name still marks the
								// name invalid, so the getter can report it later.
								invalidDirectPrintName = (directPrintFileName == null);
							} else if (str.contains("oomeHeapDumpFileName")) { // OOME testing
								oomeHeapDumpFileName = parseFileName(str, "oomeHeapDumpFileName"); // OOME testing
								invalidOomeDumpName = (oomeHeapDumpFileName == null); // OOME testing
							} else if (str.contains("Discovery")) {
								discoveryMask = parseFlags(str, "Discovery", discoveryFlags);
							} else if (str.contains("Drivers")) {
								driverMask = parseFlags(str, "Drivers", driverFlags);
							} else if (str.contains("MinRasterDownsample")) {
								String[] params = str.split("MinRasterDownsample:");
								if (params.length == 2) {
									minRasterDownsample = Integer.parseInt(params[1]);
									// Example: MinRasterDownsample:0, or any negative number,
									// becomes 1.
									if (minRasterDownsample < 1) {
										minRasterDownsample = 1;
									}
								}
							} else if (str.contains("DeferUpdate")) {
								String[] params = str.split("DeferUpdate:");
								if (params.length == 2 && params[1].length() > 0) {
									try {
										// An unparsable value is ignored and the previous value is
										// kept.
										deferUpdateMillis = Long.parseLong(params[1]);
									} catch (NumberFormatException e) {
										// pass
									}
								}
							} else if (str.contains("ShowPrinterPDL")) {
								showPrinterPdl = true;
							} else if (str.contains("OverrideHardwareId")) {
								String[] params = str.split("OverrideHardwareId:");
								if (params.length == 2 && params[1].length() > 0) {
									overrideHardwareId = params[1];
								}
							} else if (str.contains("Override1284Id")) {
								String[] params = str.split("Override1284Id:");
								if (params.length == 2 && params[1].length() > 0) {
									override1284Id = params[1];
								}
							} else if (str.contains("LockMulticastOnBroadcast")) {
								String[] params = str.split("LockMulticastOnBroadcast:");
								if (params.length == 2 && params[1].length() > 0 && params[1].equalsIgnoreCase("false")) {
									lockMulticastOnBroadcast = false;
								}
							} else if (str.contains("NotInPrinterDatabase")) {
								inPrinterDatabase = false;
							} else if (str.contains("KeepPIMDoc")) {
								keepPimDoc = true;
							} else if (str.contains("DirectOfficeLogFile")) {
								String[] params = str.split("DirectOfficeLogFile:");
								if (params.length == 2 && params[1].length() > 0) {
									directOfficeLogFile = params[1];
								}
							}

						}

						// Rinse repeat.
					} while (str != null);

					in.close();
				}
				is.close();
			}
		} catch (IOException e) {
		} catch (Exception e) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Splits the line at type + ":" and ORs the bits of each comma-separated, trimmed name found
	 * in allowedFlags; unknown names add nothing. Example: Drivers:PS, EMF gives 1|16 = 17. A line
	 * that does not split into exactly two parts yields 0.
	 */
	private static int parseFlags(String str, String type, Map allowedFlags) {
		int flags = 0;
		String[] params = str.split(type + ":");
		if (params.length == 2) {
			String[] typeFlags = params[1].split(",");
			for (String f : typeFlags) {
				Integer flag = (Integer)allowedFlags.get(f.trim());
				if (flag != null) {
					flags |= flag.intValue();
				}
			}
		}
		return flags;
	}

	/**
	 * Returns the trimmed name after type + ":" as canonicalised by PathUtils.canonicalPath. It
	 * returns null when the line does not split into two parts, when the name is empty or contains
	 * a backslash, or when canonicalPath throws IllegalArgumentException.
	 */
	private String parseFileName(String str, String type) {
		String name = null;
		String[] params = str.split(type + ":");
		if (params.length == 2) {

			name = params[1].trim();
			boolean valid = (name.length() != 0 && !name.contains("\\"));
			if (valid) {
				try {
					name = PathUtils.canonicalPath(name);
				} catch (IllegalArgumentException e) {
					valid = false;
				}
			}
			if (valid) {
			} else {
				// An invalid name is reported later, when it is used
				name = null; // Null file name
			}
		}
		return name;
	}

	/**
	 * @return @see ElementFlags#isDumpRasterData()
	 */
	@Override
	public boolean isDumpRasterData() {
		return dumpRasterData;
	}

	/**
	 * @return @see ElementFlags#getDriverMask()
	 */
	@Override
	public int getDriverMask() {
		return driverMask;
	}

	/**
	 * @return @see ElementFlags#getMinRasterDownsample()
	 */
	@Override
	public int getMinRasterDownsample() {
		return minRasterDownsample;
	}

	/**
	 * @return @see ElementFlags#isShowPrinterPdl()
	 */
	@Override
	public boolean isShowPrinterPdl() {
		return showPrinterPdl;
	}

	/**
	 * @return @see ElementFlags#isStrictMode()
	 */
	@Override
	public boolean isStrictMode() {
		return strictMode;
	}

	/**
	 * @return @see ElementFlags#getOverrideHardwareId()
	 */
	@Override
	public String getOverrideHardwareId() {
		return overrideHardwareId;
	}

	/**
	 * @return @see ElementFlags#getOverride1284Id()
	 */
	@Override
	public String getOverride1284Id() {
		return override1284Id;
	}

	/**
	 * @return @see ElementFlags#isLockMulticastOnBroadcast()
	 */
	@Override
	public boolean isLockMulticastOnBroadcast() {
		return lockMulticastOnBroadcast;
	}

	/**
	 * @return @see ElementFlags#isKeepPimDoc()
	 */
	@Override
	public boolean isKeepPimDoc() {
		return keepPimDoc;
	}

	/**
	 * @return @see ElementFlags#getDirectOfficeLogFile()
	 */
	@Override
	public String getDirectOfficeLogFile() {
		return directOfficeLogFile;
	}

	/**
	 * @return @see ElementFlags#isInPrinterDatabase()
	 */
	@Override
	public boolean isInPrinterDatabase() {
		return inPrinterDatabase;
	}

	/**
	 * @return @see ElementFlags#isForceFixedConnections()
	 */
	@Override
	public boolean isForceFixedConnections() {
		return forceFixedConnections;
	}

	/**
	 * @return @see ElementFlags#isOutputTests()
	 */
	@Override
	public boolean isOutputTests() {
		return outputTests;
	}

	/**
	 * @return @see ElementFlags#getPortLanguages()
	 */
	@Override
	public int[] getPortLanguages() {
		return portLanguages;
	}

	/**
	 * @return @see ElementFlags#getLanguageValues()
	 */
	@Override
	public String[] getLanguageValues() {
		return languageValues;
	}

	/**
	 * @return @see ElementFlags#isPortLanguageSet()
	 */
	@Override
	public boolean isPortLanguageSet() {
		return portLanguageSet;
	}

	/**
	 * @return @see ElementFlags#getDirectPrintFileName()
	 */
	@Override
	public String getDirectPrintFileName() {
		// Logs on every call while the configured name is invalid. It returns the name only when
		// OutputTests was set; otherwise it returns null even if a valid name was read.
		if (invalidDirectPrintName) {
			Logger2.logInfo("TESTING - An invalid direct print-to-file name was specified");
		}
		return outputTests ? directPrintFileName : null;
	}

	/**
	 * @see ElementFlags#dumpOomeHeap()
	 */
	@Override
	public void dumpOomeHeap() {
		// An invalid name is only logged, and with no name configured nothing happens. Otherwise
		// the heap is written by Android's Debug.dumpHprofData, and an IOException is logged
		// rather than thrown.
		if (invalidOomeDumpName) {
			Logger2.logInfo("TESTING - An invalid OOME heap dump file name was specified");
		} else {
			if (oomeHeapDumpFileName != null) {
				try {
					Debug.dumpHprofData(oomeHeapDumpFileName);
				} catch (IOException e) {
					Logger2.logInfo("TESTING - Problems dumping heap");
				}
			}
		}
	}

	/**
	 * @return @see ElementFlags#getDiscoveryMask()
	 */
	@Override
	public int getDiscoveryMask() {
		return discoveryMask;
	}

}
