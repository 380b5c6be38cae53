/*
 * Reads RPC PDUs out of the bytes a pipe read or transaction returned: the common header, the stub
 * of a response fragment (a fault becomes an RpcException) and the settings of a bind reply.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PduCodec {
    private static final int RESPONSE_HEADER = 24;

    private PduCodec() {
    }

    public static BlockHeader2 readHeader(byte[] pdu) throws IOException {
        BlockHeader2 header = new BlockHeader2();
        header.read(new DataReader(new ByteArrayInputStream(pdu)));
        return header;
    }

    public static ResponsePdu parsePdu(BlockHeader2 header, byte[] pdu) throws IOException, RpcException {
        if (header.getType() == 3) {
            throw new RpcException((int) LittleEndianCodec.readUnsignedIntAt(pdu, RESPONSE_HEADER));
        }
        if (header.getType() != 2) {
            throw new RpcException("Unexpected PDU type " + header.getType());
        }
        // The auth verifier and its 8-byte trailer header end the fragment when present.
        int end = Math.min(pdu.length, header.getDataLength() & 0xffff);
        int auth = header.getDataOffset() & 0xffff;
        if (auth > 0) end -= auth + 8;
        byte[] stub = new byte[Math.max(0, end - RESPONSE_HEADER)];
        System.arraycopy(pdu, RESPONSE_HEADER, stub, 0, stub.length);
        return new ResponsePdu(header, stub);
    }

    public static ResponsePdu parseFragment(byte[] pdu) throws IOException, RpcException {
        return parsePdu(readHeader(pdu), pdu);
    }

    public static BindSettings parseBindSettings(TypedRecord response) throws IOException, RpcException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        response.writeTail(bos);
        byte[] pdu = bos.toByteArray();
        DataReader in = new DataReader(new ByteArrayInputStream(pdu));
        BlockHeader2 header = new BlockHeader2();
        header.read(in);
        if (header.getType() != 12) {
            throw new RpcException("Bind rejected, PDU type " + header.getType());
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
