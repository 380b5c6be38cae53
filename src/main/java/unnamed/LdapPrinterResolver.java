/*
 * Finds printers in a directory service as a cancellable resolver task. onBegin starts the monitor
 * and a DNS thread for the host. The first matches call that resolves an address creates the
 * connection and starts the worker. run then authenticates, searches the root naming context and
 * falls back to the default one, and disconnects. It reports a numeric status to the listener: 0
 * for success, 1 or 3 for failure, and 2 when there is no connection. handle supplies credentials
 * from tracer.
 */
package unnamed;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Collects printers in the LDAP tree structure.
 */
public class LdapPrinterResolver extends ResolverTask
        implements CallbackHandler, StringPairMatcher {
    
    private final String host;
    private final LdapResolver monitor;
    /**
     * Null until matches resolves a host. It is assigned under this object's lock, which cancel
     * also takes.
     */
    private LdapPrinterSearch connection;
    
    public LdapPrinterResolver(RecordListener2 p, String host, EventArg callback) {
        // The deadline defaults to 60000 ms.
        this(p, host, callback, 60000);
    }

    public LdapPrinterResolver(RecordListener2 p, String distinguishedName,
    		EventArg callback, long deadlineMs) {
        super(p, callback, deadlineMs);
        host = distinguishedName;
        // With a null host there is no monitor, so onBegin and cancel skip it.
        if (distinguishedName != null) {
            monitor = new LdapResolver(this, distinguishedName);
        } else {
        	monitor = null;
        }
    }

    /**
     * Returns the number of printer paths found, or 0 when cancelled or when the naming context is
     * null. cancelled is checked again after the lookup so a cancel made in between still stops
     * the search.
     */
    private final int collectFromNamingContext(boolean root) {
        int pc = 0;
        if (!cancelled) {        // allow for cancel operation to work here
            String nc = root? 
                    connection.getRootDomainNamingContext():
                    connection.getDefaultNamingContext();
            if (nc != null && !cancelled) {
                pc += connection.findPrinterUncPaths(nc, this);
            }
        }
        return pc;
    }

    /**
     * Connect to the directory service and do the work
     */
    private void resolvePrinters() {
    	
        // The connection must authenticate before searching. Status 0 is reported only after a
        // successful disconnect.
        if (!cancelled && connection != null) {
        	if (Logger2.isDebugEnabled()) Logger2.logDebug("Resolving AD printers.");
        	
            try {
                connection.authenticate(this);
                resolveWithFallback();
                connection.disconnect();
                listener.onIndex(0);
            } catch (FormattedException e) {
            	Logger2.logException(e);
            	
                // For result code 49 the listener gets the host text followed by status 3. Any
                // other code gives status 1. The connection is disconnected in both cases.
                if (e.getResultCode() == 49) {
                    listener.onText(connection.getHost());
                    listener.onIndex(3);
                } else {
                    listener.onIndex(1);
                }
                connection.disconnect();
            } 
        }
    }

    /**
     * Collects printers from the root domain naming context and falls
     * back to the default naming context if that yields no results.
     */
    private final void resolveWithFallback() {
        // If the root context yields 0 printers, the default context is searched. If it yields 5,
        // the default is skipped.
        if (collectFromNamingContext(true) == 0
                && !cancelled) {
            collectFromNamingContext(false);
        }
    }
    
    /**
     * An IPv4 literal is reverse-resolved with a 2000 ms timeout, and the first name returned is
     * used. Any other value is kept as given if a hosts-file lookup finds at least one address.
     * Otherwise the failure is logged and null is returned.
     */
    private static final LdapPrinterSearch resolveHost(String value) {
    	String hostname = null;
    	
    	if (NetworkAddresses.isIpv4Address(value)) {
    		String[] hostnames = DnsResolver.lookupNetwork(value, 2000);
    		
            if (hostnames != null && hostnames.length > 0) {
                hostname = hostnames[0];
            }
        } else {
    		String[] addresses = DnsResolver.lookupHostsFile(value, 2000);

		    if (addresses != null && addresses.length > 0) {
		    	hostname = value;
		    }
		    
		    if (hostname == null && Logger2.isInfoEnabled()) {
		    	Logger2.logInfo(String.format("Host %s unknown", value));
		    }
    	}
    	
    	return hostname != null? new LdapPrinterSearch(hostname): null;
    }

    @Override
    public synchronized void cancel() {
    	if (monitor != null) {
    		monitor.stop();
    	}
    	
        if (connection != null) 
            connection.cancel();
    }

    @Override
    public void handle(Callback[] callbacks)
        throws UnsupportedCallbackException {
        	
        // Each callback is filled from tracer, and a null value becomes an empty string or empty
        // char array. An unknown callback type throws, and the callbacks after it are not filled.
        for (int index = 0; index < callbacks.length; index++) {
            if (callbacks[index] instanceof TextCallback) {
                TextCallback setEncoding = (TextCallback) callbacks[index];
                String encoding = tracer.getLabel();
                setEncoding.setText(encoding != null? encoding: "");
            } else if (callbacks[index] instanceof DefaultNameCallback) {
                DefaultNameCallback setPattern = (DefaultNameCallback) callbacks[index];
                String pattern = tracer.getName();
                setPattern.setName(pattern != null? pattern: "");
            } else if (callbacks[index] instanceof PasswordCallback) {
                PasswordCallback setPassword = (PasswordCallback) callbacks[index];
                String password = tracer.getTag();
                setPassword.setPassword(password != null? password.toCharArray(): "".toCharArray());
            } else {
                throw new UnsupportedCallbackException(callbacks[index], "Unrecognized Callback");
            }
        }
    }

    @Override
	public synchronized void onBegin() {
    	if (monitor != null) {
    		monitor.start2();
    	}
    	
    	if (host != null) {
    		new DnsResolverThread(this, host).start();
    	}
    }

    @Override
    public void run() {
    	// Status 2 means no host could be resolved before the worker ran.
    	if (connection == null) {
    		Logger2.logInfo("No ldap server connection");
    		listener.onIndex(2);
    	} else if (!cancelled) {
    		resolvePrinters();
    	}
    }

	@Override
	public boolean matches(String host, String address) {
		if (!cancelled) {
			boolean resolution = false;
			
			synchronized (this) {
				if (connection == null) {
					if ((connection = LdapPrinterResolver.resolveHost(address)) == null) {
						resolution = true;
					} else {
						startWorker("ADPrinterResolver");
					}
				}
			}
			
			return resolution;
		}
		
		return false;
	}
}
