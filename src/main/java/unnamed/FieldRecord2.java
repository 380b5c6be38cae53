package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class FieldRecord2 extends BaseRecord2 {
    /**
     * The offset argument goes into flagsB and length into both flagsA and flagsC; the offset
     * field written during serialization is never set here.
     */
    FieldRecord2(int typeFlags, int offset, int length) {
        super((byte)46);
        this.marker = -1;
        this.typeCode = typeFlags;
        this.flagsA = length;
        this.flagsB = offset;
        this.flagsC = length;
    }

    @Override
    protected byte[] buildBody() {
        return defaultKey;
    }

    /**
     * Field order fixes the binary layout: type code, offset, three shorts around a constant
     * all-ones int, then the trailer. IO errors are logged and whatever bytes were written are
     * still returned.
     */
    @Override
    protected byte[] buildHeader() {
        DataWriter endianDataWriter;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            endianDataWriter = new DataWriter(byteArrayOutputStream);
            writeAndX(endianDataWriter);
            endianDataWriter.writeShort(this.typeCode);
            endianDataWriter.writeInt(this.offset);
            endianDataWriter.writeShort(this.flagsA);
            endianDataWriter.writeShort(this.flagsB);
            endianDataWriter.writeInt(0xFFFFFFFF);
            endianDataWriter.writeShort(this.flagsC);
            endianDataWriter.writeInt(this.trailer);
        }
        catch (IOException iOException) {
            Logger2.logException(iOException);
        }
        finally {
            try {
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
            }
            catch (IOException iOException) {
                Logger2.logException(iOException);
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    private int offset;
    private int trailer;
    private final int marker;
    private final int typeCode;
    private final int flagsA;
    private final int flagsB;
    private final int flagsC;
}
