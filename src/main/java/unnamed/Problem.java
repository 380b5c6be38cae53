/*
 * A variable binding as the printer MIB tables and walks name it: an ObjectIdentifier and its
 * value.
 */
package unnamed;

public class Problem extends VarBind {

    private static final long serialVersionUID = 1L;

    public Problem() {
        super(new ObjectIdentifier());
    }

    public Problem(ObjectIdentifier oid) {
        super(oid);
    }

    public Problem(ObjectIdentifier oid, AsnValue value) {
        super(oid, value);
    }

    public ObjectIdentifier getOid() {
        AuthInfo oid = super.getOid();
        return oid instanceof ObjectIdentifier ? (ObjectIdentifier) oid : new ObjectIdentifier(oid.getSubIds());
    }

    public ObjectIdentifier getObjectIdentifier() {
        return getOid();
    }

    public Object copy() {
        return new Problem(getObjectIdentifier(), (AsnValue) getVariable().copy());
    }
}
