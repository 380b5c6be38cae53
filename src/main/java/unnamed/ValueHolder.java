/*
 * Plain holder for a cell value as type, text, numbers or formula reference.
 */
package unnamed;

public class ValueHolder {
   String type;
   FormulaRef formulaRef;
   String text;
   Double number;
   Double secondNumber = null;
}
