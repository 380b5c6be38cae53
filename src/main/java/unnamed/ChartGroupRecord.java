/*
 * Collects chart object children. A child with code 0x18 and type 0x0797 is appended to a lazily
 * created list, and every other child goes to the base element's handling.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChartGroupRecord extends ElementBase {
    public List objects;

    public ChartGroupRecord(int type, int size) {
        super(type, size);
    }

    @Override
    public void attachChild(int code, int type, ChildElement3 object) {
        switch (code) {
            case 0x18:

                switch (type) {
                    case 0x0797:
                        addObject((NumberingLevelElement) object);
                        return;
                }
                break;
        }
        super.attachChild(code, type, object);
    }

    public void addObject(NumberingLevelElement obj) {
        // The list stays null until the first object arrives, so readers of objects must allow
        // null.
        if (objects == null) {
            objects = new ArrayList<>();
        }
        objects.add(obj);
    }
}
