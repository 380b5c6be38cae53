/*
 * Parent element that captures known children by type id. In namespace 0, ids 211, 610, 290, 924,
 * 1393 and 1535 are cast and stored in their own fields. Any other child goes to
 * ElementBase.addChild. Ids 290 and 924 both carry a RecordList, kept apart as the primary and
 * secondary lists.
 */
package unnamed;

public class PrimaryElementSetter extends ElementBase {
	public Outline rect;

	public ChildList3 ahLst;

	public ListElement13 cxnLst;

	public RecordList primaryList;

	public RecordList secondaryList;

	public RepeatedElementHandler listSection;

	public PrimaryElementSetter(int namespace, int tid) {
		super(namespace, tid);
	}

	@Override
	public void attachChild(int namespace, int tid, ChildElement3 e) {
		// A child from any other namespace skips the switch, even when its id matches one of
		// these.
		if (namespace == 0) {
			switch (tid) {
				case 211:
					// Each cast assumes the parser supplies the matching class for that id; a
					// mismatch throws ClassCastException.
					setAhLst((ChildList3) e);
					// Returning stops a captured child from also reaching the base class, and a
					// repeated id overwrites the earlier child.
					return;
				case 610:
					setCxnLst((ListElement13) e);
					return;
				case 290:
					setPrimaryList((RecordList) e);
					return;
				case 924:
					setSecondaryList((RecordList) e);
					return;
				case 1393:
					setListSection((RepeatedElementHandler) e);
					return;
				case 1535:
					setRect((Outline) e);
					return;
			}
		}
		super.attachChild(namespace, tid, e);
	}

	public void setPrimaryList(RecordList primaryList) {
		this.primaryList = primaryList;
	}

	public void setListSection(RepeatedElementHandler listSection) {
		this.listSection = listSection;
	}

	public void setAhLst(ChildList3 ahLst) {
		this.ahLst = ahLst;
	}

	public void setCxnLst(ListElement13 cxnLst) {
		this.cxnLst = cxnLst;
	}

	public void setRect(Outline rect) {
		this.rect = rect;
	}

	public void setSecondaryList(RecordList secondaryList) {
		this.secondaryList = secondaryList;
	}
}
