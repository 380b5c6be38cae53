/*
 * Writes and reads stored records through DataWriter and DataReader: a header of tag and version,
 * byte arrays, and Strokable objects. An object is stored as a presence flag, its name() id, the
 * length of its body and the body that its visit wrote; reading asks the installed implementation
 * (ObjectFactory) for a new object of that id and lets it read the body. ObjectPersister does the
 * same for Streamable objects on EndianDataWriter.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class Serializer
{
    private static Serializer implementation;

    public static final void install(Serializer serializer)
    {
        implementation = serializer;
    }

    /**
     * A new, empty object for the stored id, or null when the id is unknown.
     */
    protected abstract Strokable createObject(String uid);

    public static final void writeHeader(int tag, int version, DataWriter writer) throws IOException
    {
        writer.writeInt(tag);
        writer.writeInt(version);
    }

    public static final VersionedTag readHeader(DataReader reader) throws IOException
    {
        int tag = reader.readInt();
        int version = reader.readInt();
        return new VersionedTag(tag, version);
    }

    public static final void writeBytes(byte[] data, DataWriter writer) throws IOException
    {
        writer.writeBoolean(data != null);
        if (data != null)
        {
            writer.writeInt(data.length);
            writer.write(data);
        }
    }

    public static final byte[] readBytes(DataReader reader) throws IOException
    {
        byte[] data = null;
        if (reader.readBoolean())
        {
            data = new byte[reader.readInt()];
            reader.read(data);
        }
        return data;
    }

    public static final void write(Strokable value, DataWriter writer) throws IOException
    {
        writer.writeBoolean(value != null);
        if (value != null)
        {
            // The body goes to a buffer first so that its length can be written before it.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            writer.pushStream(body);
            try
            {
                value.visit(writer);
            }
            finally
            {
                writer.popStream();
            }
            writer.writeString(value.name());
            byte[] data = body.toByteArray();
            writer.writeInt(data.length);
            writer.write(data);
        }
    }

    /**
     * Null for a null record, and for an id that the implementation does not know (its body is
     * skipped).
     */
    public static final Strokable read(DataReader reader) throws IOException
    {
        Strokable value = null;
        if (reader.readBoolean())
        {
            String uid = reader.readString();
            byte[] data = new byte[reader.readInt()];
            reader.read(data);
            if (implementation != null)
            {
                value = implementation.createObject(uid);
            }
            else
            {
                Log.logError("Serializer implementation not installed");
            }
            if (value != null)
            {
                value.visit(new DataReader(new ByteArrayInputStream(data)));
            }
        }
        return value;
    }
}
