/*
 * Element holding a byte value and a version string. startElement copies the version attribute
 * before delegating to the superclass. attachChild turns a child of namespace 19, name 2023 into
 * bytes through toHexBytes, and passes every other pair to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class VersionedDataElement extends ElementBase
{

    public byte[] value;

    public VersionedDataElement(int a_nNamespace, int a_nName)
    {
        super(a_nNamespace, a_nName);
    }

    @Override
    public void attachChild(int a_nNamespace, int a_nName, ChildElement3 a_child) {
        if (a_nNamespace == 19)
        {
            switch (a_nName) {
                case 2023:
                    // Each matching child overwrites the previous value. The cast needs the child
                    // to be an ElementBase.
                    setValue(((ElementBase) a_child).toHexBytes());
                    return;
                default: break;
            }
        }
        super.attachChild(a_nNamespace, a_nName, a_child);
    }

    public void setValue(byte[] a_value)
    {
        value = a_value;
    }

    public String version;

    public void setVersion(String a_version)
    {
        version = a_version;
    }

    
    @Override
    public void startElement(String a_uri, String a_localName, String a_qName, Attributes a_attrs)
    {
        String sValue = null;

        // Without the attribute, the version keeps its previous value, which is null on a fresh
        // element.
        sValue = a_attrs.getValue("version");
        if (sValue != null)
        {
            setVersion(sValue);
        }

        super.startElement(a_uri, a_localName, a_qName, a_attrs);
    }

}
