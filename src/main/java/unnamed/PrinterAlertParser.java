/*
 * Collects table rows from variable bindings and turns them into a list of classified entries.
 * decodeVarBind fills InterpreterEntry records kept in a two-level Hashtable keyed by OID bytes,
 * one column per call, so a record is complete only after all its bindings are decoded. getAlerts
 * reads every stored record, maps its langFamily and text fields to a numeric code, and in strict
 * mode drops records marked to be skipped. The two methods share only the tables map, so getAlerts
 * reflects whatever has been decoded before it is called.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PrinterAlertParser
    extends
        PlusSuffixMatcher
{
    /**
     * Two-level map: one OID byte selects a per-table Hashtable, and another selects the
     * InterpreterEntry inside it. Entries are created the first time their key is seen and filled
     * over several calls.
     */
    private final Hashtable tables = new Hashtable();
    
    /**
     * When true, getAlerts returns only records classified with forceSkip false; when false it
     * returns every record.
     */
    private final boolean strictMode;
    
    public PrinterAlertParser( String id, boolean securityMode )
    {
        super( id, "1.3.6.1.2.1.43.15" );
        this.strictMode = securityMode;
    }
    
    /**
     * Only a first byte of 0x0F is handled, and any other leaves state unchanged. After that byte
     * come two bytes that must both be 1, then the column, the table key and the row key. Example:
     * bytes 0x0F, 1, 1, 5, 2, 7 starting at offset set the description of row 7 in table 2 from
     * the value's string.
     */
    protected final void decodeVarBind( byte[] oid, int offset, VarBind value )
    {
        switch ( oid[offset++] )
        {
            case ( 0x0F ): // '\017'
                // offset + 4 must be a valid index, so a truncated OID is ignored rather than read
                // past its end. The keys are signed bytes widened to int, so a byte above 127
                // becomes a negative key.
                if ( offset + 4 >= oid.length || oid[offset] != 1 || oid[offset + 1] != 1 )
                    return;
                Integer printer = (int) oid[offset + 3];
                Hashtable alertTable;
                if ( tables.containsKey( printer ) )
                {
                    alertTable = (Hashtable)tables.get( printer );
                } else
                {
                    alertTable = new Hashtable();
                    tables.put( printer, alertTable );
                }
                Integer index = (int) oid[offset + 4];
                InterpreterEntry alertRecord;
                if ( alertTable.containsKey( index ) )
                {
                    alertRecord = (InterpreterEntry)alertTable.get( index );
                } else
                {
                    alertRecord = new InterpreterEntry();
                    alertTable.put( index, alertRecord );
                }
                // Columns 4 and 6 both write version, so whichever value arrives last is kept.
                // Unlisted columns leave the record unchanged.
                switch ( oid[offset + 2] )
                {
                    case ( 0x02 ): // '\002'
                        // langFamily is a byte, so the int value keeps only its low 8 bits, and
                        // getAlerts switches on that byte.
                        alertRecord.langFamily = (byte)value.getValue().toInt();
                        break;
                    
                    case ( 0x03 ): // '\003'
                        alertRecord.langLevel = value.getValue().toString();
                        break;
                    
                    case ( 0x04 ): // '\004'
                        alertRecord.version = value.getValue().toString();
                        break;
                    
                    case ( 0x05 ): // '\005'
                        alertRecord.description = value.getValue().toString();
                        break;
                    
                    case ( 0x06 ): // '\006'
                        alertRecord.version = value.getValue().toString();
                        break;
                    
                    default:
                        break;
                    
                    case ( 0x08 ): // '\b'
                        value.getValue().toInt();
                        break;
                    
                    case ( 0x09 ): // '\t'
                        value.getValue().toInt();
                        break;
                }
                break;
        }
    }
    
    /**
     * Builds a fresh Vector on each call from everything decoded so far. The order follows
     * Hashtable enumeration and is not guaranteed to match key order. Each returned entry carries
     * the derived code and the record's langLevel.
     */
    public final Vector getAlerts()
    {
        Vector result = new Vector();
        
        Enumeration alertTables = this.tables.elements();
        while ( alertTables.hasMoreElements() )
        {
            Hashtable alertTable = (Hashtable)alertTables.nextElement();
            Enumeration enumeration = alertTable.elements();
            while ( enumeration.hasMoreElements() )
            {
                InterpreterEntry alertRecord = (InterpreterEntry)enumeration.nextElement();
                int alertCode = -1;
                boolean forceSkip = true;
                // A langFamily value not listed here keeps code -1 and forceSkip true; outside strict
                // mode such records are still returned.
                switch ( alertRecord.langFamily )
                {
                    case ( 0x01 ): // '\001'
                        // The description check is made first, so a record matching both DPL and ESCPR1
                        // gets code 42. Both comparisons ignore case.
                        if ( alertRecord.description != null && alertRecord.description.compareToIgnoreCase( "DPL" ) == 0 )
                        {
                            alertCode = 42;
                            forceSkip = true;
                            break;
                        }
                        if ( alertRecord.langLevel != null && alertRecord.langLevel.compareToIgnoreCase( "ESCPR1" ) == 0 )
                        {
                            alertCode = 24;
                            forceSkip = false;
                            break;
                        }
                        alertCode = -1;
                        forceSkip = true;
                        break;
                    
                    case ( 0x03 ): // '\003'
                        alertCode = 20;
                        // In strict mode this always falls through to code 21 and keeps the
                        // record. Otherwise code 20 with forceSkip true is kept unless langLevel is 3GUI
                        // or version is 3.
                        if (
                            ( alertRecord.langLevel == null
                             || alertRecord.langLevel.compareToIgnoreCase( "3GUI" ) != 0 )
                            && ( alertRecord.version == null
                             || alertRecord.version.compareToIgnoreCase( "3" ) != 0 )
                            && !this.strictMode
                         )
                        {
                            break;
                        }
                        alertCode = 21;
                        forceSkip = false;
                        break;
                    
                    case ( 0x04 ): // '\004'
                        alertCode = 26;
                        forceSkip = true;
                        break;
                    
                    case ( 0x05 ): // '\005'
                        alertCode = 27;
                        forceSkip = false;
                        break;
                    
                    case ( 0x06 ): // '\006'
                    // Families 6 and 0x2A produce the same code, 18.
                    case ( 0x2A ): // '*'
                        alertCode = 18;
                        forceSkip = true;
                        break;
                    
                    case ( 0x09 ): // '\t'
                        alertCode = 23;
                        forceSkip = false;
                        break;
                    
                    case ( 0x2F ): // '/'
                        alertCode = 19;
                        forceSkip = true;
                        break;
                    
                    case ( 0x36 ): // '6'
                        alertCode = 1;
                        forceSkip = true;
                        break;
                }
                // Example: in strict mode a family 5 record (code 27, forceSkip false) is returned
                // and a family 4 record (code 26, forceSkip true) is dropped. Outside strict mode
                // both are returned.
                boolean skip = forceSkip;
                if ( !strictMode || !skip )
                {
                    result.addElement( new FontEntry2( alertCode, alertRecord.langLevel ) );
                }
            }
        }
        return result;
    }
}
