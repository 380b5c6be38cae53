/*
 * Client of the print spooler of a Windows print server, over RPC on the \spoolss pipe: opens one
 * printer, queries its information, driver and printer data, and prints a job through
 * start/write/end calls. Each call that fails raises AccessDeniedException (status 5) or
 * RpcException with the status.
 */
package unnamed;

import java.text.ParseException;

public class PrinterSpooler extends PipeRpcClient {
    private static final int PRINTER_ACCESS_USE = 8;
    private static final int INSUFFICIENT_BUFFER = 122;
    private static final int MORE_DATA = 234;
    private static final int FILE_NOT_FOUND = 2;
    /** Driver environment asked for: the one of current 64-bit print servers. */
    private static final String ENVIRONMENT = "Windows x64";

    private final String printerName;
    private ServiceRecord handle;

    public PrinterSpooler(String host, String printerName, EventArg settings) {
        super(host, new NtlmEngine(settings), "\\spoolss");
        this.printerName = printerName;
    }

    @Override
    protected PairedShortRecord createAbstractSyntax() throws ParseException {
        return new PairedShortRecord(Uuid.parse("12345678-1234-abcd-ef00-0123456789ab"), 1, 0);
    }

    /**
     * Sends the call and returns its status; the transport's other I/O errors pass through
     * undeclared, as in sendRequest. One call at a time: a job and a status check share the pipe.
     */
    private synchronized int send(AbstractSequenceBlock call) {
        try {
            sendRequest(call);
        } catch (Throwable t) {
            throw sneaky(t);
        }
        return (int) call.getLength();
    }

    private static void check(AbstractSequenceBlock call) throws AccessDeniedException, RpcException {
        int status = (int) call.getLength();
        if (status == 5) throw new ErrorCodeException(status);
        if (status != 0) throw new RpcException(status);
    }

    /**
     * Opens the pipe and the printer when no printer handle is held yet.
     */
    public void openPrinter() throws AccessDeniedException {
        try {
            if (this.handle == null) {
                open();
                connect();
                SegmentedSourceBundle call = new SegmentedSourceBundle(getServerPath() + "\\" + this.printerName, null, null, PRINTER_ACCESS_USE);
                send(call);
                check(call);
                this.handle = call.getParameters();
            }
        } catch (Throwable t) {
            throw sneaky(t);
        }
    }

    public LevelRecord getPrinterInfo(int level) throws AccessDeniedException, RpcException {
        PrinterInfoBuffer call = new PrinterInfoBuffer(this.handle, level, null);
        byte[] buffer = null;
        if (send(call) == INSUFFICIENT_BUFFER) {
            buffer = new byte[(int) call.readCounter()];
            call = new PrinterInfoBuffer(this.handle, level, buffer);
            send(call);
        }
        check(call);
        return LevelRecord.create(buffer, level);
    }

    public Codec findPrinterDriver(int level) throws AccessDeniedException, RpcException {
        ImageJob call = new ImageJob(this.handle, ENVIRONMENT, level, null, 3, 0);
        byte[] buffer = null;
        if (send(call) == INSUFFICIENT_BUFFER) {
            buffer = new byte[(int) call.getCounterKValue()];
            call = new ImageJob(this.handle, ENVIRONMENT, level, buffer, 3, 0);
            send(call);
        }
        check(call);
        return Codec.create(buffer, level);
    }

    /**
     * Returns the value, or null when the key or value does not exist.
     */
    public ByteArrayBase getPrinterData(String key, String value) throws AccessDeniedException, RpcException {
        byte[] buffer = new byte[0];
        TypedValueBlock call = new TypedValueBlock(this.handle, key, value, buffer);
        if (send(call) == MORE_DATA) {
            buffer = new byte[(int) call.getValueCount()];
            call = new TypedValueBlock(this.handle, key, value, buffer);
            send(call);
        }
        if ((int) call.getLength() == FILE_NOT_FOUND) return null;
        check(call);
        return ByteArrayBase.create(buffer, (int) call.getType());
    }

    public String[] enumSubKeys(String key) throws AccessDeniedException, RpcException {
        PrinterKeyListBlock call = new PrinterKeyListBlock(this.handle, key, 0);
        if (send(call) == MORE_DATA) {
            call = new PrinterKeyListBlock(this.handle, key, (int) call.getNeeded());
            send(call);
        }
        check(call);
        return call.getNames();
    }

    public void startDoc(String documentName, String outputFile, String dataType) throws AccessDeniedException, RpcException {
        CountingFilter call = new CountingFilter(this.handle, new DocInfo(documentName, outputFile, dataType));
        send(call);
        check(call);
    }

    public void startPage() throws AccessDeniedException, RpcException {
        ArrayWrapper call = new ArrayWrapper(this.handle);
        send(call);
        check(call);
    }

    public int writeData(byte[] data, int offset, int len) throws AccessDeniedException, RpcException {
        CompressorPipeline call = new CompressorPipeline(this.handle, data, offset, len);
        send(call);
        check(call);
        return (int) call.getBytesWritten();
    }

    public void endPage() throws AccessDeniedException, RpcException {
        ServiceRecordBlock call = new ServiceRecordBlock(this.handle);
        send(call);
        check(call);
    }

    public void endDoc() throws AccessDeniedException, RpcException {
        SingleRecordBlock call = new SingleRecordBlock(this.handle);
        send(call);
        check(call);
    }

    public void abortPrinter2() throws AccessDeniedException, RpcException {
        AbortPrinterBlock call = new AbortPrinterBlock(this.handle);
        send(call);
        check(call);
    }

    /**
     * Closes the printer handle, then the pipe; a failure to close the handle is only logged.
     */
    @Override
    public void close() {
        if (this.handle != null) {
            try {
                send(new SingleSourceBuffer(this.handle));
            } catch (Exception e) {
                Logger2.logException(e);
            }
            this.handle = null;
        }
        super.close();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
