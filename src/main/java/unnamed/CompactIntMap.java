/*
 * Maps char keys to int values, boxing each value as a Byte, Character or Integer, whichever is
 * the smallest that fits. The three read methods load count-prefixed key and value pairs of one
 * width each through putValue. getInteger undoes the boxing.
 */
package unnamed;

import java.io.IOException;

class CompactIntMap extends CharKeyedMap {
    final FontSource owner;

    public CompactIntMap(FontSource owner, int capacity) {
        super(capacity);
        this.owner = owner;
    }

    // Stores the value in the smallest boxed type that can hold it
    public void putValue(char key, int value) {
        Object boxed;
        // For example, 200 is stored as Byte -56, 1000 as a Character, and 70000 as an Integer.
        if(value < 0 || value > 255) {
            if(value < 0 || value > '\uffff') {
                boxed = Integer.valueOf(value);
            } else {
                boxed = Character.valueOf((char)value);
            }
        } else {
            boxed = Byte.valueOf((byte)value);
        }

        super.put(key, boxed);
    }

    public void readByteValues(DataReader3 reader) throws IOException {
        int count = reader.readInt();

        for(int i = 0; i < count; ++i) {
            // Masking with 255 keeps bytes above 127 positive, so they still take the Byte branch
            // and are not sign-extended.
            this.putValue(reader.readChar(), reader.readByte() & 255);
        }

    }

    public void readCharValues(DataReader3 reader) throws IOException {
        int count = reader.readInt();

        for(int i = 0; i < count; ++i) {
            this.putValue(reader.readChar(), reader.readChar() & '\uffff');
        }

    }

    public void readIntValues(DataReader3 reader) throws IOException {
        int count = reader.readInt();

        for(int i = 0; i < count; ++i) {
            this.putValue(reader.readChar(), reader.readInt());
        }

    }

    public Integer getInteger(char key) {
        Object boxed = super.get(key);
        if(boxed == null) {
            return null;
        } else {
            int result;
            if(boxed instanceof Byte) {
                // Masking undoes the signed Byte storage, so -56 reads back as 200.
                result = ((Byte)boxed).byteValue() & 255;
            } else {
                if(boxed instanceof Character) {
                    return (int)((Character)boxed).charValue();
                }

                result = ((Integer)boxed).intValue();
            }

            return Integer.valueOf(result);
        }
    }
}
