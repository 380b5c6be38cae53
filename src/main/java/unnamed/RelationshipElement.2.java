package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads a relationship-style element: id, target, title and the speaker-note flag from attributes,
 * plus list children in namespace 24.
 */
public class RelationshipElement extends ElementBase {

    public String id;
    public String target;
    public String title;

    public Boolean showSpeakerNotes;
    public RangeElement2 showProperties;
    public SlideListElement slideList;
    public CustomShowListPart customShowList;
    public ExtensionListPart extensionList;

    public RelationshipElement(int namespace, int tagId) {
        super(namespace, tagId);
    }

    public void setShowSpeakerNotes(Boolean valueOf) {
        this.showSpeakerNotes = valueOf;
    }

    @Override
    public void attachChild(int namespace, int tagId, ChildElement3 child) {
        if (namespace == 24) {
            switch(tagId) {
                case 586:
                    setCustomShowList((CustomShowListPart)child);
                    return;
                case 824:
                    setSlideList((SlideListElement)child);
                    return;
                case 1719:
                    setExtensionList((ExtensionListPart)child);
                    return;
                case 1729:
                    setShowProperties((RangeElement2)child);
                    return;
            }
        }
        super.attachChild(namespace, tagId, child);
    }

    public void setExtensionList(final ExtensionListPart extensionList) {
        this.extensionList = extensionList;
    }

    public void setShowProperties(final RangeElement2 showProperties) {
        this.showProperties = showProperties;
    }

    public void setSlideList(final SlideListElement slideList) {
        this.slideList = slideList;
    }

    @Override
    public ChildElement3 createChild(int ns, int tagId) {
        if (ns == 24) {
            switch (tagId) {
                case 824:
                    return new SlideListElement(ns, tagId);
            }
        }
        return super.createChild(ns, tagId);
    }

    public void setCustomShowList(final CustomShowListPart customShowList) {
        this.customShowList = customShowList;
    }


    public void setId(final String id) {
        this.id = id;
    }

    public void setTarget(final String target) {
        this.target = target;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attrs) {
        String value = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (value != null) {
            setId(value);
        }
        value = attrs.getValue("showSpeakerNotes");
        if (value != null) {
            setShowSpeakerNotes(BooleanParser.valueOf(value));
        }
        value = attrs.getValue("target");
        if (value != null) {
            setTarget(value);
        }
        value = attrs.getValue("title");
        if (value != null) {
            setTitle(value);
        }
        super.startElement(uri, localName, qName, attrs);
    }

}
