/*
 * Abstract base that keeps one shared instance: each constructor run stores the new object in a
 * static field. getInstance therefore returns the most recently constructed subclass, or null
 * before any exists. The context field is never assigned here, so getContext returns only what a
 * subclass sets.
 */
package unnamed;

public abstract class DialectContext
{
    protected static DialectContext instance;
    protected DeviceRegistry context;
    
    protected DialectContext()
    {
        DialectContext.instance = this;
    }
    
    public static final DialectContext getInstance()
    {
        return DialectContext.instance;
    }
    
    public abstract UsbDevice[] getRoots();
    
    public final DeviceRegistry getContext()
    {
        return this.context;
    }
    
    public abstract UsbDevice createNode( int nodeType, int arg2, String name, String arg4 );
    
    public abstract int getTypeCode( UsbConnection descriptor );
    
    public abstract int getTypeCodeWith( UsbConnection descriptor, UsbInterface iface );
    
    public abstract boolean isSpecial( UsbConnection descriptor );
    
    public abstract String getName( UsbDevice device );
    
    public abstract UsbBulkWriter getDescriptor( UsbDevice device );
    
    public abstract UsbConnection getType( UsbDevice device );
}
