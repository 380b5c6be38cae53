package unnamed;

import java.io.IOException;

public class Range2 {
	

	public int start;
	public int length;
	
	public Range2(){
		
	}
	
	public Range2(int start, int length){
		this.start = start;
		this.length = length;
	}
	
	public final void write(EndianDataWriter out)
	throws IOException {
		ObjectPersister.writeIntPair(1380011591, 1, out);
		out.writeInt(this.start);
		out.writeInt(this.length);
	}
	
	public final void read(DataReader in)
	throws IOException {
		TagVersion header = ObjectPersister.readPoint(in);		
		if (header.tag != 1380011591 || header.version != 1) {
			Logger2.logInfo("Version tag mismatch");
			throw new IOException();
			
		}
		
		this.start = in.readInt();
		this.length = in.readInt();
	}
	

}
