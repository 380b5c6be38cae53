/*
 * Reads and writes a tagged binary format. A stream may start with the header long that
 * writeHeader writes and hasMagic checks. Each top-level value then begins with a type byte:
 * writeIntTo, writeStringTo and writeObjectTo emit 0, 2 and 3, and readObject dispatches on 0 int,
 * 1 long, 2 string, 3 object, 4 int array and 5 byte array. All reads go through one static
 * implementation, set by setImplementation, whose findInstance supplies objects by class name. The
 * top-level helpers log I/O errors instead of throwing them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class ObjectPersister {

    /**
     * Every static read uses this; while it is unset, readObject and readObjectValue log and
     * return null.
     */
    private static ObjectPersister implementation;

    /**
     * Consumes eight bytes by reading a long; a short or failing stream is logged and reported as
     * false.
     */
    public static final boolean hasMagic(InputStream in) {
        boolean hasMagic = false;
        DataReader reader = new DataReader(in);
        long val = 0;
        try {
            val = reader.readLong();
            if (val == 504552534953540001L) {
                hasMagic = true;
            }
        }
        catch (IOException e) {
            Logger2.logException(e);
        }
        return hasMagic;
    }

    public static final Object readObject(InputStream in) {

        Object returnObj = null;
        if (implementation != null) {
            returnObj = implementation.readObjectFrom(in);
        } else {
            Logger2.logInfo("Persister implementation not set");
        }
        return returnObj;
    }

    /**
     * An unknown type byte matches no case and yields null, as does an IOException once it is
     * logged.
     */
    private final Object readObjectFrom(InputStream in) {

        DataReader reader = new DataReader(in);
        Object returnObj = null;

        try {
            switch (reader.readByte()) {
                case 0:
                    returnObj = new Integer(reader.readInt());
                    break;
                case 1:
                    returnObj = new Long(reader.readLong());
                    break;
                case 2:
                    returnObj = reader.readString();
                    break;
                case 3:
                    returnObj = readObjectValue(reader);
                    break;
                case 4:
                    returnObj = readIntArray(reader);
                    break;
                case 5:
                    returnObj = readByteArray(reader);
                    break;
            }
        } catch (IOException e) {
            Logger2.logException(e);
        }

        return returnObj;
    }

    /**
     * Writes the two ints in the order readPoint reads them back, as x then y.
     */
    public final static void writeIntPair(int a, int b, EndianDataWriter writer) {
        try {
            writer.writeInt(a);
            writer.writeInt(b);
        } catch (IOException ex) {
            Logger2.logException(ex);
        }
    }

    public static void closeInput(ByteArrayInputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }
    }

    public static void closeOutput(ByteArrayOutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }
    }

    public final static void writeStringTo(String str, OutputStream out) {
        EndianDataWriter writer = new EndianDataWriter(out);
        try {
            writer.writeByte((byte) 2);
            writer.writeString(str);
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }

    public final static void setImplementation(ObjectPersister _implementation) {
        implementation = _implementation;
    }

    /**
     * Layout is a presence boolean; non-null values then add the name, the payload length and the
     * payload bytes. The name is describe(), or the class name when that is null, and
     * readSerializable resolves it.
     */
    public final static void writeObject(Streamable value, EndianDataWriter writer) throws IOException {
        boolean nullValue = (value == null);
        writer.writeBoolean(!nullValue);
        if (!nullValue) {
            String name = value.describe();
            if (name == null) {
                name = value.getClass().getName();
            }

            ByteArrayOutputStream buf = new ByteArrayOutputStream();

            // The payload goes into a side buffer first so its length can be written before it.
            // popOutput must run before the name is written, or the name would land in the buffer.
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
            // bytes.
            writer.pushOutput(buf);
            value.writeTo(writer);
            writer.popOutput();
            buf.flush();
            closeOutput(buf);

            writer.writeString(name);
            byte[] data = buf.toByteArray();
            writer.writeInt(data.length);
            writer.write(data);
        }
    }

    /** Writes the value as readObjectValue reads it back. */
    public final static void writeObjectValue(Streamable value, EndianDataWriter writer) throws IOException {
        writeObject(value, writer);
    }

    public final static void writeObjectTo(Streamable obj, OutputStream out) {
        EndianDataWriter writer = new EndianDataWriter(out);
        try {
            writer.writeByte((byte) 3);
            writeObject(obj, writer);
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }

    /**
     * Uses the layout readByteArray expects: a presence boolean, an int length, then each byte.
     * Null writes only false.
     */
    public final static void writeBytes(byte[] data, EndianDataWriter writer) throws IOException {
        boolean nullValue = (data == null);
        writer.writeBoolean(!nullValue);
        if (!nullValue) {
            writer.writeInt(data.length);
            for (int i = 0; i < data.length; ++i) {
                writer.writeByte(data[i]);
            }
        }
    }

    public final static void writeIntTo(int value, OutputStream out) {
        EndianDataWriter writer = new EndianDataWriter(out);
        try {
            writer.writeByte((byte) 0);
            writer.writeInt(value);
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }

    public final static TagVersion readPoint(DataReader reader) {
        int x = 0;

        int y = 0;
        TagVersion result = null;
        try {
            x = reader.readInt();
            y = reader.readInt();
            result = new TagVersion(x, y);
        } catch (IOException e) {
            Logger2.logException(e);
        }
        return result;
    }

    /**
     * A false presence flag gives null; otherwise an int count precedes the values, so a count of
     * 0 gives an empty array.
     */
    public final static int[] readIntArray(DataReader reader) throws IOException {
        boolean hasValue = reader.readBoolean();
        int[] result = null;
        if (hasValue) {
            result = new int[reader.readInt()];
            for (int i = 0; i < result.length; ++i) {
                result[i] = reader.readInt();
            }
        }
        return result;
    }

    public final static byte[] readByteArray(DataReader reader) throws IOException {
        byte[] result = null;
        boolean hasValue = reader.readBoolean();
        if (hasValue) {
            int length = reader.readInt();
            result = new byte[length];
            for (int i = 0; i < length; ++i) {
                result[i] = reader.readByte();
            }
        }
        return result;
    }

    public final static Object readObjectValue(DataReader reader) throws IOException {
        Object result = null;
        if (implementation != null) {
            result = implementation.readSerializable(reader);
        } else {
            Logger2.logInfo("Persister implementation not set");
        }
        return result;
    }

    /**
     * findInstance gets the first chance to supply an object. Only when it returns null is the
     * class loaded without initialization and built through its no-argument constructor, and only
     * if it implements Streamable.
     */
    private final Object readSerializable(DataReader reader) throws IOException {
        boolean hasValue = reader.readBoolean();
        if (hasValue) {
            try {
                String className = reader.readString();
                Streamable streamable = findInstance(className);

                if (streamable == null) {
                    Class clazz = Class.forName(className, false, ObjectPersister.class.getClassLoader());
                    if (!Streamable.class.isAssignableFrom(clazz)) {
                        Logger2.logInfo("Not a Streamable class: " + className);
                        return null;
                    }
                    streamable = (Streamable) clazz.newInstance();
                }
                // The payload is copied into its own buffer so readFrom sees exactly its bytes and
                // the outer reader moves past them.
                byte[] buf = new byte[reader.readInt()];
                reader.read(buf);
                ByteArrayInputStream in = new ByteArrayInputStream(buf);
                streamable.readFrom(new DataReader(in));
                closeInput(in);
                return streamable;
            } catch (ClassNotFoundException e) {
                Logger2.logException(e);
            } catch (InstantiationException e) {
                Logger2.logException(e);
            } catch (IllegalAccessException e) {
                Logger2.logException(e);
            }
        }
        return null;
    }

    /**
     * Writes the same long that hasMagic looks for.
     */
    public final static void writeHeader(OutputStream out) {
        EndianDataWriter writer = new EndianDataWriter(out);
        try {
            writer.writeLong(504552534953540001L);
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }

    /**
     * Subclass hook that maps a stored class name to an instance to fill, or to null to fall back
     * to reflection.
     */
    protected abstract Streamable findInstance(String className);
}
