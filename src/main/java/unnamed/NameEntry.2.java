/*
 * Holds a name with a type and a flags value, ordered by type, then flags, then name. read parses
 * a string through DataReader2 and then two shorts, and toBytes writes the same three fields in
 * the same order, so the two must change together to stay compatible.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A NameEntry object consists of a name and two values (type and flags),
 * which can be serialized with {@link #toBytes()}.
 */

public class NameEntry implements Comparable
{
    private final String qName;
    
    private final int type;
    private final int flags;
    
    public NameEntry(String qName, int t, int f)
    {
        this.qName = qName;
        type = t;
        flags = f;
    }
    
    /*
     *  dr must not be null, or an IOException will be thrown.
     */
    
    public static NameEntry read(DataReader2 dr) throws IOException
    {
    	if (dr == null)
            throw new IOException("Null data");
            
        String qName = DataReader2.readString(dr);
        
        int type = dr.readShort();
        int flags = dr.readShort();
        
        return new NameEntry(qName, type, flags);
    }
    
    public int getFlagsByte()
    {
        // Keeps only the low 8 bits, so flags 0x1234 gives 0x34.
        return flags & 0xFF;
    }
    
    public int getFlags()
    {
        return flags;
    }
    
    public int compareFields(NameEntry ne)
    {
        // Each level compares by subtraction and falls through only on a tie: types 3 and 5 give
        // -2 whatever the names are, while equal type and flags leave the result to
        // String.compareTo on the names. A null argument throws NullPointerException.
        int i = type - ne.type;
        
        if (i == 0) {
            
            i = flags - ne.flags;
            
            if (i == 0) {
                
                i = qName.compareTo(ne.qName);
                
            }
            
        }
        
        return i;
    }
    
    @Override
    public int compareTo(Object o)
    {
        // Anything other than a NameEntry throws ClassCastException here.
        return compareFields((NameEntry) o);
    }
    
    public String getName()
    {
        return qName;
    }
    
    public Object getType()
    {
        return type;
    }
    
    /**
     *  Returns the serialized form of this entry, or null if writing fails.
     */
    
    public byte[] toBytes()
    {
        ByteArrayOutputStream os = null;
        
        try {
            
            os = new ByteArrayOutputStream();
            
            // The writer wraps the same stream, so the string bytes written first come before the
            // two shorts in the output.
            DataWriter dw = new DataWriter(os, false);
            
            os.write(DataReader2.encodeString(qName));
            dw.writeShort(type);
            dw.writeShort(flags);
            
            os.flush();
            
            // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray still
            // returns every byte written.
            os.close();
            
            return os.toByteArray(); 
            
        } catch (IOException ioe) {
            
            Log.logThrowable(ioe);
            
            return null;
            
        } finally {
            
            try {
                
                if (os != null)
                    os.close();
                    
            } catch (IOException ioe) { Log.logThrowable(ioe); }
            
        }
        
    }
    
}
