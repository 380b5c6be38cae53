package unnamed;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Manages information about a given printer through Printer ID or Model Name.
 */
public class PrinterId {
	/**
	 * Nibble lookup tables for the CRC16 computed in {@link #makeDeviceKey(String, String) makeDeviceKey()}.
	 */
	private final static int crcTableLow[] = { 0x0000, 0xc0c1, 0xc181, 0x0140,
			0xc301, 0x03c0, 0x0280, 0xc241, 0xc601, 0x06c0, 0x0780, 0xC741,
			0x0500, 0xC5C1, 0xC481, 0x0440 };

	/**
	 * Table for the high nibble of each byte, paired with crcTableLow for the low nibble.
	 */
	private final static int crcTableHigh[] = { 0x0000, 0xCC01, 0xD801, 0x1400,
			0xF001, 0x3C00, 0x2800, 0xE401, 0xA001, 0x6C00, 0x7800, 0xB401, 0x5000,
			0x9C01, 0x8801, 0x4400 };

	private static final Map manufacturerAliases = new HashMap();

	private static final Map commandSetClasses;

	private String deviceId;

	/**
	 * Alternative model key used for the lookup when the primary key finds no entry.
	 */
	private String fallbackId;

	private Map keyValues;

	private String manufacturerModel;

	private String printerName;

	private PrinterInfo2 printerInfo;

	static {
		manufacturerAliases.put("MANUFACTURE", "MFG");
		manufacturerAliases.put("MANUFACTURER", "MFG");
		manufacturerAliases.put("MFR", "MFG");
		manufacturerAliases.put("MODEL", "MDL");
		manufacturerAliases.put("COMMAND SET", "CMD");
		commandSetClasses = new HashMap();
		// A value of -1 marks a known command set that getCommandSetTypes leaves out of its
		// result.
		commandSetClasses.put("1284.4", new Integer(-1));
		commandSetClasses.put("ACL", new Integer(-1));
		commandSetClasses.put("BDC", new Integer(-1));
		commandSetClasses.put("BIDI-ECP", new Integer(-1));
		commandSetClasses.put("BJ", new Integer(-1));
		commandSetClasses.put("BJL", new Integer(-1));
		commandSetClasses.put("BJRaster", new Integer(-1));
		commandSetClasses.put("BJRaster3", new Integer(-1));
		commandSetClasses.put("BJScan2", new Integer(-1));
		commandSetClasses.put("BSCC", new Integer(-1));
		commandSetClasses.put("C32", new Integer(-1));
		commandSetClasses.put("CLS", new Integer(-1));
		commandSetClasses.put("CPDNPA001", new Integer(-1));
		commandSetClasses.put("D4", new Integer(-1));
		commandSetClasses.put("DESKJET", new Integer(-1));
		commandSetClasses.put("DW-PCL", new Integer(-1));
		commandSetClasses.put("DYN", new Integer(-1));
		commandSetClasses.put("ECP18", new Integer(-1));
		commandSetClasses.put("EJL", new Integer(-1));
		commandSetClasses.put("EPSON", new Integer(23));
		commandSetClasses.put("EPSONFX", new Integer(-1));
		commandSetClasses.put("ESCP", new Integer(23));
		commandSetClasses.put("ESCPR1", new Integer(24));
		commandSetClasses.put("ESCP9-84", new Integer(23));
		commandSetClasses.put("ESCPAGE-04", new Integer(-1));
		commandSetClasses.put("ESCPAGES-02", new Integer(-1));
		commandSetClasses.put("ESCPL2", new Integer(23));
		commandSetClasses.put("ESCPL2-00", new Integer(23));
		commandSetClasses.put("ESC/P2", new Integer(23));
		commandSetClasses.put("FastRaster", new Integer(19));
		commandSetClasses.put("HIPERWINDOWS", new Integer(-1));
		commandSetClasses.put("HPGL", new Integer(26));
		commandSetClasses.put("HPGL2-01", new Integer(26));
		commandSetClasses.put("HP ENHANCED PCL5", new Integer(
				22));
		commandSetClasses.put("HP ENHANCED PCL5e",
				new Integer(22));
		commandSetClasses.put("HP ENHANCED PCL6", new Integer(19));
		commandSetClasses.put("HP GDI", new Integer(-1));
		commandSetClasses.put("IBM", new Integer(-1));
		commandSetClasses.put("IBMPPR", new Integer(-1));
		commandSetClasses.put("LAVAFLOW", new Integer(-1));
		commandSetClasses.put("LDL", new Integer(-1));
		commandSetClasses.put("LEXWPS", new Integer(-1));
		commandSetClasses.put("LNPAP", new Integer(-1));
		commandSetClasses.put("LOWENDLEXCPD", new Integer(-1));
		commandSetClasses.put("LQ", new Integer(-1));
		commandSetClasses.put("MFPDTF1", new Integer(-1));
		commandSetClasses.put("MFPXDMA", new Integer(-1));
		commandSetClasses.put("MICROLINE", new Integer(-1));
		commandSetClasses.put("MIME", new Integer(-1));
		commandSetClasses.put("MLC", new Integer(-1));
		commandSetClasses.put("NA", new Integer(-1));
		commandSetClasses.put("NPAP", new Integer(-1));
		commandSetClasses.put("MultiPass 2.1", new Integer(-1));
		commandSetClasses.put("OAKRAS", new Integer(-1));
		commandSetClasses.put("OPEL", new Integer(-1));
		commandSetClasses.put("PCL", new Integer(20));
		commandSetClasses.put("PCL3", new Integer(20));
		commandSetClasses.put("PCL4", new Integer(20));
		commandSetClasses.put("PCL5", new Integer(22));
		commandSetClasses.put("PCL5C", new Integer(22));
		commandSetClasses.put("PCL5e", new Integer(22));
		commandSetClasses.put("PCL5E2", new Integer(20));
		commandSetClasses.put("PCL6", new Integer(19));
		commandSetClasses.put("PCL 6 Emulation", new Integer(19));
		commandSetClasses.put("PCLXL", new Integer(19));
		commandSetClasses.put("PCL 5 Emulation", new Integer(22));
		commandSetClasses.put("PCL XL", new Integer(19));
		commandSetClasses.put("PCL-XL", new Integer(19));
		commandSetClasses.put("PDF", new Integer(1));
		commandSetClasses.put("PJL", new Integer(27));
		commandSetClasses.put("PML", new Integer(-1));
		commandSetClasses.put("POSTSCRIPT", new Integer(18));
		commandSetClasses.put("POSTSCRIPT2", new Integer(18));
		commandSetClasses.put("PostScript Level 2 Emulation",
				new Integer(18));
		commandSetClasses.put("PostScript Level 3 Emulation",
				new Integer(18));
		commandSetClasses.put("PostScript Level 3 For Mac Emulation",
				new Integer(18));
		commandSetClasses.put("PrintGear", new Integer(-1));
		commandSetClasses.put("PRPXL24", new Integer(-1));
		commandSetClasses.put("PRPXL24-01", new Integer(-1));
		commandSetClasses.put("PS", new Integer(18));
		commandSetClasses.put("PT-CBP", new Integer(-1));
		commandSetClasses.put("RPCS", new Integer(-1));
		commandSetClasses.put("SCP", new Integer(-1));
		commandSetClasses.put("TXT01", new Integer(-1));
		commandSetClasses.put("VLINK", new Integer(-1));
		commandSetClasses.put("WinStyler", new Integer(-1));
		commandSetClasses.put("XHTML", new Integer(-1));
		commandSetClasses.put("ZJS", new Integer(-1));
		commandSetClasses.put("XPS", new Integer(25));
		commandSetClasses.put("IVEC", new Integer(35));
	}

	private PrinterId() {
	}

	public static PrinterId create() {
		return new PrinterId();
	}

	/**
	 * Compute the 16 bit CRC for a byte array.
	 *
	 * @param rawData
	 *            The data to compute the CRC for.
	 * @return Returns the 16 bit CRC.
	 */
	static short computeCrc16(byte[] rawData) {
		byte tmpData;
		int localCrc = 0;
		for (int index = 0; index < rawData.length; index++) {
			tmpData = rawData[index];
			// Only the low byte of the CRC reaches the XOR, since the result is stored in a byte.
			tmpData ^= localCrc;
			localCrc = (localCrc >>> 8) ^ crcTableLow[tmpData & 0xF]
					^ crcTableHigh[(tmpData >> 4) & 0xF];
		}
		return (short) localCrc;
	}

	/**
	 * Compute a model identifier based on the <code>MDL</code> and the <code>MFG</code> fields of the supplied map. The values in those fields will be used to compute a key value
	 * for the printer entry according to the rules documented in {@link #makeDeviceKey(String, String) makeDeviceKey(String, String)}.
	 *
	 * @param source
	 *            The map source from which to compute the key.
	 * @return A non-null value if the key could be computed, null if not.
	 */
	static String makeModelKey(Map source) {
		return makeDeviceKey((String) source.get("MFG"),
				(String) source.get("MDL"));
	}

	public static Vector getCommandSetTypes(Map source) {
		String sourceString = (String) source.get("CMD");
		if (sourceString != null) {
			String[] sourceArray = sourceString.split("\\,");
			// Lookups use the trimmed name and are case sensitive, so "pcl" finds no entry while
			// "PCL" does.
			if (sourceArray.length > 0) {
				Integer value;
				// An empty vector is returned when no listed command set has a code other than -1.
				Vector result = new Vector(1);
				for (int index = 0; index < sourceArray.length; index++) {
					value = (Integer) commandSetClasses.get(sourceArray[index]
							.trim());
					if (value != null && value.intValue() != -1) {
						result.add(new VersionInfo(value.intValue(), null));
					}
				}
				return result;
			}
		}
		return null;
	}

	/**
	 * Parses the {@link #deviceId deviceId} if there is one and looks up the printer descriptor by the model key, then by the
	 * {@link #fallbackId fallbackId}.
	 */
	private void init() {
		// Without a device id the model key set by the caller is used as is.
		if (deviceId != null) {
			if (Logger2.isDebugEnabled()) {
				Logger2.logError("Printer Identity - 1284 Id: "
						+ deviceId);
			}
			// Parse the 1284 Device ID into a name/value map.
			keyValues = parseDeviceId(deviceId);
			// Derive the key value used for local printer info lookup.
			manufacturerModel = makeModelKey(keyValues);
		}

		// The descriptor lookup runs only when the checker is enabled; otherwise printerInfo stays
		// null.
		if (Checker.isEnabled()) {
			printerInfo = ServiceLocator.lookup(printerName, manufacturerModel);
			if (printerInfo == null && fallbackId != null) {
				printerInfo = ServiceLocator.lookup(printerName, fallbackId);
			}
		}

		if (printerInfo == null && Logger2.isInfoEnabled()) {
			StringBuilder msgBuff = new StringBuilder("No entry in DB for ");
			if (manufacturerModel != null) {
				msgBuff.append(manufacturerModel);
			}
			if (printerName != null) {
				msgBuff.append(',');
				msgBuff.append(printerName);
			}
			if (deviceId != null) {
				msgBuff.append(',');
				msgBuff.append(deviceId);
			}
			Logger2.logInfo(msgBuff.toString());
		}
	}

	/**
	 * Compute a model identifier from a manufacturer and a model string. Unless an override key is configured, the rules are as follows:
	 * <ol>
	 * <li>If both the manufacturer string and the model string contain non-null values, then a non-null key will be generated. The key will start with the lowercase value after
	 * converting all spaces to underscores of the first 20 characters of the concatenation of the manufacturer and model string followed by a 4-digit hex representation of the
	 * 16-bit CRC of the concatenation of those strings.</li>
	 * <li>If neither or only one of the manufacturer and model field contain non-null values, then return a null value.</li>
	 * </ol>
	 *
	 * @return A non-null value if the key could be computed, null if not.
	 */
	static String makeDeviceKey(String aManufacturer, String aModel) {
		// A configured override key replaces the computed key for every printer.
		String result = Checker.getOverrideKey();
		if (result == null) {
			if (aManufacturer != null && aModel != null) {
				String mergedName = aManufacturer + aModel;
				// The CRC covers the whole merged name, while the prefix keeps only its first 20
				// characters.
				String crcString = String.format("%04x",
						new Object[] { new Short(computeCrc16(mergedName
								.getBytes())) });
				// For "HP" and "LaserJet 5" the key is "hplaserjet_5" followed by four hex digits
				// of the CRC.
				result = ((mergedName.length() > 20) ? mergedName.substring(0,
						20) : mergedName).toLowerCase().replace(' ', '_')
						+ crcString;
			} else {
				result = null;
			}
		}
		return result;
	}

	/**
	 * Create a fully initialized PrinterId object based on a given printer name and model key. A configured override model
	 * replaces the given model key.
	 *
	 * @return A newly created and initialized <code>PrinterId</code> object.
	 */
	public static PrinterId forNameAndModel(String pName, String pMModel) {
		PrinterId newInstance = new PrinterId();
		String modelOverride = Checker.getOverrideModel();
		newInstance.printerName = pName;
		if (modelOverride != null) {
			newInstance.manufacturerModel = modelOverride;
		} else {
			newInstance.manufacturerModel = pMModel;
		}
		newInstance.init();
		return newInstance;
	}

	/**
	 * Parse a raw printer id into a field name/field value map.
	 *
	 * @param rawId
	 *            Get the field definitions by parsing this string.
	 */
	static Map parseDeviceId(String rawId) {
		Map result = new HashMap();
		String[] chunks = rawId.split(";");
		String[] nameValuePair;
		for (int ndx = 0; ndx < chunks.length; ndx++) {
			// Splits at the first colon only, so values may contain colons; chunks without a colon
			// are dropped.
			nameValuePair = chunks[ndx].split(":", 2);
			// Must have two fields in nameValuePair, i.e., one field for a
			// name/value pair.
			if (2 == nameValuePair.length) {
				// Alias lookup is case sensitive and does not trim, so " MODEL" stays under its
				// own name.
				String fieldName = (String) manufacturerAliases
						.get(nameValuePair[0]);
				if (null == fieldName) {
					fieldName = nameValuePair[0];
				}
				// A repeated field name keeps the last value.
				result.put(fieldName, nameValuePair[1]);
			}
		}
		return result;
	}

	/**
	 * Creates and initializes a <code>PrinterId</code> from a device ID string.
	 * <p>
	 * The string is parsed into name/value pairs, with aliased field names mapped by {@link #manufacturerAliases manufacturerAliases}.
	 * The manufacturer and model values are used to generate a key as documented in
	 * {@link #makeDeviceKey(String,String) makeDeviceKey(String, String)}, after which {@link #init() init()} looks up the printer.
	 *
	 * @param deviceId
	 *            The Printer Id string to parse into a fully initialized <code>PrinterId</code>.
	 * @return A fully populated and initialized <code>PrinterId</code> object.
	 */
	public static PrinterId forDeviceId(String deviceId) {
		PrinterId newInstance = new PrinterId();

		newInstance.deviceId = deviceId;
		newInstance.init();

		return newInstance;
	}

	/**
	 * The value that can be used to represent to a human the manufacturer model for a printer.
	 *
	 * @return The human friendly representation of the make and model of a printer.
	 */
	public String getDisplayName() {
		String manufacturer = getManufacturer();
		String model = getModel();
		StringBuilder sb = new StringBuilder();
		// A manufacturer without a model yields no display name.
		if (manufacturer != null) {
			if (model != null) {
				sb.append(manufacturer);
				sb.append(" ");
				sb.append(model);
			}
		} else if (model != null) {
			sb.append(model);
		}
		return (sb.length() > 0) ? sb.toString() : null;
	}

	public String getModel() {
		return (keyValues != null) ? (String) keyValues.get("MDL") : null;
	}

	public String getManufacturer() {
		return (keyValues != null) ? (String) keyValues.get("MFG") : null;
	}

	public Vector getEntries() {
		// Throws NullPointerException when no descriptor was found.
		return printerInfo.getSymbolSets();
	}

	public boolean isMultiPage() {
		return printerInfo.supportsDuplex;
	}

	public boolean hasCommandSet() {
		Vector records = null;

		if (printerInfo != null) {
			records = getRecordList();
		}
		return records != null && !records.isEmpty();
	}

	public Vector getCommandClasses() {
		return (keyValues != null) ? getCommandSetTypes(keyValues) : null;
	}

	public void addEntriesTo(ItemList2 host, boolean useCmdSet) {
		if (printerInfo != null) {
			Vector records = getRecordList();
			if (records != null && records.size() > 0) {
				Vector oldElements = host.items;
				// Clearing the list first lets only the kept entries and the descriptor records be
				// added back.
				host.items = null;

				// Copy the current command types that should NOT be affected by 1284 info.
				if (oldElements != null) {
					Enumeration e = oldElements.elements();
					while (e.hasMoreElements()) {
						Object newElement = e.nextElement();
						if (newElement instanceof VersionInfo) {
							VersionInfo vi = (VersionInfo) newElement;
							switch (vi.getVersionCode()) {
							// These version codes survive the replacement; every other VersionInfo
							// and every non-VersionInfo element is dropped.
							case 1:
							case 18:
							case 19:
							case 22:
							case 32:
								host.add(vi);
								break;
							default: // discard
							}
						}
					}
				}
				// Add the records of the printer descriptor.
				Enumeration newElements = records.elements();
				while (newElements.hasMoreElements()) {
					VersionInfo rec = (VersionInfo) newElements.nextElement();
					host.add(rec);
				}
			}
		}

		// Command set types from the device id are added even when there is no descriptor, but
		// only codes 18, 19 and 24.
		if (useCmdSet && keyValues != null) {
			Vector records = getCommandSetTypes(keyValues);
			if (records != null) {
				Enumeration e = records.elements();
				while (e.hasMoreElements()) {
					VersionInfo rec = (VersionInfo) e.nextElement();
					switch (rec.getVersionCode()) {
					case 18:
					case 19:
					case 24:
						host.add(rec);
						break;
					default: // discard
					}
				}
			}
		}
	}

	/**
	 * Returns the records of the printer descriptor.
	 *
	 * @return Vector Returns the records, or null if there is no descriptor.
	 */
	public final Vector getRecords() {
		return (printerInfo != null) ? getRecordList() : null;
	}

	/**
	 * Returns the known-device flag of the printer descriptor.
	 *
	 * @return boolean Returns the known-device flag.
	 */
	public boolean isKnownDevice() {
		// Throws NullPointerException when no descriptor was found.
		return printerInfo.hasTextMode;
	}

	/**
	 * The printer ID that this object was initialized with.
	 *
	 * @return String The printer ID.
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * Return the fallback key of this object, which may be <code>null</code>.
	 *
	 * @return The fallback key, or <code>null</code> if none was set.
	 */
	public String getFallbackId() {
		return fallbackId;
	}

	/**
	 * Set the fallback key and repeat the lookup if no printer descriptor was found yet.
	 *
	 * @param fallbackString
	 *            The key to set as the fallback key.
	 */
	public void setFallbackId(String fallbackString) {
		this.fallbackId = fallbackString;
		// Re-initialize only if it may do something.
		if ((this.printerInfo == null) && (fallbackId != null)) {
			// init parses the device id again and recomputes the model key before retrying the
			// lookup.
			init();
		}
	}

	/**
	 * The command records of the printer's DB entry, each as a VersionInfo.
	 */
	private Vector getRecordList() {
		Vector fonts = printerInfo.getFontList();
		if (fonts == null)
			return null;
		Vector records = new Vector(fonts.size());
		for (Enumeration e = fonts.elements(); e.hasMoreElements();) {
			FontEntry2 entry = (FontEntry2) e.nextElement();
			records.add(new VersionInfo(entry.getCode(), entry.versionName));
		}
		return records;
	}
}
