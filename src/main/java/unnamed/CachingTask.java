package unnamed;

/**
 * Task that stores its result in the outer SnmpSession.
 */
class CachingTask extends ResourceTask
{

    final SnmpSession outer;

    public CachingTask(SnmpSession outer, ChangeListener3 listener, Object first, ErrorDetail second, Versioned third, UsbConnection usbConnection)
    {
        super(outer, listener, first, second, third, usbConnection);
        this.outer = outer;
    }

    /**
     * Stores the handle in the outer session, keyed by this task's key.
     *
     * @param pduHandle            the handle to store.
     */
    @Override
    protected void registerHandle(PduHandle pduHandle)
    {
        ResourceKey key = new ResourceKey(first, second);
        outer.pendingHandles.put(key, pduHandle);
    }
}
