/*
 * Takes the parts of a run from namespace-1 children. Id 824 is kept as the run property list, id
 * 836 contributes only its text through ElementBase.getText, and id 1792 is kept as the font
 * family container. Everything else goes to ElementBase.
 */
package unnamed;

public class RunElement extends ElementBase {
	public ChildList rPr;
	public String text;
	public ContainerElement22 fontFamily;

	public RunElement(int namespaceId, int elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId,
																		ChildElement3 child)
	{

		if (namespaceId==1)
		{
		 switch (elementId)
		{
		 case 824:
			setRPr((ChildList) child);
			return;
		 case 836:
			// Only the text is kept and the child element is dropped. A second text child
			// overwrites the first instead of being appended.
			setText(((ElementBase) child).getText());
			return;
		 case 1792:
			setFontFamily((ContainerElement22) child);
			return;
		}
		}
		super.attachChild(namespaceId, elementId, child);
	}

	public void setRPr(ChildList rPr)
	{
		this.rPr=rPr;
	}

	public void setFontFamily(ContainerElement22 fontFamily)
	{
		this.fontFamily=fontFamily;
	}

	public void setText(String text)
	{
		this.text=text;
	}
}
