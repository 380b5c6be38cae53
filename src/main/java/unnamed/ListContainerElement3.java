/*
 * Collects a parsed element's children and attributes. createChild builds child objects for known
 * ids in namespace 4. attachChild files each finished child into a single field or one of two
 * lists. startElement records the name, resId and uniqueId attributes. Both child methods pass ids
 * they do not handle to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ListContainerElement3 extends ElementBase {
    /**
     * Created on the first addListItem, so null means no such child was attached; extraItems works
     * the same way.
     */
    public List listItems;
    public List extraItems;
    public String name;
    public Integer resId;
    public String uniqueId;
    public ItemListElement9 itemList;
    public ConstructedValue constructedValue;

    public ListContainerElement3(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 element) {
        // In namespace 4, ids 444 and 824 set a single field, so a later child with the same id
        // overwrites the earlier one. Ids 670 and 1937 append to lists in the order the children
        // arrive.
        switch (ns) {
            case 4:
                switch (id) {
                    case 444:
                        this.setItemList((ItemListElement9) element);
                        return;

                    // createChild has no case for 824, so this child is built by
                    // ElementBase.createChild.
                    case 824:
                        this.setConstructedValue((ConstructedValue) element);
                        return;

                    case 670:
                        // Each cast expects the type that was created for that id; any other type
                        // throws ClassCastException.
                        this.addListItem((LanguageValueElement) element);
                        return;

                    case 1937:
                        this.addExtraItem((LocalizedTextElement) element);
                        return;
                }
                break;
        }
        super.attachChild(ns, id, element);
    }

    public void addListItem(LanguageValueElement data) {
        if (listItems == null)
            listItems = new ArrayList();
        listItems.add(data);
    }

    public void setConstructedValue(ConstructedValue constructedValue) {
        this.constructedValue = constructedValue;
    }

    public void setItemList(ItemListElement9 itemList) {
        this.itemList = itemList;
    }

    public void addExtraItem(LocalizedTextElement data) {
        if (extraItems == null)
            extraItems = new ArrayList();
        extraItems.add(data);
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int nameId) {
        // Returns the element class that attachChild casts to for ids 444, 1937 and 670; every
        // other id is created by the base.
        switch (namespaceId) {
            case 4:
                switch (nameId) {
                    case 444:
                        return new ItemListElement9(namespaceId, nameId);

                    case 1937:
                        return new LocalizedTextElement(namespaceId, nameId);

                    case 670:
                        return new LanguageValueElement(namespaceId, nameId);
                }
                break;
        }
        return super.createChild(namespaceId, nameId);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setResId(Integer resId) {
        this.resId = resId;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) {
        String uriAttr = attributes.getValue("");
        if (uriAttr != null)
            setName(uriAttr);

        uriAttr = attributes.getValue("resId");
        // resId is stored as an Integer from getInteger, while name and uniqueId stay as text.
        if (uriAttr != null)
            setResId(getInteger(uriAttr));

        uriAttr = attributes.getValue("uniqueId");
        if (uriAttr != null)
            setUniqueId(uriAttr);

        // The base handling runs only after the three attributes have been stored.
        super.startElement(uri, localName, name, attributes);
    }
}
