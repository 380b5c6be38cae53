/*
 * Parsed XML element. startElement reads an optional count attribute as a Long before the parent
 * class runs. attachChild sorts children by namespace and element code into two lists, each
 * created on first use, and passes every other child to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * List element with an optional count attribute and ListItem children; pivot field settings
 * children (code 0x596) go to a list of their own.
 */
public class CountedListNode extends XmlElement3 {
    /**
     * Stays null until the first ListItem child arrives, so an element without such children
     * leaves it null rather than empty.
     */
    public List items;

    public List pivotFieldSettings;

    
    public Long count;

    public CountedListNode(int i, int i1) {
        super(i, i1);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
        // Namespace 28 with an unmatched name code falls through to the default branch, so the
        // parent class handles it.
        switch (namespaceId) {
            case 28: 
                switch (nameId) {
                case 1493: 
                    addItem((ListItem) child);
                    return;
                case 0x00000596:
                    addPivotFieldSettings((PivotFieldSettings) child);
                    return;
                }
            default:
                super.attachChild(namespaceId, nameId, child);
                return;
        }
    }

    
    public void setCount(Long long1) {
        count = long1;
    }

    
    public void addItem(ListItem item) {
        if (items == null)
            items = new ArrayList();
        items.add(item);
    }

    public void addPivotFieldSettings(PivotFieldSettings pivotFieldSettings) {
        if (this.pivotFieldSettings == null)
            this.pivotFieldSettings = new ArrayList();
        this.pivotFieldSettings.add(pivotFieldSettings);
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {
        String s3 = attributes.getValue("count");
        // When the attribute is absent, count stays null rather than becoming zero.
        if (s3 != null)
            setCount(getLong(s3));
        super.startElement(s, s1, s2, attributes);
    }

}
