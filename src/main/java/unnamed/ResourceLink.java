/*
 * Carries a name, kind, URI and source across Android parcels and builds a ParcelableData from the
 * URI and source on demand. writeToParcel and readFromParcel share one field order: name, a
 * presence byte followed by the URI string, the source, kind and version. Changing one side
 * without the other misreads every later field.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable link to a named source whose holder is only created when it is first needed.
 */
public final class ResourceLink
    implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new ResourceLinkCreator();

    private String name;
    private int kind;
    private String mimeType;

    private Uri uri;
    /** Carried through the parcel unchanged. */
    private int version = -1;

    /** Source from which the holder is built. */
    private Size2 source;

    /** Created on first access; not written to the parcel. */
    private ParcelableData lazyHolder;


    /**
     * Constructor for our Parcelable helper.
     * 
     * @param source
     *          the parcel to read from
     */
    ResourceLink( Parcel source )
    {
        readFromParcel( source );
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Creates a link to the given source.
     * 
     * @param name
     * @param source
     * @param kind
     */
    public ResourceLink( String name, Size2 source, int kind )
    {
        this.name = name;
        this.source = source;
        this.kind = kind;
    }

    void setUriAndMimeType( Uri uri, String mimeType )
    {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public Size2 getSource()
    {
        return ( this.source );
    }

    public ParcelableData getOrCreateHolder()
    {
        // The holder is built once, from the URI and source present at that moment; later calls to
        // setUriAndMimeType do not rebuild it.
        if ( this.lazyHolder == null )
        {
            this.lazyHolder = new ParcelableData( this.uri, this.source );
        }
        return ( this.lazyHolder );
    }

    public boolean matchesUri( String selection )
    {
        // If either side is null the result is false; otherwise the URI's string form must equal
        // the selection exactly, case included.
        return ( ( this.uri != null ) && ( selection != null ) ? this.uri.toString().equals( selection ) : false );
    }

    // ------------------------------------------------------------------
    // Implement interface Parcelable
    // ------------------------------------------------------------------

    public void readFromParcel( Parcel parcel )
    {
        this.name = parcel.readString();

        // A byte of 1 means a URI string follows; any other value leaves uri as it was.
        if ( parcel.readByte() == 1 )
        {
            this.uri = Uri.parse( parcel.readString() );
        }
        // The source is read through Size2.CREATOR at the same position where
        // writeToParcel let the source write itself.
        this.source = ( ( Size2 ) Size2.CREATOR.createFromParcel( parcel ) );
        this.kind = parcel.readInt();
        this.version = parcel.readInt();
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString( this.name );

        if ( this.uri != null )
        {
            dest.writeByte( ( byte ) 1 );
            dest.writeString( this.uri.toString() );
        } 
        else
        {
            dest.writeByte( ( byte ) 0 );
        }
        // source must be non-null here, since its own writeToParcel is called directly.
        this.source.writeToParcel( dest, flags );
        dest.writeInt( this.kind );
        dest.writeInt( this.version );
    }

}
