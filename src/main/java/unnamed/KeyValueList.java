/*
 * Parses a comma-separated string of key=value pairs into entries typed SocketConstants.CIR.
 * toString prints them back as the type, a colon, the pairs joined by commas, and a semicolon.
 */
package unnamed;

import java.util.ArrayList;

public class KeyValueList extends ComponentSpec
{
    private final KeyValueEntry[] pairs;

    public KeyValueList(String name)
    {
        super(SocketConstants.CIR);
        String[] intermediate = name.split(",");
        ArrayList pairList = new ArrayList();
        if(intermediate!=null)
        {
            for(int i=0; i < intermediate.length; i++)
            {
                String[] pair = intermediate[i].split("=");
                // Only pieces that split into exactly one key and one value are kept:
                // "a=1,b,c=2=3,d=" keeps only a=1, since split drops the empty value of d=. An
                // empty name yields no pairs, and toString then gives the type followed by ":;".
                if(pair!=null && pair.length==2)
                {
                   pairList.add(new KeyValueEntry(pair[0],pair[1]));
                }

            }
        }
        pairs = (KeyValueEntry[])pairList.toArray(new KeyValueEntry[pairList.size()]);
    }

    public KeyValueEntry[] getPairs()
    {
        return pairs;
    }

    @Override
    public String toString()
    {
        StringBuilder kvBuilder = new StringBuilder();
        kvBuilder.append(getPartType().toString());
        kvBuilder.append(":");
        if(pairs.length>0)
        {
            kvBuilder.append(pairs[0].toString());
            for(int i=1;i<pairs.length;i++)
            {
                kvBuilder.append(",");
                kvBuilder.append(pairs[i].toString());
            }
        }
        kvBuilder.append(";");
        return kvBuilder.toString();
    }

}
