/*
 * Lists four directions, each tied to a lower-case text value that fromValue matches exactly.
 */
package unnamed;

public enum Direction2
{
    ABOVE("above"),
    BELOW("below"),
    LEFT("left"),
    RIGHT("right");
    private final String value;

    Direction2(String s)
    {
        value = s;
    }

    public static Direction2 fromValue(String s)
    {
        Direction2 directions[] = valuesCopy();
        for(int i = 0; i < directions.length; i++)
            if(directions[i].value.equals(s))
                return directions[i];

        // Matching is case-sensitive, so any other string, including null, ends here with that
        // string as the message.
        throw new IllegalArgumentException(s);
    }

    public static Direction2[] valuesCopy()
    {
        return values().clone();
    }
}
