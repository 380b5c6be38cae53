/*
 * Task step that logs its ID and appends paragraph to the target document.
 */
package unnamed;

// Referenced classes of package unnamed:
//            TaskBase, ReplayBuffer

class ParagraphStep extends TaskBase
{

	ParagraphStep(ReplayBuffer abstractrecordholder, ReplayBuffer abstractrecordholder1)
	{
		super(abstractrecordholder, abstractrecordholder1);
		owner = abstractrecordholder;
	}

	@Override
	void process()
		throws ParseException
	{
		Log2.log(6, ">>Paragraph id=%d\n", new Object[] {
			Integer.valueOf(ID)
		});
		// A target that is not yet initialized gets an indent of 4 at the same log level before
		// the add.
		if (!target.initialized)
			Log2.indent(6, 4);
		// paragraph must be assigned before process runs.
		target.document.add(paragraph);
	}

	BorderStyle paragraph;
	final ReplayBuffer owner;
}
