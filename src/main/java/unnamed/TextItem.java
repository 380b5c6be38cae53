/*
 * One shared string (si) of a workbook's shared string table: the plain text of its t child as
 * name, or, for rich text, its runs (r children) in order as entries. Other children go to
 * XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TextItem extends XmlElement3 {

    public String name;
    public List entries;

    public TextItem(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 28) {
            switch (elementId) {
                case 1850:
                    this.name = ((XmlElement3) child).getText();
                    return;
                case 1501:
                    if (this.entries == null) {
                        this.entries = new ArrayList();
                    }
                    this.entries.add(child);
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
