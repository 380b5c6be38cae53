/*
 * Element object that reads the prst attribute into preset through PresetType.fromValue and keeps
 * a child in namespace 0 with tag 290 as extension; all other children go to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleElement5 extends ElementBase {

    public StyleElement5(int ns, int tag) {
        super(ns, tag);
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 obj) {
        if (ns == 0) {
            switch (tag) {
                case 290:
                    // A later child with the same tag replaces the earlier one.
                    setExtension((RecordList) obj);
                    return;
            }
        }
        super.attachChild(ns, tag, obj);
    }

    public void setPreset(PresetType p) {
        preset = p;
    }

    public void setExtension(RecordList e) {
        extension = e;
    }

    public PresetType preset;
    public RecordList extension;

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        String v;
        if ((v = atts.getValue("prst")) != null) {
            setPreset(PresetType.fromValue(v));
        }
        super.startElement(uri, localName, qName, atts);
    }
}
