/*
 * Collects one parsed style-set element. startElement copies three optional string attributes, and
 * addChild files each child arriving under path id 4 into a field chosen by its child index.
 * Single-valued children overwrite any earlier one with the same index, while children at 670 and
 * 1937 accumulate in order in the columns and entries lists. createChild makes three of the types
 * locally and leaves the rest, including the TableStyleElement3 references, to ElementBase, so the
 * casts in addChild depend on that pairing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class StyleSetElement extends ElementBase {

    public String defStyle;

    public String minVer;

    public String uniqueId;

    public ListContainerElement fontTable;

    public ConstructedValue section;

    public DiagramLayoutElement numbering;

    public TableStyleElement3 titleRef;

    public TableStyleElement3 footerRef;

    public TableStyleElement3 headerRef;

    /**
     * Created on the first setColumn call, so it is null, not empty, when the element had no such
     * children.
     */
    public List columns;

    /**
     * Follows the same lazy rule as columns: it stays null until setEntry first adds a
     * LocalizedValue.
     */
    public List entries;

    public StyleSetElement(int pathId, int childIndex) {
        super(pathId, childIndex);
    }

    public void setDefStyle(String defStyle) {
        this.defStyle = defStyle;
    }

    @Override
    public void attachChild(int pathId, int childIndex, ChildElement3 child) {
        if (pathId == 4) {
            switch (childIndex) {
                case 444:
                    setFontTable((ListContainerElement) child);
                    return;
                case 491:
                    setHeaderRef((TableStyleElement3) child);
                    return;
                case 670:
                    setColumn((LangValueElement) child);
                    return;
                case 824:
                    setSection((ConstructedValue) child);
                    return;
                case 1095:
                    setNumbering((DiagramLayoutElement) child);
                    return;
                case 1612:
                    setFooterRef((TableStyleElement3) child);
                    return;
                case 1808:
                    setTitleRef((TableStyleElement3) child);
                    return;
                case 1937:
                    setEntry((LocalizedValue) child);
                    return;
            }
        }
        super.attachChild(pathId, childIndex, child);
    }

    public void setFontTable(ListContainerElement fontTable) {
        this.fontTable = fontTable;
    }

    /**
     * Despite the set prefix, this appends, so repeated children are all kept in document order.
     */
    public void setEntry(LocalizedValue entry) {
        if (this.entries == null) {
            this.entries = new ArrayList();
        }
        this.entries.add(entry);
    }

    public void setSection(ConstructedValue section) {
        this.section = section;
    }

    public void setHeaderRef(TableStyleElement3 headerRef) {
        this.headerRef = headerRef;
    }

    public void setColumn(LangValueElement column) {
        if (this.columns == null) {
            this.columns = new ArrayList();
        }
        this.columns.add(column);
    }

    @Override
    public ChildElement3 createChild(int pathId, int childIndex) {
        if (pathId == 4) {
            switch (childIndex) {
                case 444:
                    return new ListContainerElement(pathId, childIndex);
                case 670:
                    return new LangValueElement(pathId, childIndex);
                case 1937:
                    return new LocalizedValue(pathId, childIndex);
            }
        }
        return super.createChild(pathId, childIndex);
    }

    public void setNumbering(DiagramLayoutElement numbering) {
        this.numbering = numbering;
    }

    public void setFooterRef(TableStyleElement3 footerRef) {
        this.footerRef = footerRef;
    }

    public void setTitleRef(TableStyleElement3 titleRef) {
        this.titleRef = titleRef;
    }

    public void setMinVer(String minVer) {
        this.minVer = minVer;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        String defStyleValue = attributes.getValue("defStyle");
        if (defStyleValue != null) {
            setDefStyle(defStyleValue);
        }
        String minVerValue = attributes.getValue("minVer");
        if (minVerValue != null) {
            setMinVer(minVerValue);
        }
        String uniqueIdValue = attributes.getValue("uniqueId");
        if (uniqueIdValue != null) {
            setUniqueId(uniqueIdValue);
        }
        super.startElement(str, str2, str3, attributes);
    }
}
