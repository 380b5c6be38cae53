/*
 * Keeps one process-wide array of strings, decoded from a character buffer by loadStrings and read
 * back by index through get. get must come after loadStrings, because until then the array is
 * null.
 */
package unnamed;

public class StringTable {
    private static String[] strings;

    // Buffer layout: string count, then for each string its length followed by its characters.
    public static void loadStrings(char[] buffer) {
        // The first string's length sits at buffer[1], so reading starts there. For example, {2,
        // 2,'h','i', 1,'x'} yields "hi" and "x".
        int index = 1;
        int count = buffer[0];
        strings = new String[count];
        for (int i = 0; i < count; i++) {
            int length = buffer[index++];
            String str = new String(buffer, index, length);
            index += length;
            strings[i] = str;
        }
    }

    public static String get(int index) {
        return strings[index];
    }
}
