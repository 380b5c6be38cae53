/*
 * Collects every child with namespace 4 and element id 551 into a list, in attach order. All other
 * children go to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListElementCollector extends XmlElement3 {
    public List m_lst;

    public ListElementCollector(int a_uri, int a_localName) {
        super(a_uri, a_localName);
    }

    @Override
    public void attachChild(int a_uri, int a_localName, ChildElement3 a_childObj) {
        switch (a_uri) {
        case 4:
            switch (a_localName) {
            case 551:
                this.addEntry((ConditionHandler) a_childObj);
                return;
            }
            break;
        }
        super.attachChild(a_uri, a_localName, a_childObj);
    }

    public void addEntry(ConditionHandler a_childObj) {
        // The list is created lazily, so m_lst is null until the first matching child arrives.
        if (m_lst == null)
            m_lst = new ArrayList();
        m_lst.add(a_childObj);
    }

}
