/*
 * The constructor makes one pass over the path and counts comma-separated numeric slots in
 * tokenCount and names found by ElementConverter.findPathCommand in matchCount. status remembers what came
 * last: '?' for nothing yet, a reset or a name, '0' for a number, and ',' for a comma.
 */
package unnamed;

class PathTokenizer {

	String path;

	int matchCount;

	int tokenCount;

    PathTokenizer(String path) {
        this.path = path;
        matchCount = 0;
        tokenCount = 0;
        char status = '?';
        int i = 0;
        while (i < this.path.length()) {
            int len = 0;
            String expression = this.path.substring(i);
            len = ElementConverter.numericPrefixLength(expression);
            if (len > 0) {
                i += len;
                // A number right after a comma is not counted again, because the comma already
                // counted its slot. For "1,2" the count is 1 for '1', 1 for ',' and 0 for '2',
                // which gives 2.
                if (status != ',') {
                    tokenCount++;
                }
                status = '0';
                continue;
            }
            char ch = this.path.charAt(i++);
            if (Character.isWhitespace(ch)) {
                continue;
            }
            switch (ch) {
            case ',':
                // an empty slot before the comma counts as a token too
                if (status == '?') {
                    tokenCount++;
                }
                tokenCount++;
                status = ch;
                continue;
            // '@' and '#' reset status, so a comma after them also counts an empty slot before it.
            // ",5" gives 2.
            case '@':
                status = '?';
                continue;
            case '#':
                status = '?';
                continue;
            default:
                expression = this.path.substring(i-1);
                NamedSlot2 name = ElementConverter.findPathCommand(expression);
                if (name != null) {
                    matchCount++;
                    // i has already moved past the first character of the name, hence the minus
                    // one.
                    i += name.name.length() - 1;
                }
                status = '?';
            }
        }
    }

}
