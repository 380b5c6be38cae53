/*
 * The controls of an LDAP message: context tag 0, constructed, holding ControlEntry sequences.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ControlList extends SequenceOf {
    public static final AsnTag TAG = new AsnTag(2, true, 0);

    public ControlList() {
        super(5);
        setTag(TAG);
    }

    /**
     * Each decoded element is a plain sequence; it is rebuilt as a ControlEntry.
     */
    public ControlList(AsnDecoder decoder, InputStream in, int length) throws IOException {
        super(decoder, in, length);
        setTag(TAG);
        for (int i = 0; i < size(); i++) {
            Atom[] parts = getChild(i) instanceof SequenceNode ? ((SequenceNode) getChild(i)).getChildren()
                    : ((BaseSequenceType) getChild(i)).getElements();
            ControlEntry entry = new ControlEntry((OctetString) parts[0], new BooleanValue(false), null);
            for (int j = 1; j < parts.length; j++) {
                entry.addChild(parts[j]);
            }
            setChild(i, entry);
        }
    }
}
