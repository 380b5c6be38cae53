/*
 * Parser node that stores group 28 children as they are attached. Id 1030 goes into a lazily
 * created item list and id 824 into the single geometry slot. Every other pair falls through to
 * the XmlElement3 base.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GroupShapeElement extends XmlElement3
{
	public List items;
	public ShapeProperties geometry;

	public GroupShapeElement(int group, int type)
	{
		super(group, type);
	}

	@Override
	public void attachChild(int namespaceGroup, int elementNameIndex, ChildElement3 c)
	{
		if (namespaceGroup == 28)
		{
			switch (elementNameIndex)
			{
				case 1030:
					addItem((IgnoredErrors)c);
					return;
				case 824:
					setGeometry((ShapeProperties)c);
					return;
				default:
					break;
			}
		}
		super.attachChild(namespaceGroup, elementNameIndex, c);
	}

	public void addItem(IgnoredErrors value)
	{
		if (items == null)
			items = new ArrayList();
		items.add(value);
	}

	public void setGeometry(ShapeProperties value)
	{
		// A later id 824 child replaces the earlier geometry.
		geometry = value;
	}
}
