/*
 * Provides two string helpers that treat only the space character as whitespace.
 */
package unnamed;

public class WhitespaceUtil {

    private StringHolder stack[];
    private int top;

    /**
     * Returns the leading spaces plus the first run of non-space characters after them; for
     * example "  ab cd" gives "  ab". A null or empty input gives an empty string.
     */
    public String firstToken(String s) {
        boolean flag = false;
        boolean flag1 = false;
        int i = 0;
        int j = 0;
        String s1 = "";
        if (s != null) {
            i = 0;
            j = s.length();
        }
        while (i < j && !flag)
            if (s.charAt(i) == ' ') {
                s1 = s1 + s.charAt(i);
                i++;
            } else {
                flag = true;
            }
        for (; i < j && !flag1; i++)
            if (s.charAt(i) != ' ')
                s1 = s1 + s.charAt(i);
            else
                flag1 = true;

        return s1;
    }

    /**
     * Counts the spaces at the end; for example "ab  " gives 2. An all-space string counts every
     * character, and a null input throws.
     */
    public int trailingSpaceCount(String s) {
        int i = 0;
        int j;
        for (j = s.length(); j > 0 && s.charAt(j - 1) == ' '; j--)
            i++;

        return i;
    }

    public WhitespaceUtil() {
        stack = new StringHolder[10];
        top = 0;
    }
}
