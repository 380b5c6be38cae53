/*
 * Three switch states, each tied to a lowercase string, with fromValue mapping a string back to
 * its state.
 */
package unnamed;

public enum SwitchState
{
    ON("on"),
    OFF("off"),
    DEF("def");

    private final String value;

    SwitchState(String v)
    {
        value = v;
    }

    /**
     * Exact, case-sensitive match; any other string, null included, throws
     * IllegalArgumentException carrying the input.
     */
    public static SwitchState fromValue(String v)
    {
        SwitchState states[] = copyValues();
        for(int i = 0; i < states.length; i++)
            if(states[i].value.equals(v))
                return states[i];

        throw new IllegalArgumentException(v);
    }

    public static SwitchState[] copyValues()
    {
        return values().clone();
    }
}
