/*
 * Element node that reads an optional lvl attribute as a Long through getLong before the base
 * class handles the start tag. It keeps a child with the pair (24, 1946) as its style reference
 * and passes other children to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LevelElement extends ElementBase
{
    /**
     * Stays null when the lvl attribute is missing.
     */
    public Long level;
    public ChildElementContainer styleRef;
    
    public LevelElement(final int n, final int n2) {
        super(n, n2);
    }
    
    @Override
    public void addChildElement(final int n, final int n2, final ChildElement3 childElement3Impl) {
        if (n == 24) {
            switch (n2) {
                case 1946: {
                    // The child built for this pair must be a ChildElementContainer; a repeated
                    // one replaces the earlier.
                    this.setStyleRef((ChildElementContainer)childElement3Impl);
                    return;
                }
            }
        }
        super.addChildElement(n, n2, childElement3Impl);
    }
    
    public void setStyleRef(final ChildElementContainer styleRef) {
        this.styleRef = styleRef;
    }
    
    @Override
    public void startElement(final String s, final String s2, final String s3, final Attributes attributes) {
        final String value = attributes.getValue("lvl");
        if (value != null) {
            this.setLevel(this.getLong(value));
        }
        super.startElement(s, s2, s3, attributes);
    }
    
    public void setLevel(final Long level) {
        this.level = level;
    }
}
