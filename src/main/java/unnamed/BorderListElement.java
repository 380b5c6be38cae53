/*
 * Element handler that gathers numbering and border data from its children and one attribute.
 * Under code group 35, codes 349 and 355 fill leftBorder and rightBorder, 696 fills pattern, and
 * 1191, 1193, 1194 and 1195 fill top, bottom, insideH and insideV. Each code 699 child is appended
 * to items. The namespaced id attribute becomes numId, and everything else goes to ElementBase.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class BorderListElement extends ElementBase {
    public BigInteger numId;
    public ValueElement7 leftBorder;
    public ValueElement7 rightBorder;
    public MarkupElement444 pattern;
    /**
     * Holds every code 699 child in arrival order. It stays null until the first one is added.
     */
    public List items;
    public MarkupElement509 top;
    public MarkupElement509 bottom;
    public MarkupElement509 insideH;
    public MarkupElement509 insideV;

    public BorderListElement(int opcodeHigh, int opcodeLow) {
        super(opcodeHigh, opcodeLow);
    }

    @Override
    public void attachChild(int opcodeHigh, int opcodeLow, ChildElement3 operand) {
        // The single-valued fields keep only the last child seen for their code. Matched children
        // return early, so ElementBase never receives them. For example, two (35, 1191) children
        // leave only the second in top.
        if (opcodeHigh == 35) {
            switch (opcodeLow) {
                case 349:
                    setLeftBorder((ValueElement7) operand);
                    return;
                case 355:
                    setRightBorder((ValueElement7) operand);
                    return;
                case 696:
                    setPattern((MarkupElement444) operand);
                    return;
                // Unlike the fields above, this code accumulates instead of replacing.
                case 699:
                    addItem((ItemListNode) operand);
                    return;
                case 1191:
                    setTop((MarkupElement509) operand);
                    return;
                case 1193:
                    setBottom((MarkupElement509) operand);
                    return;
                case 1194:
                    setInsideH((MarkupElement509) operand);
                    return;
                case 1195:
                    setInsideV((MarkupElement509) operand);
                    return;
            }
        }
        super.attachChild(opcodeHigh, opcodeLow, operand);
    }

    public void setPattern(MarkupElement444 pattern2) {
        this.pattern = pattern2;
    }

    /**
     * The list is created lazily, so callers must treat null as no items.
     */
    public void addItem(ItemListNode cTNumLvl) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(cTNumLvl);
    }

    public void setTop(MarkupElement509 borderLine) {
        this.top = borderLine;
    }

    public void setBottom(MarkupElement509 borderLine) {
        this.bottom = borderLine;
    }

    public void setInsideH(MarkupElement509 borderLine) {
        this.insideH = borderLine;
    }

    public void setInsideV(MarkupElement509 borderLine) {
        this.insideV = borderLine;
    }

    public void setNumId(BigInteger bigInteger) {
        this.numId = bigInteger;
    }

    public void setLeftBorder(ValueElement7 bDiffRecord) {
        this.leftBorder = bDiffRecord;
    }

    public void setRightBorder(ValueElement7 bDiffRecord) {
        this.rightBorder = bDiffRecord;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Looked up by namespace and local name; an unqualified id is ignored. parseBigInteger
        // keeps large ids without overflow.
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
        if (value != null) {
            setNumId(parseBigInteger(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
