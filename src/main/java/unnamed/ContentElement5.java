/*
 * Holds one content child: namespace 35, local name 734 is stored, with a later one replacing an
 * earlier one; every other child goes to the base class.
 */
package unnamed;

public class ContentElement5 extends ElementBase {
    public ValueElement11 content;

    public ContentElement5(int defaultNamespace, int defaultType) {
        super(defaultNamespace, defaultType);
    }

    @Override
    public void attachChild(int namespaceUri, int localName, ChildElement3 child) 
    {

        switch (namespaceUri) 
        {

        case 35:
            switch (localName) 
            {
            // children
            case 734:
                setContent((ValueElement11)child);
                return;
            }

            break;
        }

        super.attachChild(namespaceUri, localName, child);
    }
    public void setContent(ValueElement11 value) {
        this.content = value;
    }

}
