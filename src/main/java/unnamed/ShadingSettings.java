package unnamed;

import org.xml.sax.Attributes;

public class ShadingSettings extends XmlElement3
    {
    public WrapMode shadingType;
    public ClearSide clearMode;
    
    public ShadingSettings(int ns, int id)
        {
        super(ns, id);
        }
    
    @Override
    public void attachChild(int ns, int id, ChildElement3 b)
        {
        super.attachChild(ns, id, b);
        }
    
    public void setShadingType(WrapMode a)
        {
        this.shadingType=a;
        }
    
    public void setClearMode(ClearSide a)
        {
        this.clearMode=a;
        }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
        {
        String mode= attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "clear");
        if(mode!=null)
            {
            this.setClearMode(ClearSide.fromValue(mode));
            }
        String shadingType= attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
        if(shadingType!=null)
            {
            this.setShadingType(WrapMode.fromString(shadingType));
            }
        super.startElement(uri, localName, qName, attributes);
        }
    
    }
