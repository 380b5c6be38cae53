package unnamed;

/**
 * Parses its body as a formula lazily, on first request.
 */
public class MathFormulaField extends BaseParsedResource implements FormulaProvider {
    public static final PartFactory FACTORY = new FormulaFieldFactory();
    private FormulaException parseError;
    private MathElement formula;
    private boolean parsed = false;

    MathFormulaField(NamedBody parent, ContentDecoder resource) {
        super(parent, resource);
    }

    /**
     * Parses the body as a formula; a parse failure is kept in {@code parseError}.
     */
    private void parse() {
        // Parsing runs at most once. On failure the formula stays null and the exception is kept
        // in parseError.
        String eqn = getBody();
        try {
            formula = FormulaParser.DEFAULT.parse(eqn, settings);
        } catch (FormulaException exception) {
            parseError = exception;
        }
        // Set on failure too, so a failed parse is never retried.
        parsed = true;
    }

    @Override
    public MathElement getFormula() {
        if (!parsed) {
            parse();
        }
        return formula;
    }
}
