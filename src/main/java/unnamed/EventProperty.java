/*
 * One property of a UPnP event notification: the name of a state variable and its new value.
 */
package unnamed;

public class EventProperty {
    private String name = "";
    private String value = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
