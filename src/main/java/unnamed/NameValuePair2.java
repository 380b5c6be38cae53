/*
 * Holds a name, a value and an integer priority, all fixed at construction. Name and value are
 * exposed through package-private getters.
 */
package unnamed;

class NameValuePair2
{

    private String m_name;
    private String value;
    private int priority;

    NameValuePair2(String name, String value, int priority)
    {
        m_name = name;
        this.value = value;
        this.priority = priority;
    }

    String getName()
    {
        return m_name;
    }

    String getValue()
    {
        return value;
    }
}
