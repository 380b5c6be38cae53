package unnamed;

public class ParsedBlock
  extends BaseParsedResource
  implements SourceContext
{

  public static final PartFactory FACTORY = new ParsedBlockFactory();

  private boolean parsed = false;

  ParsedBlock(NamedBody parent,
    ContentDecoder node)
  {
    super(parent, node);
  }

}
