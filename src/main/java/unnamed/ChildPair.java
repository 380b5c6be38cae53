/*
 * Keeps up to two typed children of a parsed element. In namespace 0, id 410 goes to sceneHandler
 * and 414 to objectElement, and a repeat replaces the earlier one. Everything else goes to
 * XmlElement3.attachChild.
 */
package unnamed;

public class ChildPair
extends XmlElement3 {
    
    public SceneHandler sceneHandler;
    public AnchorInfo objectElement;
    
    public ChildPair(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }
    
    /**
     * With no createChild override here, XmlElement3 has to build handlers of the cast types for
     * ids 410 and 414.
     */
    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 handler) {
        if (namespaceId == 0) {
            switch (nameId) {
                case 410: {
                    setSceneHandler((SceneHandler)handler);
                    return;
                }
                case 414: {
                    setObjectElement((AnchorInfo)handler);
                    return;
                }
            }
        }
        super.attachChild(namespaceId, nameId, handler);
    }
    
    public void setSceneHandler(SceneHandler sceneHandler) {
        this.sceneHandler = sceneHandler;
    }
    
    public void setObjectElement(AnchorInfo objectElement) {
        this.objectElement = objectElement;
    }
    
}
