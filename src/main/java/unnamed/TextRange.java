/*
 * Text node spanning a start and an end offset in its source. format returns cachedText when it is
 * set and otherwise reads the span from type. toString renders a debug line with tab, newline and
 * carriage return escaped, capped near 77 characters.
 */
package unnamed;

public class TextRange extends AbstractNode
	implements Textual, TextProvider
{

	@Override
	public void addAnnotation(AbstractVisitor abstractvisitor)
	{
		// Double dispatch: the visitor receives this node through its Textual overload.
		abstractvisitor.visitLiteral(this);
	}

	@Override
	public String format(boolean flag)
	{
		if (cachedText != null)
		{
			return cachedText;
		}
		else
		{
			return type.getText(getStartPosition(), getEndPosition());
		}
	}

	@Override
	public String getText()
	{
		return getLabel();
	}

	@Override
	public void addBody(AbstractHandler handler)
	{
		handler.onText(this);
	}

	@Override
	public String getValue()
	{
		return getText();
	}

	@Override
	public String getText2()
	{
		return getLabel();
	}

	public TextRange(ParserLocation parserlocation, int i, int j)
	{
		super(parserlocation, i, j);
		cachedText = null;
	}

	@Override
	public String toString()
	{
		// Despite the names, endPosition holds the start offset and endPos the end.
		int endPosition = getStartPosition();
		int endPos = getEndPosition();
		StringBuffer strbuf = new StringBuffer(20 + (endPos - endPosition));
		if (cachedText == null)
		{
			TextPointer startPos = new TextPointer(getType(), endPosition);
			TextPointer endPointer = new TextPointer(getType(), endPos);
			strbuf.append("Txt (");
			strbuf.append(startPos);
			strbuf.append(",");
			strbuf.append(endPointer);
			strbuf.append("): ");
			// Returns without "..." once startPos reaches endPos; a character whose read throws
			// ReadException is skipped.
			do
			{
				if (startPos.getPosition() >= endPos)
					return strbuf.toString();
				try
				{
					char c = type.readChar(startPos);
					switch (c)
					{
					case 9: // '\t'
						strbuf.append("\\t");
						break;

					case 10: // '\n'
						strbuf.append("\\n");
						break;

					case 13: // '\r'
						strbuf.append("\\r");
						break;

					default:
						strbuf.append(c);
						break;
					}
				}
				catch (ReadException readexception) { }
			} while (77 > strbuf.length());
			// Reached only when the buffer hits 77 characters before the range ends.
			strbuf.append("...");
		}
		else
		{
			int l = 0;
			strbuf.append("Txt (");
			strbuf.append(endPosition);
			strbuf.append(",");
			strbuf.append(endPos);
			strbuf.append("): ");
			// With cached text, the positions print as plain numbers; once an appended character
			// brings the length to 77, "..." is added and the loop stops, even if that character
			// was the last.
			while (l < cachedText.length())
			{
				char c1 = cachedText.charAt(l);
				switch (c1)
				{
				case 9: // '\t'
					strbuf.append("\\t");
					break;

				case 10: // '\n'
					strbuf.append("\\n");
					break;

				case 13: // '\r'
					strbuf.append("\\r");
					break;

				default:
					strbuf.append(c1);
					break;
				}
				l++;
				if (77 > strbuf.length())
					continue;
				strbuf.append("...");
				break;
			}
		}
		return strbuf.toString();
	}

	protected String cachedText;
}
