/*
 * Works as a BaseSearchThread in stages. onBegin arms the timeout guard and starts a DNS thread
 * for the server. onHostResolved builds the LdapPrinterSearch and starts the worker, whose run
 * authenticates and searches. This object is also the CallbackHandler that supplies credentials
 * and the object handed to each printer query. ldapConnection is shared between the callback and
 * the worker; it is assigned under the object lock, and the inherited aborted flag is checked
 * before each step. eventSink.onInt gets 0 after a full search, 1 or 3 on LDAP errors and 2 when
 * there is no connection.
 */
package unnamed;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Worker to resolve printers shared on Active Directory.
 * <p>
 * The code does the following<br>
 * 1. Determines if the server is an IP address or a host name<br>
 * 2. Resolves the name or IP<br>
 * 3. Connects to the specified domain host via LDAP. This attempt<br>
 * is made using the credentials supplied by the user.
 * 4. If the LDAP connection is successful, a query is made for all printers<br>
 * shared in the domain or forest under which the server resides.<br>
 * </p>
 * 
 * @see javax.security.auth.callback.CallbackHandler
 */
public class AdPrinterResolver extends BaseSearchThread implements CallbackHandler, HostResolvedListener, OutputLineListener
{

    /**
     * Constructs resolver thread with default 1 minute boundary.
     * 
     * @param eventSink call back for notifications
     * @param server DNS name or transient ip address
     * @param credential credential for active directory login.
     */
    public AdPrinterResolver(EventSink eventSink, String server, EventArg credential)
    {
        this(eventSink, server, credential, 60000L);
    }

    /**
     * Constructs resolver thread with the given timeout.
     * 
     * @param eventSink call back for notifications
     * @param server DNS name or transient ip address
     * @param credential credential for active directory login.
     * @param timeoutMs timeout of query
     */
    
    public AdPrinterResolver(EventSink eventSink, String server, EventArg credential, long timeoutMs)
    {
        super(eventSink, credential, timeoutMs);
        serverHost = server;

        // Without a server, no guard is created and onBegin starts no DNS lookup, which is why
        // both onBegin and onCancel test the guard for null.
        if (server != null)
            timeoutGuard = new TimeoutGuard(this, server);
        else
            timeoutGuard = null;
    }

    /**
     * Resolves the host name, verifies it can be resolved to an IP address(es).
     * 
     * @param host Host name or address.
     * @return {@link LdapPrinterSearch} instance for search if host name can be
     *         resolved into an IP address.
     */
    private static final LdapPrinterSearch resolveHost(String host)
    {
        LdapPrinterSearch instance = null;
        String hostName = null;
        
        // A dotted IPv4 string is reverse-looked-up and the first returned name is used. A name is
        // forward-looked-up only to confirm that it resolves, and the original name is kept.
        if (NetworkAddressUtils.isValidIpv4(host))
        {
            String[] hostNames= DnsResolver.lookupNetwork(host, 2000);
            hostName = hostNames != null && hostNames.length > 0 ? hostNames[0] : null;
        }
        else
        {
            String[] candidates = DnsResolver.lookupHostsFile(host, 2000);
            hostName = candidates != null && candidates.length > 0 ? host : null;
            
            if (hostName == null && Log.isInfoEnabled())
                Log.logInfo(String.format("Host %s unknown", host));
        }

        // Null is returned when no name was found, and onHostResolved treats that as an unknown
        // host.
        if (hostName != null)
            instance = new LdapPrinterSearch(hostName);

        return instance;
    }
    
    /**
     * Queries for set of printers based on the context naming.
     * 
     * @param domain If true domain naming, otherwise forest naming.
     * @return The number of printers returned.
     */
    private final int resolveNaming(boolean domain)
    {
        // Returns 0 with no query if aborted, either before or after the naming context is read,
        // or if the context is null. true reads the root domain naming context and false the
        // default naming context.
        int discovered = 0;
        if (!aborted)
        {
            final String namingContext = domain 
                ? ldapConnection.getRootDomainNamingContext()
                : ldapConnection.getDefaultNamingContext();
                
            if (namingContext != null && !aborted)
                discovered = ldapConnection.findPrinterUncPaths(namingContext, this);
        }
        return discovered;
    }

    /**
     * Core workload of resolver to discover and report printers.
     */
    private void resolveAdPrinters()
    {
        if (!aborted && ldapConnection != null)
        {
            if (Log.isWarnEnabled())
                Log.logDebug("Resolving AD printers.");
            
            try
            {
                // authenticate comes first and is given this object, a CallbackHandler, so
                // handle() supplies the credentials. The search and the 0 report happen only if
                // authenticate does not throw; the connection is disconnected in either case.
                ldapConnection.authenticate(this);
                resolveWithFallback();
                ldapConnection.disconnect();
                eventSink.onInt(0);
            }
            catch (FormattedException exception)
            {
                Log.logThrowable(exception);
                // Result code 49 sends the host through onText before onInt(3). Any other LDAP
                // error sends onInt(1).
                if (exception.getResultCode() == 49)
                {
                    eventSink.onText(ldapConnection.getHost());
                    eventSink.onInt(3);
                }
                else
                {
                    eventSink.onInt(1);
                }
                ldapConnection.disconnect();
            }
        }
    }
    
    /**
     * Core resolve workload to first discover from the domain naming context before
     * falling back to found using the forest context.
     */
    private final void resolveWithFallback()
    {
        // The default context is queried only when the root domain query found nothing. For
        // example, 0 printers triggers the second query, and 3 printers means no second query.
        final int nfound = resolveNaming(true);
        if (nfound == 0 && !aborted)
            resolveNaming(false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see unnamed.BaseSearchThread#onCancel()
     */
    @Override
    public synchronized void onCancel()
    {
        // Disarms the timer and cancels any LDAP connection already created. Because the method is
        // synchronized, this cannot interleave with onBegin or with the creation of the connection
        // in onHostResolved.
        if (timeoutGuard != null)
            timeoutGuard.disarm();
        if (ldapConnection != null)
            ldapConnection.cancel();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see javax.security.auth.callback.CallbackHandler#handle(javax.security.auth.callback.Callback[])
     */
    @Override
    public void handle(Callback[] callbacks) throws UnsupportedCallbackException
    {
        // Every callback must be one of the three kinds. The first other kind throws, and the
        // callbacks after it go unprocessed. A null credential part is given as an empty string,
        // so a null tag gives an empty password array.
        for (int i = 0; i < callbacks.length; i++)
        {
            if (callbacks[i] instanceof TextCallback)
            {
                TextCallback textCallback = (TextCallback)callbacks[i];
                String text = credentials.getLabel();
                textCallback.setText(text == null ? "" : text);
            }
            else if (callbacks[i] instanceof UserNameCallback)
            {
                UserNameCallback nameCallback = (UserNameCallback)callbacks[i];
                String name = credentials.getName();
                nameCallback.setName(name == null ? "" : name);
            }
            else if (callbacks[i] instanceof PasswordCallback)
            {
                PasswordCallback passwordCallback = (PasswordCallback)callbacks[i];
                String password = credentials.getTag();
                passwordCallback.setPassword(password != null ? password.toCharArray() : "".toCharArray());
            }
            else
            {
                throw new UnsupportedCallbackException (
                    callbacks[i], "Unrecognized Callback");
            }
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see unnamed.BaseSearchThread#onBegin()
     */
    @Override
    public synchronized void onBegin()
    {
        if (timeoutGuard != null)
            timeoutGuard.arm();

        if (serverHost != null)
        {
            // This object is passed to the DNS thread as its HostResolvedListener, and the thread
            // resolves serverHost.
            final LdapDnsResolverThread dns = new LdapDnsResolverThread(this, serverHost);
            dns.start();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run()
    {
        // A null connection is reported as onInt(2) even when aborted. An existing connection is
        // searched only if not aborted.
        if (ldapConnection == null)
        {
            Log.logInfo("No ldap server connection");
            eventSink.onInt(2);
        }
        else if (!aborted)
        {
            resolveAdPrinters();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see unnamed.HostResolvedListener#onHostResolved(java.lang.String, java.lang.String)
     */
    @Override
    public boolean onHostResolved(final String caller, String addr)
    {
        // Only the first resolved address is used, because later calls find ldapConnection already
        // set and do nothing. The return is true only when no host name was found; it is false
        // when the worker started, when aborted, or when the call was ignored.
        boolean success = false;
        if (!aborted)
        {
            synchronized (this)
            {
                if (ldapConnection == null) // first time?
                {
                    // resolveHost runs its DNS lookups while the object lock is held, so onCancel
                    // waits until it returns.
                    ldapConnection = resolveHost(addr);
                    if (ldapConnection == null)
                    {
                        success = true; // host unknown
                    }
                    else
                    {
                        startWorker("ADPrinterResolver");
                    }
                }
            }
        }
        return success;
    }

    /**
     * Reports each printer path that the directory search finds as a UNC port.
     */
    @Override
    public void onOutput(String uncPath)
    {
        if (!aborted)
            eventSink.onEvent(PrintServiceIdentifiers.forUncPath(uncPath, uncPath, credentials));
    }

    private LdapPrinterSearch ldapConnection;
    private final String serverHost;
    private final TimeoutGuard timeoutGuard;
}
