/*
 * Parses one XML element that keeps a single child. readChild stores a child with namespace 28 and
 * tag 1424 as cacheSource and passes every other child to the superclass.
 */
package unnamed;

public class CacheSourceElement extends XmlElement3
{
    // fields
    public PivotFieldElement2 cacheSource;

    // constructors
    public CacheSourceElement(int namespace, int tag)
    {
        super(namespace, tag);
    }

    // mutator methods
    public void setCacheSource(PivotFieldElement2 cacheSource)
    {
        this.cacheSource = cacheSource;
    }

    // XmlElement3 overrides
    /**
     * 
     * @see unnamed.XmlElement3#readChild(int, int, unnamed.ChildElement3)
     */
    @Override
    public void readChild(int namespace, int tag, ChildElement3 child)
    {
        switch (namespace)
        {
        case 28:
            switch (tag)
            {
            case 1424:
                // A later matching child replaces an earlier one, and a child of another type
                // fails this cast with ClassCastException.
                setCacheSource((PivotFieldElement2) child);
                return;
            }
            break;
        }
        super.readChild(namespace, tag, child);
    }
}
