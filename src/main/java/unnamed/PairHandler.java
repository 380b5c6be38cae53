/*
 * Routes child elements in namespace 1: tag 1305 is stored as the frame and tag 1308 as the pane.
 * Every other namespace or tag goes to the base class.
 */
package unnamed;

public class PairHandler extends XmlElement3 {
    public Frame frame;
    public NumberReference pane;
    
    public PairHandler(int namespace, int tag) {
        super(namespace, tag);
    }
    
    @Override
    public void attachChild(int namespace, int tag, ChildElement3 childEmitter) {
        // A later child with the same tag replaces the earlier one, because each setter simply
        // overwrites its field.
        if (namespace == 1) {
            switch (tag) {
                case 1305:
                    setFrame((Frame) childEmitter);
                    return;
                case 1308:
                    setPane((NumberReference) childEmitter);
                    return;
            }
        }
        super.attachChild(namespace, tag, childEmitter);
    }
    
    public void setPane(NumberReference pane) {
        this.pane = pane;
    }
    
    public void setFrame(Frame frame) {
        this.frame = frame;
    }
}
