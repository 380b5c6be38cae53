/*
 * Converts between dotted identifier text and int arrays. tokenize parses plain segments as
 * numbers. A segment wrapped in single quotes, which may itself contain dots, is expanded through
 * UserName into the values of its sequence. join writes each int back as an unsigned decimal,
 * separated by dots.
 */
package unnamed;

import java.util.StringTokenizer;

/**
 * Codec for an object identifier definition.
 */
public class OidCodec implements TokenCodec {


    @Override
    public int[] tokenize(String text) {
        // Returning the dots as tokens lets a quoted name keep them. The first array is sized by
        // all tokens, dots included, so it is an upper bound that is trimmed at the end.
        StringTokenizer st = new StringTokenizer(text, ".", true);
        int[] segments = new int[st.countTokens()];

        int index = 0;
        StringBuffer nsb = null;

        while (st.hasMoreTokens()) {
            String tok = st.nextToken();

            if (nsb == null && tok.startsWith("'")) {
                nsb = new StringBuffer();
                tok = tok.substring(1);
            }

            // A token that both starts and ends with a quote, such as 'ab', opens and closes in
            // the same pass.
            if (nsb != null && tok.endsWith("'")) {
                nsb.append(tok.substring(0, tok.length()-1));
                UserName au = new UserName(nsb.toString());
                AuthInfo ai = au.toSequence(true);

                // Grows the array to fit what was parsed so far, the tokens still to come and the
                // expanded name's values.
                int[] temp = new int[segments.length+st.countTokens()+ai.size()];

                // copy order values previously parsed
                System.arraycopy(segments, 0, temp, 0, index);
                System.arraycopy(ai.toIntArray(), 0, temp, index, ai.size());

                index += ai.size();

                segments = temp;
                nsb = null;
            }
            else if (nsb != null) {
                nsb.append(tok);
            }
            else if (!".".equals(tok)) {
                // store the segment
                segments[index] = (int) Long.parseLong(tok);

                // increment index
                index++;
            }
        }

        // make sure we have all segments in array
        if (index < segments.length) {
            int[] temp = new int[index];
            System.arraycopy(segments, 0, temp, 0, index);
            segments = temp;
        }

        return segments;
    }

    @Override
    public String join(int[] segments) {
        StringBuffer sb = new StringBuffer(segments.length * 10);
        for (int i=0; i<segments.length; i++) {
            if (i != 0) {sb.append('.');}
            // The mask prints the int as unsigned, so -1 is written as 4294967295.
            sb.append(segments[i] & 0xffffffffl);
        }
        return sb.toString();
    }

}
