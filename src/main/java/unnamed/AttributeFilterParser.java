/*
 * Scans an LDAP-style filter string one token at a time with a single forward cursor, `offset`. A
 * caller drives the parse by calling expectLeftParen, parseFilterType, parseFilterComparison,
 * getValue and expectRightParen in filter order, and uses peekChar to look ahead without
 * consuming. parseFilterType also stores and checks the attribute name, which getAttributeName
 * later returns. Every reader throws LdapLocalException with code 87 once the cursor has reached
 * the end.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

class AttributeFilterParser
  implements Serializable
{
  final LdapFilterParser owner;
  private String filter;
  /**
   * Index of the next unread character. Every reader advances it past whatever it consumes, so the
   * call order must match the filter's layout.
   */
  private int offset;
  private int filterLength;
  /**
   * Set only by parseFilterType on its attribute-name path; until then it stays null.
   */
  private String attributeName;
  
  public AttributeFilterParser(LdapFilterParser paramLdapFilterParser, String paramString)
  {
    this.owner = paramLdapFilterParser;
    this.filter = paramString;
    this.offset = 0;
    this.filterLength = paramString.length();
  }
  
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    paramObjectInputStream.defaultReadObject();
  }
  
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    paramObjectOutputStream.defaultWriteObject();
  }
  
  /**
   * Takes everything from the cursor up to the next ')' (or to the end of the string if there is
   * none) and leaves the cursor on that ')'. For example, with "(cn=abc)" and the cursor at 4, the
   * ')' is found at 7, so the method returns "abc" and the cursor moves to 7, ready for
   * expectRightParen.
   */
  public final String getValue()
    throws LdapLocalException
  {
    if (this.offset >= this.filterLength) {
      throw new LdapLocalException("UNEXPECTED_END", 87);
    }
    int i = this.filter.indexOf(')', this.offset);
    if (i == -1) {
      i = this.filterLength;
    }
    String str = this.filter.substring(this.offset, i);
    this.offset = i;
    return str;
  }
  
  public final void expectLeftParen()
    throws LdapLocalException
  {
    if (this.offset >= this.filterLength) {
      throw new LdapLocalException("UNEXPECTED_END", 87);
    }
    if (this.filter.charAt(this.offset++) != '(') {
      // The pre-decrement moves the cursor back onto the offending character before reporting it,
      // so a failed check consumes nothing.
      throw new LdapLocalException("EXPECTING_LEFT_PAREN", new Object[] { new Character(this.filter.charAt(--this.offset)) }, 87);
    }
  }
  
  public final void expectRightParen()
    throws LdapLocalException
  {
    if (this.offset >= this.filterLength) {
      throw new LdapLocalException("UNEXPECTED_END", 87);
    }
    if (this.filter.charAt(this.offset++) != ')') {
      throw new LdapLocalException("EXPECTING_RIGHT_PAREN", new Object[] { new Character(this.filter.charAt(this.offset - 1)) }, 87);
    }
  }
  
  // Returns 0 for '&', 1 for '|', 2 for '!', or -1 after reading an attribute name.
  public final int parseFilterType()
    throws LdapLocalException
  {
    if (this.offset >= this.filterLength) {
      throw new LdapLocalException("UNEXPECTED_END", 87);
    }
    switch (this.filter.charAt(this.offset))
    {
    case '&': 
      this.offset += 1;
      return 0;
    case '|': 
      this.offset += 1;
      return 1;
    case '!': 
      this.offset += 1;
      return 2;
    }
    // A ":=" at the current position means an extensible match with neither an attribute name nor
    // a matching rule in front of it.
    if (this.filter.startsWith(":=", this.offset)) {
      throw new LdapLocalException("NO_MATCHING_RULE", 87);
    }
    if ((this.filter.startsWith("::=", this.offset)) || (this.filter.startsWith(":::=", this.offset))) {
      throw new LdapLocalException("NO_DN_NOR_MATCHING_RULE", 87);
    }
    StringBuffer localStringBuffer = new StringBuffer();
    // Collects characters until the first comparison or parenthesis character, or until ":=",
    // which leaves the cursor on the operator for parseFilterComparison.
    while ((this.offset < this.filterLength) && ("=~<>()".indexOf(this.filter.charAt(this.offset)) == -1) && (!this.filter.startsWith(":=", this.offset))) {
      localStringBuffer.append(this.filter.charAt(this.offset++));
    }
    this.attributeName = localStringBuffer.toString().trim();
    // Whitespace is trimmed first. An empty name, or one that starts with the option separator
    // ';', has no attribute description.
    if ((this.attributeName.length() == 0) || (this.attributeName.charAt(0) == ';')) {
      throw new LdapLocalException("NO_ATTRIBUTE_NAME", 87);
    }
    for (int k = 0; k < this.attributeName.length(); k++)
    {
      char c = this.attributeName.charAt(k);
      if ((!Character.isLetterOrDigit(c)) && (c != '-') && (c != '.') && (c != ';') && (c != ':'))
      {
        if (c == '\\') {
          throw new LdapLocalException("INVALID_ESC_IN_DESCR", 87);
        }
        throw new LdapLocalException("INVALID_CHAR_IN_DESCR", new Object[] { new Character(c) }, 87);
      }
    }
    // A ';' in last position means an empty option, so "cn;" is rejected while "cn;lang-en"
    // passes.
    int j = this.attributeName.indexOf(';');
    if ((j != -1) && (j == this.attributeName.length() - 1)) {
      throw new LdapLocalException("NO_OPTION", 87);
    }
    return -1;
  }
  
  /**
   * The two-character operators are tested before the plain '=', because ">=" would otherwise
   * never be matched. The codes returned are ">=" 5, "<=" 6, "~=" 8, ":=" 9 and "=" 3, and the
   * cursor is moved past the operator.
   */
  public final int parseFilterComparison()
    throws LdapLocalException
  {
    if (this.offset >= this.filterLength) {
      throw new LdapLocalException("UNEXPECTED_END", 87);
    }
    int i;
    if (this.filter.startsWith(">=", this.offset))
    {
      this.offset += 2;
      i = 5;
    }
    else if (this.filter.startsWith("<=", this.offset))
    {
      this.offset += 2;
      i = 6;
    }
    else if (this.filter.startsWith("~=", this.offset))
    {
      this.offset += 2;
      i = 8;
    }
    else if (this.filter.startsWith(":=", this.offset))
    {
      this.offset += 2;
      i = 9;
    }
    else if (this.filter.charAt(this.offset) == '=')
    {
      this.offset += 1;
      i = 3;
    }
    else
    {
      throw new LdapLocalException("INVALID_FILTER_COMPARISON", 87);
    }
    return i;
  }
  
  public final String getAttributeName()
  {
    return this.attributeName;
  }
  
  /**
   * Returns the current character without advancing the cursor, but still throws at the end of the
   * input.
   */
  public final char peekChar()
    throws LdapLocalException
  {
    if (this.offset >= this.filterLength) {
      throw new LdapLocalException("UNEXPECTED_END", 87);
    }
    return this.filter.charAt(this.offset);
  }
}
