/*
 * Wraps a NamedBody through ForwardingBody as a NodeMarker, with a parsed flag that starts false
 * and two static constants: a separator bit set and an ItemFactory.
 */
package unnamed;

import java.util.BitSet;

public class ParsedExpression extends ForwardingBody implements NodeMarker
{
    private static final BitSet SEPARATOR_CHARS;
    public static final Resolver2 DEFAULT_FACTORY;
    private boolean parsed;
    
    ParsedExpression(final NamedBody delegate, final Capability owner) {
        super(delegate, owner);
        this.parsed = false;
    }
    
    static {
        SEPARATOR_CHARS = MimeParser.bitSetOf(44);
        DEFAULT_FACTORY = new ItemFactory();
    }
}
