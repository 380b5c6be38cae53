/*
 * Extends ShapeGroup with three children in namespace 35. createChild builds ContainerElement7
 * objects for ids 663 and 1043, and addChild stores them as theRef and theAlt, along with a
 * MarkupElement606 for id 1959. In both methods everything else goes to ShapeGroup.
 */
package unnamed;

public class DocumentLibrary extends ShapeGroup
{
    public MarkupElement606 keb;

    public ContainerElement7 theRef;

    public ContainerElement7 theAlt;

    public DocumentLibrary(final int namespaceId, final int elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * A repeated child overwrites the stored one. Pairs that do not match reach
     * ShapeGroup.addChild.
     */
    @Override // unnamed.ShapeGroup
    public void attachChild(final int childNamespaceId, final int childElementId, final ChildElement3 childObject)
    {
        switch (childNamespaceId)
        {
            case 35:
            {
                switch (childElementId)
                {
                    case 663:
                    {
                        setTheRef((ContainerElement7) childObject);
                        return;
                    }
                    case 1043:
                    {
                        setTheAlt((ContainerElement7) childObject);
                        return;
                    }
                    case 1959:
                    {
                        setKeb((MarkupElement606) childObject);
                        return;
                    }
                }
            }
        }

        super.attachChild(childNamespaceId, childElementId, childObject);
    }

    public void setKeb(final MarkupElement606 keb)
    {
        this.keb = keb;
    }

    public void setTheRef(final ContainerElement7 theRef)
    {
        this.theRef = theRef;
    }

    /**
     * Only ids 663 and 1043 are built here, so the object for id 1959 is whatever
     * super.createChild returns. If that is not a MarkupElement606, the cast in addChild throws
     * ClassCastException.
     */
    @Override
    public ChildElement3 createChild(final int childNamespaceId, final int childElementId)
    {

        switch (childNamespaceId)
        {
            case 35:
            {
                switch (childElementId)
                {
                    case 663:
                    {
                        return new ContainerElement7(childNamespaceId, childElementId);
                    }
                    case 1043:
                    {
                        return new ContainerElement7(childNamespaceId, childElementId);
                    }
                }
            }
        }

        return super.createChild(childNamespaceId, childElementId);
    }

    public void setTheAlt(final ContainerElement7 theAlt)
    {
        this.theAlt = theAlt;
    }
}
