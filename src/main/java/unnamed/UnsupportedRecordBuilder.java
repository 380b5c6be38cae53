/*
 * Section that passes the constant 2 to its base constructor and throws
 * UnsupportedOperationException whenever its data is read.
 */
package unnamed;

class UnsupportedRecordBuilder extends AbstractSection {

    UnsupportedRecordBuilder(NetBiosName doc, int offset, int length) {
        super(doc, 2, offset, length);
    }

    @Override
    protected void readData(DataReader reader) {
        throw new UnsupportedOperationException();
    }

}
