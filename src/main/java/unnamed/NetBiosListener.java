/*
 * Handles incoming NBSTAT responses for a NetBiosNameService. Each datagram is parsed into a
 * NetbiosPacket and stored in the service's name table under the sender's address, and any pending
 * query with the same id is woken. Each shared collection is locked while it is used.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;

class NetBiosListener implements PrinterIdListener
{
    final NetBiosNameService service;

    NetBiosListener(NetBiosNameService service)
    {
        this.service = service;
    }

    /**
     * Returns the first pending waiter whose id matches, or null if none does. The pending list
     * stays locked for the whole scan.
     */
    private final synchronized ResponseWaiter findWaiter(int id)
    {
        synchronized(this.service.pendingQueries) {
            Iterator iterator = this.service.pendingQueries.iterator();

            ResponseWaiter waiter;

            do {
                if (!iterator.hasNext()) {
                    waiter = null;
                    return waiter;
                }

                waiter = (ResponseWaiter)iterator.next();
            } while (waiter.getId() != id);

            return waiter;
        }
    }

    @Override
    public void onReceive(String address, int port, byte[] data, int length)
    {
        if (Logger2.isDebugEnabled())
        {
            Logger2.debug(String.format("NBSTAT response from %s", new Object[] {address}));
        }

        ByteArrayInputStream stream = new ByteArrayInputStream(data, 0, length);

        try
        {
            DataReader reader = new DataReader(stream, false);
            NetbiosPacket packet = new NetbiosPacket(address, port, reader.readShort(), reader);
            ResponseWaiter waiter;
            synchronized(this.service.nameTable)
            {
                // A later response from the same address replaces the earlier entry.
                this.service.nameTable.put(address, packet);
            }

            waiter = this.findWaiter(packet.getId());

            if (waiter != null)
            {
                waiter.signal();
            }
        }
        catch (IOException e)
        {
            // A packet that fails to parse is logged and dropped, and no waiter is signalled.
            Logger2.logException(e);
        }
        finally
        {
            try
            {
                stream.close();
            }
            catch (IOException e)
            {
                Logger2.logException(e);
            }

        }
    }
}
