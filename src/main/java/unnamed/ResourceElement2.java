package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Class ResourceElement.
 * 
 */
public class ResourceElement2 extends XmlElement3 {
    /**
     * Field _primaryItemList.
     */
    public List _primaryItemList;

    /**
     * Field _secondaryItemList.
     */
    public List _secondaryItemList;

    public String wString;

    public Integer intValue;

    public String ST_CharsetValue;

    public ListElement3 _configElement;

    /**
     * Field _ownerElement.
     */
    public ChildListElement _ownerElement;

    public ResourceElement2(int NAMESPACE, int item_Element) {
        super(NAMESPACE, item_Element);
    }

    @Override
    public void attachChild(int item_NMSPC, int item_Element, ChildElement3 item_Data) {
        // Only namespace 4 children are handled here; code 824 is dispatched but not created by
        // createChild, so it must be created elsewhere.
        if (item_NMSPC == 4)
        switch (item_Element) {
        case 444:
            // Single-valued children replace any earlier value, while 670 and 1937 append to their
            // lists.
            setConfigElement((ListElement3)item_Data);
            return;
        case 670:
            addPrimaryItemElement((LanguageValue)item_Data);
            return;
        case 824:
            setOwnerElement((ChildListElement)item_Data);
            return;
        case 1937:
            addSecondaryItemElement((LanguageProperty)item_Data);
            return;
        }
        super.attachChild(item_NMSPC, item_Element, item_Data);
    }

    /**
     * Sets the value of field 'configElement'.
     * 
     * @param configElement the value of field 'configElement'.
     */
    public void setConfigElement(ListElement3 configElement) {
        this._configElement = configElement;
    }

    /**
     * Sets the value of field 'ownerElement'.
     * 
     * @param ownerElement the value of field 'ownerElement'.
     */
    public void setOwnerElement(ChildListElement ownerElement) {
        this._ownerElement = ownerElement;
    }

    /**
     * Method addPrimaryItemElement.
     * 
     * @param vPrimaryItemElement the value to add.
     */
    public void addPrimaryItemElement(LanguageValue vPrimaryItemElement) {
        // Created lazily, so the list is null until the first primary item arrives.
        if (_primaryItemList == null) {
            _primaryItemList = new ArrayList();
        }
        _primaryItemList.add(vPrimaryItemElement);
    }

    /**
     * Method addSecondaryItemElement.
     * 
     * @param vSecondaryItemElement the value to add.
     */
    public void addSecondaryItemElement(LanguageProperty vSecondaryItemElement) {
        // Same lazy creation for the secondary list.
        if (_secondaryItemList == null) {
            _secondaryItemList = new ArrayList();
        }
        _secondaryItemList.add(vSecondaryItemElement);
    }

    /**
     * Method createChild.
     * 
     * @param item_NMSPC
     * @param item_Element
     * @return a new instance of the element class
     */
    @Override
    public ChildElement3 createChild(int item_NMSPC, int item_Element) {
        // Must stay consistent with dispatchChild, which casts each created child to the type
        // chosen here.
        if (item_NMSPC == 4) {
            switch (item_Element) {
            case 444:
            	return new ListElement3(item_NMSPC, item_Element);
            case 670:
            	return new LanguageValue(item_NMSPC, item_Element);
            case 1937:
            	return new LanguageProperty(item_NMSPC, item_Element);
            }
        }
        return super.createChild(item_NMSPC, item_Element);
    }

    /**
     * Sets the value of the minVersion field.
     * 
     * @param minVersionValue the value of the minVersion field
     */
    public void setMinVersionValue(String minVersionValue) {
        // The minVer attribute is stored in wString.
        wString = minVersionValue;
    }

    /**
     * Sets the value of the uniqueId field.
     * 
     * @param uniqueIdValue the value of the uniqueId field
     */
    public void setUniqueIdValue(String uniqueIdValue) {
        // The uniqueId attribute is stored in ST_CharsetValue.
        ST_CharsetValue = uniqueIdValue;
    }

    /**
     * Sets the value of the resId field.
     * 
     * @param resIdValue the value of the resId field
     */
    public void setResIdValue(Integer resIdValue) {
        this.intValue = resIdValue;
    }

    /**
     * Parser event: Begin an element
     */
    @Override
    public void startElement(String arg0, String arg1, String arg2,
        Attributes arg3) {
        String gc = arg3.getValue("minVer");
        if (gc != null) {
            setMinVersionValue(gc);
        }
        gc = arg3.getValue("resId");
        if (gc != null) {
            // The resId text is converted with getInteger before it is stored.
            setResIdValue(getInteger(gc));
        }
        gc = arg3.getValue("uniqueId");
        if (gc != null) {
            setUniqueIdValue(gc);
        }
        super.startElement(arg0, arg1, arg2, arg3);
    }
}
