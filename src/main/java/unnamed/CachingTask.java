package unnamed;

/**
 * Task that stores its result in the outer SnmpSession.
 */
class CachingTask extends PendingRequest
{

    final SnmpSession outer;

    public CachingTask(SnmpSession outer, ObjectId listener, Object first, ErrorDetail second, VersionedTimeout third, BufferedChannel usbConnection)
    {
        super(outer, listener, first, second, third, usbConnection);
        this.outer = outer;
    }

    /**
     * Registers the request, then stores the handle in the outer session, keyed by this task's
     * request and listener.
     *
     * @param pduHandle            the handle to store.
     */
    @Override
    public synchronized void processHandle(RequestHandle pduHandle)
    {
        super.processHandle(pduHandle);
        PairKey key = new PairKey(target, callback);
        outer.pendingByKey.put(key, pduHandle);
    }
}
