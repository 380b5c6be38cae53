/*
 * Element that sorts namespace-35 children into four single RevisionElement4 slots and one ordered
 * list of records, and sends anything else to XmlElement3. createChild builds a RevisionElement4
 * only for the four slot ids and leaves the record ids to the superclass to create. attachChild
 * then routes each child by its name id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MultiRecordHolder extends XmlElement3 {

	public RevisionElement4 firstRevision;
	public RevisionElement4 secondRevision;
	public List records;
	public RevisionElement4 thirdRevision;
	public RevisionElement4 fourthRevision;

	public MultiRecordHolder(int i, int j) {
		super(i, j);
	}

	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 children) {

		// Any of the listed name ids is cast to XmlElement3 and appended to records; for example,
		// ids 294 and 2049 both land there in arrival order.
		if (namespaceId == 35) {
			switch (nameId) {
			default:
				break;

			case 294:
			case 295:
			case 316:
			case 439:
			case 516:
			case 576:
			case 760:
			case 768:
			case 770:
			case 779:
			case 789:
			case 870:
			case 997:
			case 1016:
			case 1021:
			case 1035:
			case 1074:
			case 1082:
			case 1278:
			case 1321:
			case 1360:
			case 1449:
			case 1507:
			case 1515:
			case 1593:
			case 1664:
			case 1672:
			case 1734:
			case 1742:
			case 1764:
			case 1771:
			case 1799:
			case 1848:
			case 1849:
			case 1982:
			case 2026:
			case 2032:
			case 2044:
			case 2049:
				addRecord((XmlElement3) children);
				return;

			// Each of the ids 663, 1043, 1237 and 1240 fills its own slot, and a repeated id
			// replaces the earlier child.
			case 663:
				setFirstRevision((RevisionElement4) children);
				return;

			case 1043:
				setSecondRevision((RevisionElement4) children);
				return;

			case 1237:
				setThirdRevision((RevisionElement4) children);
				return;

			case 1240:
				setFourthRevision((RevisionElement4) children);
				return;
			}
		}
		super.attachChild(namespaceId, nameId, children);
	}

	public void setFirstRevision(RevisionElement4 revisionelement4) {
		firstRevision = revisionelement4;
	}

	@Override
	public ChildElement3 createChild(int namespaceId, int nameId) {
		if (namespaceId == 35) {
			switch (nameId) {
			case 1237:
			case 1240:
			case 1043:
			case 663:
				return new RevisionElement4(namespaceId, nameId);

			default:
				break;
			}
		}
		return super.createChild(namespaceId, nameId);
	}

	public void setSecondRevision(RevisionElement4 revisionelement4) {
		secondRevision = revisionelement4;
	}

	public void addRecord(XmlElement3 xmlelement3) {
		// records is created lazily and stays null if no record child arrived.
		if (records == null)
			records = new ArrayList();
		records.add(xmlelement3);
	}

	public void setThirdRevision(RevisionElement4 revisionelement4) {
		thirdRevision = revisionelement4;
	}

	public void setFourthRevision(RevisionElement4 revisionelement4) {
		fourthRevision = revisionelement4;
	}
}
