/*
 * Static registry of print driver factories. At class load the static block reads Checker's flag
 * bits and adds each enabled factory to formatList; the SPL and HBPL entries are added only when
 * their classes can be loaded by reflection. createJob turns a chosen factory into a driver, sends
 * its output to a byte sink and wraps it in a RenderFactory. On failure it returns null and closes
 * the sink. Formatters and the count map are plain static slots that package code sets and reads.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class PrinterFormatRegistry {
    private static FontInfo2[] formatters;
    private static CountMap countMap;
    /**
     * Filled only in the static block, in the order of the flag checks. It stays empty when no
     * recognized bit is set.
     */
    public static final ArrayList formatList = new ArrayList();
    public static String vendorName = "SyveZa";
    private static final BaseDriverFactory emfFormat = new EmfDriverProvider(32, -1, (String)null, "EMF");
    private static final BaseDriverFactory pclxlFormat = new PclXlDriverFactory(19, -1, (String)null, "PCLXL");
    private static final BaseDriverFactory dplFormat = new HbplRasterDriver2(42, -1, (String)null, "DPL");
    private static final BaseDriverFactory ps3Format = new Psl3Driver(18, 3, (String)null, "PS3");
    private static final BaseDriverFactory psFormat = new PostScriptDriver(18, -1, (String)null, "PS");
    private static final BaseDriverFactory pcl3Format = new Pcl3GuiDriver2(21, -1, (String)null, "PCL3");
    private static final BaseDriverFactory pclGuiFormat = new Pcl3GuiDriver(20, 3, "GUI", "PCLGUI");
    private static final BaseDriverFactory escprFormat = new EscPrRasterDriver(24, 0, (String)null, "ESCPR");
    private static final BaseDriverFactory ivecFormat = new IvecRasterDriver(35, 0, (String)null, "IVEC");
    private static final BaseDriverFactory spl3Format = new SplV3DriverDescriptor(38, 0, (String)null, "SPL3");
    private static final BaseDriverFactory spl5Format = new SplV5RasterDriverFactory(39, 0, (String)null, "SPL5");
    private static final BaseDriverFactory hbplSfpFormat = new HbplSfpDriverFactory(40, 0, (String)null, "HBPL SFP");
    private static final BaseDriverFactory hbplAioFormat = new HbplRasterDriver(41, 0, (String)null, "HBPL AIO");

    // Registers the output formats enabled by the flag bits, some only when their vendor classes are present.
    static {
        // Each bit enables a group. For example, flags 17 (16 + 1) adds EMF, then PS3 and PS.
        int flags = Checker.getFlags();
        if((flags & 16) != 0) {
            formatList.add(emfFormat);
        }

        if((flags & 8) != 0) {
            formatList.add(pclxlFormat);
            formatList.add(dplFormat);
        }

        if((flags & 1) != 0) {
            formatList.add(ps3Format);
            formatList.add(psFormat);
        }

        if((flags & 2) != 0) {
            formatList.add(pcl3Format);
            formatList.add(pclGuiFormat);
        }

        if((flags & 4) != 0) {
            formatList.add(escprFormat);
        }

        if((flags & 32) != 0) {
            formatList.add(ivecFormat);
        }

        // SPL3 and SPL5 need both the composer class and their own bit.
        if(hasSplComposer()) {
            if((flags & 64) != 0) {
                formatList.add(spl3Format);
            }

            if((flags & 128) != 0) {
                formatList.add(spl5Format);
            }
        }

        // hasHbplSfp runs before the bit test, so the formatter class is loaded and instantiated
        // even when bit 256 is clear.
        if(hasHbplSfp() && (flags & 256) != 0) {
            formatList.add(hbplSfpFormat);
        }

        if(hasHbplAio() && (flags & 512) != 0) {
            formatList.add(hbplAioFormat);
        }

    }

    /**
     * Null until setFormatters is called.
     */
    static FontInfo2[] getFormatters() {
        return formatters;
    }

    static CountMap getCountMap() {
        return countMap;
    }

    private static boolean hasSplComposer() {
        boolean found = false;

        try {
            // Any failure to load, including a missing class or a linkage error, is caught as
            // Throwable and leaves found false.
            Class composerClass = Class.forName("com.sec.print.mobileprint.SPLComposer");
            if(composerClass != null) {
                found = true;
            }
        } catch (Throwable ignored) {
            ;
        }

        return found;
    }

    private static boolean hasHbplSfp() {
        return createHbplSfp() != null;
    }

    private static boolean hasHbplAio() {
        return createHbplAio() != null;
    }

    /**
     * Creates a driver from factory, casts it to DocumentBuilder, and sets its output and code map
     * (dashArray). Any exception in those steps is logged, a non-null sink is closed, and null is
     * returned. An IOException from that close is not caught and propagates to the caller.
     */
    public static final RenderFactory createJob(ByteSink sink, short[] dashArray, BaseDriverFactory factory, boolean flag) throws IOException {
        Object result = null;

        RenderFactory mapper;
        try {
            DocumentBuilder writer = (DocumentBuilder) factory.createDriver(flag);
            writer.setOutput(new ByteSinkOutput(sink));
            writer.setCodeMap(dashArray);
            mapper = new RenderFactory(writer);
            result = mapper;
        } catch (Exception e) {
            Logger2.logException(e);
            if(sink != null) {
                sink.close();
            }
        }

        return (RenderFactory)result;
    }

    /**
     * One shared count map for every caller of the registry.
     */
    static void setCountMap(CountMap countMap) {
        PrinterFormatRegistry.countMap = countMap;
    }

    static void setFormatters(FontInfo2[] formatters) {
        PrinterFormatRegistry.formatters = formatters;
    }

    static DocumentWriter createHbplSfp() {
        return loadFormatter("jp.co.fujixerox.prt.PrintUtil.HBPLFormatter.HBPL_SFP_Formatter");
    }

    static DocumentWriter createHbplAio() {
        return loadFormatter("jp.co.fujixerox.prt.PrintUtil.HBPLFormatter.HBPL_AIO_Formatter");
    }

    /**
     * Instantiates className through its no-argument constructor. Any Throwable, such as a missing
     * class or a failed cast, yields null.
     */
    private static DocumentWriter loadFormatter(String className) {
        DocumentWriter formatter = null;

        try {
            formatter = (DocumentWriter)Class.forName(className).newInstance();
        } catch (Throwable ignored) {
            ;
        }

        return formatter;
    }
}
