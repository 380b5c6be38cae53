package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerElement25 extends XmlElement3 {
    public ContainerElement25(int i, int i2) {
        super(i, i2);
    }

    public List children;

    public void addChild(ChildElement3 baseElem) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(baseElem);
    }

    @Override
    public void handleChild(int namespaceId, int nameId, ChildElement3 childVar) {
        switch (namespaceId) {
            case 16: {
                switch (nameId) {
                    case 1321: {
                        addChild(childVar);
                        return;
                    }
                    case 1322: {
                        addChild(childVar);
                        return;
                    }
                }
                break;
            }
            case 35: {
                switch (nameId) {
                    case 364: {
                        addChild(childVar);
                        return;
                    }
                    case 365: {
                        addChild(childVar);
                        return;
                    }
                    case 532: {
                        addChild(childVar);
                        return;
                    }
                    case 533: {
                        addChild(childVar);
                        return;
                    }
                    case 599: {
                        addChild(childVar);
                        return;
                    }
                    case 600: {
                        addChild(childVar);
                        return;
                    }
                    case 601: {
                        addChild(childVar);
                        return;
                    }
                    case 602: {
                        addChild(childVar);
                        return;
                    }
                    case 603: {
                        addChild(childVar);
                        return;
                    }
                    case 604: {
                        addChild(childVar);
                        return;
                    }
                    case 605: {
                        addChild(childVar);
                        return;
                    }
                    case 606: {
                        addChild(childVar);
                        return;
                    }
                    case 663: {
                        addChild(childVar);
                        return;
                    }
                    case 1043: {
                        addChild(childVar);
                        return;
                    }
                    case 1237: {
                        addChild(childVar);
                        return;
                    }
                    case 1238: {
                        addChild(childVar);
                        return;
                    }
                    case 1239: {
                        addChild(childVar);
                        return;
                    }
                    case 1240: {
                        addChild(childVar);
                        return;
                    }
                    case 1241: {
                        addChild(childVar);
                        return;
                    }
                    case 1242: {
                        addChild(childVar);
                        return;
                    }
                    case 1398: {
                        addChild(childVar);
                        return;
                    }
                    case 1399: {
                        addChild(childVar);
                        return;
                    }
                    case 1472: {
                        addChild(childVar);
                        return;
                    }
                    case 1501: {
                        addChild(childVar);
                        return;
                    }
                }
                break;
            }
        }
        super.handleChild(namespaceId, nameId, childVar);
    }

    @Override
    public ChildElement3 createChild(int id, int uid) {
        switch (id) {
            case 35: {
                switch (uid) {
                    case 1501: {
                        return new RevisionElement5(id, uid);
                    }
                }
                break;
            }
            case 16: {
                switch (uid) {
                    case 1321: {
                        return new ChildElementContainer(id, uid);
                    }
                }
                break;
            }
        }
        return super.createChild(id, uid);
    }
}
