/*
 * Base for one SNMP query against a host and community. load runs a query task synchronously with
 * this object as its listener. onData logs each callback and, for variable bindings under the
 * MIB-2 prefix, hands the bytes after that prefix to the subclass through handleBinding.
 * Subclasses decide the prefix test and what to do with each binding.
 */
package unnamed;

public abstract class SnmpRequest
    implements DataListener
{

    /**
     * Indexed by request type 0 to 8, with index 10 for "unknown"; indices 7 and 8 share a label.
     */
    private static final String REQUEST_TYPE_NAMES[] = {
        "failed", "finished", "timed out", "error", "unexpected error", "message", "IO exception", "variable binding", "variable binding", "starting",
        "unknown"
    };
    /**
     * Arcs 1.3.6.1.2.1, the standard MIB-2 subtree, held one byte per arc.
     */
    protected static final byte MIB2_OID_PREFIX[] = { 1, 3, 6, 1, 2, 1 };
    /**
     * host and community are used only by load to build the session.
     */
    protected final String community;
    protected final String host;

    /**
     * Returns false for buffers shorter than six bytes; otherwise it returns true only when the
     * first six bytes equal the prefix.
     */
    protected static final boolean startsWithMib2(final byte buffer[])
    {
        boolean match;
        match = false;
        if (buffer.length >= MIB2_OID_PREFIX.length)
            match = true;
        if (match)
        {
            int count;
            for (count = 0; count < MIB2_OID_PREFIX.length; count++)
                if (buffer[count] != MIB2_OID_PREFIX[count])
                    return false;

            match = true;
        }
        return match;
    }

    protected SnmpRequest(final String host, final String community)
    {
        super();
        this.host = host;
        this.community = community;
    }

    /**
     * Receives the OID bytes, the index where the data past the prefix begins, and the binding
     * itself.
     */
    protected abstract void handleBinding(byte abyte0[], int i, Problem problem);

    protected abstract boolean hasMib2Prefix(byte abyte0[]);

    @Override
    public final void onData(final int requestType, final int dataType, final Object data)
    {
        String message;
        // Types outside 0 to 8 are mapped to 10 so the name lookup stays in range.
        int rawType = requestType;
        if (rawType < 0 || rawType > 8)
            rawType = 10;
        // Request type 8 is logged only as a MIB request and skips the data handling below.
        if (rawType == 8)
        {
            Logger2.logDebug("Requesting MIB");
            return;
        }
        // Data types other than 0, 1 and 2 log nothing.
        switch (dataType)
        {
         case 0:
         message = (String) data;
         Logger2.logDebug("Message:");
         Logger2.logDebug((new StringBuilder()).append("\tRequest type: ").append(REQUEST_TYPE_NAMES[rawType]).toString());
         Logger2.logDebug((new StringBuilder()).append("\tText: ").append(message).toString());
         break;

         case 1:
         message = (String) data;
         Logger2.logDebug("OID:");
         Logger2.logDebug((new StringBuilder()).append("\tRequest type: ").append(REQUEST_TYPE_NAMES[rawType]).toString());
         Logger2.logDebug((new StringBuilder()).append("\tOID: ").append(message).toString());
         break;

         case 2:
         final Problem binding;
         final byte rawBuffer[];
         final int offset;
         binding = (Problem) data;
         rawBuffer = binding.getOid().toByteArray();
         // Prefix length plus one gives 7. A 9-byte OID that passes hasMib2Prefix is handed over
         // starting at index 7; a 7-byte one is skipped, because the length must exceed 7.
         offset = MIB2_OID_PREFIX.length + 1;
         if (hasMib2Prefix(rawBuffer) && rawBuffer.length > offset)
            handleBinding(rawBuffer, offset, binding);
         // Logged whether or not handleBinding ran.
         Logger2.logDebug("Variable Binding:");
         Logger2.logDebug((new StringBuilder()).append("\tRequest type: ").append(REQUEST_TYPE_NAMES[rawType]).toString());
         Logger2.logDebug((new StringBuilder()).append("\tVariable Binding String: ").append(binding.toString()).toString());
         break;
        }
    }

    public final void load()
    {
        final ConfigEntry session;
        // Runs on the calling thread, so load blocks until the query finishes.
        session = new ConfigEntry(host, community, true, 0);
        (new SnmpQueryTask(this, session)).run();
    }
}
