/*
 * Defers parsing its body as a formula until the address list is first asked for, then keeps
 * either the result or the parse failure.
 */
package unnamed;

public class LazyFormula extends ForwardingBody implements AddressListProvider {
    public static final Resolver2 FACTORY = new LazyFormulaFactory();
    private BudList parsedResult;
    private ParseFailureException parseError;
    private boolean parsed = false;

    LazyFormula(final NamedBody body, Capability capability) {
        super(body, capability);
    }

    private void parse() {
        String body = getBody();
        try {
            parsedResult = Parsers.INSTANCE.parseFormula(body, settings);
        }
        catch (ParseFailureException ex) {
            parseError = ex;
        }
        // Set on both outcomes, so a failed parse is not tried again; getAddressList then returns
        // null and the error stays in parseError.
        parsed = true;
    }

    @Override
    public BudList getAddressList() {
        if (!parsed) {
            parse();
        }
        return parsedResult;
    }
}
