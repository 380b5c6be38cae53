package unnamed;

public class ParsedBlock
  extends BaseParsedResource
  implements ParsedContent
{

  public static final ResourceFactory FACTORY = new ParsedBlockFactory();

  private boolean parsed = false;

  ParsedBlock(NamedBody parent,
    ResourceNode node)
  {
    super(parent, node);
  }

}
