/*
 * Carries job settings in an Intent extra ("com.syveza.printApp.JOB_SETTINGS") or a Parcel. The
 * settings are written in their own versioned record (PersistentItem.writeTo) and read back into
 * a new PersistentItem.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableSettings implements Serializable {
    private static final long serialVersionUID = -3071845529012734402L;
    transient Object object;

    public SerializableSettings(JobCallback settings) {
        this.object = settings;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        DataWriter writer = new DataWriter(out);
        PersistentItem item = (object instanceof PersistentItem) ? (PersistentItem) object : null;
        writer.writeBoolean(item != null);
        if (item != null) {
            item.writeTo(writer);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        DataReader reader = new DataReader(in);
        if (reader.readBoolean()) {
            PersistentItem item = new PersistentItem();
            item.readFrom(reader);
            object = item;
        } else {
            object = null;
        }
    }
}
