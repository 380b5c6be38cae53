package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

// Serializes a series of StringEntry dialects.
public class DialectSerializer extends BaseRecord2 {
    private final Vector dialects;

    /**
     * Collects StringEntry dialects and emits them back to back as the record body; the record type byte
     * is fixed in the constructor.
     */
    public DialectSerializer() {
        super((byte)114);
        this.dialects = new Vector();
    }

    public void addDialect(StringEntry dialect) {
        dialects.add(dialect);
    }

    @Override
    protected byte[] buildBody() {
        // An empty list is rejected here rather than producing a record with an empty body.
        if (dialects.size() == 0) {
            throw new IllegalArgumentException("No dialects have been defined.");
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            DataWriter data_out = new DataWriter(out);

            Iterator i = dialects.iterator();

            while (i.hasNext()) {
                StringEntry record = (StringEntry)i.next();

                record.writeTo(data_out);
            }
        } catch (IOException ioex) {
            Logger2.logException(ioex);
        } finally {
            try {
                out.flush();
                out.close();
            } catch (IOException ioex) {
                Logger2.logException(ioex);
            }
        }

        return out.toByteArray();
    }

    @Override
    protected byte[] buildHeader() {
        return null;
    }
}
