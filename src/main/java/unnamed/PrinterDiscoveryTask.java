/*
 * Registers one discovered printer with the PeerDiscovery. It takes the address from the format, the
 * name from the "ty" entry of the context, and the spec found for the address. Nothing is added
 * when either the address or the spec is null.
 */
package unnamed;

public class PrinterDiscoveryTask implements Runnable
{
    private final PeerDiscovery host;
    private final KeyValueRecord context;
    private final ARecord format;
    private final String discoveryMethod;
    
    PrinterDiscoveryTask(ARecord pr1, KeyValueRecord inst, String gc,
            PeerDiscovery cas)
    {
        format = pr1;
        context = inst;
        discoveryMethod = gc;
        host = cas;
    }

    public void run()
    {
        final String adr = format.getAddress();
        // The name may be null. The log then shows a placeholder, but the identifier is still
        // built with null.
        final String tt = context.getValue("ty");
        
        if (adr != null)
        {
            final String spec = MacAddressCache.lookupAddressRetrying(adr);
            
            if (spec != null)
            {
                // The message is built only when info logging is on.
                if (Log.isInfoEnabled())
                {
                    Log.logInfo(new StringBuffer()
                            .append("Adding printer ")
                            .append((tt != null ? tt : "No name in TXT"))
                            .append(". Discovered with ")
                            .append(discoveryMethod)
                            .append(".").toString());
                }
                
                host.addPeer(adr, (ServerEntry) PrintServiceIdentifiers.fromParts(tt, discoveryMethod, adr, spec));
            }
        }
    }
}
