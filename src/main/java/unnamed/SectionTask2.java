package unnamed;

/**
 * Task that adds a section span to the current layout context.
 */
class SectionTask2 extends PairBase {

	PageLayout block;
	final ReplayBuffer sectionContext;
	int offset;
	int length;

	SectionTask2(ReplayBuffer ctx, ReplayBuffer source) {
		super(ctx, source);
		this.sectionContext = ctx;
	}

	@Override
	void process() throws LayoutException {
		DebugLog2.log(6, ">>Section id=%d\n", ID);
		// The indent changes only on a first run, not when replaying.
		if (!Config.replaying) {
			DebugLog2.addIndent(6, 4);
		}
		// Uses the shared Config context, not the sectionContext field.
		Config.context.addSpan(block, offset, length);
	}
}
