package unnamed;

class NameCode {
	String name;
	short code;
	
    NameCode(String n, short c) {
        name = n;
        code = c;
    }
    
    /**
     * Case is ignored and the first match wins; -1 means the name is not in the table.
     */
    static short lookupCode(String name) {
        for (int i=0; i<ElementConverter.functionTable.length; i++) {
            if (ElementConverter.functionTable[i].name.equalsIgnoreCase(name)) {
                return ElementConverter.functionTable[i].code;
            }
        }
        return -1;
    }
}
