/*
 * Element node that stores four kinds of group-35 child in its own public fields and hands every
 * other child to XmlElement3. attachChild routes by group and then tag, casting each child to its
 * field's type. createChild builds a WmlValueElement only for the first-reference tag; the
 * second-reference, relation and lock-info children are created by the superclass.
 */
package unnamed;

public class ReferencingElement
extends XmlElement3
{

	public ReferencingElement(int group, int tag) {
		super(group, tag);
	}

	@Override
	public void attachChild(int group, int tag, ChildElement3 child) {
		switch (group) {
		case GROUP_DEC_35:
			switch (tag) {
				case TAG_DEC_35_FIRSTREFERENCE:
					// Each match returns, so the superclass never sees a child claimed here; a
					// later child with the same tag replaces the earlier one.
					setFirstReference((WmlValueElement) child); return;
				case TAG_DEC_35_SECONDREFERENCE:
					setSecondReference((WmlValueElement) child); return;
				case TAG_DEC_35_RELATION:
					setRelation((DecimalElement) child); return;
				case TAG_DEC_35_LOCKINFO:
					setLockInfo((LockInfo) child); return;
			}
			// A group-35 tag with no case breaks out and reaches the superclass, just as any other
			// group does.
			break;
		}
		super.attachChild(group, tag, child);
	}

	public void setLockInfo(LockInfo value) { this.lockInfo = value; }

	@Override
	public ChildElement3 createChild(int group, int tag) {
		switch (group) {
		case GROUP_DEC_35:
			switch (tag) {
				case TAG_DEC_35_FIRSTREFERENCE:
					return new WmlValueElement(group, tag);
			}
			break;
		}
		return super.createChild(group, tag);
	}

	public void setRelation(DecimalElement value) { this.relation = value; }

	public void setFirstReference(WmlValueElement value) { this.firstReference = value; }

	public void setSecondReference(WmlValueElement value) { this.secondReference = value; }

	public WmlValueElement firstReference;
	public LockInfo lockInfo;
	public DecimalElement relation;
	public WmlValueElement secondReference;

	private static final int GROUP_DEC_35 = 35;

	private static final int TAG_DEC_35_FIRSTREFERENCE = 655;
	private static final int TAG_DEC_35_LOCKINFO = 1980;
	private static final int TAG_DEC_35_RELATION = 1204;
	private static final int TAG_DEC_35_SECONDREFERENCE = 897;

}
