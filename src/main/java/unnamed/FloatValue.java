/*
 * Registry data of type 6 (REG_LINK): a UTF-16LE symbolic link target.
 */
package unnamed;

public class FloatValue extends ByteArrayBase {

    public FloatValue(byte[] data) {
        super(data, 6);
    }
}
