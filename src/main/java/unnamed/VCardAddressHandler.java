/*
 * Copies one parsed address entry into a new Email and adds it to the record, using the entry's
 * type parameters to set the type code and the preferred flag.
 */
package unnamed;

import java.util.Iterator;

class VCardAddressHandler implements FieldSetter {

    @Override
    public void visit(GlyphShape data, ShapeSource ae) {
        Email ea = new Email();
        ea.type = 2;  // default
        boolean pref = false;
        // The last WORK, HOME or X- parameter decides the type, and unknown values leave it at 2.
        for (Iterator iter = ae.parameters.iterator(); iter.hasNext();) {
            String type = (String) iter.next();
            if (type.equals("WORK")) ea.type = 0;
            else if (type.equals("HOME")) ea.type = 1;
            else if (type.equals("PREF")) pref = true;
            else if (type.startsWith("X-")) ea.type = 3;
        }
        ea.address = ae.value;
        // a preferred address goes to the front of the list
        if (pref) data.emails.add(0, ea);
        else data.emails.add(ea);
    }
    
}
