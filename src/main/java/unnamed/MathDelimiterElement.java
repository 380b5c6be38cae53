/*
 * Parser node that keeps two group 35 children: id 1512 is stored as mathText and id 1373 as
 * runNode.
 */
package unnamed;

public class MathDelimiterElement extends XmlElement3
{
    public TargetRefNode runNode;
	public ChartRefElement mathText;

    public MathDelimiterElement(int namespaceGroup, int elementType)
	{
		super(namespaceGroup, elementType);
	}

	@Override
    public void attachChild(int namespaceGroup, int elementType, ChildElement3 element)
	{
        // Any other group or id goes to the XmlElement3 base, and a second child with the same id
        // replaces the first one.
        if (namespaceGroup == 35)
		{
            switch (elementType)
			{
                case 1512:
                    setMathText((ChartRefElement)element);
                    return;
                case 1373:
                    setRunNode((TargetRefNode)element);
                    return;
            }
        }
        super.attachChild(namespaceGroup, elementType, element);
    }

	public void setMathText(ChartRefElement value)
	{
		mathText = value;
	}
	
	public void setRunNode(TargetRefNode value)
	{
		runNode = value;
	}
}
