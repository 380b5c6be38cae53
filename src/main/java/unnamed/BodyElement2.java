/*
 * Gathers the children of one parsed element. addChild matches path id 1 and a child index, casts
 * the child and hands it to a setter or an add method. There is no createChild or startElement
 * override, so every child object and all attribute handling come from ElementBase. Several
 * setters store into fields with different names; for example, setFramePr fills footerStyle and
 * setLineNumbers fills frame. Read the switch to learn which index ends up in which field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BodyElement2 extends ElementBase {

    public ChartElement colorScheme;

    public ElementGroup lineNumbers;

    public ElementGroup pageNumbers;

    public LongValueElement2 defaultHeader;

    public LongValueElement2 firstPageHeader;

    public Theme footerStyle;

    public Theme tabStops;

    public ValueElement16 paraStyle;

    /**
     * Filled by addHyperlink with index 1963 children, and null until the first one arrives.
     */
    public List runs;

    public DrawingChildElement tableProps;

    /**
     * Filled by addSection with index 619 children, and created lazily like runs.
     */
    public List bookmarks;

    /**
     * Filled by addSmartTag with index 813 children, and created lazily like runs.
     */
    public List tables;

    public BodyProperties frame;

    public ChildList sectionProps;
    /** As a chart's 3-D line chart (c:line3DChart): its grouping and its series in order. */
    public ValueElement36 background;
    public List rows;

    public BodyElement2(int pathId, int childIndex) {
        super(pathId, childIndex);
    }

    @Override
    public void attachChild(int pathId, int childIndex, ChildElement3 child) {
        if (pathId == 1) {
            switch (childIndex) {
                case 398:
                    setLineNumberType((ElementGroup) child);
                    return;
                case 401:
                    setFirstPageHeader((LongValueElement2) child);
                    return;
                case 617:
                    setAlternateContent((DrawingChildElement) child);
                    return;
                case 619:
                    addSection((ExtendedVarBind) child);
                    return;
                case 813:
                    addSmartTag((ChartElementHolder) child);
                    return;
                case 824:
                    setColorScheme((ChartElement) child);
                    return;
                case 1027:
                    setFramePr((Theme) child);
                    return;
                case 1055:
                    setPageNumberType((ElementGroup) child);
                    return;
                case 1352:
                    setPageBorders((Theme) child);
                    return;
                case 1760:
                    setLineNumbers((BodyProperties) child);
                    return;
                case 1963:
                    addHyperlink((SectionElement2) child);
                    return;
                case 1969:
                    setStyleReference((ValueElement16) child);
                    return;
                case 2087:
                    setSectPr((ChildList) child);
                    return;
                case 2095:
                    setDefaultHeader((LongValueElement2) child);
                    return;
                case 952:
                    background = (ValueElement36) child;
                    return;
                case 1655:
                    if (rows == null) {
                        rows = new ArrayList();
                    }
                    rows.add(child);
                    return;
            }
        }
        super.attachChild(pathId, childIndex, child);
    }

    public void setColorScheme(ChartElement colorScheme) {
        this.colorScheme = colorScheme;
    }

    public void setLineNumberType(ElementGroup lineNumberType) {
        this.lineNumbers = lineNumberType;
    }

    public void setPageNumberType(ElementGroup pageNumbers) {
        this.pageNumbers = pageNumbers;
    }

    public void setDefaultHeader(LongValueElement2 defaultHeader) {
        this.defaultHeader = defaultHeader;
    }

    public void setFirstPageHeader(LongValueElement2 firstPageHeader) {
        this.firstPageHeader = firstPageHeader;
    }

    public void setFramePr(Theme framePr) {
        this.footerStyle = framePr;
    }

    public void setPageBorders(Theme tabs) {
        this.tabStops = tabs;
    }

    public void setStyleReference(ValueElement16 styleRef) {
        this.paraStyle = styleRef;
    }

    /**
     * Appends rather than replaces, so every matching child is kept in arrival order.
     */
    public void addHyperlink(SectionElement2 hyperlink) {
        if (this.runs == null) {
            this.runs = new ArrayList();
        }
        this.runs.add(hyperlink);
    }

    public void setAlternateContent(DrawingChildElement p) {
        this.tableProps = p;
    }

    public void addSection(ExtendedVarBind section) {
        if (this.bookmarks == null) {
            this.bookmarks = new ArrayList();
        }
        this.bookmarks.add(section);
    }

    public void addSmartTag(ChartElementHolder smartTag) {
        if (this.tables == null) {
            this.tables = new ArrayList();
        }
        this.tables.add(smartTag);
    }

    public void setLineNumbers(BodyProperties lineNumbers) {
        this.frame = lineNumbers;
    }

    public void setSectPr(ChildList sectProps) {
        this.sectionProps = sectProps;
    }
}
