/*
 * Task step that ends the target's paragraph, logs an error first when no paragraph is open, and
 * traces the close with its ID on channel 2.
 */
package unnamed;

class ParagraphStep2 extends TaskBase {
	final ReplayBuffer context;

	ParagraphStep2(ReplayBuffer context, ReplayBuffer parent) {
		super(context, parent);
		this.context = context;
	}

	@Override
	void process() throws ParseException {
		if (!target.paragraphOpen)
			Log2.error(6, -4);

		Log2.printf(context.flagMask(2), ">>/Paragraph id=%d\n", ID);

		target.endParagraph();
	}
}
