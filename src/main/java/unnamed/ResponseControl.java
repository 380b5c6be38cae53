/*
 * An LDAP control: an OID, a criticality flag and an optional value. Response controls are built
 * as the class registered for their OID, when there is one.
 */
package unnamed;

public class ResponseControl implements Cloneable {
    private static NamedClassVector registeredControls = new NamedClassVector(5, 5);

    private ControlEntry control;

    public ResponseControl(String oid, boolean critical, byte[] value) {
        if (oid == null) {
            throw new IllegalArgumentException("An OID must be specified");
        }
        control = new ControlEntry(new OctetString(oid), new BooleanValue(critical),
                value == null ? null : new OctetString(value));
    }

    public Object clone() {
        ResponseControl copy;
        try {
            copy = (ResponseControl) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e.toString());
        }
        byte[] value = getValue();
        copy.control = new ControlEntry(new OctetString(getID()), new BooleanValue(isCritical()),
                value == null ? null : new OctetString(value.clone()));
        return copy;
    }

    public String getID() {
        return control.getControlType().stringValue();
    }

    public byte[] getValue() {
        byte[] value = control.getControlValue().byteValue();
        return value.length == 0 ? null : value;
    }

    protected void setValue(byte[] value) {
        control = new ControlEntry(control.getControlType(), control.getCriticality(), new OctetString(value));
    }

    public boolean isCritical() {
        return control.getCriticality().booleanValue();
    }

    ControlEntry getControlEntry() {
        return control;
    }

    public static void registerControl(String oid, Class controlClass) {
        registeredControls.registerResponseControl(oid, controlClass);
    }

    static NamedClassVector getRegisteredControls() {
        return registeredControls;
    }
}
