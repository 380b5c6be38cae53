/*
 * Element handler that fills itself from parse callbacks. startElement reads the optional rev and
 * type attributes, then hands the rest to the superclass. handleChild routes finished children in
 * namespace 4 by local name: 824 to the pattern field, 1389 to the children list, anything else to
 * the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * An XML element with the attributes <code>rev</code> and <code>type</code>.
 */
public class RevisionElement extends ElementBase {

    /** Attribute: rev. */
    public Long             rev;
    /** Attribute: type. */
    public DataType         type;
    /** Child element 824. */
    public ConstructedValue pattern;
    /** Contains objects of type {@link TypedValueElement2 TypedValueElement2}. */
    public List             children;

    /** Constructor. */
    public RevisionElement(int namespaceUri, int localName) {
        super(namespaceUri, localName);
    }

    /**
     * Sets a new value for {@link #rev rev}.
     * @param rev the new {@link #rev rev}.
     */
    public void setRevision(final Long rev) {
        this.rev = rev;
    }

    /*
     * (non-Javadoc)
     * @see
     * unnamed.ElementBase#handleChild(int, int, unnamed.ChildElement3)
     */
    @Override
    public void handleChild(final int namespaceUri, final int localName, final ChildElement3 childElement) {
        // Each child is cast to the type expected for its local name, so a child of another type
        // would throw ClassCastException.
        if (namespaceUri == 4) {
            switch (localName) {
                case 824:
                    // A repeated 824 child replaces the earlier pattern; only the last one is
                    // kept.
                    setPattern((ConstructedValue) childElement);
                    return;
                case 1389:
                    addChild((TypedValueElement2) childElement);
                    return;
            }
        }
        super.handleChild(namespaceUri, localName, childElement);
    }

    /**
     * Sets a new value for {@link #type type}.
     * @param type the new {@link #type type}.
     */
    public void setDataType(final DataType type) {
        this.type = type;
    }

    /**
     * Sets a new value for {@link #pattern pattern}.
     * @param pattern the new {@link #pattern pattern}.
     */
    public void setPattern(final ConstructedValue pattern) {
        this.pattern = pattern;
    }

    /**
     * Adds an object of type {@link TypedValueElement2 TypedValueElement2} to {@link #children
     * children}.
     * @param child the object of type {@link TypedValueElement2 TypedValueElement2} to add.
     */
    public void addChild(final TypedValueElement2 child) {
        // The list is created lazily, so children stays null when no 1389 child was seen.
        if (children == null) {
            children = new ArrayList();
        }
        children.add(child);
    }

    /*
     * (non-Javadoc)
     * @see
     * unnamed.ElementBase#startElement(java.lang.String, java.lang.String, java.lang.String,
     * org.xml.sax.Attributes)
     */
    @Override
    public void startElement(final String uri, final String localName, final String name, final Attributes atts) {
        String attr;
        // Missing attributes leave the fields untouched, so rev and type stay null unless present.
        if ((attr = atts.getValue("rev")) != null) {
            setRevision(getLong(attr));
        }
        if ((attr = atts.getValue("type")) != null) {
            setDataType(DataType.fromValue(attr));
        }
        // Runs after the attributes are stored, so the superclass sees them already set.
        super.startElement(uri, localName, name, atts);
    }
}
