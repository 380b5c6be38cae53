package unnamed;

import java.util.Hashtable;

/**
 * Named integer constraints for one node. Names are lower-cased, so "T" and "t" refer to the same
 * value.
 */
public class ConstraintVars {

    String nodeName; // node name reported in error messages

    private Hashtable values = new Hashtable();

    private void logError(String msg) {
        DebugLog2.log(11, "!!!oops ConstraintVars: %s\n", msg);
    }

    // get the value defined; if there is none, return 0 or a value
    // computed where possible for b, ctrx and ctry
    int resolveValue(String name, DiagramBox square) {
        // An unknown name with no derivation is logged and resolves to 0.
        int x = 0;
        String n = name.toLowerCase();
        Integer g;
        g = (Integer) values.get(n);
        if (g == null) {
            if (n.equals("b")) {
                // b not yet defined: might be computed with t+h
                if (hasValue("h")) {
                    if (hasValue("t")) // t might not be defined !
                        x += get("t");
                    // For example, t = 10 and h = 30 give b = 40; without t, b = h.
                    return x + get("h");
                }
            } else if (n.equals("primfontsz")) {
                return 65;
            } else if (n.equals("ctrx")) {
                if (!hasValue("l") && !hasValue("y"))
                    return square.centerX;
            } else if (n.equals("ctry") && hasValue("h")) {
                // ctry: t + h/2
                if (hasValue("t"))
                    x += get("t");
                // For example, t = 10 and h = 30 give ctry = 25. Integer division rounds odd
                // heights down.
                return x + get("h") / 2;

            }

            logError("Constraint with no value: " + n + " node:" + nodeName);
        } else
            x = g.intValue();

        return x;
    }

    boolean hasValue(String name) {
        String n = name.toLowerCase();
        return values.get(n) != null;
    }

    int get(String name) {
        return resolveValue(name, null);
    }

    void set(String name, int val) {
        String n = name.toLowerCase();
        // Setting a name again replaces its previous value.
        values.put(n, new Integer(val));
    }

}
