/*
 * The value of one action argument, kept as user data on the argument's XML node.
 */
package unnamed;

public class ArgumentValue extends TargetHolder {
    private String value = "";

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
