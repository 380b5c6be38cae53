package unnamed;

public class StyleNode extends TreeNode3
{
  private static final String myTags [ ] = { "STYLE" };
  private static final String parentTags [ ] = { "BODY", "HTML" };

  public StyleNode()
  {
    setDtd(new StyleElementParser());
  }

  @Override
  public String [ ] getClassNames()
  {
    return myTags;
  }

  @Override
  public String [ ] getOptionalAttributes()
  {
    return parentTags;
  }

  @Override
  public String toString()
  {
    StringBuffer s = new StringBuffer();
    String content = getInnerText();
    // Strips the first and last characters; content shorter than two characters is kept as is.
    if ( content.length() >= 2 )
      content = content.substring ( 1, content.length() - 1 );
    return s.append ( "Style node :\n" ).append ( content ).append ( "\n" ).toString();
  }
}
