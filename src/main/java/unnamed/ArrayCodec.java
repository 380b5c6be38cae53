/*
 * A cipher for stored values, made by CodecRegistry from its id: decode turns the stored bytes
 * back into the value and encode does the reverse, both with the codec's keys as parameters.
 */
package unnamed;

public interface ArrayCodec {
    Object decode(Object[] params, byte[] data);

    byte[] encode(Object[] params, Object decoded);
}
