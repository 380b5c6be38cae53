package unnamed;

/**
 * Print handler that can also supply an address list.
 */
public interface AddressListProvider extends PrintHandler {
    AddressList getAddressList();
}
