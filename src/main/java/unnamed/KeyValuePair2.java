/*
 * Name and value string pair that renders itself as name=value.
 */
package unnamed;

public class KeyValuePair2
{
    public String name;
    public String value;

    public KeyValuePair2()
    {
    }

    public KeyValuePair2(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    /**
     * Appends to the caller's builder so that several pairs can be joined, and a null field prints
     * as null.
     */
    public void appendTo(StringBuilder sb)
    {
        sb.append(name);
        sb.append("=");
        sb.append(value);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        appendTo(sb);
        return sb.toString();
    }
}
