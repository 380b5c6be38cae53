/*
 * An e-mail address of a contact; type indexes the writer's table (Work, Home, Other, Custom).
 */
package unnamed;

public class Email {
    public byte type;
    public String address;
}
