/*
 * Drives an SPLComposer from the raster reader's callbacks to produce SPL output. setFont must run
 * first to supply the page writer, and writeRecord then registers the status monitor. The first
 * writeShape starts the job, using attributes built from the current entry's options and the
 * page's paper code, and every writeShape starts a page. drawImage feeds rows into the band
 * buffer, finish flushes it and ends the page, and beginPage ends the job. reset cancels the
 * composer job and close destroys the composer. Checked failures reach callers unwrapped through
 * sneakyThrow.
 */
package unnamed;

import com.sec.print.mobileprint.SPLComposer;
import com.sec.print.mobileprint.printoptionattribute.Chromaticity;
import com.sec.print.mobileprint.printoptionattribute.Duplex;
import com.sec.print.mobileprint.printoptionattribute.JobName;
import com.sec.print.mobileprint.printoptionattribute.MediaInfo;
import com.sec.print.mobileprint.printoptionattribute.PDLType;
import com.sec.print.mobileprint.printoptionattribute.PrintOptionAttributeSet;
import com.sec.print.mobileprint.printoptionattribute.SPLTypeInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

public class SplPrintJob extends AbstractRasterReader {
    /**
     * Paper codes reported by getPageIds; they are exactly the eight codes that mediaSizeFor,
     * pixelHeightFor and pixelWidthFor map.
     */
    private static final ArrayList supportedMediaCodes = new ArrayList();
    /**
     * Device selector. Values 0 and 1 pick the color profile, PDL info and color rules; any other
     * value makes buildAttributes throw IOException.
     */
    private final int src;
    /**
     * Registered with the composer in writeRecord and unregistered in close.
     */
    private final PrintStatusMonitor listener2;
    /**
     * Set for each page in writeShape and never left negative.
     */
    int topOffset;
    final SPLComposer composer;
    /**
     * Copy count passed to startPage for every page; buildAttributes recomputes it and never lets
     * it fall below 1.
     */
    private int copies;
    private final BandedRasterWriter bandBuffer;
    /**
     * Becomes true once startJob succeeds, so later writeShape calls skip starting the job.
     */
    private boolean jobStarted;
    /**
     * Null until setFont runs; writeRecord fails with FileNotFoundException while it is null.
     */
    private SinkPageWriter pageWriter;

    static {
        supportedMediaCodes.add(Integer.valueOf(9));
        supportedMediaCodes.add(Integer.valueOf(11));
        supportedMediaCodes.add(Integer.valueOf(70));
        supportedMediaCodes.add(Integer.valueOf(13));
        supportedMediaCodes.add(Integer.valueOf(1));
        supportedMediaCodes.add(Integer.valueOf(5));
        supportedMediaCodes.add(Integer.valueOf(7));
        supportedMediaCodes.add(Integer.valueOf(14));
    }

    public SplPrintJob(int src) {
        this.listener2 = new PrintStatusMonitor();
        this.pageWriter = null;
        this.composer = new SPLComposer();
        this.copies = 1;
        this.bandBuffer = new BandedRasterWriter(this);
        this.src = src;
    }

    /**
     * Maps the eight supported paper codes to composer media sizes. For example, 9 gives A4 and 70
     * gives A6, while any other code returns null.
     */
    private MediaInfo.EnumMediaSize mediaSizeFor(int paperSize) {
        MediaInfo.EnumMediaSize res = null;
        switch (paperSize) {
            case 1:
                res = MediaInfo.EnumMediaSize.MEDIA_SIZE_LETTER;
                break;
            case 5:
                res = MediaInfo.EnumMediaSize.MEDIA_SIZE_LEGAL;
                break;
            case 7:
                res = MediaInfo.EnumMediaSize.MEDIA_SIZE_EXEC;
                break;
            case 9:
                res = MediaInfo.EnumMediaSize.MEDIA_SIZE_A4;
                break;
            case 11:
                res = MediaInfo.EnumMediaSize.MEDIA_SIZE_A5;
                break;
            case 13:
                res = MediaInfo.EnumMediaSize.MEDIA_SIZE_JISB5;
                break;
            case 14:
                res = MediaInfo.EnumMediaSize.MEDIA_SIZE_FOLIO;
                break;
            case 70:
                res = MediaInfo.EnumMediaSize.MEDIA_SIZE_A6;
                break;
        }
        return res;
    }

    /**
     * Height value sent to the composer for each paper code, with 0 for unknown codes; for
     * example, 9 gives 2480.
     */
    private int pixelHeightFor(int paperSize) {
        int res = 0;
        switch (paperSize) {
            case 1:
                res = 2550;
                break;
            case 5:
                res = 2550;
                break;
            case 7:
                res = 2175;
                break;
            case 9:
                res = 2480;
                break;
            case 11:
                res = 1748;
                break;
            case 13:
                res = 2149;
                break;
            case 14:
                res = 2550;
                break;
            case 70:
                res = 1240;
                break;
        }
        return res;
    }

    /**
     * Width value paired with pixelHeightFor, with 0 for unknown codes; for example, 9 gives 3507,
     * so code 9 is sent as 2480 by 3507.
     */
    private int pixelWidthFor(int paperSize) {
        int res = 0;
        switch (paperSize) {
            case 1:
                res = 3300;
                break;
            case 5:
                res = 4200;
                break;
            case 7:
                res = 3150;
                break;
            case 9:
                res = 3507;
                break;
            case 11:
                res = 2480;
                break;
            case 13:
                res = 3035;
                break;
            case 14:
                res = 3900;
                break;
            case 70:
                res = 1748;
                break;
        }
        return res;
    }

    /**
     * Builds the job attributes from currentEntry's options and the page's paper code. It also
     * sets copies as a side effect, which writeShape relies on because it calls this before the
     * first startPage.
     */
    private final PrintOptionAttributeSet buildAttributes(LayoutBounds page) {
        try {
            PrintOptionAttributeSet attributes = new PrintOptionAttributeSet();
            attributes.add(new JobName(currentEntry.getName()));
            // Locked options force one copy. Otherwise a count of 0 or less becomes 1, while, for
            // example, 3 stays 3.
            if (!currentEntry.getOptions().isLocked()) {
                this.copies = currentEntry.getOptions().getCopies();
                if (this.copies <= 0) {
                    this.copies = 1;
                }
            } else {
                this.copies = 1;
            }
            // For example, page index 11 yields A5 with 1748 and 2480 and a margin of 57 on all
            // four sides, while code 9 gets margins of 50.
            int paperSize = page.index;
            MediaInfo.EnumMediaType mediaType = null;
            // Size option 2 selects photo media; every other value selects plain.
            switch (currentEntry.getOptions().getSize()) {
                case 2:
                    mediaType = MediaInfo.EnumMediaType.MEDIA_TYPE_PHOTO;
                    break;
                default:
                    mediaType = MediaInfo.EnumMediaType.MEDIA_TYPE_PLAIN;
                    break;
            }
            attributes.add(new MediaInfo(mediaSizeFor(paperSize), pixelHeightFor(paperSize), pixelWidthFor(paperSize), mediaType, marginFor(paperSize), marginFor(paperSize), marginFor(paperSize), marginFor(paperSize)));
            String profileName = null;
            if (this.src == 0) {
                profileName = "1130.cts";
            } else if (this.src == 1) {
                profileName = "1235cn.cts";
            } else {
                throw new IOException("Unrecognized device");
            }
            // The profile is kept under the storage directory's hidden .ColorProfiles folder and
            // is copied there from the classpath only when the file is missing.
            String profilePath = StorageLocator.getStorageDir() + "/.ColorProfiles/" + profileName;
            File colorProfile = new File(profilePath);
            if (!colorProfile.exists()) {
                InputStream iStream = null;
                iStream = getClass().getResourceAsStream(new StringBuilder().append("/com/syveza/color/profiles/").append(profileName).toString());
                if (iStream == null) {
                    throw new IOException("Failed to retrieve color profile resource stream");
                }
                try {
                    File directory = colorProfile.getParentFile();
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    // createNewFile returns false when the file already exists, and that case
                    // aborts with IOException instead of overwriting.
                    if (!colorProfile.createNewFile()) {
                        throw new IOException("Failed to copy color profile");
                    }
                    try {
                        BinaryUtils.copyToFile(iStream, colorProfile);
                    } catch (Throwable copyError) {
                        // A partial copy is removed so a later job copies the profile again.
                        colorProfile.delete();
                        throw copyError;
                    }
                } finally {
                    // Close failures are only logged, so a copy error still propagates as thrown.
                    try {
                        iStream.close();
                    } catch (IOException e) {
                        Logger2.logException(e);
                    }
                }
            }
            attributes.add(new PDLType(PDLType.EnumPDLType.PDLTYPE_SPL, buildPdlInfo(this.src, profilePath)));
            // Depth option 0, 1 or 2 chooses one-sided, long-edge or short-edge duplex; any other
            // value adds no Duplex attribute.
            switch (currentEntry.getOptions().getDepth()) {
                case 0:
                    attributes.add(new Duplex(Duplex.EnumDuplex.DUPLEX_ONE_SIDE));
                    break;
                case 1:
                    attributes.add(new Duplex(Duplex.EnumDuplex.DUPLEX_TWO_SIDE_LONG_EDGE));
                    break;
                case 2:
                    attributes.add(new Duplex(Duplex.EnumDuplex.DUPLEX_TWO_SIDE_SHORT_EDGE));
                    break;
                default:
                    break;
            }
            Chromaticity.EnumChromaticity chromaticity = null;
            // src 0 always prints monochrome; other devices print color only when the options
            // report visible.
            if (this.src == 0) {
                chromaticity = Chromaticity.EnumChromaticity.MONOCHROME;
            } else if (currentEntry.getOptions().isVisible()) {
                chromaticity = Chromaticity.EnumChromaticity.COLOR;
            } else {
                chromaticity = Chromaticity.EnumChromaticity.MONOCHROME;
            }
            attributes.add(new Chromaticity(chromaticity));
            return attributes;
        } catch (Throwable thrown) {
            // Rethrows any failure as is, so a checked IOException reaches the caller without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Margin used for every edge: 57 for code 11 and 50 for all other codes, including unsupported
     * ones.
     */
    private int marginFor(int paperSize) {
        switch (paperSize) {
            case 11:
                return 57;
            default:
                return 50;
        }
    }

    /**
     * Pairs the profile path with settings chosen by src. Value 0 passes 3 and FBXOR, value 1
     * passes 5 and Banded JBIG, and any other value throws IOException.
     */
    private static SPLTypeInfo buildPdlInfo(int src, String profilePath) {
        try {
            if (src == 0) {
                return new SPLTypeInfo(profilePath, 3, "FBXOR", "Platform");
            }
            if (src == 1) {
                return new SPLTypeInfo(profilePath, 5, "Banded JBIG", "Platform");
            }
            throw new IOException("Unrecognized device");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void finish() {
        try {
            boolean failed = true;
            Logger2.logDebug("splComposer.endPage()");
            // Band rows buffered by drawImage are flushed before the page is ended.
            this.bandBuffer.flush();
            if (this.composer.endPage()) {
                failed = false;
            }
            if (failed) {
                Logger2.logInfo("End page failed");
                throw new IOException("EndPage failed");
            }
            // The frame is cleared only after endPage succeeds, and then the base class finishes.
            this.currentFrame = null;
            super.finish();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setFont(OutputStreamHolder sink) {
        super.setFont(sink);
        // Wraps the sink for startJob; writeRecord requires this to have run first.
        this.pageWriter = new SinkPageWriter(sink);
    }

    @Override
    public synchronized void drawImage(Renderer2 layout, Resolution image, int dpiX, int dpiY, boolean bottom) throws IOException {
        super.drawImage(layout, image, dpiX, dpiY, bottom);
        // The base class handles the image first, then its rows go to the band buffer along with
        // the bottom flag.
        this.bandBuffer.writeRows(layout, image, bottom);
    }

    @Override
    public synchronized void writeRecord(PageRecord job) {
        try {
            super.writeRecord(job);
            if (this.pageWriter == null) {
                throw new FileNotFoundException();
            }
            Logger2.logDebug("splComposer.registerListener()");
            this.composer.registerListener(this.listener2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void writeShape(LayoutBounds page) {
        try {
            // A failed startJob leaves jobStarted false, so the next writeShape tries again.
            if (!this.jobStarted) {
                Logger2.logDebug("splComposer.startJob()");
                if (!this.composer.startJob(buildAttributes(page), this.pageWriter)) {
                    Logger2.logInfo("Start job error");
                    throw new IOException("StartJob failed");
                }
                this.jobStarted = true;
            }
            // The base call comes before startPage, and topOffset below is computed from
            // currentFrame after it.
            super.writeShape(page);
            Logger2.logDebug("splComposer.startPage()");
            if (!this.composer.startPage(this.copies, 32)) {
                Logger2.logInfo("Start page error");
                throw new IOException("StartPage failed");
            }
            // The top offset is the frame top minus 0.13666667 of the rounded width, rounded
            // half up and clamped at 0. For example, top 500 and width 2480 gives 500 - 339 =
            // 161.
            this.topOffset = this.currentFrame.region.top - ((int) ((0.13666667F * this.currentFrame.innerSize.width) + 0.5f));
            if (this.topOffset < 0) {
                this.topOffset = 0;
            }
            // The band buffer restarts for each page after startPage succeeds.
            this.bandBuffer.reset();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void beginPage() {
        try {
            Logger2.logDebug("splComposer.endJob()");
            // The composer job is ended before the base class runs, and a false result aborts with
            // IOException.
            if (!this.composer.endJob()) {
                Logger2.logInfo("End job failed");
                throw new IOException("EndJob failed");
            }
            super.beginPage();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    Collection getPageIds() {
        // Returns the shared static list itself, so every instance sees the same object.
        return supportedMediaCodes;
    }

    @Override
    public void close() {
        // The composer is destroyed before the listener is unregistered.
        Logger2.logDebug("splComposer.destroy()");
        this.composer.destroy();
        Logger2.logDebug("splComposer.unRegisterListener()");
        this.composer.unRegisterListener(this.listener2);
        super.close();
    }

    @Override
    public void reset() {
        Logger2.logDebug("splComposer.cancelJob()");
        // Cancels the composer job before the base reset.
        this.composer.cancelJob();
        super.reset();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
