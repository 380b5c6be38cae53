/*
 * Element handler that adds no behaviour of its own; every parsed child goes to ElementBase
 * unchanged.
 */
package unnamed;

public class ProxyElement extends ElementBase {
    public ProxyElement(int opcode, int param) {
        super(opcode, param);
    }

    @Override
    public void attachChild(int replacementCount, int replacementData, ChildElement3 data) {
        super.attachChild(replacementCount, replacementData, data);
    }
}
