package unnamed;

public class StubElement extends BaseRecord
{

	/**
	 * Record type 113.
	 */
	StubElement() {
		super((byte) 113);
	}
	
	@Override
	public int getLength()
	{
		// The length of this record is never computed; any call to getLength throws.
		throw new UnsupportedOperationException();
	}

}
