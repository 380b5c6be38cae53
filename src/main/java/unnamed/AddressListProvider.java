package unnamed;

/**
 * Parsed header field that can also supply an address list.
 */
public interface AddressListProvider extends SourceContext {
    BudList getAddressList();
}
