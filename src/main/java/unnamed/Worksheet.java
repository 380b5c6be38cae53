package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * worksheet (Worksheet)
 * 
 * 
 */
public class Worksheet
    extends XmlElement3
{

    /**
     * Constructor
     */
    public Worksheet(int namespaceId, int localId) {
        super(namespaceId, localId);
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setSheetFormat(DrawingChildElement v) {
        this.sheetFormat = v;
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setHeaderFooter(ShapeStyle3 v) {
        this.headerFooter = v;
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setDrawing(TextBody v) {
        this.drawing = v;
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void addChartElement(ChartElement v) {
        if (chartElements == null) {
            chartElements = new ArrayList();
        }
        this.chartElements.add(v);
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setPageSetup(SingleChildRecord v) {
        this.pageSetup = v;
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void addLongValueElement(LongValueElement2 v) {
        // The list is null until the first element is added.
        if (longValueElements == null) {
            longValueElements = new ArrayList();
        }
        this.longValueElements.add(v);
    }

    /**
     * Hands a parsed child element to the matching setter.
     * 
     * @param namespaceId The namespace Identifier
     * @param localId The element Identifier
     * @param v The child element
     */
    @Override
    public void attachChild(int namespaceId, int localId, ChildElement3 v) {
        // Only the listed local ids in this namespace are taken here. Anything else goes to the
        // base class.
        switch (namespaceId) {
            case  (1):
                switch (localId) {
                    case (292):
                        addLongValueElement(((LongValueElement2) v));
                        return;

                    case (617):
                        setSheetFormat(((DrawingChildElement) v));
                        return;

                    // pageMargins and pageSetup share the SingleChildRecord type and are told
                    // apart only by local id.
                    case (758):
                        setPageMargins(((SingleChildRecord) v));
                        return;

                    case (824):
                        setDrawing(((TextBody) v));
                        return;

                    case (987):
                        setPageSetup(((SingleChildRecord) v));
                        return;

                    // This id repeats and is collected into a list. It is also the one id built
                    // specially in createChild.
                    case (1655):
                        addChartElement(((ChartElement) v));
                        return;

                    case (2001):
                        setHeaderFooter(((ShapeStyle3) v));
                        return;

                }
                break;

        }
        super.attachChild(namespaceId, localId, v);
    }

    /**
     * 
     * 
     * @param v Object represents the element or attribute.
     */
    public void setPageMargins(SingleChildRecord v) {
        this.pageMargins = v;
    }

    /**
     * Resolves an element
     * 
     * 
     * @param namespaceId The namespace Identifier
     * @param localId The element Identifier
     */
    @Override
    public ChildElement3 createChild(int namespaceId, int localId) {
        // Only this id gets a dedicated ChartElement instance. All other children are built by the
        // base class.
        switch (namespaceId) {
            case  (1):
                switch (localId) {
                    case (1655):

                        return (new ChartElement(namespaceId, localId));
                }
                break;

        }
        return (super.createChild(namespaceId, localId));
    }

    public SingleChildRecord pageMargins;
    public List chartElements;
    public SingleChildRecord pageSetup;
    public List longValueElements;
    public TextBody drawing;
    public DrawingChildElement sheetFormat;
    public ShapeStyle3 headerFooter;

}
