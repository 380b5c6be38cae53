/*
 * Element that routes four known children into typed fields and hands every other child to
 * ElementBase.
 */
package unnamed;

public class PropertiesContainer extends ElementBase
{
    public ElementNode elementNode;
    public ChartRefs lockSettings;
    public ConstructedValue constructedValue;
    public BodyProperties bodyProperties;

    public PropertiesContainer(int namespace, int id)
    {
        super(namespace, id);
    }

    @Override
    public void attachChild(int namespace, int id,
			  ChildElement3 child)
    {
		// Only namespace 0 with id 824, 1314, 1760 or 1807 is captured; each cast assumes the
		// child has the matching type and throws ClassCastException otherwise, and a repeated id
		// replaces the earlier child. Any other pair, including these ids in another namespace,
		// falls through to super.addChild.
		if (namespace == 0)
		{
			switch (id)
			{
				case 824:
					setLockSettings((ChartRefs) child);
					return;
				case 1314:
					setElementNode((ElementNode) child);
					return;
				case 1760:
					setConstructedValue((ConstructedValue) child);
					return;
				case 1807:
					setBodyProperties((BodyProperties) child);
					return;
				default:
					break;
			}
		}
		super.attachChild(namespace, id, child);
    }

    public void setElementNode(ElementNode elementNode)
    {
        this.elementNode = elementNode;
    }

    public void setLockSettings(ChartRefs lockSettings)
    {
        this.lockSettings = lockSettings;
    }

    public void setConstructedValue(ConstructedValue constructedValue)
    {
        this.constructedValue = constructedValue;
    }

    public void setBodyProperties(BodyProperties bodyProperties)
    {
        this.bodyProperties = bodyProperties;
    }
}
