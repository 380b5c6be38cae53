/*
 * Converts between dotted object identifier text and int arrays. parseOid reads numeric arcs and
 * also quoted names, turning each quoted name into sub-identifiers through UserName and
 * ObjectIdentifier. formatOid writes each int back as an unsigned number.
 */
package unnamed;

import java.util.StringTokenizer;

public class ObjectIdentifierCodec implements OidFormat {
    @Override
    public int[] parseOid(String text) {
        // Delimiters come back as tokens, so a quoted name that contains dots is rebuilt with its
        // dots intact.
        StringTokenizer tokens = new StringTokenizer(text, ".", true);
        int count = tokens.countTokens();
        int index = 0;
        int values[] = new int[count];
        StringBuffer string = null;
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            if (string == null && token.startsWith("'")) {
                string = new StringBuffer();
                token = token.substring(1);
            }
            if (string != null && token.endsWith("'")) {
                string.append(token.substring(0, token.length() - 1));
                UserName value = new UserName(string.toString());
                ObjectIdentifier oid = new ObjectIdentifier(value.toSequence(true).getSubIds());
                // The array is regrown to hold the arcs already stored, the name's sub-identifiers
                // and every remaining token; the trim below removes the slack.
                int newValues[] = new int[tokens.countTokens() + values.length + oid.size()];
                System.arraycopy(values, 0, newValues, 0, index);
                System.arraycopy(oid.toIntArray(), 0, newValues, index, oid.size());
                index += oid.size();
                values = newValues;
                string = null;
                continue;
            }
            if (string != null) {
                string.append(token);
            } else if (!".".equals(token)) {
                long value = Long.parseLong(token);
                // Numbers beyond int range keep only their low 32 bits after the cast.
                values[index++] = (int) value;
            }
        }
        if (index < values.length) {
            int newValues[] = new int[index];
            System.arraycopy(values, 0, newValues, 0, newValues.length);
            values = newValues;
        }
        return values;
    }

    @Override
    public String formatOid(int elements[]) {
        StringBuffer string = new StringBuffer(elements.length * 10);
        for (int i = 0; i < elements.length; i++) {
            if (i != 0) {
                string.append('.');
            }
            // Masking prints negative ints as unsigned, so -1 is written as 4294967295.
            string.append(elements[i] & 0xffffffffL);
        }
        return string.toString();
    }
}
