/*
 * Presents a network printer queue as a NetworkSession. The shared state is a lazily created
 * PrinterSpooler. openSession runs the host-resolve connector, builds the session and opens the
 * printer, and resumeReading closes the session and sets it to null. Page and document calls need
 * an open session and throw IOException without one. The batch methods build a cached PrintDriverInfo
 * through ensureOpen, which opens a session only for the time that takes. The failed flag records
 * an ErrorCodeException from opening.
 */
package unnamed;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public class NetworkPort extends NetworkSession {

    /**
     * Passed as the host to each new PrinterSpooler. It is read only after connector.run(), and
     * the connector was given this port when it was built.
     */
    String hostName;
    
    /**
     * Null means closed. It is created in openSession and closed and cleared in resumeReading, so
     * a later open builds a fresh PrinterSpooler.
     */
    private PrinterSpooler printerSession; 
    
    /**
     * Capability info built once by ensureOpen. It is assigned nowhere else in this class, so it
     * stays cached after the session that built it has been closed.
     */
    private PrintDriverInfo printerJobs;
    
    private final String queueName;
    
    /**
     * Set to true when opening throws ErrorCodeException. A successful openSession or a call to
     * handleEvent clears it again.
     */
    private boolean failed;
    
    private EventArg callback;

    /**
     * Fixed at construction. It runs every time openSession has to build a new PrinterSpooler, so
     * a port that was closed resolves its host again on the next open.
     */
    private final Callback3 connector;
    
    /**
     * The address is already a NamedItem, so it goes straight to HostResolveTask along with the
     * printer host name.
     */
    NetworkPort(final EventArg callback, 
            final NamedItem address, 
            final String printerName,
            final String printerHostName) {
        
        this.callback = callback;
        
        connector = new HostResolveTask(this, address, printerHostName);
        
        queueName = printerName;
    }
    
    NetworkPort(final EventArg callback,
            String host,
            String printerName,
            String printerHostNameForQueue) {
        
        this.callback = callback;
        
        // A dotted host such as "printer.lan" goes to HostResolveTask2 as text. A bare name such
        // as "printer" is wrapped in a NamedItem and goes to HostResolveTask.
        if (host.contains(".")) {
            connector = new HostResolveTask2(this, host, printerHostNameForQueue);
        } else {
            connector = new HostResolveTask(this, new NamedItem(host), printerHostNameForQueue);
        }
        
        queueName = printerName;
    }
    
    /**
     * Returns the first entry from DnsResolver.lookupHostAddresses(file, 2000), or null when the lookup
     * returns null or an empty array.
     */
    static final String firstLine(String file)
    {
        String r = null;
        
        String[] lines = DnsResolver.lookupHostAddresses(file, 2000);
        
        if (lines != null && lines.length > 0)
        {
            r = lines[0];
        }
        
        return r;
    }

    /**
     * Keeps only the text before the first dot, so "printer.lan" becomes "printer". The name must
     * contain a dot: with none, indexOf gives -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    static final String resolveHostAddress(String hostName)
    {
        String resolve = hostName.substring(0, hostName.indexOf("."));
        
        return lookupAddress(new NamedItem(resolve, 0));
    }
    
    public static PrintServiceBase createPort(NamedItem address,
            String type,
            String printerHost,
            String printerName,
            EventArg callback,
            String hostPrefix)
    {
        // Each factory method only forwards its arguments to a NetworkShareFile constructor.
        return new NetworkShareFile(address, type, printerHost, printerName, callback, hostPrefix);
    }
    
    public static PrintServiceBase createPortByName(String host, EventArg callback, String printerType)
    {
        // Passes null as the last constructor argument.
        return new NetworkShareFile(host, printerType, callback, null);
    }
    
    public static PrintServiceBase createPortWithAlias(String hostName,
            String type,
            EventArg callback,
            String sessionMarker)
    {
        return new NetworkShareFile(hostName, type, sessionMarker, callback, null);
    }
    
    /**
     * True only when host and address are both non-null and the names resolved for host, using the
     * address's own type, contain an entry equal to address. Otherwise false.
     */
    static final boolean hasAddress(String host, NamedItem address)
    {
        boolean s = false;
        
        if (host != null && address != null)
        {
            NetBiosName[] addrs = NbCacheManager.lookup(host, address.getType(), 2000L, 3);
            
            if (addrs != null)
            {
                for (NetBiosName a : addrs)
                {
                    if (new NamedItem(a.getNameBytes(), 16, a.getType()).equals(address))
                    {
                        s = true;
                        
                        break;
                    }
                }
            }
        }
        
        return s;
    }
    
    public static PrintServiceBase createPortWithTimeout(NamedItem address,
            String printerName,
            String printerHost,
            EventArg callback,
            String sessionMarker)
    {
        return new NetworkShareFile(address, printerName, printerHost, callback, sessionMarker);
    }
    
    /**
     * True when any name returned by DnsResolver.lookupNetwork(word, 2000) equals s, ignoring case. A
     * null argument or a null lookup result gives false.
     */
    static final boolean containsWord(String word, String s)
    {
        boolean c = false;
        
        if (word != null && s != null)
        {
            String[] tokens = DnsResolver.lookupNetwork(word, 2000);
            
            if (tokens != null)
            {
                for (String t : tokens)
                {
                    if (t.equalsIgnoreCase(s))
                    {
                        c = true;
                        
                        break;
                    }
                }
            }
        }
        
        return c;
    }
    
    /**
     * Returns the address of the first FileLocator that SearchFetcher finds for the connection, or
     * null when nothing is found.
     */
    static final String lookupAddress(NamedItem conn)
    {
        final Collection<FileLocator> results = SearchFetcher.fetchItemsOfType(
            new NamedItem(conn, 0), 2000L, 3);

        String r = null;

        if (results != null && results.size() > 0)
        {
            final Iterator<FileLocator> it = results.iterator();

            if (it.hasNext())
            {
                FileLocator b = it.next();

                r = b.getAddress();
            }
        }

        return r;
    }
    
    /**
     * Appends each search domain in turn to the connection's name, so "printer" plus "corp" is
     * tried as "printer.corp". It returns the first name that yields an address, or null when
     * there are no domains or none resolves.
     */
    static String findAddress(NamedItem conn)
    {
    	String result = null;
    	
        final String[] s = NetworkFacade.getAddresses();
        
        if (s != null && s.length > 0)
        {
            for (String a : s)
            {
                final String file = firstLine(conn.getName() + "." + a);

                if (file != null)
                {
                	result = file;
                	
                    break;
                }
            }
        }

        return result;
    }
    
    /**
     * Synchronized, so two threads cannot both run the connector and build a session. openPrinter
     * is called even when a session already exists, and failed is cleared only after openPrinter
     * returns.
     */
    private synchronized void openSession()
        throws ErrorCodeException, RpcException, IOException
    {
        if (printerSession == null)
        {
            connector.run();
            
            printerSession = new PrinterSpooler(hostName, queueName, callback);
        }
        
        printerSession.openPrinter();

        failed = false;
    }
    
    /**
     * Ensures printerJobs exists. A session opened here is closed again once printerJobs is built
     * from it. An ErrorCodeException sets failed, closes any session built before the open threw
     * and leaves printerJobs null. Any other exception is rethrown unchecked.
     */
    private final void ensureOpen()
    {
        boolean open = false;
        
        if (printerJobs == null)
        {
            if (printerSession == null)
            {
                try
                {
                    openSession();
                    
                    open = true;
                    
                }
                catch (ErrorCodeException e)
                {
                    failed = true;

                    resumeReading();
                }
                catch (Exception e)
                {
                    throw sneakyThrow(e);
                }
            }

            if (printerSession != null)
            {
                printerJobs = new PrintDriverInfo(printerSession);
            }

            // Closes only a session this call opened. A session the caller already held is left
            // open.
            if (open)
            {
                resumeReading();
            }
        }
    }
    
    /**
     * Probes the connection and returns a code. 0 means success or a session that was already
     * open, 6 means ErrorCodeException, 1 means RpcException and 2 means IOException.
     */
    private int openStatus()
    {
        int r = 0;
        
        if (printerSession == null)
        {
            try
            {
                openSession();
            }
            catch (ErrorCodeException e)
            {
                failed = true;
                
                r = 6;
            }
            catch (RpcException e)
            {
                r = 1;
            }
            catch (IOException e)
            {
                r = 2;
            }
            
            // Closes any session the probe created. This also covers a session that was built
            // before openPrinter threw.
            if (printerSession != null)
            {
                resumeReading();
            }
        }
        
        return r;
    }
    
    @Override
    public int openSocket(int arg1, int timeout)
    {
        return openStatus();
    }

    @Override
    public void setTimeout(int arg0, int arg1)
    {
    }

    @Override
    public boolean isConnected()
    {
        // Returns the inverse of the failed flag, so false means an open attempt failed. When not
        // failed and nothing is open, it probes by opening the session and closing it again.
        if (!failed)
        {
            if (printerSession == null)
            {
                try
                {
                    openSession();
                    
                    resumeReading();
                }
                catch (ErrorCodeException e)
                {
                    failed = true;

                    resumeReading();
                }
                catch (Exception e)
                {
                    throw sneakyThrow(e);
                }
            }
        }
        
        return !failed;
    }

    @Override
    public DocumentInfo getInfo()
    {
        return null;
    }

    @Override
    public void flushOutput()
        throws IOException
    {
        // Starting a page needs a session already opened by suspendReading.
        if (printerSession == null)
        {
            throw new IOException();
        }
        
        printerSession.startPage();
    }

    /**
     * Opens the session and leaves it open for the print calls. An ErrorCodeException sets failed
     * and is rethrown, unchecked, as the cause of an IOException.
     */
    @Override
    public void suspendReading()
    {
        try
        {
            openSession();
        }
        catch (ErrorCodeException e)
        {
            failed = true;
            
            IOException ex = new IOException();
            ex.initCause(e);
            throw sneakyThrow(ex);
        }
        catch (Exception e)
        {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void resumeReading()
    {
        if (printerSession != null)
        {
            printerSession.close();
            
            printerSession = null;
        }
        
        // Releases the network lock even when no session was open.
        NetworkFacade.stopScan();
    }

    @Override
    public void closeStreams()
    {

    }

    @Override
    public StreamHandle openChannel()
        throws UnknownHostException, ReasonException,
        ErrorCodeException, NotOpenException, RpcException
    {
        // Returns the status descriptor with the highest severity. The comparison is strict, so
        // the first of equal severities wins: with severities 1, 3, 3 the first entry with 3 is
        // returned. The result is null when the printer reports nothing.
        StreamHandle status = null;
        
        boolean rd = false;
        
        if (printerSession == null)
        {
            suspendReading();
            
            rd = true;
        }

        try
        {
        if (printerSession != null)
        {
            // Printer info level 6 is cast to StatusPacket, and its status flags are turned into
            // descriptors by FlagDescriptors.
            StatusPacket ps = (StatusPacket) printerSession.getPrinterInfo(6);

            if (ps != null)
            {
                Vector s = FlagDescriptors.getDescriptors(ps.getStatus());

                if (s.size() > 0)
                {
                    final Enumeration e = s.elements();

                    while (e.hasMoreElements())
                    {
                        StreamHandle a = (StreamHandle) e.nextElement();
                        
                        if (status == null || a.severity > status.severity)
                        {
                            status = a;
                        }
                    }
                }
            }
        }
        
        }
        finally
        {
            // Closes the session only if this call opened it.
            if (rd)
            {
                resumeReading();
            }
        }
        
        return status;
    }

    @Override
    public void closeSession()
        throws IOException
    {
        if (printerSession == null)
        {
            throw new IOException();
        }
        
        printerSession.endPage();
    }

    @Override
    public void handleEvent(EventArg cb)
    {
        failed = false;
        
        // The callback is passed to the PrinterSpooler constructor, so the current session is
        // closed and the next open builds one that uses the new callback.
        callback = cb;
        
        resumeReading();
    }

    @Override
    public void sendData(String jobName,
            String printerModel,
            CacheEntry3 printerNameOverride)
        throws IOException
    {
        if (printerSession == null)
        {
            throw new IOException();
        }
        
        // The network lock is taken before startDoc runs.
        NetworkFacade.startScan();
        
        // When no printer model is given, the document is started with the data type "RAW".
        printerSession.startDoc(jobName, null, printerModel == null ? "RAW" : printerModel);
    }

    @Override
    public void sendBatch(final Vector items)
    {
        // Opens the session only long enough to build printerJobs. The collate operations, from
        // list kind 7, are appended to the caller's vector with null entries skipped.
        ensureOpen();
        
        ItemList2 list = new ItemList2(7);
        
        PrintDriverInfo.addCollateAttrs(printerJobs, list);
        
        if (list.size() > 0)
        {
            final Enumeration e = list.getElements();
            
            while (e.hasMoreElements())
            {
                final LineStyle op = (LineStyle) e.nextElement();

                if (op != null)
                {
                    items.add(op);
                }
            }
        }
    }

    @Override
    public Collection filterRecipients(Collection addrs)
    {
        boolean s = true;

        LinkedList<Object> items = new LinkedList<Object>();

        try
        {
            ensureOpen();
        }
        catch (Exception e1)
        {
            // An IOException from opening is logged and the method goes on, so the filtering may
            // simply be skipped. Any other exception is rethrown unchecked.
            if (!(e1 instanceof IOException))
            {
                throw sneakyThrow(e1);
            }

            Log.logThrowable(e1);
        }

        if (printerJobs != null)
        {
            PrinterId ppd = printerJobs.getDriver();

            if (ppd != null && ppd.hasCommandSet())
            {
                Vector e = ppd.getRecords();

                // Only the first command of the PPD goes into the form that candidates are matched
                // against.
                RecordStore form = new RecordStore();

                if (e != null && e.size() > 0)
                {
                    form.add((FontEntry2) e.firstElement());

                    BaseDriverFactory folder = null;

                    // Matching entries go to the front, the rest to the back;
                    // the last entry of kind 32 leads the list if anything matched.
                    for (Iterator i = addrs.iterator(); i.hasNext();)
                    {
                        final BaseDriverFactory sig = (BaseDriverFactory) i.next();

                        // Worked example: A matches, B does not, C matches and F is of kind 32.
                        // The result is [F, C, A, B]. Matches end up in reverse order because each
                        // one is put first. Entries of kind 32 are never kept in the list; only
                        // the last one comes back, and only to lead it.
                        if (sig.getFormatId() != 32)
                        {
                            if (form.contains(sig.getFormatId(), sig.getColorDepth(), sig.getManufacturer()))
                            {
                                items.addFirst(sig);

                                s = false;
                            }
                            else
                            {
                                items.add(sig);
                            }
                        }
                        else
                        {
                            folder = sig;
                        }
                    }

                    if (!s && folder != null)
                    {
                        items.addFirst(folder);
                    }
                }
            }
        }

        // When nothing matched, the caller's own collection is returned unchanged, kind 32 entries
        // included.
        return s ? addrs : items;
    }

    @Override
    public void flush()
        throws IOException
    {
        if (printerSession == null)
        {
            throw new IOException();
        }
        
        // Ending the document needs an open session.
        printerSession.endDoc();
    }

    @Override
    public void receiveBatch(final Vector items)
    {
        // Same pattern as sendBatch, but with duplex operations from list kind 6, appended as
        // DuplexOption entries.
        ensureOpen();
        
        ItemList2 list = new ItemList2(6);
        
        PrintDriverInfo.addDuplexAttrs(printerJobs, list);
        
        if (list.size() > 0)
        {
            final Enumeration e = list.getElements();
            
            while (e.hasMoreElements())
            {
                final DuplexOption op = (DuplexOption) e.nextElement();

                if (op != null)
                {
                    items.add(op);
                }
            }
        }
    }

    @Override
    public void queueBatch(Vector items)
    {
        // Same pattern with media operations from list kind 8, appended as ColorEntry entries.
        ensureOpen();
        
        ItemList2 list = new ItemList2(8);
        
        PrintDriverInfo.addResolutionAttrs(printerJobs, list);
        
        if (list.size() > 0)
        {
            final Enumeration e = list.getElements();
            
            while (e.hasMoreElements())
            {
                final ColorEntry op = (ColorEntry) e.nextElement();

                if (op != null)
                {
                    items.add(op);
                }
            }
        }
    }
    
    @Override
    public void writeBytes(byte[] data, int offset, int len)
    {
        try
        {
            // A closed port or a short write raises IOException. It is rethrown unchecked because
            // the method declares no checked exceptions.
            if (printerSession == null)
            {
                Log.logError("Cannot write to closed port");

                throw new IOException();
            }
            else if (printerSession.writeData(data, offset, len) != len)
            {
                Log.logError("Did not write all data");

                throw new IOException();
            }
        }
        catch (Exception e)
        {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void sendPackets(Vector items)
    {
        // Format operations from list kind 1 are copied without a size check, which an empty list
        // handles fine.
        ensureOpen();
        
        ItemList2 list = new ItemList2(1);
        
        PrintDriverInfo.addLanguageAttrs(printerJobs, list);
        
        final Enumeration e = list.getElements();

        while (e.hasMoreElements())
        {
            final FontEntry2 op = (FontEntry2) e.nextElement();

            if (op != null)
            {
                items.add(op);
            }
        }
    }

    @Override
    public void reset()
        throws UnknownHostException, ReasonException,
        ErrorCodeException, NotOpenException, RpcException
    {
        // Aborts and then ends the current document. The session stays open, and nothing happens
        // when it is closed.
        if (printerSession != null)
        {
            printerSession.abortPrinter2();
            
            printerSession.endDoc();
        }
    }

    @Override
    public boolean hasPending()
    {
        // Answers from FontCatalog alone, not from the port's own state.
        return FontCatalog.isReady();
    }

    @Override
    public int readValue(int arg0, int arg1)
    {
        // Returns arg1 unchanged and ignores arg0.
        return arg1;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
        throws T
    {
        // The unchecked cast lets the caught checked exception escape as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e) so the
        // compiler sees the method end.
        throw (T) thrown;
    }
}
