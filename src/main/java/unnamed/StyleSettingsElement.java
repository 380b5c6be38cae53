/*
 * Stores four namespace-35 child elements in typed fields: code 1301 as pageSetup, 1309 as
 * tableProps, 1310 as sectionProps and 1447 as numberingProps. Any other child goes to
 * XmlElement3. createChild builds only the 1447 element itself.
 */
package unnamed;

public class StyleSettingsElement extends XmlElement3
{
	public StyleSettingsElement(int namespaceId, int code)
	{
		super(namespaceId, code);
	}

	public DecimalElement sectionProps;
	public MarkupElement519 tableProps;
	public FormatValueElement 	  pageSetup;
	public TypedValueElement2 numberingProps;

	@Override
	public void attachChild(int namespaceId, int elementCode,
		ChildElement3 child)
	{
		switch (namespaceId)
		{
		case 35:
			switch (elementCode)
			{
			// Matched children are stored and the method returns without calling the base class. A
			// repeated child replaces the earlier one, and each cast is unchecked.
			case 1301:
				setPageSetup ((FormatValueElement)child);
				return;
			case 1309:
				setTableProps((MarkupElement519)child);
				return;
			case 1310:
				setSectionProps((DecimalElement)child);
				return;
			case 1447:
	   			setNumberingProps((TypedValueElement2)child);
				return;
			}
	 		// An unmatched code in namespace 35 falls through to the base class.
	 		break;
		}
		super.attachChild(namespaceId, elementCode, child);
	}

	@Override
	public ChildElement3 createChild(int namespaceId, int elementCode)
	{
		switch (namespaceId)
		{
		case 35:
			switch (elementCode)
			{
			// Codes 1301, 1309 and 1310 are still created by the base class, but attached here.
			case 1447:
				return new TypedValueElement2(namespaceId, elementCode);
			}
			break;
		}
		return super.createChild(namespaceId, elementCode);
	}

	public void setSectionProps(DecimalElement newSectionProps)
	{
		sectionProps = newSectionProps;
	}

	public void setTableProps(MarkupElement519 newTableProps)
	{
		tableProps = newTableProps;
	}

	public void setPageSetup(FormatValueElement newPageSetup)
	{
		pageSetup = newPageSetup;
	}

	public void setNumberingProps(TypedValueElement2 zNumberingProps)
	{
		numberingProps = zNumberingProps;
	}

}
