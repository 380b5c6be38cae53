/*
 * Factory for the driver of one output format, registered in CreatorInfo's list of formats. It
 * holds the format's id, its color depth (or -1 when any), and the manufacturer and model names
 * that the format answers to. Vector formats build their driver in createDriver, raster formats in
 * createRasterDriver; the driver's type depends on the format family, so both return Object here
 * and each factory narrows it.
 */
package unnamed;

import java.io.IOException;

public abstract class BaseDriverFactory {
    private final int formatId;
    private final int colorDepth;
    private final String manufacturer;
    private final String model;

    protected BaseDriverFactory(int formatId, int colorDepth, String manufacturer, String model) {
        this.formatId = formatId;
        this.colorDepth = colorDepth;
        this.manufacturer = manufacturer;
        this.model = model;
    }

    public final int getFormatId() {
        return formatId;
    }

    public final int getColorDepth() {
        return colorDepth;
    }

    public final String getManufacturer() {
        return manufacturer;
    }

    public final String getModel() {
        return model;
    }

    /**
     * Formats without a vector driver leave this as it is and answer null.
     */
    public Object createDriver(boolean flag) throws IOException {
        return null;
    }

    /**
     * Formats without a raster driver leave this as it is and answer null.
     */
    public Object createRasterDriver(boolean flag) throws IOException {
        return null;
    }
}
