/*
 * Rejects any input carrying a key or header with UnsupportedOperationException; null input, or
 * input lacking both, passes silently.
 */
package unnamed;

class RejectingEntry extends AbstractCodec
{
	RejectingEntry(byte[] sEntryNameRejectFilter, byte[] sEntryNameTestPageFilter)
	{
		super(sEntryNameRejectFilter, sEntryNameTestPageFilter);
	}

	@Override
	public void process(EventArg input)
	{
		if (input != null && (input.getKey() != null || input.getHeader() != null))
		{
			throw new UnsupportedOperationException();
		}
	}
}
