/*
 * Records four relationship references from a start tag: color scheme, diagram, layout and quick
 * style. Each is read from the relationships namespace as the "cs", "dm", "lo" or "qs" attribute,
 * and a missing one leaves its field null. After the attributes are stored, the tag passes to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ThemeRefs extends ElementBase {

    /**
     * Holds the raw "cs" value as given, with no lookup of the relationship it names.
     */
    public String colorScheme;
    public String diagram;
    public String layout;
    public String quickStyle;

    public ThemeRefs(final int version, final int id) {
        super(version, id);
    }

    @Override
    public void attachChild(final int version, final int id, final ChildElement3 e) {
        super.attachChild(version, id, e);
    }

    public void setColorScheme(final String cs) {
        this.colorScheme = cs;
    }

    public void setDiagram(final String dm) {
        this.diagram = dm;
    }

    public void setLayout(final String lo) {
        this.layout = lo;
    }

    public void setQuickStyle(final String qs) {
        this.quickStyle = qs;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) {
        // All four lookups use the same namespace. An unqualified cs attribute is ignored.
        String rel = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "cs");
        if (rel != null) {
            setColorScheme(rel);
        }
        rel = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "dm");
        if (rel != null) {
            setDiagram(rel);
        }
        rel = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "lo");
        if (rel != null) {
            setLayout(rel);
        }
        rel = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "qs");
        if (rel != null) {
            setQuickStyle(rel);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
