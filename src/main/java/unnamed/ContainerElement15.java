/*
 * XML element node that gathers accepted children into one list. While parsing, createChild builds
 * the node for a child tag and attachChild receives it, sending group 16 ids 1321 and 1322 and a
 * fixed set of group 35 ids to addChild. Every other group and id pair goes to the XmlElement3
 * base. Only group 16 id 1321 is built here, as a ChildElementContainer, and all other ids are
 * built by the base.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerElement15 extends XmlElement3
{
	public List children;

	public ContainerElement15(int group, int type)
	{
		super(group, type);
	}

	@Override
	public void attachChild(int namespaceGroup, int elementNameIndex, ChildElement3 c)
	{
		// Each accepted child is cast to XmlElement3, so a child of any other class arriving here
		// fails with ClassCastException.
		if (namespaceGroup == 16)
		{
			switch (elementNameIndex)
			{
				case 1321:
					addChild((XmlElement3)c);
					return;
				case 1322:
					addChild((XmlElement3)c);
					return;
				default:
					break;
			}
		}
		if (namespaceGroup == 35)
		{
			switch (elementNameIndex)
			{
				case 235:
					addChild((XmlElement3)c);
					return;
				case 364:
					addChild((XmlElement3)c);
					return;
				case 365:
					addChild((XmlElement3)c);
					return;
				case 532:
					addChild((XmlElement3)c);
					return;
				case 533:
					addChild((XmlElement3)c);
					return;
				case 598:
					addChild((XmlElement3)c);
					return;
				case 599:
					addChild((XmlElement3)c);
					return;
				case 600:
					addChild((XmlElement3)c);
					return;

				case 601:
				case 602:
				case 603:
				case 604:
				case 605:
				case 606:
				case 663:
				case 1043:
				case 1237:
				case 1238:
				case 1239:
				case 1240:
				case 1241:
				case 1242:
				case 1369:
				case 1398:
				case 1399:
				case 1472:
				case 1639:
				case 1875:
					addChild((XmlElement3)c);
					return;
					
			}
		}
		super.attachChild(namespaceGroup, elementNameIndex, c);
	}

	@Override
	public ChildElement3 createChild(int group, int childId)
	{
		if (group == 16)
		{
			switch (childId)
			{
				case 1321:
					return new ChildElementContainer(group, childId);
				default:
					break;
			}
		}
		return super.createChild(group, childId);
	}

	public void addChild(XmlElement3 value)
	{
		// The list is created lazily, so children stays null until the first accepted child
		// arrives.
		if (children == null)
			children = new ArrayList();
		children.add(value);
	}
}
