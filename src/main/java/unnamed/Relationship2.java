/*
 * Models an XML element that holds a relationship id, three plain attributes and four child
 * elements. createChild builds a ListItemHolder for element 824 in namespace 24 and defers every
 * other child to the base class. attachChild then stores the four known namespace-24 children in
 * typed fields. startElement reads the attributes before the base class sees the tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class Relationship2
        extends XmlElement3 {
    public IdElement themeRef;
    public Boolean showSpeakerNotes;
    public String id;
    public ListItemHolder shapeProperties;
    public ClipRangeElement hyperlinkData;
    public String target;
    public String title;
    public OutlineData chartStyle;

    public Relationship2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setChartStyle(OutlineData relationship2) {
        this.chartStyle = relationship2;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        // Each id in namespace 24 is cast to the type of its field; for example, 1719 must be an
        // OutlineData and 586 an IdElement, or the cast throws.
        if (namespaceId == 24) {
            switch (elementId) {
                case 1729: {
                    this.setHyperlinkData((ClipRangeElement) child);
                    return;
                }
                case 1719: {
                    this.setChartStyle((OutlineData) child);
                    return;
                }
                // Pairs with createChild: the ListItemHolder that createChild builds for id 824 is
                // stored here as shapeProperties.
                case 824: {
                    this.setShapeProperties((ListItemHolder) child);
                    return;
                }
                case 586: {
                    this.setThemeRef((IdElement) child);
                    return;
                }
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHyperlinkData(ClipRangeElement clrMRUElement) {
        this.hyperlinkData = clrMRUElement;
    }

    public void setShapeProperties(ListItemHolder hyperlinksBlock) {
        this.shapeProperties = hyperlinksBlock;
    }

    public void setShowSpeakerNotes(Boolean showSpeakerNotes) {
        this.showSpeakerNotes = showSpeakerNotes;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setThemeRef(IdElement cRelsDataElement) {
        this.themeRef = cRelsDataElement;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int elementId) {
        if (namespaceId == 24) {
            switch (elementId) {
                case 824: {
                    return new ListItemHolder(namespaceId, elementId);
                }
            }
        }
        return super.createChild(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Only id is looked up by namespace, that of office relationships; the other three use the
        // one-argument getValue, which matches the attribute's qualified name as written, with no
        // prefix.
        String idAttr = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (idAttr != null) {
            this.setId(idAttr);
        }

        String showSpeakerNotesAttr = attributes.getValue("showSpeakerNotes");
        if (showSpeakerNotesAttr != null) {
            // showSpeakerNotes is turned into a Boolean by BooleanParser.valueOf; target and title
            // are stored as raw strings.
            this.setShowSpeakerNotes(BooleanParser.valueOf(showSpeakerNotesAttr));
        }

        String targetAttr = attributes.getValue("target");
        if (targetAttr != null) {
            this.setTarget(targetAttr);
        }

        String titleAttr = attributes.getValue("title");
        if (titleAttr != null) {
            this.setTitle(titleAttr);
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
