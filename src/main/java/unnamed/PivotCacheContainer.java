package unnamed;

public class PivotCacheContainer extends RevisionElement4 {
	public MultiChildElement5 pivotCache;

	public PivotCacheContainer(int index, int offset) {
		super(index, offset);
	}

	@Override
	public void processRange(int index, int offset, ChildElement3 child) {
		// Only the key (35, 1510) is handled here, and createChild builds the matching type for
		// it, so the cast holds.
		if (index == 35)
			switch (offset) {
			case 1510:
				setPivotCache((MultiChildElement5)child);
				return;
			}
		super.processRange(index, offset, child);
	}

	public void setPivotCache(MultiChildElement5 pivotCache) {
		this.pivotCache = pivotCache;
	}

	@Override
	public ChildElement3 createChild(int index, int offset) {
		if (index == 35)
			switch (offset) {
			case 1510:
				return new MultiChildElement5(index, offset);
			}
		return super.createChild(index, offset);
	}
}
