/*
 * Parsed element that keeps the text of one child as name and another child block as child.
 */
package unnamed;

public class JobSettingsNode extends ElementBase
{
	public JobSettingsNode(int i, int j)
	{
		super(i, j);
	}

	public void setName(String name)
	{
		this.name = name;
	}

	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 childElement3)
	{
		// Only group 10 children are taken here; everything else goes to ElementBase.
		if (namespaceId == 10)
		{
			switch (nameId)
			{
			case 37: // '%'
				setName(((ElementBase) childElement3).getText());
				return;

			case 110: // 'n'
				setChild((ChildBlock) childElement3);
				return;
			}
		}
		super.attachChild(namespaceId, nameId, childElement3);
	}

	public void setChild(ChildBlock jobSettingsChild)
	{
		child = jobSettingsChild;
	}

	public String name;

	public ChildBlock child;
}
