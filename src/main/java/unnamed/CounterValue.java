/*
 * A LongValue that uses tag 65 when writing and requires it when reading.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A Counter value, encoded with type 65.
 */
public class CounterValue extends LongValue {

    private static final long serialVersionUID = 6140742767439142144L;
	
    public CounterValue()
	{
		super();
	}
	
	public CounterValue(long l) {
		super(l);
	}

    public int getSyntax()
    {
        return 65;
    }

    public Object copy()
    {
        return new CounterValue(value);
    }

    public void decode(BerInput in)
            throws IOException
    {
        ByteHolder re = new ByteHolder();
        long l = BerCodec.decodeUnsigned(in, re);
        // Any other decoded type is rejected with an IOException that names the type as an int,
        // and the value is left unchanged.
        if(re.getValue() == 65)
        {
            setValue(l);
            return;
        } else
        {
            throw new IOException((new StringBuilder()).append("Wrong type encountered when decoding Counter: ").append((int) re.getValue()).toString());
        }
    }

    public void encode(OutputStream os)
            throws IOException
    {
        BerCodec.encodeUnsigned(os, (byte) 65, getValue());
    }

    public boolean equals(Object o)
    {
        // o must be a CounterValue or a subclass of it with the same long value, so a plain
        // LongValue holding an equal number is not equal.
        return (o instanceof CounterValue) && ((CounterValue) o).getValue() == getValue();
    }

}
