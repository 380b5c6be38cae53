/*
 * Wraps a NamedBody and a Capability through ForwardingBody, exposes a shared static factory, and
 * starts each instance unparsed with major 1, minor 0.
 */
package unnamed;

public class VersionedRecord2 extends ForwardingBody implements SourceContext
{
    public static final Resolver2 FACTORY;
    private boolean parsed;
    private int major;
    private int minor;
    
    static {
        FACTORY = new VersionedRecordFactory();
    }
    
    VersionedRecord2(final NamedBody namedBody, final Capability capability) {
        super(namedBody, capability);
        this.parsed = false;
        this.major = 1;
        this.minor = 0;
    }
}
