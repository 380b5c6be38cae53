package unnamed;

import android.text.format.Time;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Registry of printers. The printers vector is its lock for list access, and each printer's
 * registered flag shows whether it is in the list.
 */
public class PrinterRegistry
    implements ItemStore, NodeCollection
{

    public List getPrinters()
    {
        synchronized (printers)
        {
            return printers;
        }
    }

    /**
     * Blocks until the loader thread ends. If the wait is interrupted, the error is logged and the
     * reader is still cleared.
     */
    public void stopReader()
    {
        if (reader != null)
            try
            {
                reader.join();
            }
            catch (InterruptedException interruptedexception)
            {
                Log.logThrowable(interruptedexception);
            }
        reader = null;
    }

    public Printer getDefaultPrinter()
    {
        return defaultPrinter;
    }

    /**
     * An index outside 0..size-1 returns null instead of throwing.
     */
    public final Printer getPrinter(int printerIndex)
    {
        synchronized (printers)
        {
            Printer result;
            if (printerIndex >= 0 && printerIndex < printers.size())
                result = (Printer) printers.get(printerIndex);
            else
                result = null;
            return result;
        }
    }

    public List sortedPrinters(Comparator c)
    {
        synchronized (printers)
        {
            return ComparatorRegistry.sort(new Vector(printers), c);
        }
    }

    /**
     * The stored property holds the time a printer next falls due, in milliseconds. The default of
     * 0 makes every printer due on the first call. Returns true if any printer was refreshed.
     */
    public synchronized boolean refreshPrinters(WakeMode wakeMode)
    {
        boolean result = false;
        Time time = new Time();
        time.setToNow();
        long now = time.toMillis(false);
        for (Printer printer : (List<Printer>) getPrinters())
        {
            boolean requiresRefresh = false;
            PropertyStore propertyStore = ListenerRegistry.getOrCreate(printer.getFormatting());
            long refreshTime = ((Long) propertyStore.getPropertyOrDefault("com.syveza.printApp.DEFAULT_REFRESH_TTL", new Long(0L))).longValue();
            switch (wakeMode)
            {
                case CONDITIONAL:
                    requiresRefresh = refreshTime < now;
                    break;

                // USB printers are refreshed every time, whether or not they are due.
                case CONDITIONAL_OR_USB:
                    requiresRefresh = refreshTime < now || isUsbPrinter(printer);
                    break;

                case UNCONDITIONAL:
                    requiresRefresh = true;
                    break;

                // Ignores the due time and refreshes every printer that is not USB.
                case ALL_LAN_NETWORKED:
                    requiresRefresh = !isUsbPrinter(printer);
                    break;
            }

            // The due time is moved forward before refresh runs. For example, now = 1,000,000
            // stores 1,900,000.
            if (requiresRefresh)
            {
                // Next refresh is due 15 minutes from now
                long newRefreshTime = 900000L + now;
                propertyStore.setProperty("com.syveza.printApp.DEFAULT_REFRESH_TTL", new Long(newRefreshTime));
                printer.setSize(3000, 3);
                result = true;
            }
        }
        return result;
    }

    private static boolean isUsbPrinter(Printer printer)
    {
        return printer.getFormatting().getFullName().equals("USB");
    }

    public int getSize()
    {
        synchronized (printers)
        {
            return printers.size();
        }
    }

    /**
     * The layout is stream header, RegistryHeader, printer count, then each printer. readCount
     * reads the first part back in this order. A null stream writes nothing.
     */
    public final void save(OutputStream out)
    {
        if (out != null)
        {
            ObjectPersister.writeHeader(out);
            synchronized (printers)
            {
                ObjectPersister.writeObjectTo(new RegistryHeader(this), out);
                if (printers.size() > 0)
                {
                    ObjectPersister.writeIntTo(printers.size(), out);
                    Printer printer;
                    for (Iterator iterator = printers.iterator(); iterator.hasNext(); ObjectPersister.writeObjectTo(printer, out))
                        printer = (Printer)iterator.next();
                } else
                {
                    ObjectPersister.writeIntTo(0, out);
                }
            }
        }
    }

    /**
     * Only unregistered printers are added, so the same instance is not listed twice.
     */
    public final void addPrinter(Printer printer)
    {
        if (printer != null && !printer.isRegistered())
        {
            synchronized (printers)
            {
                printers.add(printer);
                printer.setRegistered(true);
            }
        }
    }

    /**
     * Returns the registered instance that matches, marked registered. If there is none, returns
     * the argument marked unregistered.
     */
    public final Printer resolvePrinter(Printer printer)
    {
       boolean found = false;

        synchronized (printers) {
          Iterator iterator = printers.iterator();
            do {
               Printer printer1;
                if (!iterator.hasNext())
                    break;
                printer1 = (Printer) iterator.next();
                if (printer.matches(printer1)) {
                    found = true;
                    printer=printer1;
                    break;
                }
            } while (true);
        }
        printer.setRegistered(found);
        return printer;
    }

    /**
     * Stops after the first match. Going on iterating after remove() on the list would throw
     * ConcurrentModificationException. The default printer is cleared if it matches the removed
     * one.
     */
    public final void removePrinter(Printer printer)
    {
        if (printer != null && printer.isRegistered())
        {
            synchronized (printers) {
            Printer printer1;

                for (final Iterator iterator = printers.iterator(); iterator.hasNext(); )
                {
                    printer1 = (Printer)iterator.next();
                    if(printer.matches(printer1)) {
                        printers.remove(printer1);
                        if (printer.matches(defaultPrinter))
                            defaultPrinter = null;
                        printer1.setRegistered(false);
                        break;
                    }
                }
            }
            printer.setRegistered(false);
        }
    }

    public void setDefaultPrinter(Printer printer)
    {
        defaultPrinter = printer;
    }

    /**
     * Only one loader runs at a time. A null stream or a running reader makes this a no-op.
     */
    public final void startReader(InputStream in)
    {
        if (in != null && reader == null)
        {
            reader = new RestoreFavouritesThread(this, in);
            reader.start();
        }
    }

    /**
     * Returns 0 if the header is unreadable or no Integer follows. The RegistryHeader object is
     * optional before the count. The stream is always closed.
     */
    public int readCount(InputStream in)
    {
        int count = 0;
        if (ObjectPersister.hasMagic(in))
        {
            Object obj = ObjectPersister.readObject(in);
            if (obj != null && obj.getClass() == RegistryHeader.class)
                obj = ObjectPersister.readObject(in);
            if (obj != null && obj.getClass() == java.lang.Integer.class)
                count = ((Integer)obj).intValue();
        }
        try
        {
            in.close();
        }
        catch (IOException ioexception)
        {
            Log.logThrowable(ioexception);
        }
        return count;
    }

    /**
     * A sorted copy is built first, then the list contents are replaced under the lock.
     */
    public void sort(Comparator c)
    {
        List sortedVector = sortedPrinters(c);
        synchronized (printers)
        {
            printers.clear();
            printers.addAll(sortedVector);
            return;
        }
    }

    // NodeCollection: the older favourites store's names for the same list (PrintApp.getPrinters)
    public void add(PrintJob node) { addPrinter((Printer) node); }

    /** Adds the node unless a matching printer is listed, and returns the listed one. */
    public PrintJob addNodeAt(PrintJob node)
    {
        Printer printer = resolvePrinter((Printer) node);
        addPrinter(printer);
        return printer;
    }

    public void clear()
    {
        synchronized (printers)
        {
            for (Object printer : printers)
                ((Printer) printer).setRegistered(false);
            printers.clear();
            defaultPrinter = null;
        }
    }

    /** Membership shows in the node's registered flag. */
    public void contains(PrintJob node)
    {
        ((Printer) node).setRegistered(resolvePrinter((Printer) node).isRegistered());
    }

    public PrintJob first() { return getPrinter(0); }

    public PrintJob get(int pos) { return getPrinter(pos); }

    public List asList() { return getPrinters(); }

    public void readFrom(InputStream in) { startReader(in); }

    public void remove(PrintJob node) { removePrinter((Printer) node); }

    public void writeTo(OutputStream out) { save(out); }

    /** resolvePrinter for the older screens' PrinterItem. */
    public PrinterItem resolve(PrinterItem printer) { return (PrinterItem) resolvePrinter(printer); }

    public PrinterRegistry()
    {
        printers = new Vector();
    }

    Printer defaultPrinter;
    private RestoreFavouritesThread reader;
    final Vector printers;
}
