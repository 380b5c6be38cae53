/*
 * Holds a start and an end offset and writes them to a DataWriter as two unsigned ints, start
 * first.
 */
package unnamed;

import java.io.IOException;

public class ByteRange  {

    private long start;
    private long end;


    public void setStart(long  start){
        this.start=start;
    }
    public void setEnd(long  end){
        this.end=end;
    }

  public void writeTo(DataWriter dmgr) throws IOException {
        dmgr.writeUnsignedInt(start);
        dmgr.writeUnsignedInt(end);
    }



}
