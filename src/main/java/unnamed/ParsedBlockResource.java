/*
 * Parsed resource built from a listener and a content decoder, with one part factory shared by
 * every instance.
 */
package unnamed;

/**
 * A parsed resource with a shared part factory.
 */
public class ParsedBlockResource extends BaseParsedResource implements SourceContext
{
  private boolean parsed = false;
  
  public static final PartFactory factory = new BlockResourceFactory();
  
  ParsedBlockResource(NamedBody listener, ContentDecoder decompressor)
  {
    super(listener, decompressor);  
    
  }
}
