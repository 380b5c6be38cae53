/*
 * Drives a print job to a network printer whose location is resolved lazily. The stored address is
 * tried first, then DNS or NetBIOS on the host name, then a background discovery search that
 * reports back through acceptDiscovery. Once tryDevice confirms that the device at an address
 * reports the expected host name, the resulting LookupCache in printer serves the status,
 * capability and job methods, most of which call resolveAddress first. A job runs as startJob,
 * then writeBytes any number of times, then endJob, and these calls share the job handle and the
 * SocketUploader. Capability lists come from PrinterCapabilities, which is fetched once and
 * cached.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public class IppPrintJob extends ConnectionBase
{
    private SocketUploader upload;
    private DocumentHandle job;

    /**
     * Progress counters for readResponse: totalSize is taken from the task at startJob, and
     * bytesSent grows with each non-empty writeBytes call.
     */
    private long totalSize;
    private long bytesSent;

    private PrinterCapabilities attributes;
    /**
     * Volatile because acceptDiscovery sets it, possibly from another thread, while
     * discoverPrinter polls it.
     */
    private volatile boolean found;

    /**
     * Null until tryDevice confirms a device; checkReachable clears it to force a fresh resolve.
     */
    private LookupCache printer;
    private EventArg session;

    private final PersistedKey endpoint;
    private final String resourcePath;
    private final String host;
    private String address;
    private final int port;
    private byte[] descriptor;
    private final String serviceName;

    public IppPrintJob(LookupCache printerName, EventArg session,
                       PersistedKey endpoint, String resourcePath, String host,
                       String address, int port, byte[] descriptor, String serviceName) {
        this.printer = printerName;
        this.session = session;

        this.endpoint = endpoint;
        this.resourcePath = resourcePath;
        this.host = host;
        this.address = address;
        this.port = port;
        this.descriptor = descriptor;
        this.serviceName = serviceName;
    }

    private final PrinterCapabilities fetchAttributes() throws IOException, ConversionException2 {
        resolveAddress();

        // Cached after the first success. If the printer does not offer serviceName, or
        // resolveLoop fails within 2000, null is returned and the next call tries again.
        if (attributes == null) {
            BooleanHolder fatal = new BooleanHolder();
            BooleanHolder aborted = new BooleanHolder();
            BooleanHolder tried = new BooleanHolder();
            BooleanHolder other = new BooleanHolder();
            if (printer != null && printer.contains(serviceName)) {
                if (printer.resolveLoop(serviceName, session, endpoint, 2000, other, tried, fatal, aborted)) {
                    attributes = new PrinterCapabilities(printer.lookup(serviceName, session, aborted), endpoint);
                }
            }
        }

        return attributes;
    }

    /**
     * The lookup order is the stored address, then DNS for dotted names or NetBIOS for bare names,
     * then a discovery search. A discovery hit loops back so its address and descriptor are tried.
     * The loop ends once printer is set, discovery finds nothing, or a discovered device fails the
     * check.
     */
    private boolean resolveAddress() throws UnknownHostException, ConversionException2 {
        // Returned when no early return happens, including when printer was already set on entry.
        // It is true only if a DNS or NetBIOS lookup ran without confirming the device.
        boolean discover = false;
        boolean searched = false;

        do {
            if (printer == null) {
                if (host != null) {
                    if (address != null) {
                        if (tryDevice()) return true;
                    }

                    // A dotted literal IPv4 host skips both lookups and falls through to
                    // discovery, because the stored address has already been tried.
                    if (host.contains(".")) {
                        // DNS lookup

                        if (!NetworkAddresses.isIpv4Address(host)) {
                            address = InetAddress.getByName(host).getHostAddress();
                            if (tryDevice()) return true;
                            discover = true;
                        }
                    } else {
                        // NETBIOS lookup

                        NetHost addr = null;
                        // The first NetBIOS entry, if any, replaces the address; with no entry,
                        // tryDevice runs again with the previous address.
                        Collection result = NetBiosLookup.loadEntriesDefault(new NetBiosName(host), (long) 2000, 3);
                        if (result != null) {
                            Iterator i = result.iterator();

                            if (i.hasNext()) {
                                addr = (NetHost)i.next();
                                address = addr.getAddress();
                            }
                        }
                        if (tryDevice()) return true;
                        discover = true;
                    }
                }

                // Discovery runs at most once per call. A hit updates address and descriptor
                // through acceptDiscovery, and the loop then retries them. A second pass that
                // still finds no printer ends the loop.
                if ((printer == null) && (searched || !discoverPrinter())) break;
                searched = true;
            } else break;
        } while (true);

        return discover;
    }

    private boolean tryDevice() throws ConversionException2 {
        String url;
        boolean result;

        if (address != null && resourcePath != null) {
            url = UrlUtil.buildHttpAddress(address, port) + resourcePath;
        } else url = null;

        if (url != null) {
            // The stored descriptor XML is parsed afresh on every try, and its device element is
            // paired with the URL so that the new LookupCache addresses this host and port.
            ByteArrayInputStream bais = new ByteArrayInputStream(descriptor);

            XmlElement2 root;
            try {
                root = ResourceLoader.getInstance().parseStream(bais);
            } catch (LoadException e) {
                throw new ConversionException2(e);
            }
            XmlElement2 device = root.findChild("device");

            ItemChange proxy = new ItemChange(root, device);
            proxy.setUrl(url);

            LookupCache lookupCache = new LookupCache(proxy);

            StringBuffer errMessage = new StringBuffer();
            StringBuffer name = new StringBuffer();
            if (result = lookupCache.getHostName2(name, null, errMessage)) {
                // A match requires the reported name to equal the first label of host, ignoring
                // case; for example, host "lab-01.office" is checked against "lab-01".
                String checkName = host;

                if (checkName.contains(".")) {
                    checkName = checkName.substring(0, host.indexOf("."));
                }

                result = name.toString().equalsIgnoreCase(checkName);
            }

            // printer is assigned only on a confirmed match, so a failed try leaves it null for
            // the next lookup step.
            if (result) printer = lookupCache;
        } else result = false;

        return result;
    }

    private void resetJob() {
        upload = null;
        job = null;
    }

    private final boolean discoverPrinter() {
        String checkName = host;

        if (checkName.contains(".")) {
            checkName = checkName.substring(0, host.indexOf("."));
        }

        // Cleared before the search thread starts, so a result left over from an earlier search is
        // not taken as this one.
        found = false;

        String name = checkName;

        HostSearchThread s = new HostSearchThread(this, name);
        s.start();

        // Polls once per second for up to 20 seconds, and an interrupt ends the wait early. The
        // search is stopped in either case before found is returned.
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(1000);

                if (found) break;
            } catch (InterruptedException ie) {
                break;
            }
        }

        s.stopSearch();
        return found;
    }

    @Override
    public final int checkReachable(int timeout, int retries) throws UnknownHostException, ConversionException2 {
        resolveAddress();

        BooleanHolder fatal = new BooleanHolder();
        BooleanHolder aborted = new BooleanHolder();
        BooleanHolder tried = new BooleanHolder();
        BooleanHolder other = new BooleanHolder();

        boolean result = false;
        // Allows only one forced re-resolve across all retries.
        boolean discovered = true;

        if (printer != null) {
            for (int i = 0; i < retries; i++) {
                // Each attempt reports through the holders, and fatal, aborted, tried and other
                // together decide the final status code.
                result = printer.resolveLoop(serviceName, session, endpoint, timeout, other, tried,
                                             fatal,aborted);

                if (result) break;
                if (aborted.value) break;

                // When only other is set, a device that still returns a non-empty name from
                // getHostName2 answers at this address. In that case retrying and re-resolving are
                // skipped.
                if (!tried.value) {
                    if (other.value) {
                        StringBuffer errMessage = new StringBuffer();
                        StringBuffer name = new StringBuffer();

                        if (printer.getHostName2(name, null, errMessage)) {
                            if (name.length() > 0) break;
                        }
                    }
                }

                if (discovered && (tried.value || other.value)) {  // Try and discover once if address failed.
                    discovered = false;

                    printer = null;                                // Force resolve.
                    resolveAddress();

                    if (printer == null) break;
                }
            }
        }

        // Finding no device after resolving counts as tried, which gives code 3 unless fatal,
        // aborted or success applies.
        if (printer == null) tried.value = true;

        // Precedence is fatal 5, aborted 6, success 0, tried 3, other 4, otherwise 1. For example,
        // retries of 0 with a printer set leaves every flag false and returns 1.
        return fatal.value ? 5 : aborted.value ? 6 :
                result ? 0 : tried.value ? 3 :
                other.value ? 4 : 1;
    }

    @Override
    public boolean isBusy() throws UnknownHostException, ConversionException2 {
        // Without a valid session the answer is false and no lookup is made.
        boolean result = session != null && session.isValid();
        if (result) {
            resolveAddress();

            // With a valid session but no resolved printer the answer stays true; a resolved
            // printer whose lookup is aborted gives false.
            if (printer != null) {
                BooleanHolder aborted = new BooleanHolder();
                printer.lookup(serviceName, session, aborted);
                if (!aborted.value) return true;                   // If not aborted take positive test.
                else result = false;
            }
        }

        return result;
    }

    @Override
    public void moveTo(int optionId, int value) {
        // Not implemented.
    }

    @Override
    public Range readResponse() {
        return new Range(bytesSent, totalSize);
    }

    @Override
    public void open() {
        return;
    }

    @Override
    public void beginPage() {
        return;
    }

    @Override
    public void closeJob() {
        NetworkFacade.stopScan();
    }

    @Override
    public void endPage() {
        return;
    }

    @Override
    public StreamHandle fetchStatus() throws UnknownHostException, ConversionException2 {
        resolveAddress();

        StreamHandle severity = null;

        if (printer != null) {
            int codes = printer.lookupCode(serviceName, session, endpoint);

            // A code of -1 means no status. Otherwise the descriptor with the strictly highest
            // severity wins, the first one is kept on ties, and null is returned when there are
            // none.
            if (codes != -1) {
                Vector vector = FlagDescriptors.getDescriptors(codes);

                if (vector.size() > 0) {
                    for (Enumeration e = vector.elements(); e.hasMoreElements();) {
                        StreamHandle s = (StreamHandle)e.nextElement();

                        if (severity == null || s.severity > severity.severity) severity = s;
                    }
                }
            }
        }

        return severity;
    }

    @Override
    public void flushOutput() {
        return;
    }

    @Override
    public void attachCallback(EventArg session) {
        this.session = session;
    }

    @Override
    public final void startJob(String jobFileName, String jobName, CacheEntry3 task) throws IOException {
        // Scanning starts before resolving; closeJob is the method that stops it.
        NetworkFacade.startScan();

        try {
            resolveAddress();
        } catch (Exception e) {
            throw new IOException(e);
        }

        if (printer == null) throw new IOException();

        bytesSent = 0;
        totalSize = task.dataSize;

        // Defaults used when the task carries no settings: one copy, uncollated, startPage 0, and
        // rotation and duplex 0.
        int copies = 1;
        boolean isSorted = false;
        short startPage = (short) 0;
        int rotation = 0;
        int duplexType = 0;
        String pageRanges = "";

        JobCallback settings = task.source;
        if (settings != null) {
            copies = settings.getCopies();
            isSorted = settings.isCollated();
            // startPage takes the getPaperSize value only when it is at least 1, so 0 and negative
            // values keep the default.
            if (settings.getPaperSize() >= 1) {
                startPage = settings.getPaperSize();
            }

            // Orientation 0 and 1 map to 1 and 2, and anything else to 0. Duplex below maps 0, 1
            // and 2 to 1, 2 and 3, and anything else to 0.
            switch (settings.getOrientation()) {
                case 0: {
                    rotation = 1;
                    break;
                }
                case 1: {
                    rotation = 2;
                    break;
                }
                default: {
                    rotation = 0;
                    break;
                }
            }

            switch (settings.getDuplex()) {
                case 0: {
                    duplexType = 1;
                    break;
                }
                case 1: {
                    duplexType = 2;
                    break;
                }
                case 2: {
                    duplexType = 3;
                    break;
                }
                default: {
                    duplexType = 0;
                    break;
                }
            }

            // When settings are present, page ranges must be a PrintDestination, whose key is
            // sent; any other type aborts the job.
            if (settings.getPageRanges() instanceof PrintDestination) {
                pageRanges = ((PrintDestination)settings.getPageRanges()).getKey();
            } else {
                Logger2.error("Page range job settings is not the incorrect type");
                throw new IOException();
            }
        }

        BooleanHolder aborted = new BooleanHolder();
        job = printer.lookup(serviceName, session, aborted);

        // On a missing or rejected job, both job and upload are cleared, so writeBytes and endJob
        // refuse to run until a new startJob.
        if (job == null ||
            !job.verifyCall(endpoint.getKey(), task.data, rotation, startPage, duplexType, isSorted, copies, pageRanges)) {
            resetJob();
            throw new IOException();
        }

        try {
            upload = new SocketUploader(printer, job, address);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public final void acceptDiscovery(String addr, byte[] descriptor) {
        // Only the host part of the reported address is kept. found is set last so that the
        // polling loop in discoverPrinter sees the new address and descriptor once it sees the
        // flag.
        address = UrlUtil.getHost2(addr);
        this.descriptor = descriptor;
        found = true;
    }

    @Override
    public void loadWarnings(Vector vector) {
        ItemList2 list = new ItemList2(7);

        // Any exception is logged rather than thrown, which leaves the vector with whatever
        // entries were added before it.
        try {
            fetchAttributes().writeCollateSettings(list);

            for (Enumeration e = list.getElements(); e.hasMoreElements();) {
                vector.add((CountState)e.nextElement());
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    @Override
    public Collection listFormats(Collection encodings) {
        return encodings;
    }

    @Override
    public final void endJob() throws IOException {
        if (job == null || upload == null) {
            Logger2.error("Cannot endPrint without startPrint");
            throw new IOException();
        }

        // closeAndGetChecksum closes the upload, and the job compares its checksum. On a mismatch,
        // job and upload are not cleared.
        if (!job.isUploadComplete(upload.closeAndGetChecksum())) {
            Logger2.error("Uploaded file checksum did not match");
            throw new IOException();
        }

        resetJob();
    }

    @Override
    public void loadItems(Vector pageSides) {
        ItemList2 list = new ItemList2(6);

        try {
            fetchAttributes().writeDuplexSettings(list);

            for (Enumeration e = list.getElements(); e.hasMoreElements();) {
                pageSides.add((DuplexOption)e.nextElement());
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    @Override
    public void loadStatusElements(Vector sizes) {
        ItemList2 list = new ItemList2(8);

        try {
            fetchAttributes().writePaperSizes(list);

            for (Enumeration e = list.getElements(); e.hasMoreElements();) {
                sizes.add((SizedEntry)e.nextElement());
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    @Override
    public final void writeBytes(byte[] b, int offset, int length) {
        try {
            // Zero-length writes return before the upload check, so they succeed even without
            // startJob.
            if (length == 0) return;

            if (upload == null) {
                Logger2.error("Cannot sendData without startPrint");
                throw new IOException();
            }

            upload.setPending(b, offset, length);

            try {
                // writePending is called repeatedly until it reports the pending bytes as written;
                // bytesSent grows only after that.
                while (!upload.writePending())
                    ;
            } catch (Exception e) {
                throw new IOException(e);
            }

            bytesSent += length;
        } catch (Throwable t) {
            // Lets the IOException out even though the overridden method declares no checked
            // exception.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void fetchEntries(Vector vector) throws UnknownHostException, ConversionException2 {
        resolveAddress();
        Vector encodings = new Vector();
        boolean done = printer != null ? printer.matchesAny(serviceName, session, encodings) : false;

        if (done) {
            for (Enumeration e = encodings.elements(); e.hasMoreElements();) {
                int encoding = ((Integer)e.nextElement()).intValue();

                // Encodings 2 and 3 are left out; each other encoding is added with
                // VersionInfo.MAX_VERSION.
                if (encoding != 2 && encoding != 3) {
                    vector.add(new VersionInfo(encoding, VersionInfo.MAX_VERSION));
                }
            }
        }
    }

    @Override
    public void abort() {
        // Closes the upload but keeps the job and upload references.
        if (upload != null) {
            upload.closeQuietly();
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int adjustValue(int optionId, int value) {
        // For these option ids the lowest bit is cleared, so 7 becomes 6; any other id passes
        // through unchanged.
        switch(optionId) {
            case 0 :
            case 1 :
            case 4 :
            case 10 :
            case 11 :
            case 12 :
            case 13 : {
                value &= ~1;
            }
        }
        return value;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
