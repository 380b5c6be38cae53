/*
 * The formula that a cell value in ValueHolder refers to.
 */
package unnamed;

public class FormulaRef {
}
