/*
 * Reads a printer's driver settings once, at construction, from a PrinterSpooler and turns them
 * into entries appended to an ItemList2. The constructor queries "DsDriver" printer data for
 * duplex, collate and extent values. It reads the level 6 driver record for the name, the variant
 * and a PPD check, the level 2 record's subkeys for EMF language names, and the "printLanguage"
 * list for PostScript or PCL XL. Each lookup logs and swallows IOException and falls back to a
 * default, so a partly readable spooler still yields an object. The static add methods read the
 * final fields, and getDriver builds its PrinterId lazily and caches it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Capabilities and driver settings of a printer, read from the driver
 * data of a {@link PrinterSpooler PrinterSpooler} and added as
 * attributes to an {@link ItemList2 ItemList2}.
 */
public class PrintDriverInfo {

    private final boolean duplexSupported;
    private final boolean collateSupported;
    /**
     * Extents stay -1 when the property is absent, is not a type 4 value or cannot be read;
     * addResolutionAttrs treats negative extents as unknown.
     */
    private final int minXExtent; 
    private final int minYExtent;
    private final int maxXExtent;
    private final int maxYExtent;

    private final String driverName;
    private final String driverType;

    /**
     * Filled on the first getDriver call rather than in the constructor, which is why it is the
     * only non-final field.
     */
    private PrinterId driver;

    private final String[] languages;
    private final boolean postscript;
    private final boolean pclXl;

    PrintDriverInfo(PrinterSpooler record) {

        duplexSupported = getBoolProperty(
            record,
            "DsDriver",
            "printDuplexSupported",
            false
        );

        collateSupported = getBoolProperty(
            record,
            "DsDriver",
            "printCollate",
            false
        );

        minXExtent = getIntProperty(
            record,
            "DsDriver",
            "printMinXExtent",
            -1
        );
        minYExtent = getIntProperty(
            record,
            "DsDriver",
            "printMinYExtent",
            -1
        );
        maxXExtent = getIntProperty(
            record,
            "DsDriver",
            "printMaxXExtent",
            -1
        );
        maxYExtent = getIntProperty(
            record,
            "DsDriver",
            "printMaxYExtent",
            -1
        );

        String driverName_ = null;
        String driverType_ = null;
        boolean postscript_ = false;

        FontTableEntry d = getDriverRecord(record);
        if (d != null) {
            driverName_ = d.getName();
            driverType_ = d.getVariant();

            // The driver record's third field counts as a PPD file when it ends in "ppd" in any
            // letter case, and that alone marks the printer as PostScript.
            postscript_ = isPpd(d.getField2());
        }
        driverName = driverName_;
        driverType = driverType_;
        
        LevelTwoRecord f = getFormatRecord(record);
        ArrayList languages_ = new ArrayList();
        String subkey;
        // The assignment inside the condition reads subkey only when a level 2 record exists; a
        // null path skips language discovery and leaves languages empty.
        if ((f != null) && (subkey = f.getSubKeyPath()) != null) {
            try {
                String[] emfs = record.enumSubKeys(subkey);
                for (String s : emfs) {
                    String trimed = parseEmfName(s);
                    // Subkeys that do not have the three-word "x EMF y" form yield null and are
                    // dropped.
                    if (trimed != null) languages_.add(trimed);
                }
            }
            catch (IOException e) { Logger2.logException(e); /* suppressed */ }
        }
        languages = (String[]) languages_.toArray(
            new String[languages_.size()]
        );

        boolean pclXl_ = false;
        // The language list is consulted only when the PPD check did not already find PostScript,
        // so pclXl stays false for PPD drivers.
        if (!postscript_) { // try to rule postscript in
            String[] supportedLanguages = getStringArrayProperty(
                record,
                "DsDriver",
                "printLanguage"
            );
            if (supportedLanguages != null) {
                // the first recognized language decides
                for (String language : supportedLanguages) {
                    // For a list {"PCLXL", "PS"} the loop stops at "PCLXL", giving pclXl true and
                    // postscript false; unrecognized entries are skipped without stopping the
                    // loop.
                    if (language.equalsIgnoreCase("PS")
                        || language.equalsIgnoreCase("Postscript")
                    ) {
                        postscript_ = true;
                        break;
                    }
                    if (language.equalsIgnoreCase("PCLXL")
                        || language.equalsIgnoreCase("PCL XL")
                    ) {
                        pclXl_ = true;
                        break;
                    }
                }
            }
        }
        postscript = postscript_;
        pclXl = pclXl_;
    }

    /**
     * @param record The spooler to query.
     * @param key The subkey to search (often "DsDriver")
     * @param value The property desired.
     * @param d The value to return if the property is not found.
     */
    private static final int getIntProperty(
        PrinterSpooler record,
        String key,
        String value,
        int d
    )
    {
        // Starts at the caller's default, which is returned for a null spooler, a missing
        // property, any type other than 4, or an IOException.
        int result = d;
        if (record == null) return result;
        
        ByteArrayBase p;
        try {
            p = record.getPrinterData(key, value);
            if (p != null) {
                switch (p.type) {
                    case 4: { // REG_DWORD
                        result = (int)((NumberTag) p).getValue();
                    } break;
                }
            }
        }
        catch (IOException e) {
            Logger2.logException(e);
            /* suppressed */
        }
                
        return result;
    }

    private static final boolean isPpd(String fName) {
        boolean result = false;
        if (fName != null) {
            String lower = fName.toLowerCase();
            result = lower.endsWith("ppd");
        }
        return result;
    }

    private static final FontTableEntry getDriverRecord(PrinterSpooler record) {
        FontTableEntry result = null;
        try {
            // Requests level 6 driver info and accepts it only if the returned object reports
            // level 6, so the cast never sees another level; anything else gives null.
            Codec d = record.findPrinterDriver(6);
            if ((d != null) && (d.level == 6)) result = (FontTableEntry) d;
        }
        catch (IOException e) {
            Logger2.logException(e);
            /* suppressed */
        }
        return result;
    }

    /**
     * @param record The spooler to query.
     * @param key The subkey to search (often "DsDriver")
     * @param value The property desired.
     * @param d The value to return if the property is not found.
     */
    private static final boolean getBoolProperty(
        PrinterSpooler record,
        String key,
        String value,
        boolean d
    )
    {
        // The default survives unless the value is type 3 and exactly one byte long; a zero byte
        // gives false and any other byte true, so a two-byte value keeps the default.
        boolean result = d;
        if (record == null) return result;
        
        ByteArrayBase p;
        try {
            p = record.getPrinterData(key, value);
            if (p != null) {
                switch (p.type) {
                    case 3: { // REG_BINARY
                        byte[] valueBytes = p.getData();
                        if (valueBytes.length == 1) {
                            result = valueBytes[0] == 0 ? false : true;
                        }
                    } break;
                }
            }
        }
        catch (IOException e) {
            Logger2.logException(e);
            /* suppressed */
        }
                
        return result;
    }

    private static final String[] getStringArrayProperty(
        PrinterSpooler record,
        String key,
        String value
    )
    {
        // Null here means no usable value: a null spooler, a missing property, a type other than
        // 7, or a read error.
        String[] result = null;
        if (record == null) return result;

        ByteArrayBase p;
        try {
            p = record.getPrinterData(key, value);
            if (p != null) {
                switch (p.type) {
                    case 7: { // REG_MULTI_SZ
                        result = ((StringArrayTag)p).getStrings();
                    } break;
                }
            }
        }
        catch (IOException e) {
            Logger2.logException(e);
            /* suppressed */
        }
        return result;
    }

    private static final LevelTwoRecord getFormatRecord(PrinterSpooler record) {
        LevelTwoRecord result = null;
        try {
            // Uses the same level check as getDriverRecord, but for level 2 printer info.
            LevelRecord f = record.getPrinterInfo(2);
            if ((f != null) && (f.level == 2)) result = (LevelTwoRecord) f;
        }
        catch (IOException e) {
            Logger2.logException(e);
            /* suppressed */
        }
        return result;
    }

    private static final String parseEmfName(String emfName) {
        String result = null;
        // Splitting on a single space turns "a EMF b" into "b", while doubled spaces create empty
        // segments, change the count from three and give null.
        String[] segs = emfName.trim().split(" ");
        if ((segs.length == 3) && segs[1].equalsIgnoreCase("EMF"))
            result = segs[2];

        return result;
    }

    /**
     * Duplex option 0 is appended even for a null record; options 1 and 2 are added, in that
     * order, only when the driver reports duplex support.
     */
    public static void addDuplexAttrs(PrintDriverInfo record, ItemList2 dest) {
        
        // the entry without duplex is always added
        dest.add(
            new DuplexOption(
                0
            )
        );

        if (record != null && record.duplexSupported)
            dest.add(
                new DuplexOption(
                    1
                )
            );

        if (record != null && record.duplexSupported)
            dest.add(
                new DuplexOption(
                    2
                )
            );
    }

    public static void addCollateAttrs(PrintDriverInfo record, ItemList2 dest) {
        // Adds nothing for a null record or without collate support; otherwise it adds two
        // CountState entries with count 1, first with false and then with true.
        if (record != null && record.collateSupported) {
            dest.add(
                new CountState(
                    1, false
                )
            );
            dest.add(
                new CountState(
                    1, true
                )
            );
        }
    }

    /**
     * Adds the paper sizes that fit between the minimum and maximum
     * extents of <code>record</code>. Unknown extents, and minimum
     * extents equal to the maximum ones, are replaced by the sizes of
     * default papers.
     */   
    public static void addResolutionAttrs(
        PrintDriverInfo record, ItemList2 dest
    )
    {
        double minMinorHundredths;
        double minMajorHundredths;

        // Unlike the other add methods this one dereferences record directly, so record must not
        // be null. A negative maximum falls back to a default paper's dimension taken with the
        // argument 3.
        double maxMinorHundredths = record.maxXExtent >= 0
            ? toHundredths(record.maxXExtent)
            : Measure.getPaperSize(
                1
            ).getWidthAt(
                3
            );

        double maxMajorHundredths = record.maxYExtent >= 0
            ? toHundredths(record.maxYExtent)
            : Measure.getPaperSize(
                9
            ).getHeightAt(
                3
            ); 

        // True whenever min equals max on both axes, including when all four extents are -1. Both
        // minima then come from paper size 11 even if they were known. For example, X extents of
        // 500 and 500 and Y extents of 700 and 700 take both minima from the default, while the
        // maxima 50000 and 70000 are still used.
        boolean derivedValues = record.minYExtent == record.maxYExtent
            && record.minXExtent == record.maxXExtent;

        minMinorHundredths = record.minXExtent >= 0 && !derivedValues
            ? toHundredths(record.minXExtent)
            : Measure.getPaperSize(11).getWidthAt(
                3
            );

        minMajorHundredths = record.minYExtent >= 0 && !derivedValues
            ? toHundredths(record.minYExtent)
            : Measure.getPaperSize(11).getHeightAt(
                3
            );

        Enumeration e = Measure.findFittingPapers(
            minMinorHundredths,
            minMajorHundredths,
            maxMinorHundredths,
            maxMajorHundredths,
            3
        ).elements();

        // findFittingPapers yields Short paper indices; each index is turned back into its
        // dimensions and added in the order returned.
        while (e.hasMoreElements()) {
            short index = ((Short) e.nextElement()).shortValue();
            Dimensions sz = Measure.getPaperSize(index);
            dest.add(new SizedEntry(index, sz));
        }
    }

    public static void addLanguageAttrs(
            PrintDriverInfo record,
            ItemList2 dest
        )
    {
        if (record != null) {
            // Adds one VersionInfo entry per EMF name found by the constructor, then, when set,
            // flag entries for PostScript and PCL XL with version "0.0".
            if (record.languages.length > 0) {
                for (String s : record.languages) {
                    dest.add(new VersionInfo(32, s));
                }
            }

            if (record.postscript)
                dest.add(new VersionInfo(18, "0.0"));

            if (record.pclXl)
                dest.add(new VersionInfo(19, "0.0"));

            // Driver entries are added only when the constructor found a name or a variant; if
            // getDriver still returns null, nothing is added.
            if (record.driverName != null || record.driverType != null) {
                PrinterId driver = record.getDriver();
                if (driver != null) driver.addEntriesTo(dest, true);
            }
        }
    }

    /**
     * Multiplies by 100 into a double, so 2159 becomes 215900.0, the value compared against paper
     * dimensions.
     */
    private static final double toHundredths(int dots) {
        return ((double) dots * 100d);
    }

    public final PrinterId getDriver() {
        // A null result from forNameAndModel is not cached, so later calls try again.
        if (driver == null)
            driver = PrinterId.forNameAndModel(
                driverName,
                driverType
            );

        return driver;
    }
}
