/*
 * Reads one DNS-style resource record from a DataReader and formats it as text. read parses the
 * owner name, a 16-bit type, a 16-bit class and a 32-bit TTL, then picks a subclass by type. It
 * stores the 16-bit data length in the new record and finally lets the subclass read its own
 * payload through readData. The string helpers turn the stored type, class and TTL into text for
 * toString.
 */
package unnamed;

import java.io.IOException;

abstract class AbstractSection {
	protected final NetBiosName name;
	protected final int type;
	protected final int recordClass;
	protected final int ttl;
	protected int dataLength;

	
	protected abstract void readData(DataReader reader) throws IOException;
	
	AbstractSection(NetBiosName name, int type, int recordClass, int ttl)
	{
					this.name = name;
					this.type = type;
					this.recordClass = recordClass;
					this.ttl = ttl;
	}
	
	/**
	 * Any type other than 1, 2, 10, 32 or 33 raises UnsupportedOperationException after the header
	 * has been read but before the data length is read.
	 */
	public static AbstractSection read(DataReader input) throws IOException
	{
					if( input == null )
					{
									throw new IOException("Null data");
					}
					
					AbstractSection record = null;
					
					NetBiosName name = new NetBiosName(input);
					
					short type = input.readShort();
					short recordClass = input.readShort();
					int ttl = input.readInt();
		
					switch(type){
					case 1:
									record = new UnsupportedTable(name, recordClass, ttl);
									break;
					case 2:
									record = new UnsupportedRecordBuilder(name, recordClass, ttl);
									break;
					case 10:
									record = new BinaryDataBlock(name, recordClass, ttl);
									break;
					case 32:
									record = new NetBiosNodeStatus(name, recordClass, ttl);
									break;
					case 33:
									record = new DeviceNamesRecord(name, recordClass, ttl);
									break;
					default:
									throw new UnsupportedOperationException();
					}
					
					// The length is stored before readData runs, so a subclass can use it while
					// reading its payload.
					record.dataLength = input.readShort() & 0xFFFF;
					record.readData(input);
				
					return record;
	}
	
	
	final String getClassName()
	{
			// Class 1 is reported as Internet; every other value is reported as Unknown.
			return this.recordClass == 1 ? "Internet" : "Unknown";
	}
	
	/**
	 * Splits a positive TTL into days, hours, minutes and seconds and prints only the nonzero
	 * parts, joined by commas. For example, 90061 gives 1 days, 1 hours, 1 mins, 1 secs, and 3600
	 * gives 1 hours. A zero or negative TTL is printed unchanged, as in 0 secs.
	 */
	final String getTtlString()
	{
			StringBuilder result = new StringBuilder();
			 if (ttl > 0)
				 {
					 int seconds = ttl;
					 int minutes = seconds / 60;
					 seconds %= 60;
					 int hours = minutes / 60;
					 minutes %= 60;
					 int days = hours / 24;
					 hours %= 24;
					 
					 if(days > 0)
						 {
							 result.append(String.format("%d days", days));
							 
							 // A separator is added only when a later nonzero part will follow, so
							 // the text never ends with a comma.
							 if (hours > 0 || minutes > 0 || seconds > 0)
							 {
								 result.append(", ");
							  }
								
						 }
					 
					 if (hours > 0)
						 {
						    result.append(String.format("%d hours", hours));
						    if (minutes > 0 || seconds > 0)
						    {
							    result.append(", ");
						     }
						    
						 }
					 
					 if (minutes > 0)
						 {
						    result.append(String.format("%d mins", minutes));
						    if (seconds > 0)
						    {
							    result.append(", ");
						     }
						    
						 }
					 
					 if (seconds > 0)
						 {
						    result.append(String.format("%d secs", seconds));
						 }
				 }
					else
					{
						result.append(String.format("%d secs", ttl));
					 }
					 
					 return result.toString();	
	}
	
	
	final String getTypeString()
	{
			switch(this.type){
			case 1:
					return "A";
			case 2:
					return "NS";
			case 10:
					return "NULL";
			case 32:
					return "NB";
			case 33:
					return "NBSTAT";
			}

		return "Unknown";
	}
	
	@Override
	public String toString()
	{	
		return String.format("%s. Type: %s. Class: %s. TTL: %s. Data length: %d.", name.toString(), getTypeString(), getClassName(), 
		 getTtlString(), dataLength);
	}

         
}
