/*
 * Identifies a printer model and looks it up in PrinterDatabase. An instance is built either from
 * a title and model key or from an IEEE 1284 Device ID string. init then parses the ID into a
 * key/value map, derives a model key from its MFG and MDL fields plus a checksum, and keeps the DB
 * entry it finds. The stored entry and the parsed map feed the accessors, which return the DB
 * command list and the device's command set translated through commandClasses. addCommands merges
 * both sources into an ItemList2, and setAltModel can rerun init with a second key when the first
 * lookup failed.
 */
package unnamed;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public final class PrinterInfo {
    /**
     * Raw IEEE 1284 Device ID; it is null unless the instance came from fromDeviceId.
     */
    private String deviceId;
    private String altModel;
    /**
     * Parsed from deviceId, with aliased keys normalised by keyAliases. It stays null without a
     * device ID, so getModel, getManufacturer and getCommandVectors then return null.
     */
    private Map deviceIdMap;

    private String modelKey;
    private String label;

    /**
     * Result of the last DB lookup. It is null when nothing matched or when the lookup was skipped
     * because FontCatalog was not ready.
     */
    private PrinterInfo2 dbEntry;

    private PrinterInfo() {}

    /**
     * Creates a new, uninitialized instance.
     */
    public static PrinterInfo create() {
        // No field is set and init is never run, so dbEntry and deviceIdMap stay null.
        return new PrinterInfo();
    }

    /**
     * Creates a new instance for the given label and model key and
     * looks it up in the DB
     * @param title The title
     * @param key The printer model key
     */
    public static PrinterInfo fromIdentity(String title, String key) {
        PrinterInfo instance = new PrinterInfo();
        // A non-null path from FontCatalog takes precedence over the key argument as the model
        // key.
        String path = FontCatalog.getPath();
        instance.label = title;
        if (path != null) {
            instance.modelKey = path;
        } else {
            instance.modelKey = key;
        }
        // deviceId is still null here, so the lookup uses modelKey as given; altModel is also
        // still null, so no fallback is tried.
        instance.init();
        return instance;
    }

    /**
     * Must run after the identity fields are set, and setAltModel may run it again. A device ID,
     * when present, always overwrites modelKey with the key derived from its MFG and MDL fields.
     * The DB is consulted only while FontCatalog reports ready.
     */
    private void init() {
        // If we have a device id use it to init the model
        if (deviceId != null) {
            if (Log.isWarnEnabled()) {
                Log.logDebug("Printer Identity - 1284 Id: " + deviceId);
            }
            deviceIdMap = parseDeviceId(deviceId);
            modelKey = makeAndModel(deviceIdMap);
        }

        if (FontCatalog.isReady()) {
            dbEntry = ServiceLocator.lookup(label, modelKey);
            // The alternate key is tried only when the primary lookup found nothing, so a primary
            // hit always wins.
            if (dbEntry == null && altModel != null) {
                dbEntry = ServiceLocator.lookup(label, altModel);
            }
        }

        // Records the identity that failed to match: the model key, then the label and the device
        // ID, each after a comma when present.
        if (dbEntry == null && Log.isWarnEnabled()) {
            StringBuilder sb = new StringBuilder("No entry in DB for ");
            if (modelKey != null) {
                sb.append(modelKey);
            }
            if (label != null) {
                sb.append(',');
                sb.append(label);
            }
            if (deviceId != null) {
                sb.append(',');
                sb.append(deviceId);
            }
            Log.logWarn(sb.toString());
        }
    }

    /**
     * Creates a new instance from an IEEE 1284 Device ID string
     */
    public static PrinterInfo fromDeviceId(String id) {
        PrinterInfo instance = new PrinterInfo();
        // Only deviceId is set. label stays null, and modelKey comes entirely from the parsed ID
        // in init.
        instance.deviceId = id;
        instance.init();
        return instance;
    }

    private static final int[] crcTableLow = {
        0x0000, 0xC0C1, 0xC181, 0x0140,
        0xC301, 0x03C0, 0x0280, 0xC241,
        0xC601, 0x06C0, 0x0780, 0xC741,
        0x0500, 0xC5C1, 0xC481, 0x0440
    };
    private static final int[] crcTableHigh = {
        0x0000, 0xCC01, 0xD801, 0x1400,
        0xF001, 0x3C00, 0x2800, 0xE401,
        0xA001, 0x6C00, 0x7800, 0xB401,
        0x5000, 0x9C01, 0x8801, 0x4400
    };

    /**
     * Folds each byte into a 16-bit register four bits at a time. The byte is XORed into the low
     * bits, the register shifts right by eight, and one entry from each table, picked by the low
     * and high nibble of that XOR, is XORed back in. An empty array yields 0.
     */
    static short crc16(byte[] bytes) {
        int r = 0;
        for (int i = 0, c = bytes.length; i < c; i++) {
            // A negative byte sign-extends into k, but only bits 0 to 7 of k are used as indexes
            // below, so the extension has no effect.
            int k = r ^ bytes[i];
            r >>>= 8;
            r ^= crcTableLow[k & 0xf];
            r ^= crcTableHigh[(k >> 4) & 0xf];
        }
        return (short)r;
    }

    /**
     * FontCatalog's title, when non-null, replaces any computed key; otherwise both parts are
     * required. The checksum covers the full concatenation before it is cut to 20 characters,
     * lowercased and given underscores for spaces. Example: "ABC Corp" + "Model 1000 Series" is 25
     * characters, truncates to "ABC CorpModel 1000 S" and yields "abc_corpmodel_1000_s" followed
     * by four hex digits.
     */
    static String makeModelKey(String mfg, String mdl) {
        String keyTitle = FontCatalog.getTitle();
        if (keyTitle != null) {
            return keyTitle;
        } else if (mfg != null && mdl != null) {
            String combined = mfg + mdl;
            // %04x on a short always gives exactly four hex digits, because Formatter adds 2^16 to
            // a negative short.
            String crc = String.format("%04x", crc16(combined.getBytes()));
            if (combined.length() > 20) {
                combined = combined.substring(0, 20);
            }
            return combined.toLowerCase().replace(' ', '_') + crc;
        }
        return null;
    }

    /**
     * Maps alternate Device ID key spellings onto the MFG, MDL and CMD keys read elsewhere; keys
     * not listed pass through unchanged.
     */
    private static final Map keyAliases = new HashMap();

    static {
        keyAliases.put("MANUFACTURE", "MFG");
        keyAliases.put("MANUFACTURER", "MFG");
        keyAliases.put("MFR", "MFG");
        keyAliases.put("MODEL", "MDL");
        keyAliases.put("COMMAND SET", "CMD");
    }

    /**
     * Splits on semicolons into fields and each field at its first colon only, so a value may
     * itself contain colons. A field with no colon is dropped, keys are matched exactly without
     * trimming or case folding, and a repeated key keeps its last value. Example:
     * "MANUFACTURER:ABC;MDL:X1:2;junk" gives {MFG=ABC, MDL=X1:2}.
     */
    static Map parseDeviceId(String id) {
        Map map = new HashMap();
        String[] components = id.split(";");
        for (int i = 0; i < components.length; i++) {
            String[] key = components[i].split(":", 2);
            if (2 == key.length) {
                String k = (String)keyAliases.get(key[0]);
                if (k == null) {
                    k = key[0];
                }
                map.put(k, key[1]);
            }
        }
        return map;
    }

    /**
     * Joins manufacturer and model with a space when both exist. A lone model is returned as is,
     * but a lone manufacturer gives null, as does having neither.
     */
    public String getDisplayName() {
        String mfr = getManufacturer();
        String mdl = getModel();
        StringBuilder sb = new StringBuilder();
        if (mfr != null) {
            if (mdl != null) {
                sb.append(mfr);
                sb.append(" ");
                sb.append(mdl);
            }
        } else if (mdl != null) {
            sb.append(mdl);
        }
        return sb.length() > 0 ? sb.toString() : null;
    }

    public String getModel() {
        return deviceIdMap == null ? null : (String)deviceIdMap.get("MDL");
    }

    public String getManufacturer() {
        return deviceIdMap == null ? null : (String)deviceIdMap.get("MFG");
    }

    static String makeAndModel(Map map) {
        return makeModelKey((String)map.get("MFG"), (String)map.get("MDL"));
    }

    // This map is used to translate the device id's command set names
    // into command codes; -1 marks an unsupported command set.
    private static final Map commandClasses = new HashMap();

    static {
        commandClasses.put("1284.4", -1);
        commandClasses.put("ACL", -1);
        commandClasses.put("BDC", -1);
        commandClasses.put("BIDI-ECP", -1);
        commandClasses.put("BJ", -1);
        commandClasses.put("BJL", -1);
        commandClasses.put("BJRaster", -1);
        commandClasses.put("BJRaster3", -1);
        commandClasses.put("BJScan2", -1);
        commandClasses.put("BSCC", -1);
        commandClasses.put("C32", -1);
        commandClasses.put("CLS", -1);
        commandClasses.put("CPDNPA001", -1);
        commandClasses.put("D4", -1);
        commandClasses.put("DESKJET", -1);
        commandClasses.put("DW-PCL", -1);
        commandClasses.put("DYN", -1);
        commandClasses.put("ECP18", -1);
        commandClasses.put("EJL", -1);
        commandClasses.put("EPSON", 23);
        commandClasses.put("EPSONFX", -1);
        commandClasses.put("ESCP", 23);
        commandClasses.put("ESCPR1", 24);
        commandClasses.put("ESCP9-84", 23);
        commandClasses.put("ESCPAGE-04", -1);
        commandClasses.put("ESCPAGES-02", -1);
        commandClasses.put("ESCPL2", 23);
        commandClasses.put("ESCPL2-00", 23);
        commandClasses.put("ESC/P2", 23);
        commandClasses.put("FastRaster", 19);
        commandClasses.put("HIPERWINDOWS", -1);
        commandClasses.put("HPGL", 26);
        commandClasses.put("HPGL2-01", 26);
        commandClasses.put("HP ENHANCED PCL5", 22);
        commandClasses.put("HP ENHANCED PCL5e", 22);
        commandClasses.put("HP ENHANCED PCL6", 19);
        commandClasses.put("HP GDI", -1);
        commandClasses.put("IBM", -1);
        commandClasses.put("IBMPPR", -1);
        commandClasses.put("LAVAFLOW", -1);
        commandClasses.put("LDL", -1);
        commandClasses.put("LEXWPS", -1);
        commandClasses.put("LNPAP", -1);
        commandClasses.put("LOWENDLEXCPD", -1);
        commandClasses.put("LQ", -1);
        commandClasses.put("MFPDTF1", -1);
        commandClasses.put("MFPXDMA", -1);
        commandClasses.put("MICROLINE", -1);
        commandClasses.put("MIME", -1);
        commandClasses.put("MLC", -1);
        commandClasses.put("NA", -1);
        commandClasses.put("NPAP", -1);
        commandClasses.put("MultiPass 2.1", -1);
        commandClasses.put("OAKRAS", -1);
        commandClasses.put("OPEL", -1);
        commandClasses.put("PCL", 20);
        commandClasses.put("PCL3", 20);
        commandClasses.put("PCL4", 20);
        commandClasses.put("PCL5", 22);
        commandClasses.put("PCL5C", 22);
        commandClasses.put("PCL5e", 22);
        commandClasses.put("PCL5E2", 20);
        commandClasses.put("PCL6", 19);
        commandClasses.put("PCL 6 Emulation", 19);
        commandClasses.put("PCLXL", 19);
        commandClasses.put("PCL 5 Emulation", 22);
        commandClasses.put("PCL XL", 19);
        commandClasses.put("PCL-XL", 19);
        commandClasses.put("PDF", 1);
        commandClasses.put("PJL", 27);
        commandClasses.put("PML", -1);
        commandClasses.put("POSTSCRIPT", 18);
        commandClasses.put("POSTSCRIPT2", 18);
        commandClasses.put("PostScript Level 2 Emulation", 18);
        commandClasses.put("PostScript Level 3 Emulation", 18);
        commandClasses.put("PostScript Level 3 For Mac Emulation", 18);
        commandClasses.put("PrintGear", -1);
        commandClasses.put("PRPXL24", -1);
        commandClasses.put("PRPXL24-01", -1);
        commandClasses.put("PS", 18);
        commandClasses.put("PT-CBP", -1);
        commandClasses.put("RPCS", -1);
        commandClasses.put("SCP", -1);
        commandClasses.put("TXT01", -1);
        commandClasses.put("VLINK", -1);
        commandClasses.put("WinStyler", -1);
        commandClasses.put("XHTML", -1);
        commandClasses.put("ZJS", -1);
        commandClasses.put("XPS", 25);
        commandClasses.put("IVEC", 35);
    }

    /**
     * Splits the CMD value on commas and trims each name before lookup, so names must otherwise
     * match in exact case. Unknown names and names mapped to -1 are skipped, giving one FontEntry2
     * per supported name in input order. The result is an empty Vector when nothing matches and
     * null only when there is no CMD field. Example: "PCL, PS, FOO" yields entries with codes 20
     * and 18.
     */
    public static Vector parseCommandSet(Map deviceId) {
        String cmdSet = (String)deviceId.get("CMD");
        if (cmdSet != null) {
            String[] commands = cmdSet.split("\\,");
            if (commands.length > 0) {
                Vector commandVector = new Vector(1);
                for (int i = 0; i < commands.length; i++) {
                    Integer cmdClass = (Integer)commandClasses.get(commands[i].trim());
                    if (cmdClass != null && cmdClass.intValue() != -1) {
                        commandVector.add(new FontEntry2(cmdClass.intValue(), null));
                    }
                }
                return commandVector;
            }
        }
        return null;
    }

    /**
     * Reads straight from dbEntry, which is set only when a lookup in init matched.
     */
    public boolean isHpd() {
        return dbEntry.supportsDuplex;
    }

    public boolean isFlagged() {
        return dbEntry.hasTextMode;
    }

    /**
     * False both when no DB entry exists and when the entry's font list is null or empty.
     */
    public boolean hasCommands() {
        Vector commands = null;
        if (dbEntry != null) {
            commands = dbEntry.getFontList();
        }
        return commands != null && !commands.isEmpty();
    }

    /**
     * Returns the command entries parsed from the device ID's command set,
     * or null if there is no device ID.
     */
    public Vector getCommandVectors() {
        // Re-parses the command set on every call, so each call builds a new Vector.
        return deviceIdMap == null ? null : parseCommandSet(deviceIdMap);
    }

    /**
     * Returns the complete command vector
     */
    public final Vector getCommands() {
        return dbEntry == null ? null : dbEntry.getFontList();
    }

    /**
     * Leaves the destination's list alone unless the DB entry has at least one command. In that
     * case the list is rebuilt: of the entries already there, only FontEntry2 items with codes 1,
     * 18, 19, 22 or 32 are re-added in their old order, and then every DB command is appended.
     * With includePrintOnly, device-ID entries with codes 18, 19 or 24 are appended afterwards
     * whether or not the DB step ran, so an entry can appear twice.
     */
    public void addCommands(ItemList2 destination, boolean includePrintOnly) {
        if (dbEntry != null) {
            Vector commands = dbEntry.getFontList();
            if (commands.size() > 0) {
                Vector printerVector = destination.items;
                // The old list is detached before re-adding, so of its entries only those accepted
                // by the switch below remain in destination.
                destination.items = null;
                if (printerVector != null) {
                    for (Enumeration e = printerVector.elements(); e.hasMoreElements();) {
                        Object o = e.nextElement();
                        if (o instanceof FontEntry2) {
                            FontEntry2 font = (FontEntry2)o;
                            switch (font.getCode()) {
                            case 1:
                            case 18:
                            case 19:
                            case 22:
                            case 32:
                                destination.add(font);
                                break;
                            default:
                            }
                        }
                    }
                }
                // DB commands come after the kept entries, so the final order is the kept entries
                // first, then the DB list.
                for (Enumeration e = commands.elements(); e.hasMoreElements();) {
                    destination.add((FontEntry2)e.nextElement());
                }
            }
        }
        if (includePrintOnly) {
            if (deviceIdMap != null) {
                Vector printOnly = parseCommandSet(deviceIdMap);
                if (printOnly != null) {
                    for (Enumeration e = printOnly.elements(); e.hasMoreElements();) {
                        FontEntry2 f = (FontEntry2)e.nextElement();
                        switch (f.getCode()) {
                        case 18:
                        case 19:
                        case 24:
                            destination.add(f);
                            break;
                        default:
                            continue;
                        }
                    }
                }
            }
        }
    }

    /**
     * return the devices IEEE 1284 Device ID, or null if none was given.
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the alternate form of the model id or null if there is none
     */
    public String getAltModel() {
        return altModel;
    }

    /**
     * Sets the alternate model key used for the DB lookup
     */
    public void setAltModel(String altModel) {
        // We need to set the alt first. If there is not already a DB
        // entry then we re init the model once to see if we can find
        // one from the alt key
        this.altModel = altModel;
        // init reruns only while no entry has been found. It also re-parses any device ID and
        // recomputes modelKey before retrying the lookup.
        if (dbEntry == null && altModel != null) {
            init();
        }
    }

    /**
     * Like isHpd, reads dbEntry directly.
     */
    public Vector getEntryList() {
        return dbEntry.getSymbolSets();
    }
}
