/*
 * Pairs a name with a Vector of values. Both fields are public and stay null until assigned.
 */
package unnamed;

import java.util.Vector;

public class NamedVectorHolder
{
    public Vector values;
    public String name;
}
