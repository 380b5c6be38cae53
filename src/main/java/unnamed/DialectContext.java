package unnamed;

public abstract class DialectContext
{
    protected static DialectContext instance;
    protected DeviceRegistry context;
    
    /**
     * Each construction replaces the shared instance, so the most recent object wins. It is
     * published before any subclass constructor body runs.
     */
    protected DialectContext()
    {
        DialectContext.instance = this;
    }
    
    /**
     * Returns null until some subclass has been constructed.
     */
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
    
    public abstract int getTypeCode( grb descriptor );
    
    public abstract int getTypeCodeWith( grb descriptor, UsbInterface iface );
    
    public abstract boolean isSpecial( grb descriptor );
    
    public abstract String getName( UsbDevice device );
    
    public abstract rgb getDescriptor( UsbDevice device );
    
    public abstract grb getType( UsbDevice device );
}
