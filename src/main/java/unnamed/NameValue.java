/*
 * Holds a name and content string with an int kind. Only name and content have getters.
 */
package unnamed;

class NameValue {
    private String m_name;
    private String content;
    private int kind;

    NameValue(String m_name, String content, int kind) {
        this.m_name = m_name;
        this.content = content;
        this.kind = kind;
    }

    String getName() {
        return m_name;
    }

    String getValue() {
        return content;
    }
}
