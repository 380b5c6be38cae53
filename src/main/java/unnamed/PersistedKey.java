/*
 * Holds a key and a label that persist as a tagged, versioned record. writeTo emits the tag and
 * version 1, then key and label, and restoreFrom checks tag and version before reading the two
 * strings in that same order. Equality and hashing use only the key.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class PersistedKey  {
    private String key = new String();
    private String label = new String();

    private final void readFields(DataReader input) throws IOException {
        key = input.readString();
        label = input.readString();
    }

    public void writeTo(EndianDataWriter output) throws IOException {
        ObjectPersister.writeIntPair(1431326802, 1, output);
        output.writeString(key);
        output.writeString(label);
    }

    public final void restoreFrom(DataReader input) throws IOException {
        // A wrong tag or an unknown version logs and throws IOException before any field is read,
        // so both fields keep their previous values.
        TagVersion v = ObjectPersister.readPoint(input);
        if (v.tag == 1431326802) {
            switch (v.version) {
            case 1:
                readFields(input);
                return;
            default:
                Logger2.logInfo("Cannot restore version: " + Integer.toString(1431326802) + "_" + Integer.toString(v.version));
                throw new IOException();
            }
        } else {
            Logger2.logInfo("Version tag missmatch");
            throw new IOException();
        }
    }

    @Override
    public final boolean equals(Object rhs) {
        // Equality ignores case and the label; hashCode folds case the same way and leaves out
        // the label, so equal objects hash alike.
        return (rhs instanceof PersistedKey) && key.equalsIgnoreCase(((PersistedKey)rhs).key);
    }

    @Override
    public int hashCode() {
        int result = 1;
        if (key != null) {
            for (int i = 0; i < key.length(); i++) {
                // Converting to upper case and then to lower case maps characters that differ only
                // in case to a single code, in keeping with equalsIgnoreCase.
                result = 31 * result + Character.toLowerCase(Character.toUpperCase(key.charAt(i)));
            }
        }
        return result;
    }
    public final String getKey() {
        return key;
    }

}
