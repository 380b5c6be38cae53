/*
 * Gathers every type-882 child record of group 35 into a list in arrival order. All other records
 * go to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ExtensionListHandler extends XmlElement3 {
    public List extensions;

    public ExtensionListHandler(int type,int subType) {
        super(type,subType);
    }

    @Override
    public void handleRecord(int type,int subType,ChildElement3 record) {
        if (type == 35) {
            switch (subType) {
            case 882:
                PropertiesElement3 ext = (PropertiesElement3)record;
                addExtension(ext);
                return;
            default:
                break;
            }
        }

        super.handleRecord(type, subType, record);
    }

    public void addExtension(PropertiesElement3 ext) {
        // The list is created lazily. extensions stays null until the first matching record, so
        // readers must allow for null when an element has none.
        if (extensions == null) {
            extensions = new ArrayList();
        }

        extensions.add(ext);
    }
}
