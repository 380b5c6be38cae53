/*
 * Manages one client socket connection to a directory server. connectTo opens the socket,
 * defaulting to port 389, and starts a daemon reader thread; send encodes messages onto the output
 * stream; disconnect fails every queued operation, writes a closing message and tears the socket
 * down. All writes go through a reentrant write semaphore keyed by an int, so disconnect and send
 * never interleave bytes. enqueue queues an operation, reconnects on demand and then blocks until
 * the reader thread hands control back. Unsolicited notifications go to each listener on its own
 * thread, and a reference count decides whether closing a clone copies or really disconnects.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Vector;

final class PrinterSearchOwner {
    /**
     * Factory the constructor uses when none is passed; it starts as null.
     */
    private static SocketFactory defaultFactory = null;
    private static Object sharedLock = new Object();
    private static int instanceCount = 0;
    static String ldapVersion = new String("4.5");
    static Integer poolSize = new Integer(3);
    static String authMechanism = "simple";
    /**
     * Monitor guarding writeOwner, writeDepth and nextMessageId; threads waiting for the write
     * semaphore wait on it.
     */
    private Object writeLock = new Object();
    /**
     * Id now holding the write semaphore; 0 means free, so 0 can never serve as an owner id.
     */
    private int writeOwner = 0;
    /**
     * Reentrant hold count for writeOwner; the semaphore is freed only when this returns to 0.
     */
    private int writeDepth = 0;
    /**
     * Last id handed out for callers passing 0; these ids count down from -2, so they can never
     * equal a positive message id.
     */
    private int nextMessageId = -1;
    private Session session = null;
    /**
     * Id that send uses for the write semaphore; 0 means none was set, and send then takes a fresh
     * id from the semaphore.
     */
    private int pendingMessageId = 0;
    Thread readerThread = null;
    Thread writerThread = null;
    Throwable pendingError = null;
    private BerWriter encoder = new BerWriter();
    BerDecoder messageQueue = new BerDecoder();
    private Socket socket = null;
    private Socket proxySocket = null;
    InputStream in = null;
    OutputStream out = null;
    /**
     * Cleared by disconnect so repeat calls do nothing and send drops write failures during
     * teardown; set again at the end of connectTo.
     */
    boolean ready = true;
    /**
     * Set when a notice-of-disconnection notification arrives; send then reports
     * SERVER_SHUTDOWN_REQ instead of IO_EXCEPTION.
     */
    boolean serverShuttingDown = false;
    int lastResultCode = -99;
    /**
     * Operations awaiting completion; disconnect drains it and completes each one with the
     * disconnect error.
     */
    TaskList pendingOperations = new TaskList(5, 5);
    private SchemaInfo schema = null;
    private Vector listeners = new Vector(3, 3);
    private SocketFactory socketFactory = null;
    private int soTimeout = 0;
    String host = null;
    int port = 0;
    /**
     * Counts extra holders of this connection; cloneOrRelease decrements it and disconnects only
     * once it is 0.
     */
    private int refCount = 0;
    private java.lang.String name = "";

    /**
     * Runs only while ready is true and clears it first, so a second call does nothing.
     */
    final void disconnect(java.lang.String reason, int id, TypedMessageException error) {
        if (this.ready) {
            this.ready = false;

            MessageSession pending;
            // Drains the queue from the front until remove(0) throws
            // ArrayIndexOutOfBoundsException, which is how an empty queue is detected; each
            // operation is completed with no result and the given error.
            while(true) {
                try {
                    pending = (MessageSession)this.pendingOperations.remove(0);
                } catch (ArrayIndexOutOfBoundsException e) {
                    break;
                }

                pending.abandon(null, error);
            }

            // Taking the write semaphore waits out any send in progress, so the closing message is
            // not mixed into another message's bytes.
            int semaphoreId = this.acquireWriteSemaphore(id);

            // A closing message is written only for a non-anonymous session; any failure is
            // ignored because the socket is being dropped anyway.
            if (this.session != null && this.out != null && !this.session.isAnonymous()) {
                try {
                    DefaultPafList request = new DefaultPafList(null);
                    byte[] data = request.getElement().encode(this.encoder);
                    this.out.write(data, 0, data.length);
                    this.out.flush();
                } catch (Exception e) {
                }
            }

            // Streams are nulled before the socket closes, so isConnected reports false from here
            // on and later sends find no stream.
            this.session = null;
            this.in = null;
            this.out = null;
            if (this.socket != null) {
                try {
                    // Both halves are shut down before close, and each step ignores its own
                    // IOException so the remaining steps still run.
                    this.socket.shutdownInput();
                } catch (IOException e) {
                }

                try {
                    this.socket.shutdownOutput();
                } catch (IOException e) {
                }

                try {
                    this.socket.close();
                } catch (IOException e) {
                }

                this.socket = null;
            }

            try {
                // The reader is joined so it has exited before the semaphore is freed, except when
                // disconnect runs on the reader thread itself, where join would never return. A
                // null readerThread throws NullPointerException, which is caught so the semaphore
                // is still released.
                if (this.readerThread != Thread.currentThread()) {
                    this.readerThread.join();
                }

                this.readerThread = null;
            } catch (InterruptedException e) {
            } catch (NullPointerException e) {
            }

            this.releaseWriteSemaphore(semaphoreId);
        }

    }

    /**
     * Blocks until readerThread equals thread, polling every 5 ms and ignoring interrupts. If
     * writerThread equals a non-null thread first, the saved pendingError is thrown wrapped in a
     * CONNECTION_READER FormattedException. For a null thread it returns at once when writerThread is also null.
     * pendingError and writerThread are cleared before the throw and after the loop.
     */
    private void awaitThread(Thread thread) throws FormattedException {
        while(this.readerThread != thread) {
            try {
                if (thread != this.writerThread) {
                    synchronized(this) {
                        this.wait(5L);
                    }
                } else if (thread != null) {
                    Throwable error = this.pendingError;
                    this.pendingError = null;
                    this.writerThread = null;
                    throw new FormattedException("CONNECTION_READER", 91, null, error);
                } else {
                    return;
                }
            } catch (InterruptedException e) {
            }
        }

        this.pendingError = null;
        this.writerThread = null;
    }

    final void handleUnsolicited(IdentifierSource source) {
        IdentifiedObject2 notification = new IdentifiedObject2(source);
        // This OID is the LDAP notice of disconnection; receiving it marks the server as shutting
        // down.
        if (notification.getID().equals("1.3.6.1.4.1.1466.20036")) {
            this.serverShuttingDown = true;
        }

        int count = this.listeners.size();

        for(int i = 0; i < count; ++i) {
            // Each listener gets its own notification object and its own PrinterSearchThread, so
            // listeners run concurrently and none blocks the caller.
            PrinterCallback listener = (PrinterCallback)this.listeners.get(i);
            IdentifiedObject2 listenerNotification = new IdentifiedObject2(source);
            PrinterSearchThread thread = new PrinterSearchThread(this, listener, listenerNotification);
            thread.start();
        }

    }

    /**
     * Waits for any earlier reader hand-off to settle, then opens the socket under the write
     * semaphore, so no send writes to a half-built connection. The socket is created only when a
     * stream is missing. For example, connectTo("h", 0, 0) allocates a fresh semaphore id,
     * connects to port 389, stores host and port, starts the reader and marks the connection
     * ready.
     */
    private void connectTo(java.lang.String host, int port, int id) throws FormattedException {
        this.awaitThread((Thread)null);
        this.serverShuttingDown = false;
        int semaphoreId = this.acquireWriteSemaphore(id);
        if (port == 0) {
            port = 389;
        }

        try {
            if (this.in == null || this.out == null) {
                if (this.socketFactory != null) {
                    // A factory-made socket does not get soTimeout; only a directly created socket
                    // uses it, and only when it is positive.
                    this.socket = this.socketFactory.createSocket(host, port);
                } else {
                    this.socket = new Socket(host, port);
                    if (this.soTimeout > 0) {
                        this.socket.setSoTimeout(this.soTimeout);
                    }
                }

                this.in = this.socket.getInputStream();
                this.out = this.socket.getOutputStream();
            }
        } catch (IOException e) {
            // The semaphore must be released before throwing, or every later writer would block
            // forever.
            this.releaseWriteSemaphore(semaphoreId);
            throw new FormattedException("CONNECTION_ERROR", new Object[]{host, new Integer(port)}, 91, null, e);
        }

        this.host = host;
        this.port = port;
        // Blocks until readerThread refers to the new thread, or throws if the reader reports a
        // failure first.
        try {
            this.startReader();
        } finally {
            this.releaseWriteSemaphore(semaphoreId);
        }
        this.ready = true;
    }

    /**
     * Passes id 0, so a fresh negative id is allocated; the caller must hand the returned id to
     * releaseWriteSemaphore.
     */
    final int acquireWriteLock() {
        return this.acquireWriteSemaphore(0);
    }

    final synchronized void incrementRefs() {
        ++this.refCount;
    }

    int getMessageId() {
        return this.pendingMessageId;
    }

    void resetMessageId() {
        this.pendingMessageId = 0;
    }

    boolean hasNoMessageId() {
        return this.pendingMessageId == 0;
    }

    final void startReader() throws FormattedException {
        StreamReader reader = new StreamReader(this);
        Thread thread = new Thread(reader);
        // Daemon, so an open connection does not keep the JVM running.
        thread.setDaemon(true);
        thread.start();
        this.awaitThread(thread);
    }

    final SchemaInfo getSchema() {
        return this.schema;
    }

    /**
     * The operation is queued before connecting, so a disconnect during the connect still
     * completes it. A closed connection is reopened only when the operation expects a response and
     * a host was recorded earlier. Any Throwable, including a checked FormattedException, escapes unchanged
     * through sneakyThrow.
     */
    void enqueue(MessageSession operation) {
        try {
            this.pendingOperations.addElement(operation);
            if (operation.hasResponse() && !this.isConnected() && this.host != null) {
                this.connectTo(this.host, this.port, operation.getMessageId());
            }

            if (!this.isConnected()) {
                throw new FormattedException("CONNECTION_CLOSED", new Object[]{this.host, new Integer(this.port)}, 91, null, new IOException());
            } else {
                this.send(operation.getRequest());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    final void setSession(Session session) {
        this.session = session;
    }

    final void removeOperation(MessageSession operation) {
        this.pendingOperations.removeElement(operation);
    }

    /**
     * Serialises the write under the semaphore, keyed by pendingMessageId, or by a fresh id when
     * no id was set.
     */
    void send(LdapMessage message) throws FormattedException {
        int id = this.pendingMessageId;

        // The stream is read before the semaphore is taken; a null stream becomes an IOException
        // and follows the same error path.
        OutputStream stream = this.out;
        id = this.acquireWriteSemaphore(id);

        try {
            if (stream == null) {
                throw new IOException("Output stream not initialized");
            }

            byte[] data = message.getElement().encode(this.encoder);
            stream.write(data, 0, data.length);
            stream.flush();
        } catch (IOException e) {
            // Once disconnect has cleared ready, write failures are expected and are dropped
            // silently.
            if (!this.ready) {
                return;
            }

            if (this.serverShuttingDown) {
                throw new FormattedException("SERVER_SHUTDOWN_REQ", new Object[]{this.host, new Integer(this.port)}, 91, null, e);
            }

            throw new FormattedException("IO_EXCEPTION", new Object[]{this.host, new Integer(this.port)}, 91, null, e);
        } finally {
            this.releaseWriteSemaphore(id);
        }

    }

    void connect(java.lang.String host, int port) throws FormattedException {
        this.connectTo(host, port, 0);
    }

    /**
     * While other holders remain, it decrements refCount and returns a fresh unconnected copy for
     * an explicit close, or null otherwise. With no holders left, it disconnects if connected,
     * using CONNECTION_CLOSED or CONNECTION_FINALIZED as the error, and returns this. Example:
     * refCount 2 with explicitClose false leaves refCount 1 and returns null.
     */
    final synchronized PrinterSearchOwner cloneOrRelease(boolean explicitClose) {
        Object result = null;
        if (this.refCount > 0) {
            --this.refCount;
            if (explicitClose) {
                result = (PrinterSearchOwner)this.copy();
            }
        } else {
            if (this.in != null) {
                String reason = explicitClose ? "CONNECTION_CLOSED" : "CONNECTION_FINALIZED";
                this.disconnect("destroy clone", 0, new TypedMessageException(reason, null, 91, null, null));
            }

            result = this;
        }

        return (PrinterSearchOwner)result;
    }

    /**
     * The duplicate shares only the factory, host and port; it has no socket until it connects.
     */
    Object copy() {
        PrinterSearchOwner duplicate = new PrinterSearchOwner(this.socketFactory);
        duplicate.host = this.host;
        duplicate.port = this.port;
        poolSize = poolSize;
        return duplicate;
    }

    /**
     * A custom socket factory needs the SecurityManager's setFactory permission when a manager is
     * installed; passing null uses defaultFactory without a check.
     */
    PrinterSearchOwner(SocketFactory factory) {
        if (factory != null) {
            SecurityManager securityManager = System.getSecurityManager();
            if (securityManager != null) {
                securityManager.checkSetFactory();
            }

            this.socketFactory = factory;
        } else {
            this.socketFactory = defaultFactory;
        }

    }

    @Override
    protected void finalize() {
        // A null error means operations still queued are completed without an error object.
        this.disconnect("Finalize", 0, null);
    }

    final java.lang.String getHost() {
        return this.host;
    }

    /**
     * Reentrant lock keyed by an int instead of a thread. Id 0 asks for a new id: nextMessageId
     * starts at -1, so the first such call returns -2 and the next -3, and after Integer.MIN_VALUE
     * has been issued the next call returns -1. The holder may reacquire with the same id, raising
     * writeDepth; any other id waits on writeLock until the depth drops to 0.
     */
    final int acquireWriteSemaphore(int id) {
        synchronized(this.writeLock) {
            if (id == 0) {
                int next;
                if (this.nextMessageId == Integer.MIN_VALUE) {
                    next = -1;
                    this.nextMessageId = -1;
                } else {
                    next = this.nextMessageId - 1;
                    this.nextMessageId = next;
                }

                this.nextMessageId = next;
                id = this.nextMessageId;
            }

            while(true) {
                if (this.writeOwner == 0) {
                    this.writeOwner = id;
                    break;
                }

                if (this.writeOwner == id) {
                    break;
                }

                try {
                    this.writeLock.wait();
                } catch (InterruptedException e) {
                }
            }

            ++this.writeDepth;
            return id;
        }
    }

    /**
     * Must be called once per acquire, with the id acquireWriteSemaphore returned; an unowned or
     * mismatched release throws RuntimeException. Only the last release frees the semaphore, and
     * notify then wakes one waiter.
     */
    final void releaseWriteSemaphore(int id) {
        synchronized(this.writeLock) {
            if (this.writeOwner == 0) {
                throw new RuntimeException("Connection.freeWriteSemaphore(" + id + "): semaphore not owned by any thread");
            } else if (this.writeOwner != id) {
                throw new RuntimeException("Connection.freeWriteSemaphore(" + id + "): thread does not own the semaphore, owned by " + this.writeOwner);
            } else {
                --this.writeDepth;
                if (this.writeDepth == 0) {
                    this.writeOwner = 0;
                    this.writeLock.notify();
                }

            }
        }
    }

    void setMessageId(int id) {
        this.pendingMessageId = id;
    }

    /**
     * Connection state is judged only by the input stream, which connectTo sets and disconnect
     * clears.
     */
    final boolean isConnected() {
        return this.in != null;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
