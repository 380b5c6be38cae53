/*
 * The response-control classes registered by OID, as ClassBinding entries; findControlClass gives
 * the class that a control with that OID is built as.
 */
package unnamed;

import java.util.Vector;

public class NamedClassVector extends Vector {
    public NamedClassVector(int initialCapacity, int increment) {
        super(initialCapacity, increment);
    }

    public final synchronized void registerResponseControl(String oid, Class controlClass) {
        addElement(new ClassBinding(this, oid, controlClass));
    }

    /**
     * Null when no class is registered under the OID.
     */
    public final synchronized Class findControlClass(String oid) throws NoSuchFieldException {
        for (int i = 0; i < size(); i++) {
            ClassBinding binding = (ClassBinding) elementAt(i);
            if (binding.name.equals(oid)) {
                return binding.type;
            }
        }
        return null;
    }
}
