/*
 * Parser element that collects child elements keyed (4, 1093) into a lazily created list. Every
 * other child goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildRecordListElement extends ElementBase {
    public List records;

    public ChildRecordListElement(int u, int v) {
        super(u, v);
    }

    @Override
    public void attachChild(int u, int v, ChildElement3 ee) {
        // Only the pair (4, 1093) is consumed. Any other v under case 4 leaves the inner switch
        // and reaches the base-class call.
        switch (u) {
            case 4: {
                switch (v) {
                    case 1093: {
                        this.addRecord((ParagraphElement3) ee);
                        return;
                    }
                }
            }
        }
        super.attachChild(u, v, ee);
    }

    public void addRecord(ParagraphElement3 u) {
        // records stays null until the first matching child arrives, so readers must handle null
        // as well as an empty list.
        List u_records = this.records;
        if (u_records == null) {
            u_records = new ArrayList();
            this.records = u_records;
        }
        u_records.add(u);
    }

}
