/*
 * Collects child records of namespace 28 and type 1346, as EmbeddedObject2, into fontEntries in
 * arrival order. Any other child goes to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FontCollectionRecord extends XmlElement3 {
    public List fontEntries;

    public FontCollectionRecord(int ns, int t) {
        super(ns, t);
    }

    @Override
    public void dispatchRecord(int ns, int t, ChildElement3 o) {
        switch (ns) {
            case 28:
                switch (t) {
                    case 1346:
                        addFontEntry((EmbeddedObject2) o);
                        return;
                }
        }
        super.dispatchRecord(ns, t, o);
    }

    public void addFontEntry(EmbeddedObject2 embeddedObject2) {
        // Created on the first entry, so fontEntries stays null when no such child arrived.
        if (this.fontEntries == null) {
            this.fontEntries = new ArrayList();
        }
        this.fontEntries.add(embeddedObject2);
    }
}
