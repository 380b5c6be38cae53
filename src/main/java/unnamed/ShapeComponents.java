/*
 * XML element node that collects three typed child parts in namespace 30 and an ext attribute from
 * the VML namespace while the element is parsed. Children are routed by id in attachChild, the
 * attribute is converted in startElement, and everything not recognised is passed to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeComponents extends XmlElement3
{
    public VmlExtElement shapeOne;
    public MarkupElement393 shapeTwo;
    public ExtensionListElement shapeThree;
    /**
     * Set only from the ext attribute in startElement, never from a child.
     */
    public AccessMode shapeExtension;

    public ShapeComponents(int i, int j)
    {
        super(i, j);
    }

      /**
       * In namespace 30, ids 1026, 1542 and 1602 fill shapeOne, shapeTwo and shapeThree; a
       * repeated id replaces the earlier child. Anything else goes to the superclass, and a node
       * of the wrong type under one of these ids makes the cast throw ClassCastException.
       */
      @Override
      public void attachChild(int i, int j, ChildElement3 xmlnode)
         {
             if(i == 30)
                 switch(j)
                 {
                 default:
                     break;

                 case 1026:
                     setShapeOne((VmlExtElement)xmlnode);
                     return;

                 case 1542:
                     setShapeTwo((MarkupElement393)xmlnode);
                     return;

                 case 1602:
                     setShapeThree((ExtensionListElement)xmlnode);
                     return;
                 }
             super.attachChild(i, j, xmlnode);
         }

    public void setShapeExtension(AccessMode stextmode)
    {
        shapeExtension = stextmode;
    }

    public void setShapeThree(ExtensionListElement extensionlistelement)
    {
        shapeThree = extensionlistelement;
    }

    public void setShapeOne(VmlExtElement vmlextelement)
    {
        shapeOne = vmlextelement;
    }

    public void setShapeTwo(MarkupElement393 shapetwoelement)
    {
        shapeTwo = shapetwoelement;
    }

    /**
     * The ext attribute is read from the VML namespace and turned into an AccessMode with
     * fromValue; it is only applied when present, and the superclass then handles the element.
     */
    @Override
    public void startElement(String s, String s1, String s2, Attributes attrs)
    {
        String s5 = attrs.getValue("urn:schemas-microsoft-com:vml", "ext");
        if(s5 != null)
            setShapeExtension(AccessMode.fromValue(s5));
        super.startElement(s, s1, s2, attrs);
    }
}
