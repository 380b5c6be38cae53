/*
 * Shape geometry element that records the topLeft and topRight attributes from the relationships
 * namespace and otherwise behaves like ShapeGeometry.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ConnectorLinks extends ShapeGeometry
{

    public ConnectorLinks(int nsId, int id)
    {
        super(nsId, id);
    }

    public String topLeft;
    public String topRight;

    public void setTopLeft(String s)
    {
        topLeft = s;
    }

    public void setTopRight(String s)
    {
        topRight = s;
    }

     /**
      * Adds no routing of its own; every child goes to ShapeGeometry.
      */
     @Override
     public void attachChild(int i, int j, ChildElement3 xmlmappable)
         {
             super.attachChild(i, j, xmlmappable);
         }

    /**
     * Each attribute is taken from the relationships namespace and overwrites its field only when
     * present, so an absent attribute keeps any earlier value. The superclass runs last.
     */
    @Override
    public void startElement(String s, String s1, String s2, Attributes attrs)
    {
        String s5 = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "topLeft");
        if(s5 != null)
            setTopLeft(s5);
        String s6 = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "topRight");
        if(s6 != null)
            setTopRight(s6);
        super.startElement(s, s1, s2, attrs);
    }
}
