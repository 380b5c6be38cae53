/*
 * Stores an x and y position read from child elements. Children in namespace 2 with local names
 * 2085 and 2093 are converted to doubles; all others go to the base class.
 */
package unnamed;

public class PositionElement3 extends ElementBase 
{
    public double y;
    public double x;

    public PositionElement3(int defaultNamespace, int defaultType)
    {
        super(defaultNamespace, defaultType);
    }
    public void setX(double value)
    {
        this.x = value;
    }
    public void setY(double value)
    {
        this.y = value;
    }

    @Override
    public void attachChild(int namespaceUri, int localName, ChildElement3 child)
    {

        switch (namespaceUri)
        {

        case 2:
            switch (localName)
            { 
            // children
            case 2085:
                // The child's value is converted to a double before it is stored. A repeated child
                // overwrites the earlier value.
                setX(((ElementBase)child).toDoubleValue());
                return;

            case 2093:
                setY(((ElementBase)child).toDoubleValue());
                return;
            }

            break;
        }

        super.attachChild(namespaceUri, localName, child);
    }
}
