package unnamed;

public class ResourceProvider extends NdrSerializer {
    private final String resourceName;
    private final boolean useBuffer;
    private final boolean streaming;

    /**
     * Both this form and the two-argument form end with buffering and streaming enabled.
     */
    public ResourceProvider( String requestedName ) { this( requestedName, true ); }

    public ResourceProvider( String requestedName, boolean parsePdf ) {
	this( requestedName, true, true );
    }

    public ResourceProvider( String requestedName,
				   boolean parsePdf,
				   boolean cacheBuffer ) 
    {
	resourceName = requestedName;
	useBuffer = parsePdf;
	streaming = cacheBuffer;
    }

    /**
     * With streaming, the resource is wrapped in UniqueFilter, which is also told whether the name
     * is null. Otherwise it goes through SimpleWrapper. useBuffer matters only in the
     * streaming branch.
     */
    @Override
    public TypedBase getRoot() {
	if( streaming )
	    return new UniqueFilter( new UnicodeStringRecord( resourceName ), useBuffer,
					    resourceName == null );

	return new SimpleWrapper( new UnicodeStringRecord( resourceName ) );
    }
}
