/*
 * Driver provider for a file port whose connection methods return fixed values. Four batch methods
 * fill in default tables of line styles, duplex options, color entries and fonts on their first
 * call and append every entry to the caller's Vector. Tables passed to the constructor are used as
 * given. Only null ones are replaced, and the defaults then stay cached in the fields, so later
 * calls append the same instances. createDriver does not build this class: it returns a
 * PortDriverImpl named "FilePortDriver" with the same arguments.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Vector;

public class FilePortDriverProvider extends DriverBase {

    private final String fileName;
    private FontEntry2[] fonts;
    private DuplexOption[] fillStyles;
    private LineStyle[] lineStyles;
    private EffectStyle[] effects;
    private ColorEntry[] colorEntries;

    FilePortDriverProvider(String fileName, FontEntry2[] fonts, DuplexOption[] fillStyles, LineStyle[] lineStyles, EffectStyle[] effects, ColorEntry[] colorEntries) {
        this.fileName = fileName;
        this.fonts = fonts;
        this.fillStyles = fillStyles;
        this.lineStyles = lineStyles;
        this.effects = effects;
        this.colorEntries = colorEntries;
    }

    public static DriverPort createDriver(String documentName, String fileName, FontEntry2[] fonts, DuplexOption[] fillStyles, LineStyle[] lineStyles, EffectStyle[] effects, ColorEntry[] colorEntries) {
        return new PortDriverImpl(documentName, "FilePortDriver", fileName, fonts, fillStyles, lineStyles, effects, colorEntries);
    }

    /**
     * openSocket, isConnected, getInfo and openChannel return fixed values. filterRecipients and
     * readValue pass their input through.
     */
    @Override
    public final int openSocket(final int n, final int n2) {
        return 0;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public DocumentInfo getInfo() {
        return null;
    }

    @Override
    public StreamHandle openChannel() {
        return null;
    }

    @Override
    public void handleEvent(final EventArg eventArg) {
    }

    @Override
    public void sendBatch(final Vector obj) {
        // A null table defaults to one LineStyle(1, true).
        if (this.lineStyles == null) {
            this.lineStyles = new LineStyle[] { new LineStyle(1, true) };
        }
        LineStyle[] lineStyles;
        for (int length = (lineStyles = this.lineStyles).length, i = 0; i < length; ++i) {
            obj.add(lineStyles[i]);
        }
    }

    @Override
    public Collection filterRecipients(final Collection r0) {
        return r0;
    }

    @Override
    public void receiveBatch(final Vector obj) {
        // The default duplex table holds codes 0, 1 and 2, in that order.
        if (this.fillStyles == null) {
            this.fillStyles = new DuplexOption[] { new DuplexOption(0), new DuplexOption(1), new DuplexOption(2) };
        }
        DuplexOption[] fillStyles;
        for (int length = (fillStyles = this.fillStyles).length, i = 0; i < length; ++i) {
            obj.add(fillStyles[i]);
        }
    }


    @Override
    public void queueBatch(final Vector obj) {
        if (this.colorEntries == null) {
            // Index 0 of Measure.paperSizes is skipped: entry n-1 takes table index n as its id, so a
            // table of length 5 gives ids 1 to 4.
            this.colorEntries = new ColorEntry[Measure.paperSizes.length - 1];
            for (short n = 1; n < Measure.paperSizes.length; ++n) {
                this.colorEntries[n - 1] = new ColorEntry(n, Measure.paperSizes[n]);
            }
        }
        ColorEntry[] colorEntries;
        for (int length = (colorEntries = this.colorEntries).length, i = 0; i < length; ++i) {
            obj.add(colorEntries[i]);
        }
    }

    @Override
    public void sendPackets(final Vector obj) {
        if (this.fonts == null) {
            // Checker.getKeys sets the number of fonts, and Checker.getLanguages supplies their
            // names by index. An id past the end of the names array is paired with an empty
            // string.
            final int[] fontIds = Checker.getKeys();
            final String[] fontNames = Checker.getLanguages();
            this.fonts = new FontEntry2[fontIds.length];
            for (int i = 0; i < fontIds.length; ++i) {
                String s = "";
                if (i < fontNames.length) {
                    s = fontNames[i];
                }
                this.fonts[i] = new FontEntry2(fontIds[i], s);
            }
        }
        FontEntry2[] fonts;
        for (int length = (fonts = this.fonts).length, j = 0; j < length; ++j) {
            obj.add(fonts[j]);
        }
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        // Each call opens a new PortOutputStream on the stored fileName.
        return new PortOutputStream(this.fileName);
    }

    @Override
    public boolean hasPending() {
        // Reports Checker.isSupported and not any queued work.
        return Checker.isSupported();
    }

    @Override
    public int readValue(final int n, final int n2) {
        // Ignores n and returns n2 unchanged.
        return n2;
    }
}
