/*
 * Holds a non-null string value with a list of parameters, using an empty list when none is given.
 * toString writes the value followed by each parameter after "; ". For example, value v with
 * parameters p1 and p2 gives "v; p1; p2".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ParameterizedValue {

    private final String value;
    private final List parameters;

    ParameterizedValue(final String value_, final List parameters_) {
        if (value_ == null) throw new IllegalArgumentException
                ("Field value not be null");
        this.value = value_;
        // The given list is stored as is rather than copied, so later changes the caller makes to
        // it show up here.
        this.parameters = (parameters_ == null)
                ? new ArrayList()
                : parameters_;
    }

    public List getParameters() {
        // Returns a new list on each call, so changing the result does not change the stored
        // parameters.
        return new ArrayList(parameters);
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        final StringBuilder result = new StringBuilder();

        result.append(value);

        for (final Iterator parmIter = parameters.iterator(); parmIter.hasNext(); ) {
            final KeyValuePair2 parm = (KeyValuePair2) parmIter.next();

            result.append("; ");
            result.append(parm);
        }
        return result.toString();
    }
}
