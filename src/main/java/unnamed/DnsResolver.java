package unnamed;

import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Vector;

import lombok.SneakyThrows;

//
// DNS resolver class.
//
public class DnsResolver extends StoppableWorker {

    /**
     * Generate the LDAP service names for the required domain
     *
     * @param domain String
     * @return String[]
     */
    public static final String[] ldapNamesForDomain(String domain) {
        return ldapSrvNames(domain, NetworkFacade.getAddresses());
    }

    /**
     * Build an array of parent domains from a fully qualified domain name
     *
     * @param domName String
     * @return String[]
     */
    public static final String[] parentDomains(String domName) {

        // Check the fully qualified domain name
        if (domName == null)
            return null;

        // Break the domain name into an array of labels
        String[] lbls = domName.split("\\.");

        // Build the parent domain names, skipping the full name and the top level label
        ArrayList<String> domList = new ArrayList<String>();

        // Walks back from the second-to-last label down to label 1, so the full name and the
        // top-level label are never returned. For "a.b.example.com" this yields "example.com" then
        // "b.example.com".
        for (int firstLbl = lbls.length - 2; firstLbl > 0; firstLbl--) {
            StringBuilder domain = new StringBuilder();
            domain.append(lbls[firstLbl]);

            for (int idx = firstLbl + 1; idx < lbls.length; idx++) {
                domain.append(".");
                domain.append(lbls[idx]);
            }

            domList.add(domain.toString());
        }

        // Return the parent domains, or null if there are none
        if (domList.size() > 0)
            return domList.toArray(new String[domList.size()]);
        // Names with fewer than three labels, such as "example.com", have no parent entries, and
        // this returns null rather than an empty array.
        return null;
    }

    /**
     * Build an in-addr.arpa name from an IPv4 address string
     *
     * @param ipAddr String
     * @return String
     * @exception IOException Invalid IP address
     */
    private static String reverseArpaName(String ipAddr)
            throws IOException {

        // Check the IP address
        String[] nums = null;

        if (ipAddr != null) {

            // Split the address into its numeric parts
            nums = ipAddr.split("\\.");

            // Any address that does not split into exactly four parts clears nums and forces the
            // IOException below.
            if (nums.length == 4) {

                // Check that all of the values are in valid range
                try {
                    for (int i = 0; i < nums.length; i++) {
                        int numVal = Integer.parseInt(nums[i]);

                        // Each part must parse as an integer from 0 to 255. One bad part clears
                        // nums and forces the IOException below.
                        if (numVal < 0 || numVal > 255) {
                            nums = null;
                            break;
                        }
                    }
                } catch (NumberFormatException ex) {
                    nums = null;
                }
            } else {
                nums = null;
            }
        }

        // Check if the IP address is valid
        if (nums == null)
            throw new IOException("Invalid IPV4 address");

        // Build the reverse name
        StringBuilder lookup = new StringBuilder();

        for (int idx = nums.length - 1; idx >= 0; idx--) {
            lookup.append(nums[idx]);
            lookup.append(".");
        }

        lookup.append("in-addr.arpa");
        return lookup.toString();
    }

    /**
     * Send a DNS query
     *
     * @param localName String
     * @param dnsServer String
     * @param dnsQuery DnsMessage
     * @param timeout int
     * @return DnsMessage
     */
    @SneakyThrows
    private DnsMessage sendQuery(String localName, String dnsServer, DnsMessage dnsQuery, int timeout) {

        // Create the response listener
        DnsResponseListener dnsListener = new DnsResponseListener();

        // Create the UDP connection to the server
        BindException bexcp = null;

        // A channel left by an earlier query on this resolver is closed before a new one is
        // created.
        if (target != null)
            target.close();

        int nfails = 5;
        boolean bindOK = false;

        // Tries at most five random ports. bexcp is cleared on each attempt, so it is non-null
        // afterwards only if the last attempt failed.
        while (bindOK == false && nfails-- > 0) {

            // Create the DNS client target, using a 'random' port number
            int dnsPort = randomPort();
            target = new UdpChannel(localName, dnsPort);

            // Add the response listener
            target.setHandler(dnsListener);

            // Try and bind the channel
            bexcp = null;

            try {

                target.open();
                bindOK = true;
            } catch (Exception ex) {
                // open passes its IOException on unchecked; only a failed bind is retried.
                if (!(ex instanceof BindException))
                    throw ex;
                BindException bex = (BindException) ex;

                if (Logger2.isDebugEnabled() == true)
                    Logger2.debug(String.format("Failed bind to %s:%d", localName, dnsPort));

                Logger2.logException(bex);
                bexcp = bex;
            }
        }

        // Check if we bound the channel, if not then rethrow the last error
        if (bexcp != null)
            throw bexcp;

        // Start the response thread
        thread = new ReaderThread("DNSReceiver", target);
        thread.start();

        // Send the query to the DNS server
        try {
            target.send(dnsServer, 53, dnsQuery.toByteArray(NetworkFacade.getMtu(localName)));
        } catch (Exception ex) {
            stop();
            throw ex;
        }

        // Wait for the server response
        while (dnsListener.hasResponse() == false && timeout > 0) {

            // Sleep for a while
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                Logger2.logException(ex);
            }
            // The timeout counts down in 100 ms steps of sleep, so the real wait can exceed it by
            // up to one step plus send time.
            timeout -= 100;
        }

        // The reader thread is stopped whether or not a reply arrived, and getResponse then gives
        // whatever the listener holds.
        stop();

        // Check if we got a response
        return dnsListener.getResponse();
    }

    /**
     * Merge a set of results with the current results array, check if we should terminate
     *
     * @param results ArrayList
     * @param resList ArrayList
     * @return boolean
     */
    private static final boolean mergeResults(ArrayList<String> results, ArrayList<ServerQueryThread> resList) {

        // Check each of the thread results
        boolean foundAddr = false;

        for (ServerQueryThread dnsThread : resList) {

            // Check if the thread has results
            if (dnsThread.results != null) {

                // Merge the results
                for (String ldapServer : dnsThread.results) {

                    // Duplicate addresses from different servers are added once, keeping
                    // first-seen order.
                    if (results.contains(ldapServer) == false) {

                        // Add the address to the results list
                        foundAddr = true;
                        results.add(ldapServer);
                    }
                }
            }

            // check if we found any address
            if (foundAddr == true)
                break;
        }

        // Return the found addresses flag
        return foundAddr;
    }

    /**
     * Perform a parallel DNS query using multiple worker threads
     *
     * @param host String
     * @param queryType StringArrayResolver
     * @param timeout int
     * @return String[]
     */
    private static String[] queryParallel(String host, StringArrayResolver queryType, int timeout) {

        // Use an array list for storing DNS query results
        ArrayList<String> results = new ArrayList<String>();

        // Get the complete list of DNS servers
        String[] dnsList = NetworkFacade.getDnsServers();

        // With no DNS servers configured, this returns an empty array and never null.
        if (dnsList == null || dnsList.length <= 0)
            return results.toArray(new String[results.size()]);

        // Create a query thread for each DNS server
        int dnsIdx = 0;
        ArrayList<ServerQueryThread> qrySvrs = new ArrayList<ServerQueryThread>();

        while (dnsIdx < dnsList.length) {

            qrySvrs.add(new ServerQueryThread(dnsList[dnsIdx++], host, timeout, queryType));
        }

        // Lock ourselves so we can wait for a response on any of the query servers
        synchronized (queryType) {

            // Send the query to the servers
            for (ServerQueryThread dnsThread : qrySvrs)
                dnsThread.start();

            // Wait for a response from a server or the wait times out
            long waitTime = timeout;
            long startTime = System.currentTimeMillis();

            try {
                queryType.wait(waitTime);
                // waitTime now holds elapsed time rather than remaining time. The loop below turns
                // it back into remaining time before each wait.
                waitTime = System.currentTimeMillis() - startTime;
            } catch (InterruptedException ex) {
                Logger2.logException(ex);
                waitTime = 0;
            }

            // Check if any of the connections have valid results, if not then wait again
            while (mergeResults(results, qrySvrs) == false && waitTime < timeout) {

                // Wait again for any response/timeout
                waitTime = timeout - waitTime;

                try {
                    queryType.wait(waitTime);
                } catch (InterruptedException ex) {
                    Logger2.logException(ex);
                }
                waitTime = System.currentTimeMillis() - startTime;
            }
        }

        // Return the results
        return results.toArray(new String[results.size()]);
    }

    /**
     * Build a list of LDAP service name(s) from an optional list of domain names.
     * The LDAP service name will start with _ldap._tcp and may contain in-domain names.
     *
     * @param locDomain String
     * @param domList String[]
     * @return String[]
     */
    public static final String[] ldapSrvNames(String locDomain, String[] domList) {

        // Create an array of LDAP name(s) that we will use
        ArrayList<String> ldapList = new ArrayList<String>();

        // Strip any trailing dot from the local domain
        if (locDomain.endsWith(".") == true)
            locDomain = locDomain.substring(0, locDomain.length() - 1);

        // If there are any other domain names then build an array of the first labels
        if (domList != null && domList.length > 0) {

            // Split the local domains
            String[] locLbls = locDomain.split("\\.");

            // Split the other domains
            for (String otherDom : domList) {

                // Split the current domain
                String[] otherLbls = otherDom.split("\\.");

                // Find the first matching level between the local domain and the current domain
                int lbl = locLbls.length - 1;
                // Looks for the local domain's top-level label anywhere among the other domain's
                // labels. -1 leaves lbl covering the whole local domain.
                int locLbl = indexOfIgnoreCase(locLbls[lbl], otherLbls);

                if (locLbl != -1) {

                    // Back compare the labels, check if the labels or domains differ
                    boolean labelDiff = false;

                    // A match at index 0 means the other domain begins with the local top-level
                    // label.
                    if (locLbl != 0) {

                        // Back compare the labels
                        while (lbl > 0 && locLbl > 0) {

                            lbl--;
                            locLbl--;

                            if (locLbls[lbl].compareToIgnoreCase(otherLbls[locLbl]) != 0) {

                                labelDiff = true;
                                break;
                            }
                        }

                        // Check if we found a label difference, or hit the start of the local domain
                        if (labelDiff == true || locLbl > 0)
                            lbl = locLbls.length - 1;
                        else
                            lbl -= 1;
                    } else {

                        // Only the top level label is matched
                        lbl -= 1;
                    }
                }

                // Build the local domain LDAP name
                StringBuilder ldapPath = new StringBuilder("_ldap._tcp");

                // Local labels 0..lbl are written before the other domain's labels, so lbl = -1
                // adds none.
                for (int idx = 0; idx <= lbl; idx++) {
                    ldapPath.append(".");
                    ldapPath.append(locLbls[idx]);
                }

                // Add the other domain labels
                for (String otherLbl : otherLbls) {
                    ldapPath.append(".");
                    ldapPath.append(otherLbl);
                }

                // Add the LDAP name to the list
                String ldapName = ldapPath.toString();

                // Duplicates are skipped, so each name appears once, in the order first built.
                if (ldapList.contains(ldapName) == false)
                    ldapList.add(ldapName);
            }
        }

        // Create the local domain LDAP name
        StringBuilder ldapPath = new StringBuilder("_ldap._tcp.");
        ldapPath.append(locDomain);

        String ldapName = ldapPath.toString();

        // The plain "_ldap._tcp.<locDomain>" name always comes last unless an earlier entry
        // already equals it.
        if (ldapList.contains(ldapName) == false)
            ldapList.add(ldapName);

        // Return the LDAP names array
        return ldapList.toArray(new String[ldapList.size()]);
    }

    /**
     * Locate an item in the array using a caseless compare
     *
     * @param item String
     * @param list String[]
     * @return int
     */
    private static final int indexOfIgnoreCase(String item, String[] list) {

        int pos = -1;
        boolean match = false;

        for (int i = 0; i < list.length; i++) {

            // The comparison ignores case, and the first matching index wins.
            if (list[i].compareToIgnoreCase(item) == 0) {

                match = true;
                pos = i;
                break;
            }
        }

        if (match == false)
            pos = -1;

        // Return the position of the matching item
        return pos;
    }

    /**
     * Perform a DNS address lookup for a host name using the specified server.
     *
     * @param addr String
     * @param lookup String
     * @param tim int
     * @return String[]
     */
    public static String[] lookupHost(String addr, String lookup, int tim) throws IOException {

        // Create an array of results
        ArrayList<String> resultsList = new ArrayList<String>();

        // Check if the lookup is an IP address, there is no point looking up an address when we already have it
        if (NetworkAddresses.isIpv4Address(lookup) == false) {

            // Create a DNS query
            DnsMessage dnsQuery = DnsMessage.withId(0);
            dnsQuery.setRecursionDesired(true);

            // Add the question to the query
            dnsQuery.addQuestion(new NameEntry(lookup, 1, 1));

            // Create a DNS resolver
            DnsResolver dnsResolver = new DnsResolver();

            // Send the query to the server
            DnsMessage dnsResponse = dnsResolver.sendQuery(NetworkFacade.getDomainName(), addr, dnsQuery, tim);

            // Check the response from the server
            if (dnsResponse != null && dnsResponse.getResponseCode() == 0) {

                // Process the response
                Vector<TaggedRecord> answers = dnsResponse.getAnswersOfType(1);

                for (TaggedRecord rec : answers) {

                    // Add the address to the results list
                    ARecord arec = (ARecord) rec;
                    // Each answer of type 1 is cast to ARecord.
                    resultsList.add(arec.getAddress());
                }
            }
        } else {

            // Add the IP address to the results string array
            resultsList.add(lookup);
        }

        // DEBUG
        if (Logger2.isTraceEnabled() == true) {

            Logger2.trace("Lookup on: " + lookup);
            if (resultsList.size() > 0)
                for (String addrStr : resultsList)
                    Logger2.trace("\t" + addrStr);
            else
                Logger2.trace("\tNo replies");
        }

        // Return the results
        String[] nameStr = new String[resultsList.size()];
        return resultsList.toArray(nameStr);
    }

    /**
     * Perform a reverse DNS lookup on an IP address and return the names
     *
     * @param addr             String
     * @param ipAddr          String
     * @param timeout          int
     * @return                 String[]
     * @exception IOException  Invalid IP address
     */
    public static String[] reverseLookup(String addr, String ipAddr, int timeout)
            throws IOException {

        // Create an array of results
        String[] results = null;

        // Create the reverse IP address lookup name
        String lookup = reverseArpaName(ipAddr);

        // Create a DNS query
        DnsMessage dnsQuery = DnsMessage.withId(0);
        dnsQuery.setRecursionDesired(true);

        // Add the question to the query
        dnsQuery.addQuestion(new NameEntry(lookup, 12, 1));

        // Create a DNS resolver
        DnsResolver dnsResolver = new DnsResolver();

        // Send the query to the server
        DnsMessage dnsResponse = dnsResolver.sendQuery(NetworkFacade.getDomainName(), addr, dnsQuery, timeout );

        // Check the response from the server
        if (dnsResponse != null && dnsResponse.getResponseCode() == 0) {

            // Process the response
            ArrayList<String> nameList = new ArrayList<String>();
            Vector<TaggedRecord> answers = dnsResponse.getAnswersOfType(12);

            for (TaggedRecord rec : answers) {

                // Get the address from the query response
                StringRecord2 recname = (StringRecord2) rec;
                nameList.add(recname.getText());
            }

            // Returns null, not an empty array, when there is no reply or no answers.
            if (nameList.size() > 0)
                results = nameList.toArray(new String[nameList.size()]);
        }

        // DEBUG
        if (Logger2.isTraceEnabled() == true) {

            Logger2.trace("Reverse lookup on: " + ipAddr);
            if (results != null && results.length > 0)
                for (int i = 0; i < results.length; i++)
                    Logger2.trace("\t" + results[i]);
            else
                Logger2.trace("\tNo replies");
        }

        // Return the results
        return results;
    }

    /**
     * Return a list of servers for an SRV list query
     *
     * @param addr             String
     * @param srvName          String
     * @param timeout          int
     * @return                 String[]
     */
    public static String[] lookupServices(String addr, String srvName, int timeout) throws IOException {

        // Create an array of results
        String[] results = null;

        // Get the local domain name
        String domName = NetworkFacade.getDomainName();

        // Create a DNS query
        DnsMessage dnsQuery = DnsMessage.withId(0);
        dnsQuery.setRecursionDesired(true);

        // Add the question to the query
        dnsQuery.addQuestion(new NameEntry(srvName, 33, 1));

        // Create a DNS resolver
        DnsResolver dnsResolver = new DnsResolver();

        // Send the query to the server
        DnsMessage dnsResponse = dnsResolver.sendQuery(domName, addr, dnsQuery,timeout );

        // Check the response from the server
        if (dnsResponse != null && dnsResponse.getResponseCode() == 0) {

            // Process the response
            ArrayList<String> srvList = new ArrayList<String>();
            Vector<TaggedRecord> answers = dnsResponse.getAnswersOfType(33);

            for (TaggedRecord rec : answers) {

                // Get the name from the query response
                SrvRecord srvRec = (SrvRecord) rec;
                srvList.add(srvRec.getTarget());
            }

            // Returns null, not an empty array, when there is no reply or no answers.
            if (srvList.size() > 0)
                results = srvList.toArray(new String[srvList.size()]);
        }

        // DEBUG
        if (Logger2.isTraceEnabled() == true) {

            Logger2.trace("Services for: " + srvName);
            if (results != null && results.length > 0)
                for (int i = 0; i < results.length; i++)
                    Logger2.trace("\t" + results[i]);
            else
                Logger2.trace("\tNo replies");
        }

        // Return the results
        return results;
    }

    /**
     * Query the DNS servers in parallel using the hosts resolver
     *
     * @param domain String
     * @param timeout int
     * @return String[]
     */
    public static String[] lookupHostsFile(String domain, int timeout) {

        // Create the name resolver
        StringArrayResolver hostsResolver = new ExceptionSafeSplitter();

        // Perform the query
        String[] addrsList = queryParallel(domain, hostsResolver, timeout);

        // Return the list of addresses
        return addrsList;
    }

    /**
     * Query the DNS servers in parallel using the string array resolver
     *
     * @param busPath String
     * @param timeout int
     * @return String[]
     */
    public static String[] lookupNetwork(String busPath, int timeout) {

        // Create the name resolver
        StringArrayResolver busResolver = new StringArrayLoader();

        // Perform the query
        String[] addrsList = queryParallel(busPath, busResolver, timeout);

        // Return the list of addresses
        return addrsList;
    }

    /**
     * Return the list of addresses for a host name
     *
     * @param domName String
     * @param timeout int
     * @return String[]
     */
    public static String[] lookupHostAddresses(String domName, int timeout) {

        if (Logger2.isDebugEnabled() == true)
            Logger2.debug(String.format("Querying for %s", domName));

        // Create the name resolver
        StringArrayResolver queryResolver = new LookupLoader();

        // Perform the query
        String[] addrsList = queryParallel(domName, queryResolver, timeout);

        // Check if we have any results
        if (Logger2.isDebugEnabled() == true && (addrsList == null || addrsList.length == 0))
            Logger2.debug(String.format("No host found for %s", domName));

        // Return the list of addresses
        return addrsList;
    }

}
