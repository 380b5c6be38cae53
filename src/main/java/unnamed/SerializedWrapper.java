/*
 * Makes an EventArg serializable by hand. The field is transient, and writeObject and readObject
 * encode it as a SignedBlobRecord made of two flags followed by three byte arrays. getContext and
 * getWrapped both return the same field.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializedWrapper implements Serializable {
    private static final long serialVersionUID = 6693239786938612186L;
    protected transient EventArg wrapped;

    public final EventArg getContext() {
        return this.wrapped;
    }

    public SerializedWrapper(EventArg wrapped) {
        this.wrapped = wrapped;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // A new record is always built, so wrapped is never null after deserialization; if null
        // was written, both flags come back false.
        SignedBlobRecord pm = new SignedBlobRecord();
        DataReader reader = new DataReader(in);
        pm.invalid = reader.readBoolean();
        pm.hasSignature = reader.readBoolean();
        // The arrays arrive in the order writeObject sends them: key, data and header become the
        // primary, secondary and tertiary bytes, each set from offset 0.
        byte[] bytesObj = ObjectPersister.readByteArray(reader);
        // An array that comes back null is skipped, which leaves that part of the record unset.
        if (bytesObj != null && bytesObj.getClass() == byte[].class) {
            pm.setPrimaryBytes(bytesObj, 0);
        }
        byte[] decodedObj = ObjectPersister.readByteArray(reader);
        if (decodedObj != null && decodedObj.getClass() == byte[].class) {
            pm.setSecondaryBytes(decodedObj, 0);
        }
        byte[] tertiaryObj = ObjectPersister.readByteArray(reader);
        if (tertiaryObj != null && tertiaryObj.getClass() == byte[].class) {
            pm.setTertiaryBytes(tertiaryObj, 0);
        }
        this.wrapped = pm;
        in.defaultReadObject();
    }

    /**
     * When wrapped is null, empty values are written for the custom fields, since readObject always
     * reads them. wrapped must be a SignedBlobRecord, otherwise the cast throws ClassCastException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        EndianDataWriter writer = new EndianDataWriter(out);
        if (this.wrapped != null) {
            SignedBlobRecord pm = (SignedBlobRecord) this.wrapped;
            writer.writeBoolean(pm.invalid);
            writer.writeBoolean(pm.hasSignature);
            ObjectPersister.writeBytes(pm.getKey(), writer);
            ObjectPersister.writeBytes(pm.getData(), writer);
            ObjectPersister.writeBytes(pm.getHeader(), writer);
        } else {
            writer.writeBoolean(false);
            writer.writeBoolean(false);
            ObjectPersister.writeBytes((byte[]) null, writer);
            ObjectPersister.writeBytes((byte[]) null, writer);
            ObjectPersister.writeBytes((byte[]) null, writer);
        }
    }

    public EventArg getWrapped() {
        return this.wrapped;
    }
}
