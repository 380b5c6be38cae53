/*
 * Splits an LDAP-style search filter string into tokens for LdapFilterParser, moving one shared
 * offset forward as the parser asks for parentheses, a filter type, a comparison operator or a
 * value. Each read method throws LocalLdapException with UNEXPECTED_END once the offset reaches
 * the end of the string. readFilterType either consumes '&', '|' or '!', or collects and checks an
 * attribute name, which getAttributeName returns until the next such call.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

class FilterTokenizer implements Serializable
{
    final LdapFilterParser parser;
    private String filter;
    private String attributeName;
    private int offset;
    private int length;

    public FilterTokenizer(LdapFilterParser parser, String filter)
    {
        this.parser = parser;
        this.filter = filter;
        this.offset = 0;
        this.length = this.filter.length();
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        stream.defaultWriteObject();
    }

    public final String readValue() throws LocalLdapException
    {
        String value;

        if (this.offset >= this.length)
        {
            throw new LocalLdapException("UNEXPECTED_END", 87);
        }
        else
        {
            // 41 is ')'. The value runs up to the next ')' or the end of the string, and the
            // offset is left on that ')' so expectRightParen can consume it. For "(cn=ab)" with
            // the offset just after '=', the result is "ab".
            int end = this.filter.indexOf(41, this.offset);

            if (end == -1)
            {
                end = this.length;
            }

            value = this.filter.substring(this.offset, end);
            this.offset = end;
            return value;
        }
    }

    public final void expectLeftParen() throws LocalLdapException
    {
        if (this.offset >= this.length)
        {
            throw new LocalLdapException("UNEXPECTED_END", 87);
        }
        else if (this.filter.charAt(this.offset++) != 40)
        {
            // Steps the offset back so the rejected character is not consumed.
            throw new LocalLdapException("EXPECTING_LEFT_PAREN", new Object[] {new Character(this.filter.charAt(--this.offset))}, 87);
        }
    }

    public final void expectRightParen() throws LocalLdapException
    {
        if (this.offset >= this.length)
        {
            throw new LocalLdapException("UNEXPECTED_END", 87);
        }
        else if (this.filter.charAt(this.offset++) != 41)
        {
            // Unlike expectLeftParen, this leaves the offset past the rejected character.
            throw new LocalLdapException("EXPECTING_RIGHT_PAREN", new Object[] {new Character(this.filter.charAt(this.offset - 1))}, 87);
        }
    }

    public final int readFilterType() throws LocalLdapException
    {
        int type = 0;

        if (this.offset >= this.length)
        {
            throw new LocalLdapException("UNEXPECTED_END", 87);
        }
        else
        {
            char ch = this.filter.charAt(this.offset);

            // 38, 124 and 33 are '&', '|' and '!'. Each consumes its operator character and is
            // returned as type 0, 1 or 2.
            if (ch == 38)
            {
                ++this.offset;
                type = 0;
            }
            else if (ch == 124)
            {
                ++this.offset;
                type = 1;
            }
            else if (ch == 33)
            {
                ++this.offset;
                type = 2;
            }
            else if (this.filter.startsWith(":=", this.offset))
            {
                throw new LocalLdapException("NO_MATCHING_RULE", 87);
            }
            else if (this.filter.startsWith("::=", this.offset) || this.filter.startsWith(":::=", this.offset))
            {
                throw new LocalLdapException("NO_DN_NOR_MATCHING_RULE", 87);
            }
            else
            {
                StringBuffer buffer = new StringBuffer();

                // Collects the name up to an operator or parenthesis character or ':='. So "cn>=x"
                // yields "cn" and leaves the offset on '>'.
                while (this.offset < this.length && !"=~<>()".contains(Character.toString(this.filter.charAt(this.offset))) && !this.filter.startsWith(":=", this.offset))
                {
                    buffer.append(this.filter.charAt(this.offset++));
                }

                this.attributeName = buffer.toString().trim();

                // 59 is ';'. After trimming, the name must be non-empty and must not start with an
                // option separator.
                if (this.attributeName.length() != 0 && this.attributeName.charAt(0) != 59)
                {
                    for (int i = 0; i < this.attributeName.length(); ++i)
                    {
                        ch = this.attributeName.charAt(i);

                        // The allowed characters are letters, digits, '-', '.', ';' and ':'. A
                        // backslash gets its own error.
                        if (!Character.isLetterOrDigit(ch) && ch != 45 && ch != 46 && ch != 59 && ch != 58)
                        {
                            if (ch == '\\')
                            {
                                throw new LocalLdapException("INVALID_ESC_IN_DESCR", 87);
                            }

                            throw new LocalLdapException("INVALID_CHAR_IN_DESCR", new Object[] {new Character(ch)}, 87);
                        }
                    }

                    // Rejects a name whose first ';' is also its last character, such as "cn;".
                    int optionIndex = this.attributeName.indexOf(59);

                    if (optionIndex != -1 && optionIndex == this.attributeName.length() - 1)
                    {
                        throw new LocalLdapException("NO_OPTION", 87);
                    }
                    else
                    {
                        // -1 marks a simple item whose attribute name is now available from
                        // getAttributeName.
                        type = -1;
                        return type;
                    }
                }
                else
                {
                    throw new LocalLdapException("NO_ATTRIBUTE_NAME", 87);
                }
            }
        }

        return type;
    }

    public final int readComparison() throws LocalLdapException
    {
        int type;

        if (this.offset >= this.length)
        {
            throw new LocalLdapException("UNEXPECTED_END", 87);
        }
        else if (this.filter.startsWith(">=", this.offset))
        {
            this.offset += 2;
            type = 5;
        }
        else if (this.filter.startsWith("<=", this.offset))
        {
            this.offset += 2;
            type = 6;
        }
        else if (this.filter.startsWith("~=", this.offset))
        {
            this.offset += 2;
            type = 8;
        }
        else if (this.filter.startsWith(":=", this.offset))
        {
            this.offset += 2;
            type = 9;
        }
        else if (this.filter.charAt(this.offset) == 61)
        {
            ++this.offset;
            type = 3;
        }
        else
        {
            throw new LocalLdapException("INVALID_FILTER_COMPARISON", 87);
        }

        return type;
    }

    public final String getAttributeName()
    {
        return this.attributeName;
    }

    /**
     * Returns the current character without advancing the offset.
     */
    public final char peekChar() throws LocalLdapException
    {
        if (this.offset >= this.length)
        {
            throw new LocalLdapException("UNEXPECTED_END", 87);
        }
        else
        {
            return this.filter.charAt(this.offset);
        }
    }

}
