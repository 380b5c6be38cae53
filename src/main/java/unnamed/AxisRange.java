/*
 * Holds the parsed children of one element: start, end and step values, an optional extension
 * element and a list of entries. Children in namespace 0 are built by createChild and handed back
 * through attachChild, which routes them by local key; other children go to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AxisRange extends XmlElement3 {
    public FontElement2 startValue;
    public FontElement2 stepValue;
    public List entries;
    public FontElement2 endValue;
    public ChildListElement extension;

    public AxisRange(int namespaceId, int localKey) {
        super(namespaceId, localKey);
    }

    @Override
    public void attachChild(int namespaceId, int localKey, ChildElement3 child) {
        // Each known key sets its field and returns, so a repeated start, end, step or extension
        // child replaces the earlier one, while entries pile up in document order.
        if (namespaceId == 0) {
            switch (localKey) {
                case 576:
                    this.setStartValue((FontElement2) child);
                    return;
                case 767:
                    this.setEndValue((FontElement2) child);
                    return;
                case 824:
                    this.setExtension((ChildListElement) child);
                    return;
                case 882:
                    this.addEntry((FontElement) child);
                    return;
                case 1090:
                    this.setStepValue((FontElement2) child);
                    return;
            }
        }

        super.attachChild(namespaceId, localKey, child);
    }

    public void addEntry(FontElement entry) {
        // The list stays null until the first entry arrives, so readers must treat null as no
        // entries.
        if (this.entries == null) {
            this.entries = new ArrayList();
        }

        this.entries.add(entry);
    }

    public void setExtension(ChildListElement extension) {
        this.extension = extension;
    }

    public void setStartValue(FontElement2 startValue) {
        this.startValue = startValue;
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int localKey) {
        // Only the entry key gets its own FontElement here; value children come from the
        // superclass and must be FontElement2 for the casts in attachChild to succeed.
        if (namespaceId == 0 && localKey == 882) {
            return new FontElement(namespaceId, localKey);
        } else {
            return super.createChild(namespaceId, localKey);
        }
    }

    public void setEndValue(FontElement2 endValue) {
        this.endValue = endValue;
    }

    public void setStepValue(FontElement2 stepValue) {
        this.stepValue = stepValue;
    }
}
