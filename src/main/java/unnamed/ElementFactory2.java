/*
 * Resolves each name and capability pair to a new LazyFieldParser.
 */
package unnamed;

final class ElementFactory2 implements Resolver2 {

    @Override
    public AddressListProvider resolve(NamedBody entityName, Capability flow) {
        return new LazyFieldParser(entityName, flow);
    }
}
