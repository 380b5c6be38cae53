/*
 * Record built with type byte 113 whose getTailLength always throws UnsupportedOperationException.
 */
package unnamed;

public class StubElement extends TypedRecord
{

	StubElement() {
		super((byte) 113);
	}
	
	@Override
	public int getTailLength()
	{
		throw new UnsupportedOperationException();
	}

}
