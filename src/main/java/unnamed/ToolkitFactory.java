/*
 * Abstract factory whose most recently constructed subclass becomes the shared instance;
 * subclasses supply device listing, creation and lookups, and set the context that getContext
 * returns.
 */
package unnamed;

public abstract class ToolkitFactory
{
    protected static ToolkitFactory instance;

    /**
     * Returns null until some subclass has been constructed.
     */
    public static final ToolkitFactory getInstance()
    {
        return instance;
    }

    public abstract UsbDevice[] listFaces();

    public abstract UsbDevice createFont(int displayId, int verboseFlag, String inputIdentifier, String progressInfo);

    public abstract int getSize(SerialDevice serialDevice) ;

    public abstract int getSizeWith(SerialDevice serialDevice, UsbInterfaceAccess usbInterfaceAccess);
    public abstract boolean isSupported(SerialDevice serialDevice);
    public abstract String getFaceName(UsbDevice printerProgress);
    public abstract UsbBulkWriter getGlyphs(UsbDevice printerProgress);
    public abstract SerialDevice getHandle(UsbDevice printerProgress);

    protected UsbHost context;

    /**
     * Registers this as the shared instance before the subclass constructor body runs, so a later
     * construction replaces an earlier one.
     */
    protected ToolkitFactory()
    {
        instance = this;
    }

    public final UsbHost getContext()
    {
        return context;
    }
}
