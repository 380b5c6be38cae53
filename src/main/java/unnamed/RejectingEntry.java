package unnamed;

/**
 * Accepts only empty input; any raw or encoded data is refused.
 */
class RejectingEntry extends AbstractCodec
{
	RejectingEntry(byte[] sEntryNameRejectFilter, byte[] sEntryNameTestPageFilter)
	{
		super(sEntryNameRejectFilter, sEntryNameTestPageFilter);
	}

	@Override
	public void process(CodecInput input)
	{
		if (input != null && (input.getRawBytes() != null || input.getEncodedData() != null))
		{
			throw new UnsupportedOperationException();
		}
	}
}
