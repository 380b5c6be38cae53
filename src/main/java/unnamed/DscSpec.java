/*
 * Holds an ErrorCode that is parsed once from a string at construction. It forwards apply to that
 * code, and toString renders it as the type, a colon, the descriptor and a closing
 * semicolon.
 */
package unnamed;

/**
 * A component of type DSC holding a status code.
 */
public class DscSpec extends ComponentSpec {
    private final ErrorCode descriptor;
    
    /** Constructor. */
    public DscSpec(final String mediaShape) {
        super(SocketConstants.DSC);
        descriptor = ErrorCode.fromTag(mediaShape);
    }

    /**
     * Delegates straight to the parsed descriptor. It adds no checks of its own.
     */
    public final void apply(final StreamHandle host) {
        descriptor.applyTo(host);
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
    public ErrorCode getDescriptor() {
        return descriptor;
    }
}
