/*
 * startElement copies the unqualified name attribute. createChild builds BackgroundElement and
 * ListItemHolder instances for namespace 24 tags 324 and 824. attachChild routes five namespace-24
 * tags into typed fields. Children for tags 563, 584 and 1762 come from the superclass factory but
 * are still cast on attach, so the superclass must return the matching types or a
 * ClassCastException follows.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WorksheetElement2 extends XmlElement3 {
    public BackgroundElement selection;
    public String name;
    public ShapeContainer5 header;
    public ObjectListRecord sheetData;
    public ListElement7 settings;
    public ListItemHolder extension;

    public WorksheetElement2(int ns, int tag) {
        super(ns, tag);
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 child) {
        // Each stored tag replaces its field's previous value, so a repeated child keeps only the
        // last one.
        if (ns == 24) {
            switch (tag) {
                case 324:
                    setSelection((BackgroundElement) child);
                    return;
                case 563:
                    setSheetData((ObjectListRecord) child);
                    return;
                case 584:
                    setSettings((ListElement7) child);
                    return;
                case 824:
                    setExtension((ListItemHolder) child);
                    return;
                case 1762:
                    setHeader((ShapeContainer5) child);
                    return;
                default:
            }
        }
        // Other namespaces, and unmatched namespace-24 tags, go to the superclass.
        super.attachChild(ns, tag, child);
    }

    public void setSettings(ListElement7 settings) {
        this.settings = settings;
    }

    public void setSheetData(ObjectListRecord sheetData) {
        this.sheetData = sheetData;
    }

    public void setExtension(ListItemHolder extension) {
        this.extension = extension;
    }

    @Override
    public ChildElement3 createChild(int ns, int tag) {
        if (ns == 24) {
            switch (tag) {
                case 324:
                    return new BackgroundElement(ns, tag);
                case 824:
                    return new ListItemHolder(ns, tag);
                default:
            }
        }
        return super.createChild(ns, tag);
    }

    public void setSelection(BackgroundElement selection) {
        this.selection = selection;
    }

    public void setHeader(ShapeContainer5 header) {
        this.header = header;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void startElement(String nsUri, String localName, String qName,
                             Attributes atts) {
        // Looked up by qualified name only; without the attribute, name stays null.
        String value = atts.getValue("name");
        if (value != null) {
            setName(value);
        }
        super.startElement(nsUri, localName, qName, atts);
    }
}
