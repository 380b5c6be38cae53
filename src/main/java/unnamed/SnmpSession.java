/*
 * Sends requests to targets through a registry-based dispatcher, either blocking the caller until
 * a reply arrives or returning at once and reporting the reply through a callback, and routes
 * inbound events back to the request waiting for them or on to listeners. A blocking send parks
 * the thread on a ResponseHolder monitor until a result is set, then removes the PendingRequest
 * stored in pendingRequests under the handle that sendRequest returned. processEvent is the
 * inbound path: one event type completes a pending request through its callback, another goes to
 * pduHandler, and every other type goes to listeners. The timer is created on the first confirmed
 * send, and close shuts the channels, cancels the timer and fails every request still pending.
 */
package unnamed;

import java.net.SocketException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class SnmpSession implements Handler3, ChangeListener6
{
  /**
   * Stays null until the first confirmed send calls ensureTimer; close sets it back to null.
   */
  TimerScheduler timer;
  /**
   * While this is null, firePduEvent delivers nothing.
   */
  private transient Vector listeners;
  /**
   * Maps a RequestHandle to its PendingRequest; processEvent reads it while holding the map's
   * lock, and sendAndWait and finish remove entries from it.
   */
  Map pendingRequests = new Hashtable(50);
  /**
   * Maps a PairKey built from a PDU and its listener to the RequestHandle, so finish can find the
   * request to cancel.
   */
  Map pendingByKey = new Hashtable(50);
  ValueMapper config = new PassThroughLongFunction();
  /**
   * Used only by close, which calls closeAll on it when it is set.
   */
  private RequestDispatcher cleanupTask = null;

  /**
   * Receives the events of type -88 that processEvent hands to it.
   */
  private PduDispatcher pduHandler = new PduHandler(this);
  /**
   * Holds the channels and the registered handlers; sendRequest delegates to it, and addTarget
   * installs it as each channel's handler.
   */
  ProtocolRegistry dispatcher = new Registry4();

  public SnmpSession()
  {
  }

  public SnmpSession(BufferedChannel paramSnmpTransport)
  {
    // Handlers are registered before the channel is attached, so the dispatcher can handle traffic
    // as soon as the channel is added.
    this();
    initProtocols();
    if (paramSnmpTransport != null)
      addTarget(paramSnmpTransport);
  }

  /**
   * Unconfirmed requests are sent once and return null. Confirmed requests send a PendingRequest
   * bound to responseHolder, carrying retryCount, and block until the holder has a result, which
   * is then returned.
   */
  private ProcessEvent sendAndWait(Context4 request, VersionedTimeout target, BufferedChannel channel, int retryCount)
          throws SnmpException {
    ProcessEvent eventResult = null;

    // 1. Not confirmed type - send & finish
    if (!request.isConfirmed()) {
      sendRequest(request, target, channel, null);
    }
    // 2. Confirmed type - async send & wait
    else {
      // Create the timer on first use
      if (timer == null)
        ensureTimer();
      ResultHolder responseHolder = new ResultHolder();
      PendingRequest removed;
      // wait() needs this monitor, and the request is sent while the thread holds it.
      synchronized (responseHolder) {
        // Add pending request
        final PendingRequest pending = new PendingRequest(this, responseHolder, target, request, target, channel);
        pending.retryCount = retryCount;
        final RequestHandle handle = sendRequest(request, target, channel, pending);
        try {
          // Wait until the response is processed
          while (responseHolder.getResult() == null) {
            responseHolder.wait();
          }
          removed = (PendingRequest)pendingRequests.remove(handle);
          if (Log.isInfoEnabled())
            Log.logInfo("Removed pending request with handle: " + handle);
          pending.markFinished();
          pending.cancel();
        }
        catch (InterruptedException e) {
          Log.logThrowable(e);
          pending.markFinished();
          pending.cancel();
          removed = (PendingRequest)pendingRequests.remove(handle);
          if (removed != null) {
            removed.markFinished();
            removed.cancel();
          }
          // Catching InterruptedException clears the thread's interrupt flag, so it is set again
          // here for the callers.
          Thread.currentThread().interrupt();
        }
        finally {
          // Runs whenever pending.finished is still false on leaving the block, removing the entry
          // so the handle does not stay in pendingRequests.
          if (!pending.finished) {
            removed = (PendingRequest)pendingRequests.remove(handle);

            if (removed != null) {
              removed.markFinished();
              removed.cancel();
            }

          }

        }
      }

      if (removed != null) {
        removed.markFinished();
        removed.cancel();
      }
      // Read straight from the field; the value is null when the wait was interrupted before a
      // result arrived.
      eventResult = responseHolder.result;
    }

    return eventResult;
  }

  /**
   * The lock plus the second null check stop two threads from each creating a timer.
   */
  private synchronized void ensureTimer() {
    if (timer == null)
      timer = Registry.getScheduler().create();
  }

  public UserRegistry getSystemInfo() {
    // The cast throws ClassCastException if the handler at entry 3 is not a SnmpGroup; the method
    // returns null when no handler is registered there.
    SnmpGroup localProtocolHandler = (SnmpGroup)getEntry(3);
    return localProtocolHandler != null ? (UserRegistry)localProtocolHandler.getElement(3) : null;
  }

  public Object getEntry(int paramInt)
  {
    return this.dispatcher.getEntry(paramInt);
  }

  public ProcessEvent send(Context4 paramPDU, VersionedTimeout paramSnmpTarget)
          throws SnmpException
  {
    return send(paramPDU, paramSnmpTarget, null);
  }

  public ProcessEvent send(Context4 paramPDU, VersionedTimeout paramSnmpTarget, BufferedChannel paramSnmpTransport)
          throws SnmpException
  {
    // Blocking send with a retry count of 2.
    return sendAndWait(paramPDU, paramSnmpTarget, paramSnmpTransport, 2);
  }

  /**
   * A V3Target passes its own security model, user name and level. A CommunityTarget derives the
   * model from its version: version 0 gives 1, and any other version, for example 1, gives 2; the
   * level is fixed at 1. Any other target type sends nothing and returns null.
   */
  protected RequestHandle sendRequest(Context4 paramPDU, VersionedTimeout paramSnmpTarget, BufferedChannel paramSnmpTransport, RequestContext paramPendingRequest)
          throws SnmpException
  {
    RequestHandle localRequestHandle = null;
    if ((paramSnmpTarget instanceof V3Target)) {
      V3Target localUserTarget = (V3Target)paramSnmpTarget;
      localRequestHandle = this.dispatcher.send(paramSnmpTransport, localUserTarget.getAddress(), localUserTarget.getVersion(), localUserTarget.getSecurityModel(), localUserTarget.getUserName().getValue(), localUserTarget.getSecurityLevel(), paramPDU, true, paramPendingRequest);
    }
    else if ((paramSnmpTarget instanceof CommunityTarget)) {
      CommunityTarget localIaxTransport = (CommunityTarget)paramSnmpTarget;
      int i = localIaxTransport.getVersion() == 0 ? 1 : 2;
      localRequestHandle = this.dispatcher.send(paramSnmpTransport, localIaxTransport.getAddress(), localIaxTransport.getVersion(), i, localIaxTransport.getCommunity().getValue(), 1, paramPDU, true, paramPendingRequest);
    }

    return localRequestHandle;
  }

  public void addTarget(BufferedChannel paramSnmpTransport)
  {
    // Making the dispatcher the channel's handler routes inbound data through the dispatcher to
    // processEvent.
    this.dispatcher.addChannel(paramSnmpTransport);
    paramSnmpTransport.setHandler(this.dispatcher);
  }

  @Override
  public void processEvent(PduEvent paramPduEvent)
  {
    // Events of type -94 are matched by handle to a pending request, and that request's callback
    // is invoked outside the map lock. Events of type -88 go to pduHandler, and every other type
    // goes to the listeners.
    RequestHandle localRequestHandle = paramPduEvent.getHandle();
    Context4 localContext4 = paramPduEvent.getRequest();
    if (localContext4.getType() == -94) {
      paramPduEvent.setHandled(true);
      if (Log.isInfoEnabled())
        Log.logInfo("Looking up pending request with handle " + localRequestHandle);
      PendingRequest localPendingRequest;
      // The lookup and markResponded happen together under the map's lock, so no other code
      // holding that lock can see the request between the two steps.
      synchronized (this.pendingRequests) {

        localPendingRequest = (PendingRequest)this.pendingRequests.get(localRequestHandle);
        if (localPendingRequest != null)
          localPendingRequest.markResponded();
      }
      // An unmatched response is dropped, and the warning is written only when debug logging is
      // enabled.
      if (localPendingRequest == null) {
        if (Log.isDebugEnabled())
          Log.logWarn("Received response that cannot be matched to any outstanding request, address=" + paramPduEvent.getAddress() + ", requestID=" + localContext4.getRequestId());

      }
      else
        localPendingRequest.callback.onResponse(new ProcessEvent(this, paramPduEvent.getAddress(), localPendingRequest.target, localContext4, localPendingRequest.userObject));

    }
    else if (localContext4.getType() == -88) {
      paramPduEvent.setHandled(true);
      this.pduHandler.handle(localRequestHandle, paramPduEvent);
    } else {
      if (Log.isInfoEnabled())
        Log.logInfo("Fire process PDU event: " + paramPduEvent.toString());
      firePduEvent(paramPduEvent);
    }
  }

  //非block
  @Override
  public void process(Context4 paramPDU, VersionedTimeout paramSnmpTarget, Object paramObject, ObjectId paramResponseListener)
          throws SnmpException
  {
    // Non-blocking: the call returns as soon as the request is sent, using a null channel.
    sendAsync(paramPDU, paramSnmpTarget, null, paramObject, paramResponseListener);
  }

  public void sendAsync(Context4 paramPDU, VersionedTimeout paramSnmpTarget, BufferedChannel paramSnmpTransport, Object paramObject, ObjectId paramResponseListener)
          throws SnmpException
  {
    // A confirmed request carries an AsyncResponder that holds the listener and user object, so
    // the reply is delivered by callback instead of by blocking the caller.
    if (!paramPDU.isConfirmed()) {
      sendRequest(paramPDU, paramSnmpTarget, paramSnmpTransport, null);
    }
    else {
      if (timer == null)
        ensureTimer();
      sendRequest(paramPDU, paramSnmpTarget, paramSnmpTransport, new AsyncResponder(this, paramResponseListener, paramObject, paramPDU, paramSnmpTarget, paramSnmpTransport));
    }
  }

  @Override
  public void finish(Context4 paramPDU, ObjectId paramResponseListener)
  {
    // The request is found through its PDU and listener pair. If no handle was recorded, the
    // method only logs.
    PairKey localPairKey = new PairKey(paramPDU, paramResponseListener);
    RequestHandle requestHandle = (RequestHandle)this.pendingByKey.remove(localPairKey);
    if (Log.isInfoEnabled())
      Log.logInfo("Cancelling pending request with handle " + requestHandle);
    if (requestHandle != null) {
      PendingRequest localPendingRequest = (PendingRequest)this.pendingRequests.remove(requestHandle);
      if (localPendingRequest != null)
        synchronized (localPendingRequest) {
          localPendingRequest.markFinished();
          localPendingRequest.cancel();
        }
    }
  }

  protected void firePduEvent(PduEvent paramPduEvent)
  {
    if (this.listeners != null) {
      Vector localVector = this.listeners;
      int i = localVector.size();
      // Listeners are called in index order, and delivery stops at the first listener that
      // consumes the event.
      for (int j = 0; j < i; j++) {
        ChangeListener6 localPduListener = (ChangeListener6)localVector.get(j);
        localPduListener.processEvent(paramPduEvent);
        if (paramPduEvent.isConsumed())
          break;
      }
    }
  }

  public void close() {
    // Channels are closed first, then the timer is cancelled. After that, each request still
    // pending gets a ProcessEvent with a null address, a null response and an
    // InterruptedException, which wakes any blocked sender through its callback. Entries are not
    // removed from the map here.
    Iterator localIterator1 = this.dispatcher.getChannels().iterator();
    while (localIterator1.hasNext()) {
      BufferedChannel localSnmpTransport = (BufferedChannel)localIterator1.next();
      if (localSnmpTransport.isOpen()) {
        localSnmpTransport.close();
      }
    }
    TimerScheduler localTimer = this.timer;
    // Clearing the field before cancelling means a later confirmed send builds a new timer through
    // ensureTimer.
    this.timer = null;
    if (localTimer != null) {
      localTimer.cancel();
    }
    Iterator localIterator2 = new Vector(this.pendingRequests.values()).iterator();
    while (localIterator2.hasNext()) {
      PendingRequest localPendingRequest = (PendingRequest)localIterator2.next();
      ProcessEvent localProcessEvent = new ProcessEvent(this, null, localPendingRequest.target, null, localPendingRequest.userObject, new InterruptedException("Snmp session has been closed"));

      localPendingRequest.callback.onResponse(localProcessEvent);
    }
    if (this.cleanupTask != null)
      this.cleanupTask.closeAll();
  }

  /**
   * The method is final, so the constructor's call cannot reach a subclass override. The session
   * registers itself first, then the other handlers, and the Mib singleton is loaded last.
   */
  protected final void initProtocols() {
    this.dispatcher.register(this);
    this.dispatcher.register(new ContextHolder2());
    this.dispatcher.register(new Owner2());
    this.dispatcher.register(new SnmpGroup());
    Mib.getInstance().load();
  }

  public void reconnect()
          throws SocketException
  {
    // Only channels that report closed are reconnected; the first SocketException stops the loop
    // for the remaining channels.
    Iterator localIterator = this.dispatcher.getChannels().iterator();
    while (localIterator.hasNext()) {
      BufferedChannel localSnmpTransport = (BufferedChannel)localIterator.next();
      if (!localSnmpTransport.isOpen())
        localSnmpTransport.reconnect();
    }
  }
}
