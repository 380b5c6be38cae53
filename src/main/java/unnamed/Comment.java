/*
 * Represents a comment as a visitable node, held either as start and end positions into the node's
 * text type or as a separate commentText string. getText returns only the text between the
 * markers. format returns the whole comment with its markers. toString builds a one-line escaped
 * summary, cut off near 80 characters, for diagnostics.
 */
package unnamed;

/**
 * A Rem directive integrated within a QDA Document providing a means of inserting
 * comments which are not output to the result.
 *
 */
public class Comment extends AbstractNode implements EndNode
{
  /**
   * Comment text where available.  Non existent if from source doc
   */
  protected String commentText = null;

  /**
   * Constructor for a comment referred directly from the source document
   * @param type where src doc is from
   * @param startPos where the comment starts
   * @param endPos where the comment ends
   */
  public Comment(ParserLocation type, int startPos, int endPos)
  {
    // Only the positions are stored and commentText stays null, so every accessor reads from type
    // instead.
    super (type, startPos, endPos) ;
  }

  @Override
  public void addAnnotation(AbstractVisitor visitor) 
  {
    // Double dispatch: the compiler picks the visitor's visitFunction overload from this class's static
    // type.
    visitor.visitFunction(this);
  }

  @Override
  public String getText()
  {
    if (commentText == null)
    {
      // skip the "<!--" opening and "-->" closing markers
      int start = getStartPosition() + 4 ;
      int end   = getEndPosition() - 3 ;

      // Guards spans too short to hold text: a span from 0 to 7 gives start 4 and end 4, so the
      // empty string is returned instead of reading an empty or reversed range.
      return start < end ? type.getText(start, end) : "";
    }
    else
    {
      return commentText ;
    }
  }

  
  @Override
  public String format(boolean inBody)
  {
    // A position-backed comment returns the full span with its markers. Otherwise the markers are
    // wrapped round commentText, in a buffer sized to its length plus 7 for the four opening and
    // three closing characters.
    String result = commentText == null ? type.getText(getStartPosition(), getEndPosition()) :
      new StringBuffer(commentText.length() + 7).append("<!--").append(commentText).append("-->").toString();
    
    return result;
  }


  /**
   * Method used to gaining access to the second part of the text.
   * @return "" always
   */
  @Override
  public String getText2()
  {
    return "";
  }
  
  /**
   * Method to convert the node to into a string suitable for inclusing in
   * a stack trace
   * @return the string representing the node
   */
  @Override
  public String toString()
  {
    int start = getStartPosition() ;
    int end   = getEndPosition() ;
    // The capacity covers the span plus the prefix text, and the buffer grows further if needed.
    StringBuffer buff = new StringBuffer( end - start + 20) ;

    if (commentText == null)
    {
      TextPointer from = new TextPointer(getType(), start);
      TextPointer to   = new TextPointer(getType(), end);

      buff.append("Rem (") ;
      buff.append(from) ;
      buff.append(",") ;
      buff.append(to);
      buff.append("): ") ;

      start = start + 4 ;
      from.setPosition(start);

      end = end - 3 ;

      // The loop ends only when from's position reaches end, so it depends on readChar moving the
      // pointer forward.
      while  (from.getPosition() < end)
      {
        try
        {
          char ch = type.readChar(from) ;
          switch (ch)
          {
            case '\r' : buff.append("\\r") ; break ;
            case '\n' : buff.append("\\n") ; break ;
            case '\t' : buff.append("\\t") ; break ;
            default   : buff.append(ch) ;
          }
        }
        catch (ReadException ce) { ; }

        // Once the summary reaches 77 characters an ellipsis is added and the loop stops, so the
        // result stays near 80 characters however long the comment is.
        if (77 <= buff.length())
        {
          buff.append("...");
          break ;
        }
      }
    }
    else
    {
      buff.append("Rem (") ;
      // With an explicit commentText the raw integer positions are printed, not TextPointer forms.
      buff.append(start) ;
      buff.append(",") ;
      buff.append(end) ;
      buff.append("): ") ;

      for (int i = 0; i < commentText.length() ; i++)
      {
        char ch = commentText.charAt(i) ;
        switch (ch)
        {
          case '\r' : buff.append("\\r") ; break ;
          case '\n' : buff.append("\\n") ; break ;
          case '\t' : buff.append("\\t") ; break ;
          default   : buff.append(ch) ;
        }

        if (77 <= buff.length())
        {
          buff.append("...");
          break ;
        }
      }
    }

    return buff.toString();
  }
}
