/*
 * XML element node that keeps three typed child parts as they are attached during parsing, and
 * passes every other child to XmlElement3.
 */
package unnamed;

public class ChartPartReferences extends XmlElement3
{
    public ElementContainer primaryPart;
    public SheetElement secondaryPart;
    public ElementContainer tertiaryPart;

    public ChartPartReferences(int i, int j)
    {
        super(i, j);
    }

         /**
          * Only namespace 16 is inspected: ids 668 and 1299 fill primaryPart and tertiaryPart, and
          * 839 fills secondaryPart; a later child with the same id replaces the earlier one. Any
          * other namespace or id falls through to the superclass. The casts throw
          * ClassCastException if a node of another type arrives under one of these ids.
          */
         @Override
         public void attachChild(int i, int j, ChildElement3 xmlnode)
         {
             if(i == 16)
                 switch(j)
                 {
                 default:
                     break;

                 case 668:
                     setPrimaryPart((ElementContainer)xmlnode);
                     return;

                 case 839:
                     setSecondaryPart((SheetElement)xmlnode);
                     return;

                 case 1299: 
                     setTertiaryPart((ElementContainer)xmlnode);
                     return;
                 }
             super.attachChild(i, j, xmlnode);
         }

    public void setSecondaryPart(SheetElement stringelement)
    {
        secondaryPart = stringelement;
    }

    public void setPrimaryPart(ElementContainer chartpartreference)
    {
        primaryPart = chartpartreference;
    }

    public void setTertiaryPart(ElementContainer chartpartreference)
    {
        tertiaryPart = chartpartreference;
    }
}
