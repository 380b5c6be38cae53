/*
 * Gathers the child elements of a deserialised element into typed fields. During parsing,
 * createChild supplies a SheetPartContainer for namespace 1, local 1655, which lets addChild cast
 * it later. addChild sends namespace 1 children by local name to setters for single-valued fields
 * or to the add methods that build the header and footer lists. Everything else goes to
 * ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SectionProperties3 extends ElementBase {

    public List headerReferences;

    public ValElement6 pageSize;

    public DrawingChildElement pageMargins;

    public Border2 columns;

    public ChildList docGrid;

    public List footerReferences;

    public BorderProps namespace;

    /**
     * Constructor for a sax deserialised element
     *
     * @param type
     * @param local
     */
    public SectionProperties3(int type, int local) {
        super(type, local);
    }

    @Override
    public void attachChild(int type, int local, ChildElement3 child) {
        // Only namespace 1 is dispatched here. Each case casts child, so the element created for
        // that name must be of the expected class, or a ClassCastException results.
        if (type == 1) {
            switch (local) {
                case 758:
                    setColumns((Border2) child);
                    break;

                case 617:
                    setPageMargins((DrawingChildElement) child);
                    break;

                case 2029:
                    setNamespace((BorderProps) child);
                    break;

                case 952:
                    setPageSize((ValElement6) child);
                    break;

                case 1655:
                    // Footers and headers may repeat, so they are appended rather than replaced.
                    // Every other field keeps only the last child of its name.
                    addFooterReference((SheetPartContainer) child);
                    break;

                case 292:
                    addHeaderReference((LongValueElement2) child);
                    break;

                case 824:
                    setDocGrid((ChildList) child);
                    break;

                default:
                    super.attachChild(type, local, child);
            }
        } else {
            super.attachChild(type, local, child);
        }
    }

    /**
     * @param grid
     */
    public void setDocGrid(ChildList grid) {
        this.docGrid = grid;
    }

    /**
     * @param pgMar
     */
    public void setPageMargins(DrawingChildElement pgMar) {
        this.pageMargins = pgMar;
    }

    /**
     * @param cols
     */
    public void setColumns(Border2 cols) {
        this.columns = cols;
    }

    /**
     * @param hdr
     */
    public void addFooterReference(SheetPartContainer hdr) {
        if (footerReferences == null) {
            // The list is created on the first footer, so footerReferences stays null when there
            // are none.
            footerReferences = new ArrayList();
        }

        footerReferences.add(hdr);
    }

    /**
     * @param pgSz
     */
    public void setPageSize(ValElement6 pgSz) {
        this.pageSize = pgSz;
    }

    /*
     * (non-Javadoc)
     *
     * @see unnamed.ElementBase#createChild(int, int)
     */
    @Override
    public ChildElement3 createChild(int type, int local) {
        if (type == 1)
        {
            switch (local) {
                case 1655:
                    // This is the only local name given a dedicated class here, and it matches the
                    // SheetPartContainer cast for the same name in addChild.
                    return new SheetPartContainer(type, local);

            }
        }
        return super.createChild(type, local);
    }

    /**
     * @param hdr
     */
    public void addHeaderReference(LongValueElement2 hdr) {
        if (headerReferences == null) {
            // headerReferences is created the same lazy way and stays null until the first header
            // arrives.
            headerReferences = new ArrayList();
        }

        headerReferences.add(hdr);
    }

    /**
     * @param propVal
     */
    public void setNamespace(BorderProps propVal) {
        this.namespace = propVal;
    }

}
