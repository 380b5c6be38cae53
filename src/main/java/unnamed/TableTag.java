/*
 * Tag set for the HTML "TABLE" element, whose constraint tags are "BODY" and "HTML"; toString
 * prints a TableTag banner followed by describeContents.
 */
package unnamed;

public class TableTag extends HtmlTagSet {

	private static final String[] tagNames = new String[]
 		{
 		"TABLE"
 		};

	//Constraints On The Tag Structure.
	private static final String[] constraintKey = new String[]
		{
		"BODY",
		"HTML"
		};

	@Override
	public String toString()
			{
			StringBuffer buff = new StringBuffer( "TableTag\n********\n");
			buff.append( getText2() );

			return buff.toString( );
			}

  @Override
  public String[] getClassNames()
		{ return tagNames; }

  @Override
  public String[] getOptionalAttributes()
 	 { return constraintKey; }


}
