/*
 * Registers one discovered printer with the ServiceHost. It takes the address from the format, the
 * name from the "ty" entry of the context, and the spec found for the address. Nothing is added
 * when either the address or the spec is null.
 */
package unnamed;

public class PrinterDiscoveryTask implements Runnable
{
    private final ServiceHost host;
    private final Context3 context;
    private final Format format;
    private final String discoveryMethod;
    
    PrinterDiscoveryTask(Format pr1, Context3 inst, String gc,
            ServiceHost cas)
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
            final String spec = FileExtensions.lookupSpec(adr);
            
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
                
                host.addPrinter(adr, PrintServiceIdentifiers.fromParts(tt, discoveryMethod, adr, spec));
            }
        }
    }
}
