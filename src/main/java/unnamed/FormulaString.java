/*
 * A component spec whose formula text is parsed once, at construction, so parse failures surface
 * in the constructor.
 */
package unnamed;

public class FormulaString extends ComponentSpec {

    private final ParsedFormula formula;

    public FormulaString(String formula) {
        super(SocketConstants.HCF);
        this.formula = ParsedFormula.parse(formula);
    }

    public ParsedFormula getFormula() {
        return formula;
    }

    @Override
    public String toString() {
        // Rendered as type, colon, formula, then a semicolon.
        return getPartType().toString() + ":" + formula.toString() + ';';
    }
}
