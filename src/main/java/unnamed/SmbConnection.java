/*
 * Runs a client session over a NetbiosSession transport. open races two connection threads for a
 * host, and connect negotiates a dialect and sends a session setup bundled with a UncPathRecord
 * for the host's IPC$ share. The transact methods then open, read, write and ioctl against that
 * session. Every message is built from the shared sessionState header: its checksum field serves
 * as a running counter, and the setup reply's flags and count are copied into it before each later
 * request. Open-file replies are cached by name and released through sendCancel on close or
 * disconnect, and the calls must come in the order open, connect, transact.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import lombok.SneakyThrows;

public class SmbConnection
{
    /**
     * Dialects offered in every negotiate request. The reply picks one by index and checkDialect
     * rejects any index outside this array, so with one entry only 0 passes.
     */
    private static final StringEntry[] SUPPORTED_DIALECTS;
    /**
     * Parsed NegotiateResponse from the last negotiation; session setup reads its values and
     * buffer size and refuses to build without it.
     */
    private NegotiateResponse negotiateResult;
    /**
     * Raw negotiate reply. open clears it but disconnect keeps it, so a later connect reuses the
     * stored negotiation instead of sending a new one.
     */
    private RecordReader negotiateResponse;
    /**
     * Assigned only by open, from whichever connection thread succeeded; every send path checks it
     * first.
     */
    private NetbiosSession transport;
    /** The connect response */
    private RecordReader treeResponse;
    private final NtlmEngine authContext;
    /**
     * Host given to open, used in the share path of the session setup request.
     */
    private String host;
    /**
     * Header template reused for every outgoing message. Its checksum restarts at 1 on negotiate
     * and disconnect and grows by one with each later request.
     */
    private final FileHeader3 sessionState;
    /**
     * Maps a name passed to getOrOpenFile to the reply that opened it; each entry is later
     * released through sendCancel.
     */
    private final HashMap pendingResponses;
    /**
     * Setup reply, stored only after checkSetupResponse passes; its count goes into the header's
     * column count for requests after setup.
     */
    private RecordReader currentTree;

    public SmbConnection(final NtlmEngine authContext) {
        this.sessionState = new FileHeader3();
        this.pendingResponses = new HashMap();
        if (authContext == null) {
            throw new IllegalArgumentException("Null authentication object");
        }
        this.authContext = authContext;
    }

    /**
     * Cancels every cached open reply, then empties the map. sendCancel only logs its
     * IOExceptions, so one failed cancel does not stop the rest.
     */
    private final void releasePendingResponses() {
        for (final RecordReader next : (Collection<RecordReader>) this.pendingResponses.values()) {
            this.sendCancel(next);
        }
        this.pendingResponses.clear();
    }

    /**
     * Requires connect to have filled negotiateResponse. It checks the status, extracts the
     * NegotiateResponse, hands its data to the auth engine as the server challenge, then validates
     * the dialect.
     */
    private void negotiate() throws ErrorCodeException, NotOpenException, RpcException {
        if (this.negotiateResponse == null) {
            throw new NotOpenException("No negotiate response");
        }
        this.checkStatus(this.negotiateResponse);
        this.negotiateResult = (NegotiateResponse)findCommand(this.negotiateResponse, NegotiateResponse.class);
        this.authContext.setServerChallenge(this.negotiateResult.getData());
        this.checkDialect(this.negotiateResult);
    }

    /**
     * Bumps the counter, then builds one message with a SessionSetupRequest carrying negotiated
     * values and a UncPathRecord for IPC$ on host. It throws NotOpenException when no negotiation
     * is stored.
     */
    private final SmbMessageWriter createSessionSetupRequest() throws NotOpenException {
        this.sessionState.setChecksum(1 + this.sessionState.getChecksum());
        final SmbMessageWriter request = new SmbMessageWriter(this.sessionState);
        if (this.negotiateResponse == null || this.negotiateResult == null) {
            throw new NotOpenException("Have not negotiated protocol");
        }
        final SessionSetupRequest setupRequest;
        (setupRequest = new SessionSetupRequest(this.authContext, this.negotiateResult.getLongValue(), this.negotiateResult.getIntValue())).setCapabilities(this.sessionState.isFlagBitSet() ? 84L : 80L);
        setupRequest.setMaxBufferSize(this.negotiateResult.getMaxSize());
        request.addCommand(setupRequest);
        request.addCommand(new UncPathRecord(this.sessionState.isFlagBitSet(), this.host, "IPC$"));
        return request;
    }

    static {
        SUPPORTED_DIALECTS = new StringEntry[] { new StringEntry("NT LM 0.12") };
    }

    /**
     * Restarts the counter at 1 and adds each supported dialect in array order, so positions match
     * the index the reply returns.
     */
    private final SmbMessageWriter createNegotiateRequest() {
        this.sessionState.setChecksum(1);
        final SmbMessageWriter smbMessageWriter = new SmbMessageWriter(this.sessionState);
        final NegotiateRequest negotiateRequest = new NegotiateRequest();
        for (final StringEntry dialect : SUPPORTED_DIALECTS) {
            negotiateRequest.addDialect(dialect);
        }
        smbMessageWriter.addCommand(negotiateRequest);
        return smbMessageWriter;
    }

    /**
     * Returns null, and nothing is sent, unless a setup reply exists with status 0. Otherwise it
     * copies that reply's flags into the header and wraps a ConstantKeyProvider.
     */
    private final SmbMessageWriter createLogoffRequest() {
        SmbMessageWriter request = null;
        if (this.treeResponse != null && this.treeResponse.getVersion() == 0) {
            this.sessionState.setRowCount(this.treeResponse.getFlags());
            this.sessionState.setChecksum(1 + this.sessionState.getChecksum());
            (request = new SmbMessageWriter(this.sessionState)).addCommand(new ConstantKeyProvider());
        }
        return request;
    }

    /**
     * Returns the first record whose class equals type exactly, so a subclass instance does not
     * match. It throws NotOpenException when none is found and IllegalArgumentException for a null
     * reader.
     */
    public static TypedRecord findCommand(final RecordReader recordReader, final Class type) throws NotOpenException {
        if (recordReader == null) {
            throw new IllegalArgumentException("Null response");
        }

        TypedRecord item = null;
        final Iterator iterator = recordReader.getRecords().iterator();
        while (iterator.hasNext()) {
            final TypedRecord candidate = (TypedRecord) iterator.next();
            if (candidate.getClass().equals(type)) {
                item = candidate;
                break;
            }
        }
        if (item == null) {
            throw new NotOpenException("Expected command is missing");
        }
        return item;
    }

    /**
     * recordReader must be an open reply from getOrOpenFile, because the file id comes from its
     * NtCreateResponse. The header takes the setup reply's flags and count, and the counter grows
     * by one.
     */
    private final SmbMessageWriter createWriteRequest(final byte[] paramArray, final RecordReader recordReader) throws IOException {
        if (this.treeResponse == null) {
            throw new IOException("Tree not connected");
        }
        if (recordReader == null) {
            throw new IOException("Invalid pipe");
        }

        NtCreateResponse ntCreateResponse = (NtCreateResponse)findCommand(recordReader, NtCreateResponse.class);
        this.sessionState.setRowCount(this.treeResponse.getFlags());
        this.sessionState.setChecksum(1 + this.sessionState.getChecksum());
        this.sessionState.setColumnCount(this.currentTree.getCount());
        SmbMessageWriter smbMessageWriter = new SmbMessageWriter(this.sessionState);
        WriteRequest writeRequest = new WriteRequest(ntCreateResponse.getFileId(), paramArray);
        smbMessageWriter.addCommand(writeRequest);
        return smbMessageWriter;
    }

    /**
     * Accepts only an index inside SUPPORTED_DIALECTS. When hasFlag3 and hasFlag4 are both true
     * and a transport exists, a CipherState built on the auth engine becomes the transport's
     * listener.
     */
    private void checkDialect(final NegotiateResponse negotiateResponse) throws NotOpenException {
        final int index = negotiateResponse.getIndex();
        if (index >= SUPPORTED_DIALECTS.length || index < 0) {
            throw new NotOpenException("Could not match dialect");
        }
        if (negotiateResponse.hasFlag3() && negotiateResponse.hasFlag4()) {
            if (this.transport != null) {
                this.transport.setListener(new CipherState(this.authContext));
            }
        }
    }

    /**
     * Prepares the header the same way as a write; the BinaryRecordWriter carries the open file's
     * id with the given least and most byte counts to return.
     */
    private final SmbMessageWriter createReadRequest(final RecordReader recordReader, int minCount, int maxCount) throws IOException {
        if (this.treeResponse == null) {
            throw new IOException("Tree not connected");
        } else if (recordReader == null) {
            throw new IOException("Invalid pipe");
        }

        final NtCreateResponse ntCreateResponse = (NtCreateResponse)findCommand(recordReader, NtCreateResponse.class);
        this.sessionState.setRowCount(this.treeResponse.getFlags());
        this.sessionState.setChecksum(1 + this.sessionState.getChecksum());
        this.sessionState.setColumnCount(this.currentTree.getCount());
        final SmbMessageWriter request = new SmbMessageWriter(this.sessionState);
        final BinaryRecordWriter binaryRecordWriter = new BinaryRecordWriter(ntCreateResponse.getFileId(), minCount, maxCount);
        request.addCommand(binaryRecordWriter);
        return request;
    }

    /**
     * Needs a connected session but no open file; the TransactionRequest is wrapped in one
     * IoctlRequest.
     */
    private final SmbMessageWriter createIoctlRequest(final TransactionRequest transactionRequest) throws IOException {
        if (this.treeResponse == null) {
            throw new IOException("Tree not connected");
        }
        this.sessionState.setRowCount(this.treeResponse.getFlags());
        this.sessionState.setChecksum(1 + this.sessionState.getChecksum());
        this.sessionState.setColumnCount(this.currentTree.getCount());
        final SmbMessageWriter smbMessageWriter = new SmbMessageWriter(this.sessionState);
        final IoctlRequest ioctlRequest = new IoctlRequest(transactionRequest);
        smbMessageWriter.addCommand(ioctlRequest);
        return smbMessageWriter;
    }

    /**
     * Does nothing without a setup reply and a transport. Otherwise it sends a ByteRecord2 with
     * the given open reply's file id and discards the answer; an IOException is logged, not
     * thrown.
     */
    private final void sendCancel(final RecordReader recordReader) {
        if (this.treeResponse != null) {
            if (this.transport != null) {
                this.sessionState.setRowCount(this.treeResponse.getFlags());
                this.sessionState.setChecksum(1 + this.sessionState.getChecksum());
                this.sessionState.setColumnCount(this.currentTree.getCount());
                final SmbMessageWriter smbMessageWriter = new SmbMessageWriter(this.sessionState);
                try {
                    final NtCreateResponse ntCreateResponse = (NtCreateResponse)findCommand(recordReader, NtCreateResponse.class);
                    smbMessageWriter.addCommand(new ByteRecord2(ntCreateResponse.getFileId()));
                    final RecordReader recordReader2 = new RecordReader();
                    this.transport.transact(smbMessageWriter, recordReader2);
                }
                catch (IOException ex) {
                    Log.logThrowable(ex);
                }
            }
        }
    }

    /**
     * Accepts statuses 0 and -2147483643. The listed values raise ErrorCodeException carrying the
     * status, and every other value raises RpcException.
     */
    private void checkStatus(final RecordReader recordReader) throws ErrorCodeException, RpcException {
        final int status = recordReader.getVersion();
        switch (status) {
            case 0:
            case -2147483643:
                break;
            case 5:
            case 1317:
            case 1326:
            case 1347:
            case 1355:
            case -1073741714:
            case -1073741713:
            case -1073741730:
            case -1073741727:
            case -1073741724:
            case -1073741718:
            case -1073741715:
            case -1073741712:
            case -1073741711:
            case -1073741710:
            case -1073741477:
            case -2146893044:
            case -1073741790: {
                throw new ErrorCodeException(status);
            }
            default: {
                throw new RpcException(status);
            }
        }
    }

    /**
     * Besides passing the status check, the reply must hold both a session setup reply (StubTable)
     * and an UnsupportedRecord, or findCommand throws NotOpenException.
     */
    private void checkSetupResponse(final RecordReader recordReader) throws ErrorCodeException, NotOpenException, RpcException {
        if (recordReader == null) {
            throw new IllegalArgumentException("Setup and connect response is null");
        }
        this.checkStatus(recordReader);
        findCommand(recordReader, StubTable.class);
        findCommand(recordReader, UnsupportedRecord.class);
    }

    @SneakyThrows
    public final RecordReader receiveResponse() throws ErrorCodeException, RpcException {
        if (this.transport == null) {
            throw new IOException("Transact uninitialized");
        }
        final RecordReader recordReader = new RecordReader();
        this.transport.readResponse(recordReader);
        this.checkStatus(recordReader);
        return recordReader;
    }

    /**
     * A name already opened returns its cached reply with no traffic. Otherwise a ContainerRecord
     * is sent, and the reply is cached only after its status passes, so a failed open is retried
     * on the next call.
     */
    public RecordReader getOrOpenFile(final String s) throws IOException {
        if (this.treeResponse == null || this.transport == null) {
            throw new NotOpenException("Tree not connected");
        }
        RecordReader recordReader;
        if (!this.pendingResponses.containsKey(s)) {
            this.sessionState.setRowCount(this.treeResponse.getFlags());
            this.sessionState.setChecksum(1 + this.sessionState.getChecksum());
            this.sessionState.setColumnCount(this.currentTree.getCount());
            final SmbMessageWriter request = new SmbMessageWriter(this.sessionState);
            final ContainerRecord containerRecord = new ContainerRecord(s, this.sessionState.isFlagBitSet());
            // The sequence value is 0 for an anonymous auth engine and 2 otherwise.
            containerRecord.setSequence(this.authContext.isAnonymous() ? 0 : 2);
            request.addCommand(containerRecord);
            recordReader = new RecordReader();
            this.transport.transact(request, recordReader);
            this.checkStatus(recordReader);
            this.pendingResponses.put(s, recordReader);
        }
        else {
            recordReader = (RecordReader) this.pendingResponses.get(s);
        }
        return recordReader;
    }

    /**
     * Unknown names are ignored. A known one is cancelled and removed, so a later getOrOpenFile
     * opens it afresh.
     */
    public void closeCachedFile(final String s) {
        if (this.pendingResponses.containsKey(s)) {
            this.sendCancel((RecordReader) this.pendingResponses.get(s));
            this.pendingResponses.remove(s);
        }
    }

    /**
     * recordReader is the open reply from getOrOpenFile, and minCount and maxCount are the least and
     * most bytes to return, read from offset 0. The reply returned has already passed checkStatus.
     */
    public final RecordReader transactRead(final RecordReader recordReader, final int minCount, final int maxCount) throws IOException {
        if (this.transport == null) {
            throw new IOException("Transact uninitialized");
        }
        final RecordReader recordReader2 = new RecordReader();
        final SmbMessageWriter transactWrite = this.createReadRequest(recordReader, minCount, maxCount);
        this.transport.transact(transactWrite, recordReader2);
        this.checkStatus(recordReader2);
        return recordReader2;
    }

    /**
     * Sends array as the payload for the file opened by recordReader and returns the
     * status-checked reply.
     */
    public final RecordReader transactWrite(final RecordReader recordReader, final byte[] array) throws IOException {
        if (this.transport == null) {
            throw new IOException("Transact uninitialized");
        }
        final RecordReader recordReader2 = new RecordReader();
        final SmbMessageWriter transactWrite = this.createWriteRequest(array, recordReader);
        this.transport.transact(transactWrite, recordReader2);
        this.checkStatus(recordReader2);
        return recordReader2;
    }

    /**
     * Like the other transact methods, it throws on a failing status before returning the reply.
     */
    @SneakyThrows
    public final RecordReader transactIoctl(final TransactionRequest transactionRequest) throws ErrorCodeException, RpcException {
        if (this.transport == null) {
            throw new IOException("Transact uninitialized");
        }
        final RecordReader recordReader = new RecordReader();
        final SmbMessageWriter transactWrite = this.createIoctlRequest(transactionRequest);
        this.transport.transact(transactWrite, recordReader);
        this.checkStatus(recordReader);
        return recordReader;
    }

    /**
     * Logs off while the transport can still carry the request, then closes the transport; the
     * field keeps its reference.
     */
    public void close() {
        this.disconnect();
        if (this.transport != null) {
            this.transport.close();
        }
    }

    /**
     * Negotiates only when no negotiation is stored, then performs session setup. The setup reply
     * becomes currentTree only after its checks pass.
     */
    @SneakyThrows
    public void connect() throws ErrorCodeException, NotOpenException, RpcException {
        if (this.transport == null) {
            throw new IOException("Transact uninitialized");
        }
        // A counter above 1 means requests were built since the last negotiate or reset, so the
        // old session is torn down before a new setup.
        if (this.sessionState.getChecksum() > 1) {
            this.disconnect();
        }
        if (this.negotiateResponse == null) {
            final SmbMessageWriter transactWrite = this.createNegotiateRequest();
            this.negotiateResponse = new RecordReader();
            this.transport.transact(transactWrite, this.negotiateResponse);
            this.negotiate();
        }
        // An auth engine that prefers Unicode is refused here, after the negotiation has been
        // stored.
        if (this.authContext.isPreferUnicode()) {
            throw new UnsupportedOperationException();
        }
        final SmbMessageWriter transactWrite = this.createSessionSetupRequest();
        this.treeResponse = new RecordReader();
        this.transport.transact(transactWrite, this.treeResponse);
        this.checkSetupResponse(this.treeResponse);
        this.currentTree = this.treeResponse;
    }

    /**
     * Releases cached files and sends a logoff when one was built. It always resets the counter
     * and header counts, even without a transport.
     */
    public void disconnect() {
        this.releasePendingResponses();
        final SmbMessageWriter logoffRequest = this.createLogoffRequest();
        if (logoffRequest != null && this.transport != null) {
            final RecordReader logoffResponse = new RecordReader();
            try {
                this.transport.transact(logoffRequest, logoffResponse);
            }
            catch (IOException ex) {
                Log.logThrowable(ex);
            }
            // Once a logoff was attempted, the setup reply is dropped even if sending it failed.
            this.treeResponse = null;
        }
        this.sessionState.setChecksum(1);
        this.sessionState.setColumnCount(0);
        this.sessionState.setRowCount(0);
    }

    /**
     * Closes any earlier session and resets header and negotiation state, then starts one
     * connection thread for host s on port 445 and one on port 139.
     */
    @SneakyThrows
    public void open(final String s) {
        this.close();
        if (s == null) {
            throw new IOException("Null IP address");
        }
        // The header flags are fixed; the attributes value depends only on whether the auth engine
        // prefers Unicode.
        this.sessionState.setFlags((short)24);
        int attributes;
        if (this.authContext.isPreferUnicode()) {
            attributes = 51203;
        }
        else {
            attributes = 49155;
        }
        this.sessionState.setAttributes(attributes);
        this.sessionState.setChecksum(1);
        this.negotiateResponse = null;
        this.negotiateResult = null;
        this.currentTree = null;
        this.treeResponse = null;
        final SmbOpenThread smbOpenThread = new SmbOpenThread(s, 445);
        final SmbOpenThread smbOpenThread2 = new SmbOpenThread(s, 139);
        // Waits on s for at most 10 seconds; an interrupt is logged and the thread results are
        // examined anyway.
        synchronized (s) {
            smbOpenThread.start();
            smbOpenThread2.start();
            try {
                s.wait(10000L);
            }
            catch (InterruptedException ex) {
                Log.logThrowable(ex);
            }
        }
        // Port 445 is taken when both threads connected, and the unused thread is closed.
        if (smbOpenThread.connection != null) {
            this.transport = smbOpenThread.connection;
            Log.logInfo(String.format("Connected on %s:445", s));
            smbOpenThread2.close();
        }
        else {
            if (smbOpenThread2.connection != null) {
                this.transport = smbOpenThread2.connection;
                Log.logInfo(String.format("Connected on %s:139", s));
                smbOpenThread.close();
            }
            else {
                // With no connection, the first thread's failure is rethrown before the second's.
                // NotOpenException is thrown only when neither thread recorded one.
                if (smbOpenThread.failure != null) {
                    throw smbOpenThread.failure;
                }
                if (smbOpenThread2.failure != null) {
                    throw smbOpenThread2.failure;
                }
                throw new NotOpenException("Failed to open port on " + s);
            }
        }
        // host changes only after success, so a failed open leaves the earlier value.
        this.host = s;
    }
}
