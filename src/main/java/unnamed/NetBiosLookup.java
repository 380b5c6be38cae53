package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

public class NetBiosLookup {

    /**
     * Resolves the given name into host entries, retrying while the resolver runs
     * until a non-empty result is returned.
     *
     * @param serverNameIn Name of the server to find
     * @param portsIn      Value passed through to the resolver
     * @param timeoutIn    Timeout for each request
     * @param retryCountIn How many attempts to make at most
     * @return The server entries, or null if none were found
     */
    public static final Collection loadEntries(NetBiosName serverNameIn, int portsIn, long timeoutIn, int retryCountIn) {
        Collection<NetHost> entries = null;
        // Stops early once the resolver is no longer running, so fewer than retryCountIn attempts
        // may be made.
        for (int pos = 0; pos < retryCountIn && NetBiosQueries.isRunning(); pos++) {
            try {
                Collection<String> ips = NetBiosQueries.query(serverNameIn, portsIn, timeoutIn);
                // A null or empty answer counts as a miss and triggers another attempt rather than
                // returning an empty collection.
                if (ips != null && ips.size() > 0) {
                    entries = new ArrayList<>();
                    for (String ip : ips) {
                        NetHost host = new NetHost(ip);
                        entries.add(host);
                    }
                    break;
                }
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }
        return entries;
    }

    /**
     * Resolves the given name into host entries using the default value of 3 for the resolver.
     *
     * @param serverNameIn Name of the server to find
     * @param timeoutIn    Timeout for each request
     * @param retryCountIn How many attempts to make at most
     * @return The server entries, or null if none were found
     */
    public static final Collection loadEntriesDefault(NetBiosName serverNameIn, long timeoutIn, int retryCountIn) {
        // The value 3 is passed as the resolver's second argument; the name says port but the code
        // only forwards it.
        final int DEFAULT_PORT = 0x3;

        return loadEntries(serverNameIn, DEFAULT_PORT, timeoutIn, retryCountIn);
    }

    static byte[] encodeRecords(int requestID, ChunkSerializer[] records, boolean requestName, boolean forceBroadcast)
            throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // The false flag is passed to EndianDataWriter, and the header fields below are
            // written through it in the order shown.
            EndianDataWriter edos = new EndianDataWriter(baos, false);
            edos.writeShort(requestID);
            // The flag words add into one short, so both flags together give 0x110, and neither
            // alone gives 0x0.
            short mask = 0x0;
            if (requestName) {
                mask += 0x100;
            }
            if (forceBroadcast) {
                mask += 0x10;
            }
            edos.writeShort(mask);

            // Only the question count comes from the records; the three counts that follow are
            // always zero.
            edos.writeShort(records.length);
            edos.writeShort(0); // Answer resource records
            edos.writeShort(0); // Authority resource records
            edos.writeShort(0); // Additional resource records

            for (ChunkSerializer record : records) {
                edos.write(record.toByteArray());
            }

            baos.flush();
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }
        // Calling toByteArray after close still returns the bytes, since closing a
        // ByteArrayOutputStream has no effect.
        return baos.toByteArray();
    }

}
