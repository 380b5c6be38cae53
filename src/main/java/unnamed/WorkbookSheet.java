/*
 * Parser element that fills typed fields from child elements and a name attribute while the
 * document is read. addChild picks the field by the child's code pair; pairs it does not know go
 * to ElementBase. createChild builds objects itself for only two of those pairs and leaves the
 * rest to the base class. startElement stores the name attribute and then hands the attributes on
 * to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WorkbookSheet extends ElementBase
{
	public WorkbookSheet(int i, int j)
	{
		super(i, j);
	}
	@Override
	public void attachChild(int i, int j, ChildElement3 prel)
	{
		// Only children whose first code is 24 are routed to fields. Each setter overwrites its
		// field, so a second child with the same pair replaces the first.
		if (i == 24)
		{
			switch (j)
			{
				case 563:
					setHeaderFooter((HeaderFooterElement)prel);
					return;

				case 584:
					setPrintOptions((ListContainerElement2)prel);
					return;

				case 1762:
					setRowBreaks((ContainerElement9)prel);
					return;

				case 324:
					setSheetViews((PrintColorElement)prel);
					return;

				case 824:
					setPageMargins((SlideListElement)prel);
					return;

				default:
					break;
			}
		}
		super.attachChild(i, j, prel);
	}
	public void setPrintOptions(ListContainerElement2 prel)
	{
		printOptions = prel;
	}
	public void setHeaderFooter(HeaderFooterElement prel)
	{
		headerFooter = prel;
	}
	public void setPageMargins(SlideListElement prel)
	{
		pageMargins = prel;
	}
	@Override
	public ChildElement3 createChild(int i, int j)
	{
		// Pairs 563, 584 and 1762 break out of the switch, so ElementBase.createChild builds those
		// children. addChild still casts them to HeaderFooterElement, ListContainerElement2 and
		// ContainerElement9.
		if (i == 24)
		{
			switch (j)
			{
				case 563:
				case 584:
				case 1762:
				default:
					break;

				case 324:
					return new PrintColorElement(i, j);

				case 824:
					return new SlideListElement(i, j);
			}
		}
		return super.createChild(i, j);
	}
	public void setSheetViews(PrintColorElement prel)
	{
		sheetViews = prel;
	}
	public void setRowBreaks(ContainerElement9 prel)
	{
		rowBreaks = prel;
	}
	public void setName(String s)
	{
		name = s;
	}
	@Override
	public void startElement(String s, String s1, String s2, Attributes attributes)
	{
		// When the attribute is absent, name keeps whatever value it already had, which is null
		// unless setName was called earlier.
		String s3 = attributes.getValue("name");
		if (s3 != null)
		{
			setName(s3);
		}
		super.startElement(s, s1, s2, attributes);
	}
	public String name;
	public PrintColorElement sheetViews;
	public ContainerElement9 rowBreaks;
	public ListContainerElement2 printOptions;
	public SlideListElement pageMargins;
	public HeaderFooterElement headerFooter;
}
