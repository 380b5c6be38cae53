/*
 * An SNMP table read through SnmpRequest whose variable bindings are handed on as VarBinds: a
 * binding is decoded when its OID starts with the MIB2 prefix (subclasses may ask for more).
 */
package unnamed;

abstract class PrefixMatcher extends SnmpRequest {

    protected static final byte[] prefix = MIB2_OID_PREFIX;

    protected PrefixMatcher(String host, String root) {
        super(host, root);
    }

    protected static final boolean startsWithPrefix(byte[] data) {
        return startsWithMib2(data);
    }

    protected boolean matches(byte[] data) {
        return startsWithPrefix(data);
    }

    protected abstract void decodeVarBind(byte[] oid, int offset, VarBind binding);

    @Override
    protected final boolean hasMib2Prefix(byte[] oid) {
        return matches(oid);
    }

    @Override
    protected final void handleBinding(byte[] oid, int offset, Problem binding) {
        decodeVarBind(oid, offset, binding);
    }
}
