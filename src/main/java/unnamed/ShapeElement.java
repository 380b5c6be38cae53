/*
 * Element holding a shape's resources (color space, image box, font table, brush, pen, palette
 * entry, style sheet), four theme slots, body properties and footer info from namespace 1
 * children, and name, value, body, markup and an item list from namespace 0 children. Everything
 * else goes to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapeElement extends ParsedElement {
    /**
     * Every child field stays null until a matching child is attached, and a later child with the
     * same uri and tag replaces it.
     */
    public IntValueNode colorSpace;

    public ChildList imageBox;

    public IntegerValueHandler2 fontTable;

    public MarkedElement brush;

    public ShortValueElement2 paletteEntry;

    public ValueElement14 pen;

    public Theme styleSheet;

    public FooterInfo footerInfo;
    public Theme theme1;
    public Theme theme2;
    public Theme theme3;
    public Theme theme4;
    public BodyProperties bodyProps;

    public StringElement nameElement;
    public StringElement valueElement;
    /**
     * This list is created on the first item and keeps items in arrival order, duplicates
     * included.
     */
    public List items;
    public StringElement bodyElement;
    public MarkupElement markup;

    public ShapeElement(int uri, int tag) {
        super(uri, tag);
    }

    /**
     * Tag 824 means the image box under uri 1 but markup under uri 0, so tags are checked only
     * within their uri block. Each cast throws ClassCastException if the child is of another type.
     */
    @Override
    public void attachChild(int uri, int tag, ChildElement3 child) {
        if (uri == 1) {
            switch (tag) {
            case 824:
                setImageBox((ChildList) child);
                return;
            case 969:
                setFontTable((IntegerValueHandler2) child);
                return;
            case 1403:
                setPaletteEntry((ShortValueElement2) child);
                return;
            case 1504:
                setStyleSheet((Theme) child);
                return;
            case 1574:
                setBrush((MarkedElement) child);
                return;
            case 1575:
                setPen((ValueElement14) child);
                return;
            case 669:
                setColorSpace((IntValueNode) child);
                return;
            case 1693:
                // Ids 1693, 1694, 1698 and 1703 map to theme1 through theme4 in that order. A
                // repeated id replaces the earlier theme.
                setTheme1((Theme) child);
                return;
            case 1694:
                setTheme2((Theme) child);
                return;
            case 1698:
                setTheme3((Theme) child);
                return;
            case 1703:
                setTheme4((Theme) child);
                return;
            case 1760:
                setBodyProps((BodyProperties) child);
                return;
            case 1976:
                setFooterInfo((FooterInfo) child);
                return;
            }
        }
        if (uri == 0) {
            switch (tag) {
            case 576:
                setNameElement((StringElement) child);
                return;
            case 767:
                setValueElement((StringElement) child);
                return;
            // This shares the number 824 with the image box in the uri 1 block, but is reached
            // only for uri 0.
            case 824:
                setMarkup((MarkupElement) child);
                return;
            // Item children come from createChild as ItemElement instances, so this cast holds for
            // them.
            case 882:
                addItem((ItemElement) child);
                return;
            case 1090:
                setBodyElement((StringElement) child);
                return;
            }
        }
        // Children of any other uri, and unlisted tags in uri 0 or 1, fall through to here.
        super.attachChild(uri, tag, child);
    }

    public void setImageBox(ChildList ImageBox) {
        this.imageBox = ImageBox;
    }

    public void setFontTable(IntegerValueHandler2 fontTable) {
        this.fontTable = fontTable;
    }

    public void setBrush(MarkedElement brush) {
        this.brush = brush;
    }

    public void setPaletteEntry(final ShortValueElement2 paletteEntry) {
        this.paletteEntry = paletteEntry;
    }

    public void setStyleSheet(final Theme styleSheet) {
        this.styleSheet = styleSheet;
    }

    public void setPen(ValueElement14 pen) {
        this.pen = pen;
    }

    public void setColorSpace(IntValueNode colorSpace) {
        this.colorSpace = colorSpace;
    }

    /**
     * Pairs with attachChild: only uri 0 with tag 882 gets an ItemElement here, and every other
     * child is created by the superclass.
     */
    @Override
    public ChildElement3 createChild(int uri, int tag) {
        if (uri == 0 && tag == 882) {
            return new ItemElement(uri, tag);
        }
        return super.createChild(uri, tag);
    }

    public void setBodyProps(final BodyProperties bodyProps) {
        this.bodyProps = bodyProps;
    }

    public void setFooterInfo(final FooterInfo footerInfo) {
        this.footerInfo = footerInfo;
    }

    public void setTheme1(final Theme theme) {
        this.theme1 = theme;
    }

    public void setTheme2(final Theme theme) {
        this.theme2 = theme;
    }

    public void setTheme3(final Theme theme) {
        this.theme3 = theme;
    }

    public void setTheme4(final Theme theme) {
        this.theme4 = theme;
    }

    public void setMarkup(MarkupElement markup) {
        this.markup = markup;
    }

    public void setBodyElement(StringElement body) {
        this.bodyElement = body;
    }

    public void setNameElement(StringElement name) {
        this.nameElement = name;
    }

    public void setValueElement(StringElement value) {
        this.valueElement = value;
    }

    /**
     * Appends rather than replaces, so each item child adds an entry.
     */
    public void addItem(ItemElement anItem) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(anItem);
    }
}
