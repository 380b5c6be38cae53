/*
 * Element node holding table cells and optional cols and rows counts. attachChild adds namespace
 * 28, tag 2023 children to cells and passes other children to the parent class. startElement reads
 * the cols and rows attributes before the parent handles the element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class TableNode extends XmlElement3 {
    public List cells;
    public Long cols;
    public Long rows;

    public TableNode(int namespace, int tag) {
        super(namespace, tag);
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 el) {
        namespaceSwitch : switch (namespace) {
            case 28: {
                switch (tag) {
                    case 2023: {
                        this.addCell((TypedTextElement)el);
                        return;
                    }
                    default: {
                        break namespaceSwitch;
                    }
                }
            }
        }
        super.attachChild(namespace, tag, el);
    }

    public void addCell(TypedTextElement tcell) {
        // Created on the first cell, so cells is null for a table with none.
        if (this.cells == null) {
            this.cells = new ArrayList();
        }
        this.cells.add(tcell);
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes atts) {
        String val = atts.getValue("cols");
        // An absent attribute leaves cols or rows null.
        if (val != null) {
            this.setCols(this.getLong(val));
        }
        if ((val = atts.getValue("rows")) != null) {
            this.setRows(this.getLong(val));
        }
        super.startElement(uri, localName, name, atts);
    }

    public void setCols(Long l) {
        this.cols = l;
    }

    public void setRows(Long l) {
        this.rows = l;
    }
}
