/*
 * Element handler that fills itself from parse callbacks. startElement reads the optional rev and
 * type attributes and the three WordprocessingML revision ids (rsidDel, rsidR, rsidRPr, hex), then
 * hands the rest to the superclass. In namespace 35 a fixed set of content children is appended to
 * children in arrival order and 1510 becomes the properties block. handleChild routes finished children in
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
    /** Value of the "rsidDel" attribute. */
    public byte[]           rsidDel;
    /** Value of the "rsidR" attribute. */
    public byte[]           rsidR;
    /** Value of the "rsidRPr" attribute. */
    public byte[]           rsidRPr;
    /** Child element 1510 of namespace 35. */
    public BlockElement     properties;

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
     * unnamed.ElementBase#attachChild(int, int, unnamed.ChildElement3)
     */
    @Override
    public void attachChild(final int namespaceUri, final int localName, final ChildElement3 childElement) {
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
        if (namespaceUri == 35) {
            switch (localName) {
                // Every type in this group shares the one list, which keeps their order of arrival.
                case 251: case 381: case 534: case 555: case 558: case 569: case 643: case 644:
                case 664: case 665: case 751: case 802: case 803: case 874: case 890: case 891:
                case 1046: case 1087: case 1235: case 1236: case 1268: case 1325: case 1406:
                case 1416: case 1487: case 1596: case 1653: case 1747: case 1845: case 1850:
                case 1851: case 2096: case 2097:
                    addChild(childElement);
                    return;
                case 1510:
                    // Only one properties block is held, so a later one overwrites an earlier one.
                    setProperties((BlockElement) childElement);
                    return;
            }
        }
        super.attachChild(namespaceUri, localName, childElement);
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

    public void addChild(final ChildElement3 item) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(item);
    }

    public void setProperties(final BlockElement properties) {
        this.properties = properties;
    }

    public void setRsidDel(final byte[] rsidDel) {
        this.rsidDel = rsidDel;
    }

    public void setRsidR(final byte[] rsidR) {
        this.rsidR = rsidR;
    }

    public void setRsidRPr(final byte[] rsidRPr) {
        this.rsidRPr = rsidRPr;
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
        // The revision ids are matched together with their namespace; absent ones stay null.
        final String w = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
        if ((attr = atts.getValue(w, "rsidDel")) != null) {
            setRsidDel(parseHexOrNull(attr));
        }
        if ((attr = atts.getValue(w, "rsidR")) != null) {
            setRsidR(parseHexOrNull(attr));
        }
        if ((attr = atts.getValue(w, "rsidRPr")) != null) {
            setRsidRPr(parseHexOrNull(attr));
        }
        // Runs after the attributes are stored, so the superclass sees them already set.
        super.startElement(uri, localName, name, atts);
    }
}
