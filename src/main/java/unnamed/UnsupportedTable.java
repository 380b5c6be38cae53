package unnamed;

/**
 * UnsupportedTable 
 */
class UnsupportedTable extends AbstractSection {
    /**
     * Constructor for class UnsupportedTable
     * 
     * @param name  name
     * @param type
     * @param clazz
     */
    UnsupportedTable(NetBiosName name, int type, int clazz) {
        // Passes 1 as the base's second argument; the record data can never be read.
        super(name, 1, type, clazz);
    }

    /**
     * Reading the data is not supported.
     * 
     * @param stream
     */
    @Override
    protected void readData(DataReader stream) {
        // Any attempt to read this record's data fails with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
