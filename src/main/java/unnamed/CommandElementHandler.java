/*
 * Captures up to four attributes of a parsed XML element into public fields. The command,
 * connection and server-command strings are stored as given, and commandType is converted to Long
 * by the inherited getLong. An absent attribute leaves its field as it was, which is null on a
 * fresh handler. Children are not routed here; all of them go to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CommandElementHandler
    extends
        ElementBase
{
    public String command;
    public Long commandType;
    public String connection;
    public String serverCommand;
    public CommandElementHandler(int depth, int parent)
    {
        super( depth, parent );
    }
    public void setConnection(String connection)
    {
        this.connection = connection;
    }
    public void setServerCommand(String serverCommand)
    {
        this.serverCommand = serverCommand;
    }
    public void attachChild( int depth, int parent, ChildElement3 child )
    {
        super.attachChild( depth, parent, child );
    }
    public void setCommandType(Long commandType)
    {
        this.commandType = commandType;
    }
    public void setCommand(String command)
    {
        this.command = command;
    }
    public void startElement( String namespaceURI, String localName, String qName, Attributes atts )
    {
        String st;
        if ( ( st =
        atts.getValue( "command" ) ) != null )
        {
            this.setCommand( st );
        }
        if ( ( st =
        atts.getValue( "commandType" ) ) != null )
        {
            this.setCommandType( this.getLong( st ) );
        }
        if ( ( st =
        atts.getValue( "connection" ) ) != null )
        {
            this.setConnection( st );
        }
        if ( ( st =
        atts.getValue( "serverCommand" ) ) != null )
        {
            this.setServerCommand( st );
        }
        // Runs after the fields are filled, so the base-class handling sees the attributes already
        // captured.
        super.startElement( namespaceURI, localName, qName, atts );
    }
}
