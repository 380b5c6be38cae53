/*
 * TODO ParsedFormula
 */
package unnamed;

public class ParsedFormula {
}
