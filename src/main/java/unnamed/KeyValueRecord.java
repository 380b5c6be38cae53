/*
 * Holds a record body as a map of text keys to values. Each pair is encoded as a length-prefixed
 * US-ASCII "key=value" string, and that form is decoded back into the map. The record type passed
 * to the base class is fixed at 16.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class KeyValueRecord extends TaggedRecord
{
    private final HashMap values = new HashMap();
    private final String format;

    public KeyValueRecord(String name, int recordClass, int ttl)
    {
        super(name, 16, recordClass, ttl);
        this.format = "%s=%s";
    }

    @Override
    protected byte[] encodeBody() throws IOException
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        try
        {
            Iterator iterator = this.values.entrySet().iterator();

            while (iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                // Each entry becomes one string with a single length byte in front of it, so a
                // pair longer than 255 bytes cannot be encoded. Entries come out in HashMap
                // iteration order.
                byte[] bytes = String.format(this.format, new Object[] {entry.getKey(), entry.getValue()}).getBytes("US-ASCII");
                if (bytes.length > 255)
                {
                    throw new IOException("Entry too long: " + bytes.length + " bytes");
                }
                stream.write((byte)(bytes.length & 255));
                stream.write(bytes);
            }
        }
        finally
        {
            stream.flush();
            stream.close();
        }

        return stream.toByteArray();
    }

    @Override
    protected void readBody(WireReader reader) throws EOFException
    {
        int length = reader.readShort();
        reader.mark();

        // Reads length-prefixed strings until the declared body length is used up.
        for (int end = reader.position + length; reader.position < end;)
        {
            String text = reader.readString(reader.readUnsignedByte(), "US-ASCII");
            // Splits on the first '=' only, so "a=b=c" gives key "a" and value "b=c". Text with no
            // '=' becomes a key with an empty value, and a repeated key keeps its last value.
            String[] pair = text.split("=", 2);

            if (pair.length == 2)
            {
                this.values.put(pair[0], pair[1]);
            }
            else if (pair.length == 1)
            {
                this.values.put(pair[0], "");
            }
        }

        reader.reset(length);
    }

    public final String getValue(String key)
    {
        return this.values.containsKey(key) ? (String)this.values.get(key) : null;
    }
}
