/*
 * Stores up to five Theme children of a parsed record, chosen by element id within namespace 1.
 * Children from other namespaces or with other ids go to ElementBase.handleChild. Every slot has
 * the same type, so the id alone decides placement, and a later child with the same id replaces
 * the earlier one.
 */
package unnamed;

public class HandlerRecord extends ElementBase {

    public HandlerRecord(int type, int size) {
        super(type, size);
    }

    public Theme firstHandler;
    public Theme secondHandler;
    public Theme thirdHandler;
    public Theme fourthHandler;
    public Theme fifthHandler;

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        switch(namespace) {
            case 1: {
                switch(elementId) {
                    case 474: {
                        this.setFirstHandler((Theme)child);
                        return;
                    }
                    case 621: {
                        this.setSecondHandler((Theme)child);
                        return;
                    }
                    case 900: {
                        this.setThirdHandler((Theme)child);
                        return;
                    }
                    case 1650: {
                        this.setFourthHandler((Theme)child);
                        return;
                    }
                    case 2014: {
                        this.setFifthHandler((Theme)child);
                        return;
                    }
                }

                break;
            }
        }

        super.attachChild(namespace, elementId, child);
    }

    public void setFirstHandler(Theme handler) {
        this.firstHandler = handler;
    }

    public void setSecondHandler(Theme handler) {
        this.secondHandler = handler;
    }

    public void setThirdHandler(Theme handler) {
        this.thirdHandler = handler;
    }

    public void setFourthHandler(Theme handler) {
        this.fourthHandler = handler;
    }

    public void setFifthHandler(Theme handler) {
        this.fifthHandler = handler;
    }
}
