/*
 * Chart-series element with six references, all of type BorderElement, chosen by the child's local
 * name under namespace 35. createChild builds a BorderElement only for local name 307; the other
 * five come from the base class. A repeated child replaces the earlier one, and children in other
 * namespaces or with other names go to the base class.
 */
package unnamed;

public class ChartSeriesElement extends ElementBase
{

    public BorderElement labelRef;
    public BorderElement valueRef;
    public BorderElement categoryRef;
    public BorderElement titleRef;
    public BorderElement legendRef;
    public BorderElement axisRef;


    public ChartSeriesElement(int defaultNamespace, int defaultType)
    {
        super(defaultNamespace, defaultType);
    }

    @Override
    public void attachChild(int namespaceUri, int localName, ChildElement3 child)
    {

        switch (namespaceUri)
        {

        // Local names map to fields as follows: 1569 to legend, 378 to category, 320 to value,
        // 1102 to title, 307 to label, 1948 to axis.
        case 35:
            switch (localName)
            { 
            // children
            case 1569:
                setLegendRef((BorderElement) child);
                return;

            case 378:
                setCategoryRef((BorderElement) child);
                return;

            case 320:
                setValueRef((BorderElement) child);
                return;

            case 1102:
                setTitleRef((BorderElement) child);
                return;

            case 307:
                setLabelRef((BorderElement) child);
                return;

            case 1948:
                setAxisRef((BorderElement) child);
                return;
            }

            break;
        }

        super.attachChild(namespaceUri, localName, child);
    }

    @Override
    public ChildElement3 createChild(int defaultNamespace, int defaultType)
    {

        switch (defaultNamespace)
        {

        case 35:
            switch (defaultType)
            {
            // Each border side of the paragraph is a BorderElement, as attachChild casts it.
            case 307:
            case 320:
            case 378:
            case 1102:
            case 1569:
            case 1948:
                return new BorderElement(defaultNamespace, defaultType);
            }

            break;
        }

        return super.createChild(defaultNamespace, defaultType);
    }

    public void setLabelRef(BorderElement value)
    {
        this.labelRef = value;
    }

    public void setValueRef(BorderElement value)
    {
        this.valueRef = value;
    }

    public void setCategoryRef(BorderElement value)
    {
        this.categoryRef = value;
    }

    public void setTitleRef(BorderElement value)
    {
        this.titleRef = value;
    }

    public void setLegendRef(BorderElement value)
    {
        this.legendRef = value;
    }

    public void setAxisRef(BorderElement value)
    {
        this.axisRef = value;
    }
}
