/*
 * Holds process-wide printing state: a static list of output-format driver factories, filled once
 * when the class loads, plus settable log-sink and auxiliary-format references. The static block
 * reads FontCatalog.getMode() and adds each factory whose mode bit is set. The SPL and HBPL
 * entries also need their optional classes to load. Separately, openDocument builds a
 * RenderFactory around a DocumentBuilder obtained from a given source.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class CreatorInfo
{
    public static String softwareName;
    private static FontRegistry logSink;
    private static FontAliasEntry[] auxFormats;
    public static final ArrayList formats = new ArrayList();
    /**
     * Static fields initialize in source order before the static block runs, so these factories
     * and the formats list already exist when the block adds them. If the block were moved above
     * them, it would add nulls.
     */
    private static final BaseDriverFactory emfFormat = new EmfDriverFactory(32, -1, null, "EMF");
    private static final BaseDriverFactory pclxlFormat = new XlDriverFactory(19, -1, null, "PCLXL");
    private static final BaseDriverFactory dplFormat = new DplRasterDriver(42, -1, null, "DPL");
    private static final BaseDriverFactory ps3Format = new Psl3Driver(18, 3, null, "PS3");
    private static final BaseDriverFactory psFormat = new PostScriptPrinterDriver(18, -1, null, "PS");
    private static final BaseDriverFactory pcl3Format = new Pcl3GuiDriver(21, -1, null, "PCL3");
    private static final BaseDriverFactory pclGuiFormat = new PclRasterDriver(20, 3, "GUI", "PCLGUI");
    private static final BaseDriverFactory escprFormat = new EscPrRasterDriver(24, 0, null, "ESCPR");
    private static final BaseDriverFactory ivecFormat = new IvecRasterDriver(35, 0, null, "IVEC");
    private static final BaseDriverFactory spl3Format = new SplV3DriverDescriptor(38, 0, null, "SPL3");
    private static final BaseDriverFactory spl5Format = new SplV5Driver(39, 0, null, "SPL5");
    private static final BaseDriverFactory hbplSfpFormat = new HbplSfpDriverFactory(40, 0, null, "HBPL SFP");
    private static final BaseDriverFactory hbplAioFormat = new HbplRasterDriverProvider(41, 0, null, "HBPL AIO");

    /**
     * Creates a builder from the source, gives it the output and the data, then wraps it. Any
     * exception is logged, the output is closed and null is returned, so callers must check for
     * null. An IOException from close itself propagates.
     */
    public static final RenderFactory openDocument(final OutputStreamHolder output, final short[] array, final BaseDriverFactory source, final boolean b) throws IOException {
        DocumentBuilder documentBuilder = null;
        try {
            documentBuilder = (DocumentBuilder) source.createDriver(b);
            documentBuilder.setOutput(output);
            documentBuilder.setCodeMap(array);
            return new RenderFactory(documentBuilder);
        }
        catch (Exception throwable) {
            Log.logThrowable(throwable);
            if (output != null) {
                output.close();
            }
        }
        return null;
    }

    static void setLogSink(final FontRegistry registry) {
        CreatorInfo.logSink = registry;
    }

    static void setAuxFormats(final FontAliasEntry[] auxFormats) {
        CreatorInfo.auxFormats = auxFormats;
    }

    static FontAliasEntry[] getAuxFormats() {
        return CreatorInfo.auxFormats;
    }

    static FontRegistry getLogSink() {
        return CreatorInfo.logSink;
    }

    private static boolean hasSplComposer() {
        boolean b = false;
        try {
            // Class.forName throws rather than returning null, so the test is true only when the
            // class loads. Any Throwable, including a missing-class error, yields false.
            b = (Class.forName("com.sec.print.mobileprint.SPLComposer") != null);
        }
        catch (Throwable t) {}
        return b;
    }

    private static boolean hasHbplSfp() {
        // Probes by building a formatter instance, which is then discarded.
        return createHbplSfpFormatter() != null;
    }

    private static boolean hasHbplAio() {
        return createHbplAioFormatter() != null;
    }

    static ContentSink createHbplSfpFormatter() {
        return newFormatter("jp.co.fujixerox.prt.PrintUtil.HBPLFormatter.HBPL_SFP_Formatter");
    }

    /**
     * Loads the named class by reflection and calls its no-argument constructor. Any failure,
     * including a missing class or a failed cast to ContentSink, returns null.
     */
    private static ContentSink newFormatter(final String s) {
        ContentSink outputBase = null;
        try {
            outputBase = (ContentSink) Class.forName(s).newInstance();
        }
        catch (Throwable t) {}
        return outputBase;
    }

    static ContentSink createHbplAioFormatter() {
        return newFormatter("jp.co.fujixerox.prt.PrintUtil.HBPLFormatter.HBPL_AIO_Formatter");
    }

    static {
        CreatorInfo.softwareName = "SyveZa";
        // Register the formats enabled by the mode bits
        final int mode = FontCatalog.getMode();
        // The list order follows the order of these checks, not the bit values. For example, mode
        // 0x11 adds EMF first, then PS3, then PS.
        if ((mode & 0x10) != 0x0) {
            CreatorInfo.formats.add(CreatorInfo.emfFormat);
        }
        if ((mode & 0x8) != 0x0) {
            CreatorInfo.formats.add(CreatorInfo.pclxlFormat);
            CreatorInfo.formats.add(CreatorInfo.dplFormat);
        }
        if ((mode & 0x1) != 0x0) {
            CreatorInfo.formats.add(CreatorInfo.ps3Format);
            CreatorInfo.formats.add(CreatorInfo.psFormat);
        }
        if ((mode & 0x2) != 0x0) {
            CreatorInfo.formats.add(CreatorInfo.pcl3Format);
            CreatorInfo.formats.add(CreatorInfo.pclGuiFormat);
        }
        if ((mode & 0x4) != 0x0) {
            CreatorInfo.formats.add(CreatorInfo.escprFormat);
        }
        if ((mode & 0x20) != 0x0) {
            CreatorInfo.formats.add(CreatorInfo.ivecFormat);
        }
        // The SPL bits count only when the composer class is present, and each HBPL bit only when
        // its formatter can be created. A set bit on its own adds nothing.
        if (hasSplComposer()) {
            if ((mode & 0x40) != 0x0) {
                CreatorInfo.formats.add(CreatorInfo.spl3Format);
            }
            if ((mode & 0x80) != 0x0) {
                CreatorInfo.formats.add(CreatorInfo.spl5Format);
            }
        }
        if (hasHbplSfp() && (mode & 0x100) != 0x0) {
            CreatorInfo.formats.add(CreatorInfo.hbplSfpFormat);
        }
        if (hasHbplAio() && (mode & 0x200) != 0x0) {
            CreatorInfo.formats.add(CreatorInfo.hbplAioFormat);
        }
    }
}
