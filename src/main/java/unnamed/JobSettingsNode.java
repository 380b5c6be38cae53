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
	public void attachChild(int i, int j, ChildElement3 childElement3)
	{
		// Only group 10 children are taken here; everything else goes to ElementBase.
		if (i == 10)
		{
			switch (j)
			{
			case 37: // '%'
				setName(((ElementBase) childElement3).getText());
				return;

			case 110: // 'n'
				setChild((ChildBlock) childElement3);
				return;
			}
		}
		super.attachChild(i, j, childElement3);
	}

	public void setChild(ChildBlock jobSettingsChild)
	{
		child = jobSettingsChild;
	}

	public String name;

	public ChildBlock child;
}
