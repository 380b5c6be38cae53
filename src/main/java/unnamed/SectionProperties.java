package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class SectionProperties extends XmlElement3
    {
    public OptionalBoolean actualPage;
    public BigInteger secondValue;
    public BigInteger firstValue;
    public String fontSize;
    
    public SectionProperties(int o, int tid)
        {
        super(o, tid);
        }
    
    public void setSecondValue(BigInteger a)
        {
        this.secondValue=a;
        }
    public void setFirstValue(BigInteger a)
        {
        this.firstValue=a;
        }
    public void setFontSize(String a)
        {
        this.fontSize=a;
        }
    
    @Override
    public void attachChild(int ns, int id, ChildElement3 b)
        {
        super.attachChild(ns, id, b);
        }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
        {
        String actualPage= attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "actualPg");
        if(actualPage!=null)
            {
            this.setActualPage(new OptionalBoolean(actualPage));
            }
        String fontSize= attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fontSz");
        if(fontSize!=null)
            {
            this.setFontSize(fontSize);
            }
        String secondValue= attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "");
        if(secondValue!=null)
            {
            this.setSecondValue(parseBigInteger(secondValue));
            }
        String firstValue= attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "");
        if(firstValue!=null)
            {
            this.setFirstValue(parseBigInteger(firstValue));
            }
        super.startElement(uri, localName, qName, attributes);
        }
    
    public void setActualPage(OptionalBoolean a)
        {
        this.actualPage=a;
        }
    }
