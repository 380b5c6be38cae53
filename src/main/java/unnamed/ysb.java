/*
 * One row of a printer's alert table as PrinterAlertParser collects it, column by column: mRb is
 * the value of column 2, nRb of column 3, oRb of column 4 or 6 (whichever came last) and pRb of
 * column 5. getAlerts turns the row into an alert code.
 */
package unnamed;

class ysb {

    byte mRb;
    String nRb;
    String oRb;
    String pRb;
}
