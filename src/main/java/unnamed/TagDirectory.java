/*
 * Holds four typed child elements of an XML element and routes incoming children to them by
 * namespace and local name. attachChild stores a child in one of the public fields when the
 * namespace is 35 and the local name matches, and passes any other child to the base class.
 * createChild builds a RevisionElement4 only for local name 1043 in that namespace and defers
 * every other pair to the base class.
 */
package unnamed;

public class TagDirectory extends XmlElement3
{
	  public DecimalElement startTag;
	  public OriginalTextElement summaryTag;
	  public DecimalElement endTag;
	  public RevisionElement4 recordTag;

	  public TagDirectory(int nameSpace, int localName)
	  {
	    super(nameSpace, localName);
	  }
	  
	  @Override
	  public void attachChild(int nameSpace, int localName, ChildElement3 value)
	  {
	    switch(nameSpace)
	    {
	      case 35: 
	        switch(localName)
	        {
	          // Each cast throws ClassCastException if the child is not of the type its field
	          // expects.
	          case 1032: 
	            setStartTag((DecimalElement)value);
	            return;
	          case 1303: 
	            setEndTag((DecimalElement)value);
	            return;
	          case 1043: 
	            setRecordTag((RevisionElement4)value);
	            return;
	          case 1313: 
	            setSummaryTag((OriginalTextElement)value);
	            return;
	        }
	        
	        break;
	    }
	    super.attachChild(nameSpace, localName, value);
	  }
	  

	  public void setSummaryTag(OriginalTextElement paramMod)
	  {
	    this.summaryTag = paramMod;
	  }
	  
	  @Override
	  public ChildElement3 createChild(int nameSpace, int localName)
	  {
	    switch(nameSpace)
	    {
	    case 35: 
	      switch(localName)
	      {
	      case 1043: 
	        return new RevisionElement4(nameSpace, localName);
	      }
	      
	      break;
	    }
	    
	    return super.createChild(nameSpace, localName);
	  }
	  

	  public void setRecordTag(RevisionElement4 paramRecordTag)
	  {
	    this.recordTag = paramRecordTag;
	  }
	  
	  public void setStartTag(DecimalElement paramStartTag)
	  {
	    this.startTag = paramStartTag;
	  }
	  

	  public void setEndTag(DecimalElement paramEndTag)
	  {
	    this.endTag = paramEndTag;
	  }
	}
