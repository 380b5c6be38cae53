/*
 * Carries the printer connection, an optional printer name and a check-dialog session for a
 * printer screen. The connection comes either from the extras of the activity's starting intent or
 * from a printer object wrapped directly. Static accessors read and write the fields of a given
 * holder, and setSession returns the session it stored.
 */
package unnamed;

import android.content.Intent;

import com.syveza.printApp.UnsupportedUSBActivity;

public class PrinterConnectionHolder
{

    private final String printerName;
    private CheckPrinterDialog session;
    /**
     * Created with every holder and never replaced.
     */
    public final UsbMessageHandler lock = new UsbMessageHandler();
    private final SerializableContext connection;

    public static CheckPrinterDialog getSession(PrinterConnectionHolder holder)
    {
        return holder.session;
    }

    public static CheckPrinterDialog setSession(PrinterConnectionHolder holder, CheckPrinterDialog session)
    {
        holder.session = session;
        return session;
    }

    /**
     * The printer that the intent's connection carries, or null without one.
     */
    public Printer getPrinter()
    {
        return connection != null ? (Printer)connection.getContext() : null;
    }

    public static SerializableContext getConnection(PrinterConnectionHolder holder)
    {
        return holder.connection;
    }

    public static String getPrinterName(PrinterConnectionHolder holder)
    {
        return holder.printerName;
    }

    public PrinterConnectionHolder(UnsupportedUSBActivity activity)
    {
        Intent intent = activity.getIntent();
        // Either extra may be absent, leaving connection or printerName null; getPrinter casts the
        // connection's context to Printer, which throws ClassCastException if it holds anything
        // else.
        connection = (SerializableContext)intent.getSerializableExtra("com.syveza.printApp.PRINTER_CONNECTION");
        printerName = intent.getStringExtra("com.syveza.printApp.PRINTER_NAME");
    }

    /**
     * Holds a printer that no screen passed in, as the USB scan hands it to the application.
     */
    public PrinterConnectionHolder(Printer printer)
    {
        connection = new SerializableContext(printer);
        printerName = null;
    }
}
