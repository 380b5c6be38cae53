package unnamed;

abstract class MibTableBase extends SnmpRequest {

	protected MibTableBase(String objid, String mibPrefix)
	{
		super(objid, mibPrefix);
	}

    /**
     * An id that is exactly the MIB2 prefix passes. Without the prefix the result is false
     * whatever the length.
     */
    private static final boolean isValidPrefix(byte[] objid) {
        boolean ret = startsWithMib2(objid);
        if (ret && objid.length > MIB2_OID_PREFIX.length) {
            if (objid[MIB2_OID_PREFIX.length] == 43) {
                ret = true;
            }
            else
                ret = false;
        }
        return ret;
    }

	/**
	 * Checks the object id for the MIB2 prefix; when more bytes follow
	 * the prefix, the next one must be 43.
	 *
	 * @param objid byte[]
	 * @return boolean
	 */
	@Override
	protected boolean hasMib2Prefix(byte[] objid)
	{
		return isValidPrefix(objid);
	}
}
