/*
 * One row of a printer's interpreter table (prtInterpreterTable, 1.3.6.1.2.1.43.15) as
 * PrinterAlertParser collects it, column by column: langFamily is the value of column 2, langLevel
 * of column 3, version of column 4 or 6 (whichever came last) and description of column 5.
 * getAlerts turns the row into an alert code.
 */
package unnamed;

class InterpreterEntry {

    byte langFamily;
    String langLevel;
    String version;
    String description;
}
