/*
 * Holds the typed children of a container element. When a child arrives with first code 28, the
 * second code picks the field it fills, and the child is cast to that field's type. Any other
 * pairing goes to XmlElement3.attachChild, including code 28 with an unlisted second code.
 */
package unnamed;

public class ContainerElement18
    extends XmlElement3
{

    public ChildContainerElement differentialFormats;
    public CountedListNode numberFormats;
    public CountedListElement5 colors;
    public TableStylesElement tableStyles;
    public ItemListElement18 extLst;

    public ContainerElement18(int i, int j)
    {
        super(i, j);
    }

    public void attachChild(int i, int j, ChildElement3 xmlelement)
    {
    	// A matching child replaces any earlier child in the same field. A child whose runtime
    	// type differs from the field type fails with ClassCastException at the cast.
    	if(i==28)
    	{
    		
	        switch(j)
	        {
	        case 805:	// '\u0325'
	            setDifferentialFormats((ChildContainerElement)xmlelement);
	            return;
	
	        case 1494:	// '\u05D6'
	            setNumberFormats((CountedListNode)xmlelement);
	            return;
	
	        case 1659:	// '\u067B'
	            setColors((CountedListElement5)xmlelement);
	            return;
	
	        case 824:	// '\u0338'
	            setExtLst((ItemListElement18)xmlelement);
	            return;
	
	        case 1661:	// '\u067D'
	            setTableStyles((TableStylesElement)xmlelement);
	            return;
	        }
    	}
        super.attachChild(i, j, xmlelement);
    }

    public void setDifferentialFormats(ChildContainerElement childcontainerelement)
    {
        differentialFormats = childcontainerelement;
    }

    public void setTableStyles(TableStylesElement ittablestyle)
    {
        tableStyles = ittablestyle;
    }

    public void setColors(CountedListElement5 countedlistelement5)
    {
        colors = countedlistelement5;
    }

    public void setNumberFormats(CountedListNode countedlistnode)
    {
        numberFormats = countedlistnode;
    }

    public void setExtLst(ItemListElement18 itemlistelement18)
    {
        extLst = itemlistelement18;
    }



}
