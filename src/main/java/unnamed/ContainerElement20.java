/*
 * Routes each child element that the parser hands over to a field chosen by its namespace and id
 * pair, and builds the concrete child object for a few ids before it is attached. createChild
 * picks the class for an incoming element, and attachChild then casts it and stores it. Pairs that
 * neither method knows are passed on to ElementBase. The two lists are created on first use, so
 * each stays null until a child of that kind arrives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts children into paragraphs, generic children, tblGrid and tblPr by namespace and id.
 */
public class ContainerElement20 extends ElementBase {
    /**
     * Null until addParagraph first runs, so readers must check for null before iterating.
     */
    public List paragraphs;
    public FormDataTag tblGrid;
    public PlotAreaRef tblPr;
    public List children;

    public ContainerElement20(int namespace, int id) {
        super(namespace, id);
    }

    /**
     * Creates the list on the first call and then appends, so children keep the order in which
     * they were attached.
     */
    public void addChild(XmlElement3 child) {
        if (this.children == null) {
            this.children = new ArrayList();
        }

        this.children.add(child);
    }

    @Override
    public void attachChild(int namespace, int id, ChildElement3 child) {
        // In namespace 16 only ids 1321 and 1322 are kept here; the cast to XmlElement3 throws
        // ClassCastException if the child is of another type.
        if (namespace == 16) {
            switch (id) {
                case 1321:
                case 1322:
                    this.addChild((XmlElement3) child);
                    return;
            }
        }

        if (namespace == 35) {
            switch (id) {
                case 364:
                case 365:
                case 532:
                case 533:
                case 599:
                case 600:
                case 601:
                case 602:
                case 603:
                case 604:
                case 605:
                case 606:
                case 1238:
                case 1239:
                case 1241:
                case 1242:
                    // Sixteen namespace-35 ids land in paragraphs; each child must be an
                    // IdNumberElement or the cast fails.
                    this.addParagraph((IdNumberElement) child);
                    return;
                case 598:
                case 663:
                case 1043:
                case 1237:
                case 1240:
                case 1398:
                case 1399:
                case 1472:
                case 1639:
                case 1955:
                    this.addChild((XmlElement3) child);
                    return;
                // tblGrid and tblPr hold one element each; a repeat replaces the earlier one.
                case 1882:
                    this.setTblGrid((FormDataTag) child);
                    return;
                case 1889:
                    this.setTblPr((PlotAreaRef) child);
                    return;
            }
        }

        // Every pair not returned above, including namespace 16 with any other id, goes to
        // ElementBase.
        super.attachChild(namespace, id, child);
    }

    public void addParagraph(IdNumberElement paragraph) {
        if (this.paragraphs == null) {
            this.paragraphs = new ArrayList();
        }

        this.paragraphs.add(paragraph);
    }

    @Override
    public ChildElement3 createChild(int namespace, int id) {
        // Namespace 35 is tested in two separate blocks; an id matched in neither block falls
        // through to the superclass.
        if (namespace == 35) {
            switch (id) {
                case 1882:
                    return new FormDataTag(namespace, id);
                case 1889:
                    return new PlotAreaRef(namespace, id);
            }
        }

        if (namespace == 16) {
            switch (id) {
                case 1321:
                    return new ChildElementContainer(namespace, id);
            }
        }

        // The objects built here for 598 and 1639 are later cast to XmlElement3 when attachChild
        // files them into children.
        if (namespace == 35) {
            switch (id) {
                case 598:
                    return new ElementContainer6(namespace, id);
                case 1639:
                    return new ColorElement(namespace, id);
            }
        }

        return super.createChild(namespace, id);
    }

    public void setTblPr(PlotAreaRef tblPr) {
        this.tblPr = tblPr;
    }

    public void setTblGrid(FormDataTag tblGrid) {
        this.tblGrid = tblGrid;
    }
}
