package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MultiChildElement5 extends XmlElement3 {
	public List children;

	public MultiChildElement5(int namespaceIndex, int localNameIndex) {
		super(namespaceIndex, localNameIndex);
	}

	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {
		switch (namespaceIndex) {
		case 35:
			switch (localNameIndex) {
			case 294:
				addChild((XmlElement3) child);
				return;
			case 295:
				addChild((XmlElement3) child);
				return;
			case 316:
				addChild((XmlElement3) child);
				return;
			case 439:
				addChild((XmlElement3) child);
				return;
			case 516:
				addChild((XmlElement3) child);
				return;
			case 576:
				addChild((XmlElement3) child);
				return;
			case 760:
				addChild((XmlElement3) child);
				return;
			case 768:
				addChild((XmlElement3) child);
				return;
			case 770:
				addChild((XmlElement3) child);
				return;
			case 779:
				addChild((XmlElement3) child);
				return;
			case 789:
				addChild((XmlElement3) child);
				return;
			case 870:
				addChild((XmlElement3) child);
				return;
			case 997:
				addChild((XmlElement3) child);
				return;
			case 1016:
				addChild((XmlElement3) child);
				return;
			case 1021:
				addChild((XmlElement3) child);
				return;
			case 1035:
				addChild((XmlElement3) child);
				return;
			case 1074:
				addChild((XmlElement3) child);
				return;
			case 1082:
				addChild((XmlElement3) child);
				return;
			case 1278:
				addChild((XmlElement3) child);
				return;
			case 1321:
				addChild((XmlElement3) child);
				return;
			case 1360:
				addChild((XmlElement3) child);
				return;
			case 1449:
				addChild((XmlElement3) child);
				return;
			case 1507:
				addChild((XmlElement3) child);
				return;
			case 1515:
				addChild((XmlElement3) child);
				return;
			case 1593:
				addChild((XmlElement3) child);
				return;
			case 1664:
				addChild((XmlElement3) child);
				return;
			case 1672:
				addChild((XmlElement3) child);
				return;
			case 1734:
				addChild((XmlElement3) child);
				return;
			case 1742:
				addChild((XmlElement3) child);
				return;
			case 1764:
				addChild((XmlElement3) child);
				return;
			case 1771:
				addChild((XmlElement3) child);
				return;
			case 1799:
				addChild((XmlElement3) child);
				return;
			case 1848:
				addChild((XmlElement3) child);
				return;
			case 1849:
				addChild((XmlElement3) child);
				return;
			case 1982:
				addChild((XmlElement3) child);
				return;
			case 2026:
				addChild((XmlElement3) child);
				return;
			case 2032:
				addChild((XmlElement3) child);
				return;
			case 2044:
				addChild((XmlElement3) child);
				return;
			case 2049:
				addChild((XmlElement3) child);
				return;
			default:
				break;
			}
			break;
		default:
			break;
		}
		super.attachChild(namespaceIndex, localNameIndex, child);
	}

	public void addChild(XmlElement3 child) {
		if (children == null)
			children = new ArrayList();
		children.add(child);
	}
}
