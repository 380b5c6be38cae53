package unnamed;

/**
 * The default <code>Severity</code> interface implementation.
 */
public class Severity2 implements Diagnostic {
    /**
     * The severity's level.
     */
    public int severity;

    /**
     * The severity's category.
     */
    public int code;

    /**
     * The subcode
     */
    public int subcode;

    /**
     * The description
     */
    public String description;

    /**
     * Constructor.
     */
    public Severity2() {
        // All fields start as -1 with a null description, so isDefault is true.
        reset();
    }

    /**
     * Constructor.
     *
     * @param s the output level
     * @param c the severity type
     */
    public Severity2(int s, int c) {
        // A subcode of -1 means no subcode is set.
        this(s, c, -1);
    }

    /**
     * Constructor.
     *
     * @param s  the output level
     * @param c  the severity type
     * @param sc the severity sub-type
     */
    public Severity2(int s, int c, int sc) {
        this(s, c, sc, null);
    }

    /**
     * Constructor.
     *
     * @param s  the output level
     * @param c  the severity type
     * @param sc the severity sub-type
     * @param d  the severity textual description
     */
    public Severity2(int s, int c, int sc, String d) {
        severity = s;
        code = c;
        subcode = sc;
        description = d;
    }

    /**
     * Copy constructor.
     *
     * @param other the <code>Severity</code> to be copied
     */
    public Severity2(Severity2 other) {
        this(other.severity, other.code, other.subcode, other.description);
    }

    /**
     * Returns whether severity, code and subcode all have their default value -1.
     */
    @Override
    public boolean isDefault() {
        return (severity == -1) && (code == -1) && (subcode == -1);
    }

    /**
     * Returns the subcode.
     */
    @Override
    public int getPriority() {
        // getPriority returns the subcode and getCategory returns the category code.
        return subcode;
    }

    /**
     * Returns the severity's level.
     */
    @Override
    public int getSeverity() {
        return severity;
    }

    /**
     * Return the individual <code>Severity</code>'s description
     */
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Returns the category code.
     */
    @Override
    public int getCategory() {
        return code;
    }

    /**
     * Returns <code>true</code> for the category codes -5 to -2.
     */
    @Override
    public boolean isFatal() {
        switch (code) {
            case -2:
            case -3:
            case -4:
            case -5:
                return true;
        }
        return false;
    }

    /**
     * Returns <code>true</code> for negative category codes and codes above 38.
     */
    @Override
    public boolean isRecoverable() {
        // Codes 0 to 38 are disabled.
        return code > 38 || code < 0;
    }

    /**
     * Returns a hash value for the receiver
     */
    @Override
    public int hashCode() {
        // Consistent with equals because the description is left out of both.
        return (severity ^ code ^ subcode);
    }

    /**
     * Equality of severity, code and subcode; the description is ignored.
     * @param o The object to compare against.
     * @return <code>true</code> if both are equal
     */
    @Override
    public boolean equals(Object o) {
        if (o != null) {
            if (o instanceof Severity2) {
                Severity2 other = (Severity2) o;
                return (other.severity == severity) && (other.code == code)
                        && (other.subcode == subcode);
            }
        }
        return false;
    }

    /**
     * Compares by severity, code, subcode and then description, where a
     * <code>null</code> description is smaller than any other.
     *
     * @param o The Object to compare this <code>Severity2</code> against.
     * @return a negative value if <code>this</code> is smaller, 0 if they're equal, and a positive value if <code>this</code> is greater
     */
    @Override
    public int compareWith(Diagnostic o) {
        // Throws ClassCastException for any other Diagnostic implementation.
        Severity2 other = (Severity2) o;
        // Subtraction can overflow for values far apart, such as Integer.MIN_VALUE and 1, and then
        // gives the wrong sign.
        int result = severity - other.severity;
        if (result == 0) {
            result = code - other.code;
        }
        if (result == 0) {
            result = subcode - other.subcode;
        }
        if (result == 0) {
            if (description != null) {
                if (other.description != null) {
                    result = description.compareTo(other.description);
                } else {
                    result = 1;
                }
            } else if (other.description != null) {
                result = -1;
            }
        }

        return result;
    }

    /**
     * Returns a copy of this <code>Severity</code>.
     */
    @Override
    public Diagnostic clone() {
        return new Severity2(this);
    }

    /**
     * Resets the default values
     */
    public void reset() {
        severity = -1;
        code = -1;
        subcode = -1;
        description = null;
    }
}
