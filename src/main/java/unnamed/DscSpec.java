/*
 * Holds a Descriptor that is parsed once from a string at construction. It forwards apply to that
 * descriptor, and toString renders it as the type, a colon, the descriptor and a closing
 * semicolon.
 */
package unnamed;

/**
 * A component of type DSC holding a parsed descriptor.
 */
public class DscSpec extends ComponentSpec {
    private final Descriptor descriptor;
    
    /** Constructor. */
    public DscSpec(final String mediaShape) {
        super(SocketConstants.DSC);
        descriptor = Descriptor.parse(mediaShape);
    }

    /**
     * Delegates straight to the parsed descriptor. It adds no checks of its own.
     */
    public final void apply(final StreamHandle host) {
        descriptor.apply(host);
    }

    /* (non-Javadoc) @see java.lang.Object#toString() */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        
        sb.append(getPartType().toString());
        sb.append(':');
        sb.append(descriptor.toString());
        sb.append(';');
        
        return sb.toString();
    }

    /** @return {@link #descriptor} */
    public Descriptor getDescriptor() {
        return descriptor;
    }
}
