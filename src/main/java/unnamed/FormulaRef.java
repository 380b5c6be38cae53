/*
 * FormulaRef: TODO-DESC
 */
package unnamed;

public interface FormulaRef {
}
