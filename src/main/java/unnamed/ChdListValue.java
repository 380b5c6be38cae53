/*
 * Parses a comma-separated list of tags into an array of LineBreakClass values tagged with the CHD
 * part type. toString renders the values back as "type:v1,v2;".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChdListValue extends ComponentSpec
{
    private final LineBreakClass[] values;

    /**
     * Each comma-separated piece goes through LineBreakClass.fromTag in order. String.split drops
     * trailing empty pieces, while an empty input string still yields one empty piece.
     */
    public ChdListValue( final String list )
    {
        super( SocketConstants.CHD );
        String[] values = list.split( "," );

        List<LineBreakClass> asList = new ArrayList<LineBreakClass>();

        if( values != null && values.length > 0 )
        {
            for( int i = 0; i < values.length; ++i )
            {
                asList.add( LineBreakClass.fromTag( values[i] ) );
            }
        }

        this.values = asList.toArray( new LineBreakClass[asList.size()] );
    }

    public LineBreakClass[] getValues()
    {
        return values;
    }
    
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( getPartType().toString() );
        sb.append(":");
        // An empty array produces only the part type, colon and semicolon. The separator is
        // written before every element after the first, so no trailing comma appears.
        if(values.length>0)
        {
            sb.append(values[0].toString());
            for(int i=1; i< values.length; i++)
            {
                sb.append(",");
                sb.append(values[i].toString());
            }
        }
        sb.append(";");
        return sb.toString();
    }
}
