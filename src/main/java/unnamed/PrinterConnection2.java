/*
 * Models a saved printer connection built on a ConnectionSpec and the ConnectionBase session taken
 * from it; the session is fetched again whenever it is null or, in most methods, aborted.
 * Capability records, warnings, items and status elements come from the session and are cached,
 * and they decide which registered driver format the printer matches. Reachability probes and
 * status fetches update one shared status object, which setPaused freezes and later rebuilds from
 * the last probe result. The state persists in a tagged, versioned binary form (versions 1 to 4)
 * and in a compact gzip-plus-Base64 form for QR codes. The Printer-named methods at the end
 * delegate to the PrintJob-named ones.
 */
package unnamed;

import android.util.Base64;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class PrinterConnection2
  implements Matchable, PrintJob, Streamable, Printer, PrinterItem {
    /**
     * Raw result of the last reachability probe, where 0 means reachable and 1 is the value before
     * any probe. It is kept so that setPaused can rebuild the status after a suspension ends.
     */
    private int lastStatus = 1;
  /**
   * Status object returned by getSeverity. Probes and isDone change its code and severity in
   * place, while setPaused and a successful fetch in setRange replace the object.
   */
  private StreamHandle currentStatus = new StreamHandle();
    private ConnectionSpec spec;
	public boolean ready;
	
	/**
	 * Bit flags of the form returned by toFeatureBit. When non-zero they replace the records in
	 * matches(). Only writeFields, readVersion4 and readCompact persist them.
	 */
	int features;
    /**
     * Items, warnings and status elements are caches that are loaded from the session only while
     * empty, so an empty result is retried on the next call.
     */
    private final Vector items = new Vector();
    private final Vector warnings = new Vector();
    private final Vector pendingRecords = new Vector();
    private final Vector statusElements = new Vector();
    private final Vector pendingEvents = new Vector();
    /**
     * Mask that hasFlag tests requested options against.
     */
    private final int options = PrinterStatus.defaultMask();
    public GeoLocation settings = new GeoLocation();
    /**
     * Capability records known for this printer; null means none. readers drop an empty list or
     * any list when Checker.isRestricted() is true.
     */
    private VersionedCollection records;
    /**
     * Buffer refilled by refreshRecords. records may end up pointing at this same instance, so a
     * forced refresh clears and rebuilds records in place.
     */
    private final VersionedCollection scratchList = new VersionedCollection();
    private boolean suspended;
    /**
     * Status held from before a suspension, restored by setPaused(false) when the last probe
     * returned 0.
     */
    private StreamHandle savedStatus;
    public String name;
    public int number = 0;
    public Date timestamp = new Date();
    private ConnectionBase session;
    
    /**
     * Uses the default name "New connection". spec must not be null, because the constructor calls
     * getPrinterInfo on it.
     */
    public final static PrinterConnection2 create(ConnectionSpec spec) {
        return new PrinterConnection2(spec, null);
    }

    /**
     * Returns null for a null spec, which callers then treat as having no session.
     */
    static final ConnectionBase sessionFor(ConnectionSpec spec) {
        return spec != null ? spec.getPrinterInfo() : null;
    }

    public final static PrinterConnection2 createNamed(ConnectionSpec spec, String name) {
        return new PrinterConnection2(spec, name);
    }

  
    /**
     * Rejects any tag other than the one writeTo writes and any version outside 1 to 4, throwing
     * IOException after logging. Only version 4 reads features, so older data leaves them as they
     * were.
     */
    @Override
    public final void readFrom(DataReader src) throws IOException {
        TagVersion tmp = ObjectPersister.readPoint(src);
        if (tmp.tag != 1347568463) {
            Logger2.logInfo("Version tag missmatch");
            throw new IOException();
        }
        switch (tmp.version) {
            case 1:
                readVersion1(src);
                break;
            case 2:
                readVersion2(src);
                break;
            case 3:
                readVersion3(src);
                break;
            case 4:
                readVersion4(src);
                break;
            default:
              Logger2.logInfo("Cannot restore version: " +
                      Integer.toString(1347568463) + "_" +
                      Integer.toString(tmp.version));
                throw new IOException();
        }
    }

    private final boolean hasFeatures() {
        return (features != 0);
    }

    /**
     * Version 1 layout: spec, records flag and records, legacy settings that also yield the name,
     * number, timestamp, ready, then a counted list of strings that is read only to skip it.
     */
    private final void readVersion1(DataReader st) throws IOException {
        spec = (ConnectionSpec)ObjectPersister.readObjectValue(st);
        session = sessionFor(spec);
        if (st.readBoolean()) {
            records = new VersionedCollection();
            records.restore(st);
            if ((records.size() == 0) || (Checker.isRestricted())) {
                records = null;
            }
        }
        name = settings.readLegacy(st);
        number = st.readInt();
        timestamp = new Date(st.readLong());
        ready = st.readBoolean();
        int len = st.readInt();
        for (int i = 0; i < len; i++) {
            st.readString();
        }
    }

    /**
     * Same as version 1 except for one extra boolean before the records flag, which is read and
     * discarded.
     */
    private final void readVersion2(DataReader st) throws IOException {
        spec = (ConnectionSpec)ObjectPersister.readObjectValue(st);
        session = sessionFor(spec);
        st.readBoolean();
        if (st.readBoolean()) {
            records = new VersionedCollection();
            records.restore(st);
            if ((records.size() == 0) || (Checker.isRestricted())) {
                records = null;
            }
        }
        name = settings.readLegacy(st);
        number = st.readInt();
        timestamp = new Date(st.readLong());
        ready = st.readBoolean();
        int len = st.readInt();
        for (int i = 0; i < len; i++) {
            st.readString();
        }
    }

    /**
     * Settings and name are separate fields here, and there is no trailing string list. number,
     * timestamp and ready follow as before.
     */
    private final void readVersion3(DataReader st) throws IOException {
        spec = (ConnectionSpec)ObjectPersister.readObjectValue(st);
        session = sessionFor(spec);
        if (st.readBoolean()) {
            records = new VersionedCollection();
            records.restore(st);
            if ((records.size() == 0) || (Checker.isRestricted())) {
                records = null;
            }
        }
        settings.readFrom(st);
        name = st.readString();
        number = st.readInt();
        timestamp = new Date(st.readLong());
        ready = st.readBoolean();
    }

    /**
     * Version 4 is version 3 plus a trailing features int. This matches the order written by
     * writeTo and writeFields.
     */
    private final void readVersion4(DataReader st) throws IOException {
        readVersion3(st);
        features = st.readInt();
    }

    /**
     * Codes for which checkRecord does not force a fresh record fetch on a dynamic spec.
     */
    private final boolean isKnownCode(int major) {
        switch (major) {
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 32:
            case 35:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
              break;
    
            default:
              return false;
        }
        return true;
    }

    /**
     * Reads the QR version 1 layout written by toQrString. The type byte picks the spec class, and
     * the spec reads its own fields. number and timestamp are not in this form and keep their
     * current values, and ready is set to false.
     */
    private final void readCompact(DataReader in) throws IOException {
        byte type = in.readByte();
        spec = ConnectionSpec.createById(type);
        spec.readFrom(in);
        session = sessionFor(spec);
        boolean hasRecords = in.readBoolean();
        if (hasRecords) {
            records = new VersionedCollection();
            records.restore(in);
            if ((records.size() == 0) || (Checker.isRestricted())) {
                records = null;
            }
        }
        settings.readFrom(in);
        name = in.readNullTerminatedUtf8();
        features = in.readInt();
        ready = false;
    }

    /**
     * A forced call always refetches, while an unforced one runs only when records is null.
     * Entries with version code -1 are dropped. A fetch failure is logged and leaves the list
     * empty. records is replaced only by a non-empty list that isRestored() does not flag,
     * otherwise it keeps its earlier value.
     */
    private final synchronized void refreshRecords(boolean force) {
        if ((force) || (records == null)) {
            scratchList.clear();
            Vector tmp = new Vector();
            try {
                session.fetchEntries(tmp);
            } catch (Exception e) {
                Logger2.logException(e);
            }
            Enumeration e = tmp.elements();
            while (e.hasMoreElements()) {
                VersionInfo fop = (VersionInfo)e.nextElement();
                if (fop.getVersionCode() != -1) {
                    scratchList.add(fop);
                }
            }
            if ((!scratchList.isRestored()) && (scratchList.size() > 0)) {
                records = scratchList;
            }
        }
    }

    private void clearFeatures() {
        features = 0;
    }

    /**
     * Used before readFrom or restoreFromQr; spec and session stay null until one of them runs.
     */
    public PrinterConnection2() {
        clearFeatures();
    }

    private PrinterConnection2(ConnectionSpec spec, String friendlyName) {
        clearFeatures();
        name = friendlyName;
        if (name == null) {
            name = "New connection";
        }
        this.spec = spec;
        session = this.spec.getPrinterInfo();
    }

    /**
     * Maps one feature bit to its code. For example, 4 gives 24, while 0 or a mix of bits such as
     * 3 gives -1.
     */
    public static final int toInternalCode(int io) {
        int code_minor = -1;
        switch (io) {
            case 1:
                code_minor = 18;
                break;
            case 2:
                code_minor = 21;
                break;
            case 4:
                code_minor = 24;
                break;
            case 8:
                code_minor = 19;
                break;
            case 16:
                code_minor = 32;
                break;
            case 32:
                code_minor = 35;
                break;
            case 64:
                code_minor = 38;
                break;
            case 128:
                code_minor = 39;
                break;
            case 256:
                code_minor = 40;
                break;
            case 512:
                code_minor = 41;
                break;
            case 1024:
                code_minor = 42;
        }
        return code_minor;
    }

    /**
     * Reverse of toInternalCode except that both 20 and 21 give 2, so
     * toInternalCode(toFeatureBit(20)) is 21. Unlisted codes such as 22 give 0.
     */
    public static final int toFeatureBit(int sal) {
        int bits = 0;
        switch (sal) {
            case 18:
                bits = 1;
                break;
            case 19:
                bits = 8;
                break;
            case 20:
            case 21:
                bits = 2;
                break;
            case 24:
                bits = 4;
                break;
            case 32:
                bits = 16;
                break;
            case 35:
                bits = 32;
                break;
            case 38:
                bits = 64;
                break;
            case 39:
                bits = 128;
                break;
            case 40:
                bits = 256;
                break;
            case 41:
                bits = 512;
                break;
            case 42:
                bits = 1024;
        }
        return bits;
    }

    /**
     * Turns a probe result into a status code. For example, 5 gives 508, which setPaused checks,
     * and 1 or an unknown value gives -2, an unknown value also being logged.
     */
    private static int statusToCode(int lastStatus) {
        int code = -2;
        switch (lastStatus) {
            case 2:
                code = -3;
                break;
            case 3:
                code = -4;
                break;
            case 4:
                code = -5;
                break;
            case 5:
                code = 508;
                break;
            case 6:
                code = -6;
                break;
            case 1:
                // Ignore
                break;
            default:
                Logger2.logInfo("Unexpected status value passed in");
        }
        return code;
    }

    /**
     * Layout: tag, version 1, spec type byte, spec fields, records flag and records, settings, C
     * string name, features. The gzip stream is closed before toByteArray so the compressed
     * trailer is included. Any IOException is logged and yields null.
     */
    public final String toQrString() {
        GZIPOutputStream gos = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(out);
            EndianDataWriter w = new EndianDataWriter(gos);
            w.writeInt(1347568463);
            w.writeInt(1); // Version
            w.writeByte(spec.getTypeCode());
            spec.writeTo(w);
            w.writeBoolean((records != null) ? true : false);
            if (records != null) {
                records.write(w);
            }
            settings.writeTo(w);
            w.writeCString(name);
            w.writeInt(features);
            gos.close();
            byte[] bArray = out.toByteArray();
            if (Logger2.isDebugEnabled()) {
                Logger2.logDebug("QR Encode printer connection number of bytes = " + bArray.length);
            }
            return Base64.encodeToString(bArray, Base64.NO_WRAP);
        } catch (IOException e) {
            Logger2.logException(e);
        } finally {
            if (gos != null) {
                try {
                    gos.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Always true when the spec reports itself unavailable. Otherwise, a request whose bits miss
     * the mask sets the status to code -2 with severity 4 in place.
     */
    @Override
    public boolean hasFlag(final int option) {
        boolean exists = true;
        if (spec.isAvailable()) {
            exists = PrinterStatus.anyBitSet(option, options);
            if (!exists) {
                currentStatus.code = -2;
                currentStatus.severity = 4;
            }
        }
        return exists;
    }

    final boolean checkCode(int code_major, int code_minor) {
        return checkRecord(code_major, code_minor, null);
    }

    final boolean checkDefault() {
        return checkCode(27, -1);
    }

    /**
     * Returns the model of the first matching driver format; dynamic specs and printers without
     * records give null.
     */
    final String getPackageLabel() {
        if (!spec.isDynamic()) {
            refreshRecords(false);
            if (records != null) {
                BaseDriverFactory flatRecord = findMatchingRecord();
                if (flatRecord != null) {
                    return flatRecord.getModel();
                }
            }
        }
        return null;
    }

    /**
     * Updates the spec context even when there is no live session to attach the callback to.
     */
    @Override
    public final void setStreamSource(final EventArg callback) {
        if (spec != null) {
            spec.setContext(callback);
        }
        if ((session != null) && (!session.isAborted())) {
            session.attachCallback(callback);
        }
    }

    /**
     * With features set, only one code pair matches. Features 4 or 32 expect minor 0, other bits
     * expect minor -1, and a character code must be null. For example, features 4 matches (24, 0,
     * null) but not (24, -1, null). Without features, the records decide, and false results when
     * both are absent.
     */
    private final boolean matches(int code_major, int code_minor, String character_code) {
        boolean matches = false;
        if (hasFeatures()) {
            int mappedMajor = toInternalCode(features);
            int mappedMinor = -1;
            switch (features) {
                case 4:
                case 32:
                    mappedMinor = 0;
                    break;
            }
            if ((mappedMajor == code_major) && (code_minor == mappedMinor) && (character_code == null)) {
                matches = true;
            }
        } else if (records != null) {
            matches = records.contains(code_major, code_minor, character_code);
        }
        return matches;
    }

    /**
     * A dynamic spec refetches records on every call for codes outside isKnownCode. For example,
     * checkDefault's code 27 refetches each time, while 18 reuses what is cached. With no session,
     * nothing is refreshed and the cached state decides.
     */
    public final boolean checkRecord(int code_major, int code_minor, String character_code) {
        if ((session == null) || (session.isAborted())) {
            session = sessionFor(spec);
        }
        if (session != null) {
            refreshRecords(spec.isDynamic() && !isKnownCode(code_major));
        }
        return matches(code_major, code_minor, character_code);
    }

    @Override
    public final EventListener getListeners() {
        return listeners;
    }

    /**
     * Prefers the format id of the matching driver for a non-dynamic spec. It falls back to the
     * code mapped from features, which is -1 when features hold more than one bit.
     */
    public final int getCurrentCode() {
        int code = -1;
        if (!spec.isDynamic()) {
            refreshRecords(false);
            if (records != null) {
                BaseDriverFactory flatRecord = findMatchingRecord();
                if (flatRecord != null) {
                    code = flatRecord.getFormatId();
                }
            }
        }
        if ((code == -1) && (hasFeatures())) {
            code = toInternalCode(features);
        }
        return code;
    }

    /**
     * Walks the session's formats in registry order and returns the first that checkRecord
     * accepts. On a dynamic spec each candidate can trigger a fetch. session must be non-null
     * here.
     */
    public final BaseDriverFactory findMatchingRecord() {
        Iterator iterator = session.listFormats(PrinterFormatRegistry.formatList).iterator();
        while (iterator.hasNext()) {
            BaseDriverFactory candidate = (BaseDriverFactory)iterator.next();
            if (checkRecord(candidate.getFormatId(), candidate.getColorDepth(), candidate.getManufacturer())) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Fixed identifier string, also returned by name().
     */
    @Override
    public String describe() {
        return "14E2BC38-927A-4bb7-8C2A-E6B2FEE6FDA8";
    }

    @Override
    public boolean isSameAs(Matchable o) {
        return equals(o);
    }

    private final EventListener listeners = new PrinterEventRelay(this);

    @Override
    public void setReady(boolean ready) {
        this.ready = ready;
    }
    
    /**
     * Returns true if this PrinterConnection matches the other
     * object passed in.
     * 
     * @param o A PrinterConnection to compare against.
     * @return True if the specs of the printers match <b>and</b>,
     * where either spec is enabled, the names match.
     */
    @Override
    public final boolean isSameAs(PrintJob o) {
        return equals(o);
    }

    /**
     * Returns true if this PrinterConnection matches the other
     * object passed in.
     * 
     * @param o A PrinterConnection to compare against.
     * @return True if the specs of the printers match <b>and</b>,
     * where either spec is enabled, the names match.
     */
    @Override
    public final boolean equals(Object o) {
        boolean eq = false;
        if (o instanceof PrinterConnection2) {
            PrinterConnection2 lhs = (PrinterConnection2)o;
            if (spec != null && lhs.spec != null && spec.isSameHost(lhs.spec)) {
                if (!spec.isEnabled() && !lhs.spec.isEnabled()) {
                    eq = true;
                }
                else if (name.compareTo(lhs.name) == 0) {
                    eq =  true;
                }
            }
        }
        return eq;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The name is not hashed, because equals ignores names when both specs are disabled. The
        // spec is hashed by its class only, because specs of one class match by host, not identity.
        result = result * 31 + (spec == null ? 0 : spec.getClass().hashCode());
        return result;
    }

    /**
     * Needs a non-null spec.
     */
    @Override
    public String toString() {
        return spec.getFriendlyName();
    }

    /**
     * Needs both a matching driver format and an open sink. Any exception while building the job
     * is logged and yields null, and the status codes passed along may be null.
     */
    @Override
    public final RenderFactory createMapper(final StateListener2 listener) {
        final BaseDriverFactory record = findMatchingRecord();
        if (record != null) {
            ByteSink stream = openSink(listener);
            if (stream != null) {
                try {
                    return PrinterFormatRegistry.createJob(stream, getStatusCodes(), record,
                                                              checkDefault());
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        }
        return null;
    }

    /**
     * While suspended, returns the cache without loading. If the session gives no warnings, the
     * matching driver is asked instead, and a reversed driver adds a single CountState(1, true).
     */
    final Vector getWarnings() {
        if (!suspended) {
            if ((session == null) || (session.isAborted())) {
                session = sessionFor(spec);
            }
            if (warnings.isEmpty()) {
                try {
                    session.loadWarnings(warnings);
                    if (warnings.isEmpty()) {
                        BaseDriverFactory flatRecord = findMatchingRecord();
                        if (flatRecord != null) {
                            DocumentBuilder driver = (DocumentBuilder) flatRecord.createDriver(
                            checkDefault());
                            if (driver.isReversed()) {
                                warnings.add(new CountState(1, true));
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        }
        return warnings;
    }

    /**
     * Collects distinct feature bits from the records of a non-dynamic spec. For example, records
     * with codes 20 and 21 yield one entry, 2. Dynamic or null specs give an empty vector, and
     * here the session is fetched again only when null.
     */
    @Override
    public final Vector getPages() {
        if (session == null) {
            session = sessionFor(spec);
        }
        Vector features_tmp = new Vector();
        if ((spec != null) && (!spec.isDynamic())) {
            refreshRecords(false);
            if (records != null) {
                for (int i = 0; i < records.size(); i++) {
                    VersionInfo fop = records.get(i);
                    int feature = toFeatureBit(fop.getVersionCode());
                    if ((feature != 0) &&
                        (!features_tmp.contains(feature))) {
                        features_tmp.add(feature);
                    }
                }
            }
        }
        return features_tmp;
    }

    final Vector getItems() {
        if (!suspended) {
            if ((session == null) || (session.isAborted())) {
                session = sessionFor(spec);
            }
            if (items.isEmpty()) {
                try {
                    session.loadItems(items);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        }
        return items;
    }

    /**
     * Copies entry types in their loaded order and then keeps only those the matching driver's
     * mapper supports. Without a match the list is returned unfiltered. An IOException from the
     * driver, or an empty cache, gives null.
     */
    final short[] getStatusCodes() {
        short[] result = null;
        if (!suspended) {
            if ((session == null) || (session.isAborted())) {
                session = sessionFor(spec);
            }
            if (statusElements.isEmpty()) {
                try {
                    session.loadStatusElements(statusElements);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        }
        if (statusElements.isEmpty() == false) {
            int dimensions = statusElements.size();
            result = new short[dimensions];
            Enumeration enumeration = statusElements.elements();
            int i = 0;
            while (enumeration.hasMoreElements()) {
                SizedEntry record = (SizedEntry)enumeration.nextElement();
                result[i++] = record.entryType;
            }
            // Attempt to map them.
            BaseDriverFactory flatRecord = findMatchingRecord();
            if (flatRecord != null) {
                try {
                    DocumentBuilder driver = (DocumentBuilder) flatRecord.createDriver(
                    checkDefault());
                    Graphics2 asciiTransform = driver.getMapper();
                    result = asciiTransform.filterSupported(result);
                } catch (IOException e) {
                    Logger2.logException(e);
                    result = null;
                }
            }
        }
        return result;
    }

    /**
     * Returns the live object, so later probes change what the caller holds.
     */
    @Override
    public final Diagnostic getSeverity() {
        return currentStatus;
    }

    final boolean hasRecord() {
        BaseDriverFactory flatRecord = findMatchingRecord();
        return flatRecord != null;
    }

    final boolean isDynamic() {
        return spec != null ? spec.isDynamic() : false;
    }

    @Override
    public Date getDate() {
        return timestamp;
    }

    @Override
    public final ServerEntry getServer() {
        return spec;
    }

    @Override
    public final String getTitle() {
        return name;
    }

    @Override
    public GeoPosition getLocation() {
        return settings;
    }

    /**
     * Builds a new delegate on each call.
     */
    @Override
    public final ChannelDescriptor getChannel() {
        return new LayoutDelegate(this);
    }

    @Override
    public int getCopies() {
        return number;
    }

    /**
     * While suspended the placeholder status is left alone.
     */
    @Override
    public final void reset() {
        if (!suspended) {
            currentStatus.reset();
        }
    }

    @Override
    public final EventArg getStream() {
        return spec.getContext();
    }

    /**
     * Returns a new stream on each call, even when no session could be obtained.
     */
    @Override
    public final ByteSink openSink(final StateListener2 listener) {
    if ((session == null) || (session.isAborted())) {
        session = sessionFor(spec);
    }
    return new PrintJobOutputStream(this, listener, session);
  }

    /**
     * Pausing saves the current status once and shows a placeholder, and pausing again keeps the
     * first saved status. Resuming after a 0 probe restores the saved status or a fresh one. After
     * any other probe, unless the status code is 508, it builds a new status from statusToCode
     * with severity 4, so a probe result of 3 gives code -4.
     */
    @Override
    public final void setPaused(boolean suspended) {
        if (suspended) {
            if (!this.suspended) {
                this.savedStatus = currentStatus;
                currentStatus = new StreamHandle(1, 20001);
                this.suspended = true;
            }
        } else if (this.suspended) {
            if (lastStatus == 0) {
                if (savedStatus != null ){
                    currentStatus = savedStatus;
                } else {
                    currentStatus = new StreamHandle();
                }
            } else if (currentStatus.code != 508) {
                currentStatus = new StreamHandle(statusToCode(lastStatus), 4);
            }
            this.suspended = false;
            this.savedStatus = null;
        }
    }

    /**
     * A result of 6 gives code -6 with severity 2, and other non-zero results give statusToCode
     * with severity 4. A result of 0 leaves the status untouched.
     */
    @Override
    public final boolean containsRange(final int serial, final int pass) {
        boolean reachable = true;
        // The result defaults to 1 so that a missing session or a failed probe reads as
        // unreachable. While suspended, the connection always counts as reachable. It is kept in
        // lastStatus only once the probe is done: a probe may wait for the session's lock while
        // another thread's setRange reads lastStatus.
        int status = 1;
        if (!suspended) {
            if ((session == null) || (session.isAborted())) {
                session = sessionFor(spec);
            }
            if (session != null) {
                try {
                    status = session.checkReachable(serial, pass);
                } catch (Exception e) {
                    Logger2.logWarning("Exception when checking Reachable");
                    Logger2.logException(e);
                }
            }
            lastStatus = status;
            if (lastStatus != 0) {
                if (lastStatus == 6) {
                    currentStatus.code = -6;
                    currentStatus.severity = 2;
                } else {
                    currentStatus.code = statusToCode(lastStatus);
                    currentStatus.severity = 4;
                }
            }
        } else {
            lastStatus = 0;
        }
        reachable = (lastStatus == 0) ? true : false;
        return reachable;
    }

    /**
     * Resets the status, probes, and reads the stream context unless the probe gave 2, 3 or 4.
     * When reachable, a non-null fetched status replaces the object. Non-zero results other than 6
     * then overwrite the code, so a probe of 5 ends as 508 with severity 4. A status still at its
     * default becomes 507.
     */
    @Override
    public final void setRange(final int serial, final int pass) {
        if (!suspended) {
            if ((session == null) || (session.isAborted())) {
                session = sessionFor(spec);
            }
            currentStatus.reset();
            if (session != null) {
                containsRange(serial, pass);

                if ((lastStatus != 3) && (lastStatus != 4) && (lastStatus != 2)) {
                    getStream();
                }
                if (lastStatus == 0) {
                    try {
                        StreamHandle status = session.fetchStatus();
                        if (status != null) {
                            currentStatus = status;
                        }
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                }
            }
            if ((lastStatus != 0) && (lastStatus != 6)) {
                currentStatus.code = statusToCode(lastStatus);
                currentStatus.severity = 4;
            }
            if (currentStatus.isDefault()) {
                currentStatus.code = 507;
            }
        }
    }

    /**
     * Writes version 4, the layout readVersion4 reads back.
     */
    @Override
    public final void writeTo(final EndianDataWriter dest) throws IOException {
        ObjectPersister.writeIntPair(1347568463, 4, dest);
        ObjectPersister.writeObject(spec, dest);
        dest.writeBoolean((records != null) ? true : false);
        if (records != null) {
      records.write(dest);
    }
        settings.writeTo(dest);
        writeFields(dest);
    }

    @Override
    public boolean isActive() {
        return ready;
    }

  /**
   * Field order must match readVersion3 followed by readVersion4.
   */
  protected final void writeFields(EndianDataWriter dest) throws IOException {
    dest.writeString (name);
    dest.writeInt(number);
    dest.writeLong(timestamp.getTime());
    dest.writeBoolean(ready);
    dest.writeInt(features);
    }

    @Override
    public void setFlag(int features) {
        this.features = features;
    }

    /**
     * Reports the session's busy flag. Any exception, including one from a null session, is logged
     * and gives false.
     */
    @Override
    public boolean isComplete() {
        try {
            return session.isBusy();
        } catch (Exception e) {
            Logger2.logException(e);
            return false;
        }
    }

    /**
     * Fetches the session again only when it is null, not when it is aborted.
     */
    @Override
    public int rangeCount(final int serial, final int pass) {
        if (session == null) {
            session = sessionFor(spec);
        }
        return session.adjustValue(serial, pass);
    }

    /**
     * Aborts the session, and on success sets code -6 with severity 2, the same as a probe result
     * of 6. It returns false while suspended or when there is no session.
     */
    @Override
    public final boolean isDone() {
        boolean result = false;
        if (!suspended) {
            if ((session == null) || (session.isAborted())) {
                session = sessionFor(spec);
            }
            if (session != null) {
                try {
                    session.abort();
                    result = true;
                } catch (Exception fatal) {
                    Logger2.logException(fatal);
                }
            }
            if (result) {
                currentStatus.code = -6;
                currentStatus.severity = 2;
            }
        }
        return result;
    }

    /**
     * Only QR version 1 is accepted. A bad tag, an unknown version, bad Base64 or gzip data, or
     * any IllegalArgumentException is logged and returns false. A null or empty string throws
     * IllegalStateException instead.
     */
    public boolean restoreFromQr(final String data) {
        boolean result = false;
        if ((data != null) && (data.length() != 0)) {
            GZIPInputStream gis = null;
            try {
                byte[] byteData = Base64.decode(data, Base64.DEFAULT);
                ByteArrayInputStream in = new ByteArrayInputStream(byteData);
                gis = new GZIPInputStream(in);
                DataReader src = new DataReader(gis);
                TagVersion tmp = new TagVersion(src.readInt(), src.readInt());
                if (tmp.tag != 1347568463) {
                    Logger2.logInfo("Version tag missmatch");
                    throw new IOException();
                }
                switch (tmp.version) {
                    case 1:
                        readCompact(src);
                        result = true;
                        break;
                    default:
                        Logger2.logInfo("Cannot restore QR version: " +
                              Integer.toString(1347568463) + "_" +
                              Integer.toString(tmp.version));
                        throw new IOException();
                }
            } catch (IOException fatal) {
                Logger2.logException(fatal);
            } catch (IllegalArgumentException fatal) {
                Logger2.logException(fatal);
            } finally {
                if (gis != null) {
      try {
                        gis.close();
                    } catch (IOException fatal) {
      }
    }
    }
        } else {
            throw new IllegalStateException("Expecting non-null, non-empty, encoded PC");
        }
        return result;
    }

    // Printer is the same interface as PrintJob under the names the screens use; each method
    // below is one of the members above.

    /**
     * Whether this printer is held in the favourites registry; set by PrinterRegistry.
     */
    private transient boolean registered;

    @Override
    public final boolean isRegistered() {
        return registered;
    }

    @Override
    public final void setRegistered(boolean registered) {
        this.registered = registered;
    }

    @Override
    public final String name() {
        return describe();
    }

    /**
     * Buffers the full writeTo output first, then writes it to out as one byte array.
     */
    @Override
    public final void visit(DataWriter out) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        writeTo(new EndianDataWriter(buffer));
        out.write(buffer.toByteArray());
    }

    @Override
    public final void visit(DataReader in) throws IOException {
        readFrom(in);
    }

    @Override
    public final boolean isEnabledAt(int option) {
        return hasFlag(option);
    }

    @Override
    public final void setLevel(int features) {
        setFlag(features);
    }

    /**
     * Delegates to isDone, so when not suspended it aborts the session.
     */
    @Override
    public final boolean isEmpty() {
        return isDone();
    }

    @Override
    public final EventArg getOwner() {
        return getStream();
    }

    /** Whether the printer is one of the favourites: the registered flag of the registry. */
    @Override
    public final boolean isVisible() {
        return registered;
    }

    @Override
    public final String getLabel() {
        return toString();
    }

    @Override
    public final DriverPort getFormatting() {
        return spec;
    }

    @Override
    public final DeviceCapabilities getBorder() {
        return new LayoutDelegate(this);
    }

    @Override
    public final GeoLocation2 getFill() {
        return settings;
    }

    @Override
    public final Vector getChildren() {
        return getPages();
    }

    @Override
    public final boolean matches(Printer other) {
        return equals(other);
    }

    /**
     * Reports the ready flag.
     */
    @Override
    public final boolean isDirty() {
        return isActive();
    }

    @Override
    public final void setVisible(boolean registered) {
        this.registered = registered;
    }

    @Override
    public final boolean contains(int serial, int pass) {
        return containsRange(serial, pass);
    }

    @Override
    public final void setSize(int serial, int pass) {
        setRange(serial, pass);
    }

    @Override
    public final int getCount() {
        return getCopies();
    }

    @Override
    public final Date getTimestamp() {
        return getDate();
    }

    @Override
    public final void setOwner(EventArg callback) {
        setStreamSource(callback);
    }

    @Override
    public final int computeOffset(int serial, int pass) {
        return rangeCount(serial, pass);
    }

    @Override
    public final Diagnostic getFrame() {
        return getSeverity();
    }
}
