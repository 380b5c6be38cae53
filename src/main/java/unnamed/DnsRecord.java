/*
 * Parses a name resource record from a DataReader. It reads the name, type, class and TTL, picks
 * the record class from the type code, reads the data length, and then lets that record read its
 * own type-specific data. The same fields are also formatted into readable text for toString.
 */
package unnamed;

import java.io.IOException;

abstract class DnsRecord 
{
    protected final NetBiosName name;
    protected final int type;
    protected final int netClass;
    protected final int ttl;
    protected int dataLength;
    
    DnsRecord(NetBiosName name, int type, int netClass, int ttl)
    {
        this.name = name;
        this.type = type;
        this.netClass = netClass;
        this.ttl = ttl;
    }
    
    protected abstract void readData(DataReader dr) 
        throws IOException;
    
    public static AbstractSection read(DataReader dr)
        throws IOException 
    {
        // A null reader is rejected with IOException before any field is read.
        if (dr == null) throw new IOException("Null data");
        NetBiosName hostName = new NetBiosName(dr);
        // Type and class are read as signed shorts, so a type code above 0x7FFF arrives negative
        // and takes the default branch.
        short type = dr.readShort();
        short netClass = dr.readShort();
        int ttl = dr.readInt();
        
        // finally work out what type it is and instantiate the appropriate object
        AbstractSection record;
        // Handled codes match the labels in getTypeString. Any other code throws
        // UnsupportedOperationException after name, type, class and TTL have already been
        // consumed. The data length is read only after the record is built and before readData,
        // because readData (as in NetBiosRecord) sizes its read from it.
        switch (type) {
        case 0x01:
            record = new UnsupportedTable(hostName, netClass, ttl);
            break;
        case 0x02:
            record = new UnsupportedRecordBuilder(hostName, netClass, ttl);
            break;
        case 0x0A:
            record = new ByteRecord(hostName, netClass, ttl);
            break;
        case 0x20:
            record = new NetBiosRecord(hostName, netClass, ttl);
            break;
        case 0x21:
            record = new DeviceNamesRecord(hostName, netClass, ttl);
            break;
        default: 
            throw new UnsupportedOperationException();
        }
        
        // all records have at least the hostname, type, netclass and dataLength fields
        record.dataLength = dr.readShort();
        
        // read the table-specific data.
        record.readData(dr);
        return record;
    }
    
    /**
     * Only class 1 gets a name. Every other value, including negative ones from the signed read,
     * shows as "Unknown".
     */
    final String getClassString()
    {
        String classString = "Unknown";
        if (netClass == 1) classString = "Internet";
        return classString;
    }
    
    final String getTypeString()
    {
        String typeString = "Unknown";
        switch (type) {
        case 0x01: typeString = "A"; break;
        case 0x02: typeString = "NS"; break;
        case 0x0A: typeString = "NULL"; break;
        case 0x20: typeString = "NB"; break;
        case 0x21: typeString = "NBSTAT"; break;
        }
        return typeString;
    }
    
    /**
     * Splits a positive TTL into days, hours, minutes and seconds, leaves out zero parts, and
     * joins the rest with ", ". For example, 90061 gives 1 sec, then r=1501 gives 1 min, then r=25
     * gives 1 hour, leaving 1 day: "1 days, 1 hours, 1 mins, 1 secs". A TTL of zero or below is
     * printed raw, such as "0 secs".
     */
    final String getTtlString()
    {
        StringBuilder sb = new StringBuilder();
        if (ttl > 0) {
            int r = ttl;
            
            int sec = r % 60;
            r /= 60;
            
            int min = r % 60;
            r /= 60;
            
            int hour = r % 24;
            r /= 24;
            
            if (r > 0) {
                sb.append(String.format("%d days", r));
                if (hour > 0 || min > 0 || sec > 0) sb.append(", ");
            }
            
            if (hour > 0) {
                sb.append(String.format("%d hours", hour));
                if (min > 0 || sec > 0) sb.append(", ");
            }
            
            if (min > 0) {
                sb.append(String.format("%d mins", min));
                if (sec > 0) sb.append(", ");
            }
            
            if (sec > 0) sb.append(String.format("%d secs", sec));
        }
        else {
            sb.append(String.format("%d secs", ttl));
        }
        
        return sb.toString();
    }
    
    @Override
    public String toString() 
    {
        // The common record text; subclasses such as NetBiosRecord append their data after it.
        String result = String.format("%s. Type: %s. Class: %s. TTL: %s. Data length: %d.",
                name.toString(), getTypeString(), getClassString(),
                getTtlString(), dataLength);
        return result;
    }
}
