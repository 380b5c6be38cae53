/*
 * Parses a byte sequence into lists of Address values, moving a shared ScanPosition forward as it
 * reads. parseBounds splits the top level on commas and passes each entry to parseTypeSignature.
 * That method reads a name and branches on the next byte: '<' goes to parseTypeArgs, '@' reads
 * trailing text, and ':' opens a group that parseTypeList reads up to ';'. Reading of phrases,
 * atoms, whitespace and comments is delegated to the MimeParser singleton, and each method leaves
 * pos on the first byte it did not consume.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 *  Parses comma-separated entries of the forms
 *  {@code name}, {@code name@text}, {@code name<[@a,@b:]base[@text]>}
 *  and {@code name: entry, entry;} groups.
 */
public class FormulaParser
{

    protected FormulaParser()
    {
    }

    /**
     *  Returns null for an empty or missing name.
     */
    private EmailAddress simpleType(String name)
    {
        // parseBounds and parseTypeList drop a null result, so an entry with no name adds nothing.
        if (name==null || name.length()<=0) return null;
        return new EmailAddress(null, null, name, null);
    }


    private static final BitSet NAME_STOP = MimeParser.bitSetOf('@', '>');
    private static final BitSet ATTR_STOP = MimeParser.bitSetOf('>');
    private static final BitSet ANNOTATION_STOP = MimeParser.bitSetOf(',', ':');
    private static final BitSet COMMA_STOP = MimeParser.bitSetOf(',');
    private static final BitSet COLON_STOP = MimeParser.bitSetOf(':');
    private static final BitSet SEMI_STOP = MimeParser.bitSetOf(';');

    private final MimeParser scanner = MimeParser.INSTANCE;

    AtStringList parseAnnotations(ByteSequence b, ScanPosition pos)
    {
        List<String> list = null;
        while (!pos.atEnd())
        {
            scanner.skipCfws(b, pos);
            if (pos.atEnd()) break;
            char ch = (char)(b.byteAt(pos.getPos()) & 0xff);
            if (ch!='@') break;
            pos.updatePos(pos.getPos()+1);
            String s = readUntil(b, pos, ANNOTATION_STOP);
            if (s!=null && s.length()>0)
            {
                if (list==null) list = new ArrayList<String>();
                list.add(s);
            }
            // Read again because readUntil moved pos; it may have stopped at the end of input.
            if (pos.atEnd()) break;
            ch = (char)(b.byteAt(pos.getPos()) & 0xff);
            if (ch==',')
            {
                pos.updatePos(pos.getPos()+1);
                continue;
            }
            else if (ch==':')
            {
                pos.updatePos(pos.getPos()+1);
                break;
            }
            break;
        }
        return list!=null ? new AtStringList(list, true) : null;
    }

    /**
     * Collects atoms into one string until a stop byte or the end of input, skipping whitespace
     * and parenthesised comments without copying them. The stop byte is left for the caller, null
     * stops read to the end, and nothing read gives an empty string, never null.
     */
    String readUntil(ByteSequence b, ScanPosition pos, BitSet stops)
    {
        StringBuilder buf = new StringBuilder();
        while (!pos.atEnd())
        {
            // Masking with 0xff keeps the value in 0-255 instead of sign-extending bytes above
            // 0x7f, so it is usable as a BitSet index.
            char ch = (char)(b.byteAt(pos.getPos()) & 0xff);
            if (stops!=null && stops.get(ch)) break;
            if (TextUtils2.isWhitespace(ch))
            {
                scanner.skipWhitespace(b, pos);
            }
            else if (ch=='(')
            {
                scanner.skipComment(b, pos);
            }
            else
            {
                scanner.readAtom(b, pos, stops, buf);
            }
        }
        return buf.toString();
    }

    EmailAddress parseTypeArgs(final String name, ByteSequence b, ScanPosition pos)
    {
        EmailAddress type;
        if (pos.atEnd())
        {
            type = new EmailAddress(null, null, name, null);
        }
        else
        {
            char ch = (char)(b.byteAt(pos.getPos()) & 0xff);
            if (ch=='<')
            {
                pos.updatePos(pos.getPos()+1);
                final AtStringList aList = parseAnnotations(b, pos);
                // The base name ends at '@' (attribute text follows) or at '>' (end of the
                // arguments).
                final String baseName = scanner.readPhrase(b, pos, NAME_STOP);
                if (pos.atEnd())
                {
                    type = new EmailAddress(name, aList, baseName, null);
                }
                else
                {
                    ch = (char)(b.byteAt(pos.getPos()) & 0xff);
                    if (ch=='@')
                    {
                        pos.updatePos(pos.getPos()+1);
                        final String attrText = readUntil(b, pos, ATTR_STOP);
                        if (pos.atEnd())
                        {
                            type = new EmailAddress(name, aList, baseName, attrText);
                        }
                        else
                        {
                            ch = (char)(b.byteAt(pos.getPos()) & 0xff);
                            if (ch=='>')
                            {
                                pos.updatePos(pos.getPos()+1);
                                // skip whitespace and comments after the closing '>'
                                while (!pos.atEnd())
                                {
                                    ch = (char)(b.byteAt(pos.getPos()) & 0xff);
                                    if (TextUtils2.isWhitespace(ch))
                                    {
                                        scanner.skipWhitespace(b, pos);
                                    }
                                    else if (ch=='(')
                                    {
                                        scanner.skipComment(b, pos);
                                    }
                                    else break;
                                }
                                type = new EmailAddress(name, aList, baseName, attrText);
                            }
                            else
                            {
                                type = new EmailAddress(name, aList, baseName, attrText);
                            }
                        }
                    }
                    else
                    {
                        if (ch=='>') pos.updatePos(pos.getPos()+1);
                        type = new EmailAddress(name, aList, baseName, null);
                    }
                }
            }
            else
            {
                type = new EmailAddress(null, null, name, null);
            }
        }
        return type;
    }

    /**
     * Top-level entry point: commas, including leading or repeated ones, are consumed here, and
     * each entry is parsed with ',' as its stop. "a,g:b,c;d@t" gives a, a group g holding b and c,
     * and d with text t.
     */
    public BudList parseBounds(ByteSequence b, ScanPosition pos)
    {
        List<Address> list = new ArrayList<Address>();
        while (!pos.atEnd())
        {
            char ch = (char)(b.byteAt(pos.getPos()) & 0xff);
            if (ch==',')
            {
                pos.updatePos(pos.getPos()+1);
                continue;
            }
            Address nxt = parseTypeSignature(b, pos, COMMA_STOP);
            if (nxt!=null) list.add(nxt);
        }
        return new BudList(list, false);
    }

    /**
     * Like parseTypeSignature without the ':' group form; the caller's stops join '@' and '<', so
     * inside a group a member name also ends at ',' or ';'.
     */
    public EmailAddress parseType(ByteSequence b, ScanPosition pos, BitSet stops)
    {
        BitSet localStops = MimeParser.bitSetOf('@', '<');
        if (stops!=null) localStops.or(stops);
        final String name = scanner.readPhrase(b, pos, localStops);
        EmailAddress type;
        if (pos.atEnd())
        {
            type = simpleType(name);
        }
        else
        {
            char ch = (char)(b.byteAt(pos.getPos()) & 0xff);
            if (ch=='<')
            {
                type = parseTypeArgs(name, b, pos);
            }
            else if (ch=='@')
            {
                pos.updatePos(pos.getPos()+1);
                final String attrText = readUntil(b, pos, stops);
                type = new EmailAddress(null, null, name, attrText);
            }
            else
            {
                type = simpleType(name);
            }
        }
        return type;
    }

    /**
     * Reads group members until a byte in stops, which is left for the caller to consume; each
     * member ends at ',' or at one of those stops.
     */
    List parseTypeList(ByteSequence b, ScanPosition pos, BitSet stops)
    {
        BitSet stops2 = MimeParser.bitSetOf(',');
        if (stops!=null) stops2.or(stops);
        List<Address> args = new ArrayList<Address>();
        while (!pos.atEnd())
        {
            char ch = (char)(b.byteAt(pos.getPos()) & 0xff);
            // Checking stops before the comma test ends the list at ';' even straight after a
            // comma, as in "b,;".
            if (stops!=null && stops.get(ch)) break;
            if (ch==',')
            {
                pos.updatePos(pos.getPos()+1);
                continue;
            }
            final EmailAddress nxt = parseType(b, pos, stops2);
            if (nxt!=null) args.add(nxt);
        }
        return args;
    }

    /**
     * The result is an EmailAddress, a NamedSetValue for a "name: ...;" group, or null when the
     * name is empty.
     */
    public Address parseTypeSignature(ByteSequence b, ScanPosition pos, BitSet stops)
    {
        BitSet localStops = MimeParser.bitSetOf(':', '@', '<');
        if (stops!=null) localStops.or(stops);
        final String name = scanner.readPhrase(b, pos, localStops);
        Address type;
        if (pos.atEnd())
        {
            type = simpleType(name);
        }
        else
        {
            char ch = (char)(b.byteAt(pos.getPos()) & 0xff);
            if (ch=='<')
            {
                type = parseTypeArgs(name, b, pos);
            }
            else if (ch=='@')
            {
                pos.updatePos(pos.getPos()+1);
                // Here the attribute text ends only at the caller's stops (',' from parseBounds);
                // null stops read to the end of input.
                final String attrText = readUntil(b, pos, stops);
                type = new EmailAddress(null, null, name, attrText);
            }
            else if (ch==':')
            {
                // named group: entries up to ';'
                pos.updatePos(pos.getPos()+1);
                List<Address> list = parseTypeList(b, pos, SEMI_STOP);
                // A missing ';' is tolerated, and the group then ends at the end of input.
                if (!pos.atEnd())
                {
                    ch = (char)(b.byteAt(pos.getPos()) & 0xff);
                    if (ch==';')
                    {
                        pos.updatePos(pos.getPos()+1);
                    }
                }
                type = new NamedSetValue(name, list);
            }
            else
            {
                type = simpleType(name);
            }
        }
        return type;
    }

    /**
     * With the constructor protected, this shared instance is the way to get a parser; parse
     * position lives in the ScanPosition argument, not in a field.
     */
    public static final FormulaParser INSTANCE = new FormulaParser();

}
