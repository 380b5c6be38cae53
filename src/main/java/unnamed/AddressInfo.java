/*
 * Plain holder pairing an address string with a one-byte type code.
 */
package unnamed;

public class AddressInfo
{
    public String address;
    public byte type;
}
