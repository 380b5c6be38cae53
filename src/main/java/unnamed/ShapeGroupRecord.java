/*
 * Gathers a group's children: part 28 children of type 0x338 become its single properties object,
 * and those of type 0x694 are appended to a list. Every other pair is created and attached by the
 * superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapeGroupRecord extends XmlElement3 {

    public ShapeProperties properties;
    public List children;

    public ShapeGroupRecord(final int part, final int type) {
        super(part, type);
    }

    @Override
    public void addChild(final int part, final int type, final ChildElement3 child) {
        if (part == 28) {
            switch (type) {
                case 0x338: {
                    this.setProperties((ShapeProperties) child);
                    return;
                }
                case 0x694: {
                    this.addChild((ShapeRecord) child);
                    return;
                }
            }
        }
        super.addChild(part, type, child);
    }

    public void setProperties(final ShapeProperties child) {
        this.properties = child;
    }

    public void addChild(final ShapeRecord child) {
        // The list stays null until the first shape child arrives.
        if (this.children == null) {
            this.children = new ArrayList();
        }

        this.children.add(child);
    }

    @Override
    public ChildElement3 createChild(final int part, final int type) {
        if (part == 28) {
            switch (type) {
                // 1684 is 0x694, so children built here are the ShapeRecord type that addChild
                // casts for that pair.
                case 1684:
                    return new ShapeRecord(part, type);
            }
        }
        return super.createChild(part, type);
    }
}
