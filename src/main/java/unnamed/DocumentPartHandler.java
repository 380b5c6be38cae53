/*
 * Collects the child elements of a WordprocessingML part into public fields as the parser reports
 * them. createElement builds a typed child for two (35, code) pairs and hands every other pair to
 * the parent class. onRecord then stores finished children with five codes under type 35 in their
 * fields and passes the rest up. startElement reads a namespaced type attribute before the parent
 * handles the element, so the table type is set first.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DocumentPartHandler extends XmlElement3 {
    public CharStyle pageSetup;
    public TableGridElement styleSheet;
    public RecordDispatcher numbering;
    public SpecialChildrenElement theme;
    public TableRegion tableType;
    public BlockElement drawing;

    public DocumentPartHandler(int a, int b) {
        super(a, b);
    }

    @Override
    public void onRecord(int type, int index, ChildElement3 node) {
        // Each case casts the node to its field's type, so a node of another class throws
        // ClassCastException here instead of being passed to the parent.
        if (type == 35) {
            switch (index) {
                case 1371:
                    this.setPageSetup((CharStyle) node);
                    return;
                case 1510:
                    this.setDrawing((BlockElement) node);
                    return;
                case 1889:
                    this.setTheme((SpecialChildrenElement) node);
                    return;
                case 1905:
                    this.setNumbering((RecordDispatcher) node);
                    return;
                case 1958:
                    this.setStyleSheet((TableGridElement) node);
                    return;
            }
        }

        super.onRecord(type, index, node);
    }

    public void setTableType(TableRegion type) {
        this.tableType = type;
    }

    public void setStyleSheet(TableGridElement sheet) {
        this.styleSheet = sheet;
    }

    public void setNumbering(RecordDispatcher formats) {
        this.numbering = formats;
    }

    public void setPageSetup(CharStyle setup) {
        this.pageSetup = setup;
    }

    @Override
    public ChildElement3 createElement(int a, int b) {
        if (a == 35) {
            switch (b) {
                case 1371:
                    return new CharStyle(a, b);
                case 1958:
                    return new TableGridElement(a, b);
            }
        }

        return super.createElement(a, b);
    }

    public void setTheme(SpecialChildrenElement theme) {
        this.theme = theme;
    }

    public void setDrawing(BlockElement drawing) {
        this.drawing = drawing;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Only the type attribute in the WordprocessingML main namespace is read; when it is
        // absent, tableType keeps whatever value it already had.
        String t = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
        if (t != null) {
            this.setTableType(TableRegion.fromValue(t));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
