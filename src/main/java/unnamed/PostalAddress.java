/*
 * A structured postal address of a contact: post office box, street, city, region, postal code
 * and country, with the formatted text in address.
 */
package unnamed;

public class PostalAddress extends AddressBase {
    public String poBox;
    public String street;
    public String city;
    public String region;
    public String postalCode;
    public String country;
}
