/*
 * Collects the parsed children and two attributes of one XML element in namespace 4. createChild
 * constructs typed children for ids 444, 670, 1812 and 1937. attachChild then stores or appends
 * each child by id: single-valued ids replace earlier values, while 670, 1812 and 1937 append to
 * lists that are created on first use. Ids 824 and 1629 are attached here but created by the
 * superclass's createChild, so the casts in attachChild depend on what it returns. startElement
 * records minVer and uniqueId before delegating the start tag to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class VersionedElement extends XmlElement3 {
    public ListElement3 properties;
    /**
     * Notes, items and extras stay null until their first child arrives; callers must treat null
     * as empty.
     */
    public List notes;
    public ShapeProperties dataBlock;
    public ChildListElement contentNode;
    public List items;
    public List extras;
    public String minVersion;
    public String uniqueId;

    public VersionedElement(int namespace, int elementId) {
        super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        if (namespace == 4) {
            switch(elementId) {
                case 444:
                    this.setProperties((ListElement3)child);
                    return;
                case 670:
                    this.addItem((LanguageValue)child);
                    return;
                case 824:
                    this.setContent((ChildListElement)child);
                    return;
                case 1629:
                    this.setDataBlock((ShapeProperties)child);
                    return;
                case 1812:
                    this.addNote((NamedContainer)child);
                    return;
                case 1937:
                    this.addExtra((LanguageProperty)child);
                    return;
            }
        }

        super.attachChild(namespace, elementId, child);
    }

    public void addNote(NamedContainer note) {
        if (this.notes == null) {
            this.notes = new ArrayList();
        }

        this.notes.add(note);
    }

    public void setProperties(ListElement3 properties) {
        this.properties = properties;
    }

    public void setContent(ChildListElement contentNode) {
        this.contentNode = contentNode;
    }

    public void addItem(LanguageValue item) {
        if (this.items == null) {
            this.items = new ArrayList();
        }

        this.items.add(item);
    }

    public void setDataBlock(ShapeProperties dataBlock) {
        this.dataBlock = dataBlock;
    }

    public void addExtra(LanguageProperty extra) {
        if (this.extras == null) {
            this.extras = new ArrayList();
        }

        this.extras.add(extra);
    }

    /**
     * Other ids and namespaces, including 824 and 1629, are created by super.createChild.
     */
    @Override
    public ChildElement3 createChild(int namespace, int elementId) {
        if (namespace == 4) {
            switch(elementId) {
                case 444:
                    return new ListElement3(namespace, elementId);
                case 670:
                    return new LanguageValue(namespace, elementId);
                case 1812:
                    return new NamedContainer(namespace, elementId);
                case 1937:
                    return new LanguageProperty(namespace, elementId);
            }
        }

        return super.createChild(namespace, elementId);
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // An absent attribute leaves its field unchanged, null unless it was set earlier.
        String minVersionAttr = attributes.getValue("minVer");
        if (minVersionAttr != null) {
            this.setMinVersion(minVersionAttr);
        }

        String uniqueIdAttr = attributes.getValue("uniqueId");
        if (uniqueIdAttr != null) {
            this.setUniqueId(uniqueIdAttr);
        }

        // Both attributes are stored before the superclass processes the start tag.
        super.startElement(uri, localName, qName, attributes);
    }
}
