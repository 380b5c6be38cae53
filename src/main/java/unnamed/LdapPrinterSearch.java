/*
 * Searches an LDAP directory for printer queues, reports their UNC paths to a listener, and reads
 * naming-context attributes. A caller calls authenticate to connect and bind, then
 * findPrinterUncPaths or the naming-context getters, and finally disconnect. Those methods are
 * synchronized, but cancel is not, so another thread can set the volatile cancelled flag that the
 * result loops check, stopping a search between messages.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import javax.security.auth.callback.CallbackHandler;

public class LdapPrinterSearch {
	static {
		// Installs the SASL client factory at class load, before any bind.
		SaslClients.setFactory(new MechanismSaslClientFactory());
	}
	private static final String[] saslMechanisms = { "DIGEST-MD5" };
	private final LdapClient ldapClient;
	private final String host;
	private final int port;
	/**
	 * Written by cancel without the lock, hence volatile; authenticate resets it.
	 */
	private volatile boolean cancelled;
	private boolean connected;

	public LdapPrinterSearch(String hostname) {
		this(hostname, 389);
	}

	public LdapPrinterSearch(String hostname, int port) {
		ldapClient = new LdapClient();
		this.host = hostname;
		this.port = port;
	}
	
	private final int collectPrinterPaths(SearchResultEntry searchResultEntry, OutputLineListener listener) {
		Iterator iterator = searchResultEntry.getRegion().getAttributes().iterator();
		int k = 0;
		while (!cancelled && iterator.hasNext()) {
			LdapAttribute elementFactory = (LdapAttribute) iterator.next();
			k += collectUncNames(elementFactory.getName(), elementFactory.getByteValues(), listener);
		}
		return k;
	}

	/**
	 * Decodes each value as UTF-8 and reports it only if the attribute name is exactly uNCName; a
	 * null array gives 0, and a decoding failure is logged and that value skipped.
	 */
	private final int collectUncNames(String attributeName, byte values[][], OutputLineListener listener) {
		int k = 0;
		if (values != null) {
			for (int i = 0; i < values.length && !cancelled; i++) {
				try {
					String uncPath = new String(values[i], "UTF-8");
					if (!cancelled && attributeName.compareTo("uNCName") == 0) {
						listener.onOutput(uncPath);
						k++;
					}
				} catch (UnsupportedEncodingException e) {
					Log.error(e);
				}
			}
		}
		
		return k;
	}
	
	/**
	 * Drains the queue until it is empty or cancelled and returns the first value of the wanted
	 * attribute in any entry, or null.
	 */
	private final String findAttributeValue(LdapSearchQueue ldapSearchQueue, String attributeName) throws UnsupportedEncodingException {
		String result = null;

		for (LdapMessage ldapMessage = ldapSearchQueue.getCurrent(); !cancelled && ldapMessage != null; ldapMessage = ldapSearchQueue.getCurrent()) {
			if (ldapMessage instanceof SearchResultEntry) {
				SearchResultEntry searchResultEntry = (SearchResultEntry) ldapMessage;
				result = searchAttributes(searchResultEntry.getRegion().getAttributes().iterator(), attributeName);
				if (result != null) {
					return result;
				}
			}
		}

		return result;
	}

	/**
	 * Returns the first value when the name matches wantedName exactly, else null; a null or empty
	 * array also gives null.
	 */
	private static final String findMatchingValue(String name, byte values[][], String wantedName) throws UnsupportedEncodingException {
		if (values != null) {
			for (int i = 0; i < values.length; i++) {
				String value = new String(values[i], "UTF-8");
				if (name.compareTo(wantedName) == 0) {
					return value;
				}
			}
		}

		return null;
	}

	private final String searchAttributes(Iterator iterator, String attributeName) throws UnsupportedEncodingException {
		String result = null;
		while (!cancelled && iterator.hasNext()) {
			LdapAttribute elementFactory = (LdapAttribute) iterator.next();
			result = findMatchingValue(elementFactory.getName(), elementFactory.getByteValues(), attributeName);
			if (result != null) {
				break;
			}
		}
		return result;
	}

	/**
	 * Returns the first CookieResponse control's cookie, or null when cancelled or none is
	 * present, which ends the paging loop.
	 */
	private final byte[] extractCookie(IdentifiedBase searchResponse) {
		ResponseControl responseControls[] = searchResponse.getControls();
		if (!cancelled && responseControls != null) {
			for (int i = 0; i < responseControls.length; i++) {
				if (responseControls[i] instanceof CookieResponse) {
					CookieResponse searchCookieControl = (CookieResponse) responseControls[i];
					return searchCookieControl.getCookie();
				}
			}

		}
		return null;
	}

	public final synchronized String getRootDomainNamingContext() {
		return getNamingContext("rootDomainNamingContext");
	}

	public final synchronized String getDefaultNamingContext() {
		return getNamingContext("defaultNamingContext");
	}

	public String getHost() {
		return this.host;
	}

	/**
	 * Repeats the printqueue search, passing back each response's cookie, and returns how many UNC
	 * paths reached the listener.
	 */
	public final synchronized int findPrinterUncPaths(String searchBase, OutputLineListener listener) {
		RequestControls requestControls = new RequestControls();
		requestControls.setMaxBatchSize(0);
		Log.info("Start LDAPPrinters.getPrinterUNCPaths() (canceled=)" + Boolean.toString(cancelled));
		byte cookie[] = null;
		int k = 0;
		// Fetch the results page by page until the server returns no more cookie
		do {
			requestControls.setPi(new PagingRequestControl(50, cookie, true));
			LdapSearchQueue ldapSearchQueue = ldapClient.search(searchBase, 2, "(objectcategory=printqueue)", (String[]) null, false, (LdapSearchQueue) null, requestControls);
			// Cleared per page, so a page whose responses carry no cookie ends the do-while.
			cookie = null;
			while (!cancelled) {
				LdapMessage ldapMessage = ldapSearchQueue.getCurrent();
				if (ldapMessage == null) {
					break;
				}
				if (ldapMessage instanceof SearchResultEntry) {
					k += collectPrinterPaths((SearchResultEntry) ldapMessage, listener);
				} else if (ldapMessage instanceof IdentifiedBase) {
					cookie = extractCookie((IdentifiedBase) ldapMessage);
				}
			}
		} while (!cancelled && cookie != null);
		Log.info("End LDAPPrinters.getPrinterUNCPaths() (canceled=)" + Boolean.toString(cancelled));
		return k;
	}

	/**
	 * Clears cancelled first, so a cancel from an earlier search does not stop the searches that
	 * follow this bind, while a cancel made during the connect or bind is kept.
	 */
	public synchronized void authenticate(CallbackHandler callbackHandler) throws FormattedException {
		cancelled = false;
		ldapClient.connect(host, port);
		// Set before bind so that if bind throws, disconnect still closes the connection.
		connected = true;
		ldapClient.bind(null, null, saslMechanisms, null, callbackHandler, null);
	}

	/**
	 * Unsynchronized so it works while a search holds the lock; loops see the flag at their next
	 * check.
	 */
	public final void cancel() {
		cancelled = true;
		Log.info("Cancelling LDAP printer search");
		(new Thread(new CancelRunnable(this))).start();
	}

	/**
	 * If the client's disconnect throws, the error is logged and connected stays true.
	 */
	public synchronized void disconnect() {
		try {
			if (connected) {
				ldapClient.disconnect();
				connected = false;
			}
		} catch (FormattedException e) {
			Log.error(e);
		}
	}

	/**
	 * Queries an empty base with an empty filter; returns null when the attribute is absent, the
	 * search is cancelled, or decoding fails.
	 */
	public final synchronized String getNamingContext(String attributeName) {
		String result;
		try {
			LdapSearchQueue ldapSearchQueue = ldapClient.search("", 0, "", (String[]) null, false, (LdapSearchQueue) null, (RequestControls) null);
			result = findAttributeValue(ldapSearchQueue, attributeName);
		} catch (UnsupportedEncodingException e) {
			Log.error(e);
			result = null;
		}
		return result;
	}
}
