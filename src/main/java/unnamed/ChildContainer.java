/*
 * Gathers the child elements of one parsed record into a single ordered list. handleChild accepts
 * two element ids from namespace 16 and about two dozen from namespace 35, appending each child as
 * an ElementBase in arrival order. Other children go to the superclass. createChild is the factory
 * side of the same parse: for three ids it builds a specialised element class, which later comes
 * back through handleChild. All other ids are left to ElementBase.createChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildContainer extends ElementBase {

    public ChildContainer(int type, int size) {
        super(type, size);
    }

    /**
     * The list is null until the first accepted child, so readers must handle null as well as an
     * empty list. Items are stored in arrival order with no duplicate check.
     */
    public List children;

    public void addChild(ElementBase child) {
        if(this.children == null) {
            this.children = new ArrayList();
        }

        this.children.add(child);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        switch(namespace) {
            case 16: {
                switch(elementId) {
                    case 1321: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 1322: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                }

                break;
            }
            case 35: {
                switch(elementId) {
                    case 364: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 365: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 532: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 533: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 598: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 599: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 600: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 601: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 603: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 602: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 604: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 663: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 605: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 1398: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 1399: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 1472: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 1639: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 1043: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 1237: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 1239: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 1238: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 1240: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 1241: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 1242: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 1955: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                    case 606: {
                        this.addChild((ElementBase)child);
                        return;
                    }
                }

                break;
            }
        }

        super.attachChild(namespace, elementId, child);
    }

    @Override
    public ChildElement3 createChild(int namespace, int elementId) {
        switch(namespace) {
            case 35: {
                switch(elementId) {
                    case 1639: {
                        // The namespace and id are passed on as the constructor's two int
                        // arguments.
                        return new ShapeContainer(namespace, elementId);
                    }
                    case 598: {
                        return new WordElement(namespace, elementId);
                    }
                }

                break;
            }
            case 16: {
                switch(elementId) {
                    case 1321: {
                        return new ChildElementContainer(namespace, elementId);
                    }
                }

                break;
            }
        }

        return super.createChild(namespace, elementId);
    }
}
