package unnamed;

public class PlainTextExtractor extends AbstractHandler
{
    private static final String LINE_SEPARATOR = System
            .getProperty("line.separator");

    private static final int    LINE_SEPARATOR_LENGTH = LINE_SEPARATOR.length();

    protected boolean           inTitle;

    protected HtmlParser       writer;

    protected String            text;

    protected boolean           trimNbsp;

    protected boolean           collapseWhitespace;

    // 0: nothing written since the last break, 1: whitespace pending, 2: after text
    protected int               pendingSpace;

    protected StringBuffer      buffer;

    protected boolean           inScript;

    protected boolean           inPre;

    protected boolean           inStyle;

    public PlainTextExtractor()
    {
        super(true, true);
        writer = new HtmlParser();
        text = null;
        trimNbsp = true;
        collapseWhitespace = true;
        pendingSpace = 0;
        buffer = new StringBuffer(4096);
        inScript = false;
        inPre = false;
        inStyle = false;
    }

    protected void setText(String value)
    {
        if (text == null || !text.equals(value))
        {
            text = value;
        }
    }

    @Override
    public void onText(TextProvider node)
    {
        if (!inScript && !inStyle && !inTitle)
        {
            String rawText = node.getText();

            if (!inPre)
            {
                String decoded = HtmlEntityDecoder.decode(rawText);

                if (trimsNbsp())
                {
                    decoded = decoded.replace('\u00A0', ' ');
                }

                if (collapsesWhitespace())
                {
                    appendCollapsed(buffer, decoded);
                }
                else
                {
                    buffer.append(decoded);
                }
            }
            else
            {
                buffer.append(rawText);
            }
        }
    }

    protected void appendCollapsed(StringBuffer target, String value)
    {
        int length = value.length();

        if (length != 0)
        {
            for (int i = 0; i < length; ++i)
            {
                char ch = value.charAt(i);

                switch (ch)
                {
                    case 8203:
                    case ' ':
                    case '\t':
                    case '\n':
                    case '\u000C':
                    case '\r':
                        if (pendingSpace != 0)
                        {
                            pendingSpace = 1;
                        }
                        break;

                    default:
                        if (1 == pendingSpace)
                        {
                            target.append(' ');
                        }

                        pendingSpace = 2;
                        target.append(ch);
                }
            }
        }
    }

    public boolean writeTo(String source)
    {
        boolean success = true;

        reset();

        if (writer != null)
        {
            try
            {
                writer.setSource(source);
            }
            catch (AppException e)
            {
                success = false;
            }
        }

        return success;
    }

    @Override
    public void onMarkupEnter(MarkupElement tag)
    {
        String tagName = tag.getTagName();

        if (tagName.equalsIgnoreCase("PRE"))
        {
            inPre = true;
        }
        else if (tagName.equalsIgnoreCase("SCRIPT"))
        {
            inScript = true;
        }
        else if (tagName.equalsIgnoreCase("STYLE"))
        {
            inStyle = true;
        }
        else if (tagName.equalsIgnoreCase("TITLE"))
        {
            inTitle = true;
        }

        if (tag.breaksFlow())
        {
            appendLineBreak();
        }
    }

    @Override
    public void onMarkupExit(MarkupElement tag)
    {
        String tagName = tag.getTagName();

        if (tagName.equalsIgnoreCase("PRE"))
        {
            inPre = false;
        }
        else if (tagName.equalsIgnoreCase("SCRIPT"))
        {
            inScript = false;
        }
        else if (tagName.equalsIgnoreCase("STYLE"))
        {
            inStyle = false;
        }
        else if (tagName.equalsIgnoreCase("TITLE"))
        {
            inTitle = false;
        }
    }

    protected void appendLineBreak()
    {
        int length = buffer.length();

        if (length != 0 && LINE_SEPARATOR_LENGTH <= length
                && !buffer.substring(length - LINE_SEPARATOR_LENGTH, length)
                        .equals(LINE_SEPARATOR))
        {
            buffer.append(LINE_SEPARATOR);
        }

        pendingSpace = 0;
    }

    protected void reset()
    {
        pendingSpace = 0;
        text = null;
        buffer = new StringBuffer(4096);
    }

    protected String getText()
    {
        if (text == null)
        {
            if (buffer.length() == 0)
            {
                reset();
            }
            else
            {
                setText(buffer.toString());
            }
        }

        return text;
    }

    protected boolean trimsNbsp()
    {
        return trimNbsp;
    }

    protected boolean collapsesWhitespace()
    {
        return collapseWhitespace;
    }

    public String extract()
    {
        String text = null;

        try
        {
            if (writer != null)
            {
                writer.parse(this);
                text = getText();
            }
        }
        catch (AppException e)
        {
            // a parse failure yields null
        }

        return text;
    }
}
