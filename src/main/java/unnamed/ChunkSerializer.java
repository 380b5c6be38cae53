/*
 * One question of a NetBIOS name service packet: the encoded name, then the question type (32
 * for a name query, 33 for a node status query) and class (1, Internet), each two bytes in network
 * order.
 */
package unnamed;

class ChunkSerializer {
    private final NetBiosName name;
    private final int type;
    private final int questionClass;

    ChunkSerializer(NetBiosName name, int type, int questionClass) {
        this.name = name;
        this.type = type;
        this.questionClass = questionClass;
    }

    final byte[] toByteArray() {
        byte[] encoded = name.encode();
        byte[] out = new byte[encoded.length + 4];
        System.arraycopy(encoded, 0, out, 0, encoded.length);
        out[encoded.length] = (byte) (type >> 8);
        out[encoded.length + 1] = (byte) type;
        out[encoded.length + 2] = (byte) (questionClass >> 8);
        out[encoded.length + 3] = (byte) questionClass;
        return out;
    }
}
