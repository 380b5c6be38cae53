/*
 * Parses a Content-Type field body on first use and answers questions about its media type,
 * subtype, full MIME type and parameters. Every getter calls parse at most once, guarded by
 * parsed, and then reads the cached results. mimeTypeOf picks an effective type from a part and
 * its enclosing part.
 */
package unnamed;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MimePart2 extends BaseParsedResource implements ContentType3 {

  public static final PartFactory EMPTY_PARSER = new DefaultPartFactory();

  private boolean parsed         = false;
  private String mimeType     = null;
  private String mediaType    = null;
  private String subType      = null;

	
  private MimeParseException parseError;
  private Map parameters      = new HashMap();


  MimePart2(NamedBody listener, ContentDecoder decoder)
  {
      super( listener, decoder );
  }
  
  public static String mimeTypeOf(ContentType3 part, ContentType3 defaultPart)
  {   
      // A multipart type without a boundary counts as unusable. For example, "multipart/mixed"
      // with no boundary inside a "multipart/digest" parent yields "message/rfc822", and with no
      // parent it yields "text/plain".
      if( part != null && part.getMimeType() != null
          && !(part.isMultipart() && part.getBoundary() == null) )
      {
          return part.getMimeType();
      }
      
      // check if in a multipart digest.
      else if( defaultPart != null && defaultPart.isMimeType( "multipart/digest" ) ) {
          return "message/rfc822";
      }
      
      return "text/plain";
  }
  
  // Parses the field body on first access and caches type, subtype and parameters.
  private void parse() {
      
      // new StringReader throws NullPointerException on a null body.
      String body = getBody();
      StructuredParser parser 			= new StructuredParser( new StringReader( body ) ); 
      
      try {
      	parser.parseAll();
      } catch (MimeParseException e) {
      	parseError = e;
      } catch (LexicalError e) {
      	parseError = new MimeParseException(e.getMessage());
      }
      
      mediaType   = parser.getType();
      subType     = parser.getSubType();
      
      if( mediaType == null || subType == null )
          ;
      else {
      	
          // For example, "Text/HTML" becomes "text/html". If either half is missing, mimeType
          // stays null and no parameters are stored.
          mimeType = (mediaType + "/" + subType).toLowerCase();
          
          List keys   = parser.getNames();
          List values = parser.getValues();
          
          if( keys != null && values != null ) {
              // Names and values are paired by index up to the shorter list. Names are lowercased,
              // values are kept as they are, and a repeated name overwrites the earlier value.
              int min       = Math.min( keys.size(), values.size() );
              for( int i=0; i<min; i++ ) {
                  String key  = ((String) keys.get(i)).toLowerCase();
                  String val  = (String) values.get(i);
                  
                  parameters.put( key, val );
              }
          }
      }
          
    // Set even after an error, so a body that failed to parse is never parsed again.
    parsed  = true;
  }
  
  @Override
  public String getBoundary(){
  	return getParameter("boundary");
  }
  
  @Override
  public String getCharset(){
  	return getParameter("charset");
  }
  
  @Override
  public String getMediaType(){
  	if (!parsed)parse();
  	return mediaType;
  }
  
  @Override
  public String getMimeType(){
	if (!parsed)parse();
  	return mimeType;
  }
  
  public String getParameter(String key){
  	if (!parsed)parse();
  	// The lookup name is lowercased to match the stored keys, so "Charset" finds "charset".
  	return (String)parameters.get(key.toLowerCase());
  }
  
  @Override
  public String getSubType(){
  	if (!parsed)parse();
  	return subType;
  }
  
  @Override
  public boolean isMimeType(String mimeType){
  	if (!parsed)parse();
  	return this.mimeType != null && this.mimeType.equalsIgnoreCase(mimeType);
  }
  
  @Override
  public boolean isMultipart(){
  	if (!parsed)parse();
  	return mimeType != null && mimeType.startsWith("multipart/");
  }
}
