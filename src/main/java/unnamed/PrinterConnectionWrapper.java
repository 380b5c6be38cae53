/*
 * Carries a Printer in an Intent or Bundle extra ("com.syveza.printApp.PRINTER_CONNECTION"). The
 * printer is written with Serializer.write and read back with Serializer.read, so
 * the receiving screen gets its own copy of the record.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PrinterConnectionWrapper implements Serializable {
    private static final long serialVersionUID = 4385712096432871201L;
    private transient Printer printer;

    public PrinterConnectionWrapper(Printer printer) {
        this.printer = printer;
    }

    public Printer getPrinter() {
        return printer;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        DataWriter writer = new DataWriter(out);
        writer.writeBoolean(printer != null);
        if (printer != null) {
            Serializer.write(printer, writer);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        DataReader reader = new DataReader(in);
        printer = reader.readBoolean() ? (Printer) Serializer.read(reader) : null;
    }
}
