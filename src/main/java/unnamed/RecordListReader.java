package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class RecordListReader {
   private final ArrayList items = new ArrayList();

   public void read(DataReader in) throws IOException {
      int bytes = in.readByte() & 255;
      this.items.clear();

      while(bytes-- > 0) {
         VersionHeader flag = new VersionHeader();
         flag.readVersion(in);
         this.items.add(flag);
      }

   }
}
