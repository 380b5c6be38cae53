package unnamed;

public class ByteTypeStub extends TypedRecord {

	ByteTypeStub() {
		super((byte) 0x04);
	}

	@Override
	public int getTailLength()
	{
		throw new UnsupportedOperationException();
	}

}
