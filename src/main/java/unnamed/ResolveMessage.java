/*
 * The answer of an address resolve task to its listener: the address that was resolved ("" when
 * none) and the printer that it belongs to, if the document holds one.
 */
package unnamed;

class ResolveMessage {
    final AddressResolveTask source;
    PrintJob printJob;
    String address;

    ResolveMessage(AddressResolveTask source) {
        this.source = source;
    }
}
