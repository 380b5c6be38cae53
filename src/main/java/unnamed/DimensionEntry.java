/*
 * One named value of a VML shape formula (width, height, xcenter, ...) and its operand code in
 * ElementConverter.dimensionTable. parseSymbol turns one formula operand into the code that the
 * guide table keeps: a name from the table, #n for adjust value n, @n for guide n, or a number.
 * Bit 0x20000 marks an operand that is a reference rather than a plain number.
 */
package unnamed;

class DimensionEntry {
    String name;
    int code;

    DimensionEntry(String name, int code) {
        this.name = name;
        this.code = code;
    }

    /** Returns the operand code of s, or -1 when s is none of the forms above. */
    static int parseSymbol(String s) {
        if (s == null || s.length() == 0) {
            return -1;
        }
        try {
            if (s.charAt(0) == '#') {
                return 0x20000 | (0x147 + Integer.parseInt(s.substring(1)));
            }
            if (s.charAt(0) == '@') {
                return 0x20000 | (0x400 + Integer.parseInt(s.substring(1)));
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        for (int i = 0; i < ElementConverter.dimensionTable.length; i++) {
            if (ElementConverter.dimensionTable[i].name.equalsIgnoreCase(s)) {
                return ElementConverter.dimensionTable[i].code;
            }
        }
        try {
            return Integer.parseInt(s) & 0xffff;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
