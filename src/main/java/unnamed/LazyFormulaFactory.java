/*
 * Wraps each address list field in a new LazyFormula, which parses it by the RFC 822 grammar.
 */
package unnamed;

final class LazyFormulaFactory implements Resolver2 {

    @Override
    public AddressListProvider resolve(NamedBody body, Capability capability) {
        return new LazyFormula(body, capability);
    }
}
