/*
 * Keeps three kinds of child from namespace 1: the text of one child, a table-properties node and
 * a body-properties list; other children go to the base class.
 */
package unnamed;

public class PartElement extends ElementBase
{
	public String text2;
	public ListNode tableProps;
	public ChildList bodyProps;

	public PartElement(int major, int minor)
	{
		super(major, minor);
	}

	@Override
	public void attachChild(int major, int minor, ChildElement3 element)
	{
		switch (major)
		{
			default:
				break;

			case 1:
				switch (minor)
				{
					default:
						break;

					case 836:
						// Copies the child's text rather than keeping the child element itself.
						setText(((ElementBase)element).getText());
						return;

					case 1251:
						setTableProps((ListNode)element);
						return;

					case 824:
						setBodyProps((ChildList)element);
						return;
				}
				break;
		}
		super.attachChild(major, minor, element);
	}

	public void setBodyProps(ChildList newBodyProps)
	{
		bodyProps = newBodyProps;
	}

	public void setTableProps(ListNode newTableProps)
	{
		tableProps = newTableProps;
	}

	public void setText(String newText)
	{
		text2 = newText;
	}
}
