/*
 * One row of the printer's alert table as SNMP walks it: its type, code, subcode and description,
 * filled column by column. The type and codes stay -1 until their column is read.
 */
package unnamed;

class ConsoleEntry {
    final PrtConsoleTable owner;
    int type = -1;
    int code = -1;
    int subcode = -1;
    String description;

    ConsoleEntry(PrtConsoleTable owner) {
        this.owner = owner;
    }
}
