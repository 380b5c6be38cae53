/*
 * Drives a print job on a network device: it binds to the device by resolving and checking its
 * host, then queries status, starts a job and streams the document to it. resolveHost is the
 * common first step of the public operations. It fills boundService, which all later calls need,
 * and may fall back to a background search whose thread reports back through setFoundAddress. A
 * job runs sendData, then writeBytes any number of times, then flush; sendData sets jobHandle and
 * dataSender, and flush clears them. bytesSent and totalSize track progress for getInfo.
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

public class NetworkPrintService
extends NetworkSession {
    private final int port;
    private final VersionedKey context;
    /**
     * Starts as given, then may be replaced by DNS, a directory search or setFoundAddress;
     * verifyService builds the device URL from it.
     */
    private String hostAddress;
    private final String pathSuffix;
    /**
     * The device description, parsed anew on every verifyService call; setFoundAddress may replace
     * it.
     */
    private byte[] deviceDescription;
    private PathAccessor jobHandle;
    /**
     * Filled by lookupService on the first successful status query and reused afterwards; it stays
     * null while queries fail.
     */
    private ServiceCapabilities cachedDevice;
    private EventArg attributes;
    /**
     * Null until verifyService confirms the device, and openSocket may clear it to force a fresh
     * binding.
     */
    private AddressResolver boundService;
    private long totalSize;
    private long bytesSent;
    private SocketSender dataSender;
    private final String hostName;
    private final String serviceName;
    /**
     * Set by setFoundAddress and polled by searchByName while the search thread runs.
     */
    private volatile boolean found;

    public NetworkPrintService(AddressResolver addressResolver, EventArg eventArg, VersionedKey versionedKey, String pathSuffix, String hostName, String hostAddress, int port, byte[] deviceDescription, String serviceName) {
        this.boundService = addressResolver;
        this.attributes = eventArg;
        this.context = versionedKey;
        this.pathSuffix = pathSuffix;
        this.hostName = hostName;
        this.hostAddress = hostAddress;
        this.port = port;
        this.deviceDescription = deviceDescription;
        this.serviceName = serviceName;
    }

    /**
     * Returns null when there is no binding or the 2000 ms status query fails. The four flag
     * holders are filled but not read here.
     */
    private final ServiceCapabilities lookupService() throws IOException, ConnectionException {
        this.resolveHost();
        if (this.cachedDevice == null) {
            BoolHolder boolHolder = new BoolHolder();
            BoolHolder boolHolder2 = new BoolHolder();
            BoolHolder boolHolder3 = new BoolHolder();
            BoolHolder boolHolder4 = new BoolHolder();
            if (this.boundService != null && this.boundService.hasService(this.serviceName) && this.boundService.queryStatus(this.serviceName, this.attributes, this.context, 2000, boolHolder4, boolHolder3, boolHolder, boolHolder2)) {
                this.cachedDevice = new ServiceCapabilities(this.boundService.getJobHandle(this.serviceName, this.attributes, boolHolder2), this.context);
            }
        }
        return this.cachedDevice;
    }

    /**
     * Loops until boundService is set. It tries the known address first, then a DNS lookup for
     * dotted names that are not IPv4 literals, or a directory search for single-label names, each
     * checked by verifyService. If these fail, searchByName runs, and when it reports a device the
     * loop repeats with the new address. Returns true right after a successful check. Otherwise it
     * returns true if a DNS or directory check had failed, and false if it was already bound or no
     * such check ran. Callers look at boundService rather than this result.
     */
    private boolean resolveHost() throws UnknownHostException, ConnectionException {
        boolean checkFailed = false;
        boolean searched = false;
        while (this.boundService == null) {
            if (this.hostName != null) {
                if (this.hostAddress != null && this.verifyService()) {
                    return true;
                }
                if (this.hostName.contains(".")) {
                    // A dotted IPv4 literal skips this block; its only check is the one on
                    // hostAddress above.
                    if (!NetworkAddressUtils.isValidIpv4(this.hostName)) {
                        InetAddress inetAddress = InetAddress.getByName(this.hostName);
                        this.hostAddress = inetAddress.getHostAddress();
                        if (this.verifyService()) {
                            return true;
                        }
                        checkFailed = true;
                    }
                } else {
                    // Only the first returned locator is used, with a 2000 ms limit. An empty or
                    // null result still leads to verifyService on the previous hostAddress.
                    Collection collection = SearchFetcher.fetchItemsOfType(new NamedItem(this.hostName), 2000L, 3);
                    if (collection != null) {
                        Iterator iterator = collection.iterator();
                        if (iterator.hasNext()) {
                            FileLocator fileLocator = (FileLocator)iterator.next();
                            this.hostAddress = fileLocator.getAddress();
                        }
                    }
                    if (this.verifyService()) {
                        return true;
                    }
                    checkFailed = true;
                }
            }
            // A successful searchByName restarts the loop, which then verifies the address
            // setFoundAddress stored.
            if (this.boundService != null || !searched && (searched = true) && this.searchByName()) continue;
            break;
        }
        return checkFailed;
    }

    /**
     * Binds only when a URL can be built from hostAddress and pathSuffix, the stored description
     * yields a device child, getHostName succeeds and the reported name matches. Otherwise
     * boundService is left as it was.
     */
    private boolean verifyService() throws ConnectionException {
        boolean bl;
        String url = null;
        if (this.hostAddress != null && this.pathSuffix != null) {
            url = UrlUtils.buildHttpAddress(this.hostAddress, this.port) + this.pathSuffix;
        }
        if (url != null) {
            XmlElement2 childNode;
            try {
                childNode = SoapHelper.getSoapContext().parseStream(new ByteArrayInputStream(this.deviceDescription));
            } catch (LoadException e) {
                throw (ConnectionException) new ConnectionException(e.getMessage()).initCause(e);
            }
            XmlElement2 childNode2 = childNode.findChild("device");
            ItemChange connection2 = new ItemChange(childNode, childNode2);
            connection2.setUrl(url);
            AddressResolver addressResolver = new AddressResolver(connection2);
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBuffer2 = new StringBuffer();
            bl = addressResolver.getHostName(stringBuffer2, null, stringBuffer);
            if (bl) {
                // The device must report the host name without its domain part
                String shortName = this.hostName;
                if (shortName.contains(".")) {
                    shortName = shortName.substring(0, this.hostName.indexOf("."));
                }
                // For example, hostName "printer1.lab" is cut to "printer1", and a reported name
                // of "PRINTER1" matches because case is ignored.
                bl = stringBuffer2.toString().equalsIgnoreCase(shortName);
            }
            if (bl) {
                this.boundService = addressResolver;
            }
        } else {
            bl = false;
        }
        return bl;
    }

    /**
     * Drops the job state, so flush and writeBytes refuse to run until sendData starts a new job.
     */
    private void resetJob() {
        this.dataSender = null;
        this.jobHandle = null;
    }

    /**
     * The search thread gets this object and the first label of hostName, and setFoundAddress sets
     * found. found is checked once a second, so a hit is seen up to a second late, and an
     * interrupt ends the wait early. The thread is stopped in every case before found is returned.
     */
    private final boolean searchByName() {
        int n;
        String shortName = this.hostName;
        if (shortName.contains(".")) {
            shortName = shortName.substring(0, this.hostName.indexOf("."));
        }
        this.found = false;
        HostSearchThread hostSearchThread = new HostSearchThread(null, shortName) {
            @Override
            void found(String location, byte[] description) {
                setFoundAddress(location, description);
            }
        };
        hostSearchThread.start();
        // Wait up to 20 seconds for the search to report the device
        for (n = 0; n < 20; ++n) {
            try {
                Thread.sleep(1000L);
                if (this.found) break;
                continue;
            }
            catch (InterruptedException interruptedException) {
                Log.logThrowable(interruptedException);
                break;
            }
        }
        hostSearchThread.stopSearch();
        return this.found;
    }

    /**
     * timeout goes to each status query and attempts is the number of tries; with 0 attempts no
     * query runs. The four holders are queryStatus's fifth to eighth arguments, and their flags
     * decide the returned code.
     */
    @Override
    public final int openSocket(int timeout, int attempts) throws UnknownHostException, ConnectionException {
        boolean mayRebind;
        this.resolveHost();
        BoolHolder boolHolder = new BoolHolder();
        BoolHolder boolHolder2 = new BoolHolder();
        BoolHolder boolHolder3 = new BoolHolder();
        BoolHolder boolHolder4 = new BoolHolder();
        boolean ready = false;
        // The assignment inside the condition sets mayRebind to true, which allows one rebind during
        // the loop.
        if (this.boundService != null && (mayRebind = true) != false) {
            for (int i = 0; i < attempts; ++i) {
                ready = this.boundService.queryStatus(this.serviceName, this.attributes, this.context, timeout, boolHolder3, boolHolder4, boolHolder, boolHolder2);
                if (ready) break;
                if (boolHolder2.value) break;
                // When the fifth-argument flag is set and the sixth is not, a device whose
                // getHostName succeeds with a non-empty second buffer ends the retries.
                if (!boolHolder4.value && boolHolder3.value) {
                    StringBuffer stringBuffer = new StringBuffer();
                    StringBuffer stringBuffer2 = new StringBuffer();
                    if (this.boundService.getHostName(stringBuffer, null, stringBuffer2) && stringBuffer2.length() > 0) break;
                }
                // Only the first pass with the fifth or sixth flag set rebinds; later passes just
                // retry, and a failed rebind ends the loop with boundService null.
                if (!mayRebind) continue;
                if (!boolHolder4.value && !boolHolder3.value) continue;
                // Rebind to the device once before giving up
                mayRebind = false;
                this.boundService = null;
                this.resolveHost();
                if (this.boundService != null) continue;
                break;
            }
        }
        // Marks the sixth flag, so an unbound service yields code 3 unless the seventh or eighth
        // flag is set.
        if (this.boundService == null) {
            boolHolder4.value = true;
        }
        // The seventh flag gives 5 and the eighth gives 6; otherwise success gives 0. On failure,
        // the sixth flag gives 3, the fifth gives 4 and anything else gives 1. For example, no
        // binding and no other flags gives 3.
        return boolHolder.value ? 5 : (boolHolder2.value ? 6 : (!ready ? (boolHolder4.value ? 3 : (boolHolder3.value ? 4 : 1)) : 0));
    }

    @Override
    public void setTimeout(int n, int n2) {
    }

    /**
     * Requires attributes that are non-null and valid. If a binding then exists, the result is the
     * inverse of the flag getJobHandle sets; valid attributes with no binding still return true.
     */
    @Override
    public boolean isConnected() throws UnknownHostException, ConnectionException {
        boolean bl2 = false;
        if (this.attributes != null && this.attributes.isValid()) {
            bl2 = true;
        }
        if (bl2) {
            this.resolveHost();
            if (this.boundService != null) {
                BoolHolder boolHolder = new BoolHolder();
                this.boundService.getJobHandle(this.serviceName, this.attributes, boolHolder);
                return !boolHolder.value;
            }
        }
        return bl2;
    }

    /**
     * bytesSent counts bytes written since sendData, and totalSize is the job's dataSize.
     */
    @Override
    public DocumentInfo getInfo() {
        return new DocumentInfo(this.bytesSent, this.totalSize);
    }

    @Override
    public void flushOutput() {
    }

    @Override
    public void suspendReading() {
    }

    /**
     * Ends the transfer that sendData began with NetworkFacade.startScan.
     */
    @Override
    public void resumeReading() {
        NetworkFacade.stopScan();
    }

    @Override
    public void closeStreams() {
    }

    /**
     * Returns null when unbound or when the status code is -1. Otherwise it picks the descriptor
     * with the highest severity for that code, keeping the earliest one on ties.
     */
    @Override
    public StreamHandle openChannel() throws UnknownHostException, ConnectionException {
        int n;
        this.resolveHost();
        StreamHandle streamHandle = null;
        if (this.boundService != null && (n = this.boundService.getStatusCode(this.serviceName, this.attributes, this.context)) != -1) {
            Vector vector = FlagDescriptors.getDescriptors(n);
            if (vector.size() > 0) {
                Enumeration enumeration = vector.elements();
                while (enumeration.hasMoreElements()) {
                    StreamHandle streamHandle2 = (StreamHandle)enumeration.nextElement();
                    // Example: severities 2, 5, 5 leave the first 5 chosen, since an equal later
                    // value is swapped back for the current choice.
                    if (streamHandle != null && streamHandle2.severity <= streamHandle.severity) {
                        streamHandle2 = streamHandle;
                    }
                    streamHandle = streamHandle2;
                }
            }
        }
        return streamHandle;
    }

    @Override
    public void closeSession() {
    }

    @Override
    public void handleEvent(EventArg eventArg) {
        this.attributes = eventArg;
    }

    /**
     * Binds to the device, maps the source's settings to startJob's values, opens the job and
     * creates the uploader that writeBytes feeds. Any failure throws IOException, and a failed
     * startJob clears the job state first. Each call resets the progress counters.
     */
    @Override
    public final void sendData(String string, String string2, CacheEntry3 cacheEntry3) throws IOException {
        int duplex = 1;
        // Runs before any check, so it happens even when this method later throws.
        NetworkFacade.startScan();
        try {
            this.resolveHost();
        }
        catch (Exception exception) {
            throw new IOException(exception);
        }
        if (this.boundService == null) {
            throw new IOException();
        }
        this.bytesSent = 0L;
        this.totalSize = cacheEntry3.dataSize;
        int copies = 1;
        boolean collation = false;
        int orientation = 0;
        int paperSize = 0;
        String pageRanges = "";
        // Without a source, the job uses one copy, no collation, media 0, orientation 0, duplex 0
        // and an empty page range key.
        if (cacheEntry3.source != null) {
            copies = cacheEntry3.source.getCopies();
            collation = cacheEntry3.source.isCollated();
            // Media sizes below 1 become 0, and the value is then narrowed to short for startJob.
            paperSize = cacheEntry3.source.getPaperSize() >= 1 ? cacheEntry3.source.getPaperSize() : 0;
            int sourceOrientation = cacheEntry3.source.getOrientation();
            // Orientation 0 maps to 1, 1 to 2, and any other value to 0. The duplex switch below
            // likewise maps 0, 1 and 2 to 1, 2 and 3, and anything else to 0.
            orientation = sourceOrientation == 0 ? 1 : (sourceOrientation == 1 ? 2 : 0);
            switch (cacheEntry3.source.getDuplex()) {
                case 0: {
                    duplex = 1;
                    break;
                }
                case 1: {
                    duplex = 2;
                    break;
                }
                case 2: {
                    duplex = 3;
                    break;
                }
                default: {
                    duplex = 0;
                }
            }
            // The page range must be a PrintDestination, whose key is sent with the job. Any other
            // type, including null, aborts with IOException.
            if (!(cacheEntry3.source.getPageRanges() instanceof PrintDestination)) {
                Log.logInfo("Page range job settings is not the incorrect type");
                throw new IOException();
            }
            PrintDestination printDestination = (PrintDestination)cacheEntry3.source.getPageRanges();
            pageRanges = printDestination.getKey();
        } else {
            duplex = 0;
        }
        BoolHolder boolHolder = new BoolHolder();
        this.jobHandle = this.boundService.getJobHandle(this.serviceName, this.attributes, boolHolder);
        if (this.jobHandle == null || !this.jobHandle.checkFields(this.context.getMajorName(), cacheEntry3.data, orientation, (short)paperSize, duplex, collation, copies, pageRanges)) {
            this.resetJob();
            throw new IOException();
        }
        try {
            // The uploader takes the bound service, the open job and the current host address.
            this.dataSender = new SocketSender(this.boundService, this.jobHandle, this.hostAddress);
        }
        catch (Exception exception) {
            throw new IOException(exception);
        }
    }

    /**
     * Stores only the host part of the given URL and replaces the description for verifyService.
     * It then sets found, which ends searchByName's wait.
     */
    public final void setFoundAddress(String location, byte[] description) {
        this.hostAddress = UrlUtils.getHost2(location);
        this.deviceDescription = description;
        this.found = true;
    }

    /**
     * Adds the device's line styles to vector. If lookupService returns null or a call fails, the
     * exception is logged and vector keeps whatever was added so far.
     */
    @Override
    public void sendBatch(Vector vector) {
        ItemList2 itemList2 = new ItemList2(7);
        try {
            this.lookupService().collectLineStyles(itemList2);
            Enumeration enumeration = itemList2.getElements();
            while (enumeration.hasMoreElements()) {
                vector.add((LineStyle)enumeration.nextElement());
            }
        }
        catch (Exception exception) {
            Log.logThrowable(exception);
        }
    }

    /**
     * Returns the collection unchanged.
     */
    @Override
    public Collection filterRecipients(Collection collection) {
        return collection;
    }

    /**
     * jobHandle and dataSender must both exist, so calling this before sendData or after a
     * previous flush throws. The hash from closing the uploader must be accepted by
     * isUploadComplete; on failure the job state is kept, and on success it is cleared.
     */
    @Override
    public final void flush() throws IOException {
        if (this.jobHandle == null || this.dataSender == null) {
            Log.logInfo("Cannot endPrint without startPrint");
            throw new IOException();
        }
        if (!this.jobHandle.isUploadComplete(this.dataSender.closeAndGetHash())) {
            Log.logInfo("Uploaded file checksum did not match");
            throw new IOException();
        }
        this.resetJob();
    }

    /**
     * Same pattern as sendBatch, for fill styles.
     */
    @Override
    public void receiveBatch(Vector vector) {
        ItemList2 itemList2 = new ItemList2(6);
        try {
            this.lookupService().collectFillStyles(itemList2);
            Enumeration enumeration = itemList2.getElements();
            while (enumeration.hasMoreElements()) {
                vector.add((DuplexOption)enumeration.nextElement());
            }
        }
        catch (Exception exception) {
            Log.logThrowable(exception);
        }
    }

    /**
     * Same pattern as sendBatch, for color entries.
     */
    @Override
    public void queueBatch(Vector vector) {
        ItemList2 itemList2 = new ItemList2(8);
        try {
            this.lookupService().collectColorEntries(itemList2);
            Enumeration enumeration = itemList2.getElements();
            while (enumeration.hasMoreElements()) {
                vector.add((ColorEntry)enumeration.nextElement());
            }
        }
        catch (Exception exception) {
            Log.logThrowable(exception);
        }
    }

    /**
     * Sends length bytes of buffer from offset through the uploader, and a zero length does nothing
     * even without a job. Calling it before sendData throws IOException, which sneakyThrow lets
     * escape although no checked exception is declared.
     */
    @Override
    public final void writeBytes(byte[] buffer, int offset, int length) {
        try {
            if (length != 0) {
                if (this.dataSender == null) {
                    Log.logInfo("Cannot sendData without startPrint");
                    throw new IOException();
                }
                this.dataSender.setBuffer(buffer, offset, length);
                try {
                    // Calls writePending repeatedly until it returns true; bytesSent grows only
                    // after that.
                    while (!this.dataSender.writePending()) {
                    }
                }
                catch (Exception exception) {
                    throw new IOException(exception);
                }
                this.bytesSent += (long)length;
            }
        }
        catch (Throwable throwable) {
            throw NetworkPrintService.sneakyThrow(throwable);
        }
    }

    /**
     * Adds a FontEntry2 at VERSION_MAX for each capability id the device reports, skipping ids 2
     * and 3. Nothing is added when unbound or when the query fails.
     */
    @Override
    public void sendPackets(Vector vector) throws UnknownHostException, ConnectionException {
        boolean bl = false;
        this.resolveHost();
        Vector vector2 = new Vector();
        if (this.boundService != null) {
            bl = this.boundService.getCapabilityIds(this.serviceName, this.attributes, vector2);
        }
        if (bl) {
            Iterator iterator = ((Collection)vector2).iterator();
            while (iterator.hasNext()) {
                int n = (Integer)iterator.next();
                if (n == 2 || n == 3) continue;
                vector.add(new FontEntry2(n, FontEntry2.VERSION_MAX));
            }
        }
    }

    /**
     * Closes the uploader if one exists, but leaves jobHandle and dataSender set.
     */
    @Override
    public void reset() {
        if (this.dataSender != null) {
            this.dataSender.close();
        }
    }

    /**
     * Always reports true.
     */
    @Override
    public boolean hasPending() {
        return true;
    }

    /**
     * For kinds 0, 1, 4 and 10 to 13 the value loses its lowest bit: 7 becomes 6, and 6 stays 6.
     * Other kinds return n2 unchanged.
     */
    @Override
    public int readValue(int n, int n2) {
        switch (n) {
            case 0: 
            case 1: 
            case 4: 
            case 10: 
            case 11: 
            case 12: 
            case 13: {
                // Clear the lowest flag bit for these kinds
                n2 &= -2;
            }
        }
        return n2;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
