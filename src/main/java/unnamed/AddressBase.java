/*
 * An address of a contact as one text; type indexes the writer's table (Work, Home, Other,
 * Custom). PostalAddress adds the structured parts.
 */
package unnamed;

public class AddressBase {
    public byte type;
    public String address;
}
