/*
 * Holds the HexFlags parsed from a hex string under the BST tag, printed as that tag, a colon, the
 * content and a semicolon.
 */
package unnamed;

public class StringTag extends ComponentSpec {

    private final HexFlags content;

    public StringTag(String string) {
        super(SocketConstants.BST);
        content = HexFlags.parseHex(string);
    }

    public HexFlags getContent() {
        return content;
    }

    @Override
    public String toString() {
        return SocketConstants.BST.toString() + ":" + content.toString() + ';';
    }
}
