/*
 * Adapts a USB device to the connection interface. startJob opens a bulk channel and claims its
 * interface, writeBytes sends over that channel, and endJob releases it and clears the field.
 * Status, duplex, rotation, paper size, entry and format queries read the device directly, while
 * many other callbacks are empty or return fixed values.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Vector;

public class PrinterConnection extends ConnectionBase
{
    private final UsbDeviceInfo device;

    //
    // the following in only valid between "open()" and "close()"
    //
    private UsbBulkWriter channel;

    public PrinterConnection(UsbDeviceInfo dev)
    {
        device = dev;
    }

    @Override
    public int checkReachable(int access, int timeout)
    {
        // Returns 0 when the device has a handle, else 1; access and timeout are ignored.
        return (device.getDevice() != null)
                ? 0
                : 1;
    }

    @Override
    public boolean isBusy()
    {
        return false;
    }

    @Override
    public Range readResponse()
    {
        return null;
    }

    @Override
    public final void flushOutput() {
        device.flush();
    }

    @Override
    public final void moveTo(int interfaceNumber, int altSetting) {
    }

    @Override
    public void startJob(String test, String ext, CacheEntry3 ticket)
            throws IOException {
        // A null channel fails the job with IOException before any interface is claimed.
        channel = device.openChannel();
        if (channel == null)
            throw new IOException();

        channel.claimInterface();
    }

    @Override
    public void endJob()
    {
        channel.releaseInterface();
        // Clearing the field makes later non-empty writes throw IOException until the next
        // startJob.
        channel = null;
    }

    @Override
    public void open()
    {
    }

    @Override
    public void closeJob()
    {
    }

    @Override
    public void beginPage()
    {
    }

    @Override
    public void endPage()
    {
    }

    @Override
    public void abort()
    {
    }

    @Override
    public void attachCallback(EventArg src) {
    }

    @Override
    public void writeBytes(byte b[], int off, int len) {
        try {
            // A zero or negative length sends nothing, even without a channel; a negative send
            // result becomes IOException.
            if (len > 0) {
                if (channel == null)
                    throw new IOException();

                if (channel.sendBulkOutput2(b, off, len, 180000) < 0)
                    throw new IOException();
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any throwable unchanged, since this method declares no checked
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isEnabled()
    {
        final PrinterId printerId = device.getPrinterId();

        return (printerId != null) && (printerId.hasCommandSet());
    }

    @Override
    public StreamHandle fetchStatus() {
        StreamHandle error = null;
        int status = device.getStatus();

        // First match wins: bit 0x20 set gives 808, else bit 0x10 clear gives -2, else bit 8 clear
        // gives 20000; otherwise null. Example: 0x18 passes all tests and returns null, 0x08
        // returns -2.
        if ((status & 0x20) == 0x20) {
            error = new StreamHandle(3, 808);
        } else if ((status & 0x10) == 0) {
            error = new StreamHandle(3, -2);
        } else if ((status & 8) == 0) {
            error = new StreamHandle(3, 20000);
        }
        return error;
    }

    @Override
    public void loadWarnings(Vector values)
    {
        if (device.supportsDuplex())
            values.add(new CountState(1, true));
    }

    @Override
    public void loadItems(Vector instances)
    {
        // Option 0 is always added; 1 and 2 only with rotation support, so one or three entries.
        instances.add(new DuplexOption(0));

        if (device.supportsRotation()) {
            instances.add(new DuplexOption(1));
            instances.add(new DuplexOption(2));
        }
    }

    @Override
    public void loadStatusElements(Vector name) {
        Vector pages = device.getPaperSizes();
        // If the device reports no sizes, ids 9 and 1 are looked up in Measure.paperSizes.
        if (pages == null || pages.size() == 0) {
            // default sizes when the device reports none
            short[] sizes = new short[] {9, 1};

            // Ids index Measure.paperSizes directly, so it needs at least ten entries.
            for (short i = 0; i < sizes.length; i++) {
                short id = sizes[i];
                name.add(new SizedEntry(id, Measure.paperSizes[id]));
            }
        } else {
            Enumeration elements = pages.elements();

            while (elements.hasMoreElements()) {
                name.add(elements.nextElement());
            }
        }
    }

    @Override
    public void fetchEntries(Vector vector)
    {
        // Null enumerations and null entries are skipped; others are cast to VersionInfo.
        ItemList2 elementList = new ItemList2(1);
        device.fillElements(elementList);
        Enumeration elements = elementList.getElements();
        if (elements != null) {
            while (elements.hasMoreElements()) {
                VersionInfo info = (VersionInfo) elements.nextElement();
                if (info != null)
                    vector.add(info);
            }
        }
    }

    @Override
    public Collection listFormats(Collection items) {
        // items matching the first record of the printer come first
        boolean xlSupport = false;
        LinkedList linkedList = new LinkedList();
        PrinterId identifier = device.getPrinterId();

        if (identifier != null && identifier.hasCommandSet()) {
            Vector info = identifier.getRecords();
            VersionedCollection coll = new VersionedCollection();

            int m, n;
            if (info != null && info.size() > 0) {
                // Only the first record is matched against. Matches are pushed to the front,
                // reversing their order: inputs A, B, C with B and C matching give C, B, A.
                coll.add((VersionInfo) info.firstElement());

                Object[] items1 = items.toArray();

                for (int i = 0; i < items1.length; i++) {
                    Object object = items1[i];
                    BaseDriverFactory item = (BaseDriverFactory) object;

                    m = item.getFormatId();
                    n = item.getColorDepth();
                    String name = item.getManufacturer();

                    if (coll.contains(m, n, name)) {
                        linkedList.addFirst(object);
                        xlSupport = true;
                    } else
                        linkedList.add(object);
                }
            }
        }
        // With no match, no command set or no records, the input collection itself is returned.
        return (xlSupport) ? linkedList : items;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable leaves unchanged; the RuntimeException
        // return type lets callers write throw.
        throw (T) thrown;
    }
}
