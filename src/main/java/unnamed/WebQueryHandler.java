/*
 * Element handler for web-query settings. On element start it reads thirteen unqualified
 * attributes into public fields through setters, then calls the superclass. Boolean attributes are
 * converted with BooleanParser, htmlFormat with HtmlFormatType.fromValue, and string attributes
 * are stored unchanged. Attributes that are absent leave their fields untouched, null at first. A
 * child with tag 1866 in namespace 28 is stored as parameters; any other child goes to the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WebQueryHandler extends XmlElement3 {

	  /**
	   * Boxed Booleans let null mean "attribute absent", distinct from false.
	   */
	  public Boolean consecutive;
	  public String editPage;
	  public Boolean firstRow;
	  public HtmlFormatType htmlFormat;
	  public Boolean htmlTables;
	  public Boolean parsePre;
	  public MarkupElement310 parameters;
	  public String post;
	  public Boolean sourceData;
	  public Boolean textDates;
	  public String url;
	  public Boolean xl97;
	  public Boolean xl2000;
	  public Boolean xml;

	  public WebQueryHandler(int namespace, int root)
	  {
	    super(namespace, root);
	  }

	  @Override
	  public void attachChild(int namespace, int tag, ChildElement3 value)
	  {
	    // The cast assumes a MarkupElement310; a second such child replaces the first.
	    if (namespace == 28) {
	      
	    	switch ( tag) {
	    		case 1866:
		          setParameters((MarkupElement310) value);
		          return;
		        default:
		          break;
	      }
	    }
	    super.attachChild(namespace, tag, value);
	  }

	  public void setHtmlFormat(HtmlFormatType htmlFormat)
	  {
	    this.htmlFormat = htmlFormat;
	  }

	  public void setParameters(MarkupElement310 parameters)
	  {
	    this.parameters = parameters;
	  }

	  public void setConsecutive(Boolean consecutive)
	  {
	    this.consecutive = consecutive;
	  }

	  public void setFirstRow(Boolean firstRow)
	  {
	    this.firstRow = firstRow;
	  }

	  public void setUrl(String url)
	  {
	    this.url = url;
	  }

	  public void setHtmlTables(Boolean htmlTables)
	  {
	    this.htmlTables = htmlTables;
	  }

	  @Override
	  public void startElement(String uri, String localName, String name, Attributes atts)
	  {

	    // Attributes are looked up by qualified name, so a prefixed attribute would not match
	    // these plain names.
	    String value = atts.getValue("consecutive");

	    // Which text counts as true or false is decided by BooleanParser.
	    if ( value != null)
	      setConsecutive(BooleanParser.valueOf(value));

	    // editPage, post and url are kept as raw strings with no validation.
	    value = atts.getValue("editPage");

	    if ( value != null)
	    {
	      setEditPage(value);
	    }

	    value = atts.getValue("firstRow");

	    if ( value != null)
	      setFirstRow(BooleanParser.valueOf(value));

	    value = atts.getValue("htmlFormat");

	    // An unknown htmlFormat value is passed straight to HtmlFormatType.fromValue, which decides
	    // what happens.
	    if ( value != null)
	      setHtmlFormat(HtmlFormatType.fromValue(value));

	    value = atts.getValue("htmlTables");

	    if ( value != null) {
	      setHtmlTables(BooleanParser.valueOf(value));
	    }
	    
	    value = atts.getValue("parsePre");

	    if ( value != null) {

	      setParsePre(BooleanParser.valueOf(value));
	    }
	    
	    value = atts.getValue("post");

	    if ( value != null)
	    {
	      setPost(value);
	    }

	    value = atts.getValue("sourceData");

	    if ( value != null)
	      setSourceData(BooleanParser.valueOf(value));

	    value = atts.getValue("textDates");

	    if ( value != null) {

	      setTextDates(BooleanParser.valueOf(value));
	    }
	    
	    value = atts.getValue("url");

	    if ( value != null) {

	      setUrl(value);
	    }
	    

	    // Each attribute fills only its own field, so the reading order has no effect on the
	    // result.
	    value = atts.getValue("xl2000");

	    if ( value != null)
	      setXl2000(BooleanParser.valueOf(value));

	    value = atts.getValue("xl97");

	    if ( value != null)
	      setXl97(BooleanParser.valueOf(value));

	    value = atts.getValue("xml");

	    if ( value != null)
	      setXml(BooleanParser.valueOf(value));

	    // The superclass runs only after every field has been set from this element's attributes.
	    super.startElement(uri, localName, name, atts);
	  }

	  public void setParsePre(Boolean parsePre)
	  {
	    this.parsePre = parsePre;
	  }

	  public void setSourceData(Boolean sourceData)
	  {
	    this.sourceData = sourceData;
	  }

	  public void setTextDates(Boolean textDates)
	  {
	    this.textDates = textDates;
	  }

	  public void setXl2000(Boolean xl2000)
	  {
	    this.xl2000 = xl2000;
	  }

	  public void setEditPage(String editPage)
	  {
	    this.editPage = editPage;
	  }

	  public void setXl97(Boolean xl97)
	  {
	    this.xl97 = xl97;
	  }

	  public void setPost(String post)
	  {
	    this.post = post;
	  }

	  public void setXml(Boolean xml)
	  {
	    this.xml = xml;
	  }

	}
