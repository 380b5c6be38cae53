/*
 * Reads RPC PDUs out of the bytes a pipe read or transaction returned: the common header, the stub
 * of a response fragment (a fault becomes an RpcException, a refused bind a PresentationException)
 * and the settings of a bind reply.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PduCodec {
    private static final int HEADER = 16;

    private PduCodec() {
    }

    public static BlockHeader2 readHeader(byte[] pdu) throws IOException {
        BlockHeader2 header = new BlockHeader2();
        header.read(new DataReader(new ByteArrayInputStream(pdu)));
        return header;
    }

    public static ResponsePdu parsePdu(BlockHeader2 header, byte[] pdu) throws IOException {
        switch (header.getType()) {
            case 2:
                ResponsePdu response = new ResponsePdu(header, pdu);
                response.readChunk(HEADER);
                return response;
            case 3:
                // a fault carries the status after the same four fields as a response
                throw new RpcException((int) LittleEndianCodec.readUnsignedIntAt(pdu, HEADER + 8));
            case 13:
                throw rejection(header, pdu);
            default:
                throw new RpcException("Unexpected PDU type " + header.getType());
        }
    }

    /**
     * The reason of a bind refusal, as a PresentationException.
     */
    private static PresentationException rejection(BlockHeader2 header, byte[] pdu) throws IOException {
        StreamTableLoader nak = new StreamTableLoader(header, pdu);
        nak.readChunk(HEADER);
        return nak.createReader();
    }

    public static ResponsePdu parseFragment(byte[] pdu) throws IOException {
        return parsePdu(readHeader(pdu), pdu);
    }

    public static BindSettings parseBindSettings(TypedRecord response) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        response.writeTail(bos);
        byte[] pdu = bos.toByteArray();
        DataReader in = new DataReader(new ByteArrayInputStream(pdu));
        BlockHeader2 header = new BlockHeader2();
        header.read(in);
        if (header.getType() == 13) {
            throw rejection(header, pdu);
        }
        if (header.getType() != 12) {
            throw new RpcException("Unexpected PDU type " + header.getType());
        }
        int maxXmit = in.readUnsignedShort();
        int maxRecv = in.readUnsignedShort();
        long group = in.readUInt32();
        // secondary address: length, text, then padding to a 4-byte boundary
        int addrLength = in.readUnsignedShort();
        in.read(new byte[addrLength]);
        in.align(4);
        RecordTable results = new RecordTable();
        results.readRecords(in);
        return new BindSettings(maxXmit, maxRecv, group, results);
    }
}
