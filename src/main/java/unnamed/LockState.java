/*
 * Maps four lock states to their string forms; fromValue needs an exact, case-sensitive match and
 * throws IllegalArgumentException for unknown or null input, and copyValues returns a new array
 * each time.
 */
package unnamed;

public enum LockState
{
    SDT_LOCKED("sdtLocked"),
    CONTENT_LOCKED("contentLocked"),
    UNLOCKED("unlocked"),
    SDT_CONTENT_LOCKED("sdtContentLocked");

    private final String value;

    LockState(String v)
    {
        this.value = v;
    }


    public static LockState fromValue(String s)
    {
        LockState[] states = copyValues();
        for (int i = 0; i < states.length; i++)
        {
            if (states[i].value.equals(s))
                return states[i];
        }
        throw new IllegalArgumentException(s);
    }

    public static LockState[] copyValues()
    {
        return values().clone();
    }
}
