/*
 * XML element node that keeps raw binary content taken from a child element together with a
 * version attribute.
 */
package unnamed;

import org.xml.sax.Attributes;

public class EmbeddedBinary extends XmlElement3
{
    public byte value[];
    public String version;

    public EmbeddedBinary(int i, int j)
    {
        super(i, j);
    }

      /**
       * Only namespace 19, id 2023 is captured: the child's bytes replace value, and any other
       * child goes to the superclass. The cast to XmlElement3 throws ClassCastException for any
       * other node type.
       */
      @Override
      public void attachChild(int i, int j, ChildElement3 xmlnode)
         {
             if(i == 19)
                 switch(j)
                 {
                 default:
                     break;

                 case 2023:
                     setData(((XmlElement3)xmlnode).getBytes());
                     return;
                 }
             super.attachChild(i, j, xmlnode);
         }

    public void setData(byte abyte0[])
    {
        value = abyte0;
    }

    public void setVersion(String s)
    {
        version = s;
    }

    /**
     * The version attribute is looked up without a namespace and is only set when present, before
     * the superclass handles the element.
     */
    @Override
    public void startElement(String s, String s1, String s2, Attributes attrs)
    {
        String s5 = attrs.getValue("version");
        if(s5 != null)
            setVersion(s5);
        super.startElement(s, s1, s2, attrs);
    }
}
