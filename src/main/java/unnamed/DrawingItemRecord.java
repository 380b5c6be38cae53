/*
 * Task that, when processed, logs its id and appends its drawingItem to the target's pending list.
 * The extra log code is written only when the target is not silent.
 */
package unnamed;

class DrawingItemRecord extends TaskBase
{
	ShapeLayout2 drawingItem;

	final ReplayBuffer owner;

	DrawingItemRecord(final ReplayBuffer owner, final ReplayBuffer context)
	{
		super(owner, context);

		this.owner = owner;
	}

	@Override
	void process() throws ParseException
	{
		Log2.log(6, ">>DrawingItem id=%d\n", this.ID);

		if (!this.target.silent)
		{
			Log2.logCode(6, 4);
		}

		this.target.pending.add(this.drawingItem);
	}
}
