/*
 * Builds static lookup tables that mark which characters may start an XML name and which may
 * appear inside one. It also sizes the per-instance read and text buffers by the free memory when
 * an instance is created. markNameStartChar also marks the inside-name table, so every start
 * character is a name character too. The fixed char arrays hold words of the XML declaration.
 */
package com.syvinex.org.xmlpull.mxp1;

public class MXParser
{
    protected static final char[] versionChars = "version".toCharArray();
    /**
     * This holds the word without its first letter, as standaloneChars also does, so any match
     * against it starts one character into the word.
     */
    protected static final char[] encodingChars = "ncoding".toCharArray();

    protected static final char[] standaloneChars = "tandalone".toCharArray();

    protected static final char[] yesChars = "yes".toCharArray();

    protected static final char[] noChars = "no".toCharArray();

    // lookup tables for characters allowed at the start of and inside an XML name
    protected static boolean[] nameStartTable;

    protected static boolean[] nameCharTable;
    protected int bufferPercent = 95;
    /**
     * The buffer is 8192 chars when free memory exceeds 1,000,000 bytes, otherwise 256.
     */
    protected char buf[] = new char[Runtime.getRuntime().freeMemory() > 1000000L ? 8192 : 256];
    /**
     * This must stay after buf and bufferPercent, because field initializers run in order. For
     * example, 95 * 8192 / 100 gives 7782 and 95 * 256 / 100 gives 243, with the remainder dropped
     * by integer division.
     */
    protected int bufferThreshold = bufferPercent * buf.length / 100;
    protected char textBuf[] = new char[Runtime.getRuntime().freeMemory() > 1000000L ? 8192 : 64];
    protected char[] charBuf = new char[1];

    static {
        // initialize nameStartTable and nameCharTable
        nameStartTable = new boolean[1024];
        nameCharTable = new boolean[1024];
        markNameStartChar(':');
        for (char ch = 'A'; ch <= 'Z'; ch = (char) (ch + 1))
            markNameStartChar(ch);
        markNameStartChar('_');
        for (char ch = 'a'; ch <= 'z'; ch = (char) (ch + 1))
            markNameStartChar(ch);
        for (char ch = '\u00C0'; ch <= '\u02FF'; ch = (char) (ch + 1))
            markNameStartChar(ch);
        for (char ch = '\u0370'; ch <= '\u037d'; ch = (char) (ch + 1))
            markNameStartChar(ch);
        for (char ch = '\u037f'; ch < '\u0400'; ch = (char) (ch + 1))
            markNameStartChar(ch);

        // These are marked only as name characters, so they may follow but not start a name.
        markNameChar('-');
        markNameChar('.');
        for (char ch = '0'; ch <= '9'; ch = (char) (ch + 1))
            markNameChar(ch);
        markNameChar('\u00B7');
        for (char ch = '\u0300'; ch <= '\u036F'; ch = (char) (ch + 1))
            markNameChar(ch);

    }

    private static final void markNameChar(char ch) {
        nameCharTable[ch] = true;
    }

    private static final void markNameStartChar(char ch) {
        nameStartTable[ch] = true;
        markNameChar(ch);
    }
}
