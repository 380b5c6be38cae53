/*
 * One LDAP control on the wire: a SEQUENCE of the control type (an OID string), the criticality
 * (left out when false) and the optional control value.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ControlEntry extends SequenceNode {
    public ControlEntry(OctetString controlType, BooleanValue criticality, OctetString controlValue) {
        super(3);
        addChild(controlType);
        if (criticality.booleanValue()) {
            addChild(criticality);
        }
        if (controlValue != null) {
            addChild(controlValue);
        }
    }

    public ControlEntry(AsnDecoder decoder, InputStream in, int length) throws IOException {
        super(decoder, in, length);
    }

    public final OctetString getControlType() {
        return (OctetString) getChild(0);
    }

    /**
     * False when the criticality was left out.
     */
    public final BooleanValue getCriticality() {
        if (size() > 1 && getChild(1) instanceof BooleanValue) {
            return (BooleanValue) getChild(1);
        }
        return new BooleanValue(false);
    }

    /**
     * An empty value when none was given.
     */
    public final OctetString getControlValue() {
        if (size() > 2) {
            return (OctetString) getChild(2);
        }
        if (size() > 1 && getChild(1) instanceof OctetString) {
            return (OctetString) getChild(1);
        }
        return new OctetString(new byte[0]);
    }
}
