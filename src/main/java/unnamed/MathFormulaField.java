/*
 * Exposes the resource body as a parsed formula, parsing lazily on the first getAddressList call
 * and caching the result for later calls.
 */
package unnamed;

public class MathFormulaField extends BaseParsedResource implements AddressListProvider {
    public static final PartFactory FACTORY = new FormulaFieldFactory();
    private ParseFailureException parseError;
    private BudList formula;
    private boolean parsed = false;

    MathFormulaField(NamedBody parent, ContentDecoder resource) {
        super(parent, resource);
    }

    /**
     * Parses the body as a formula; a parse failure is kept in {@code parseError}.
     */
    private void parse() {
        String eqn = getBody();
        try {
            // A strict default style enables Capability.DEFAULT; otherwise parsing uses
            // Capability.NONE.
            formula = Parsers.INSTANCE.parseFormula(eqn,
                    defaultStyle.isStrict() ? Capability.DEFAULT : Capability.NONE);
        } catch (ParseFailureException exception) {
            parseError = exception;
        }
        // Set even after a failure, so a bad body is parsed only once and getAddressList then
        // keeps returning null.
        parsed = true;
    }

    @Override
    public BudList getAddressList() {
        if (!parsed) {
            parse();
        }
        return formula;
    }
}
