/*
 * Key with a major and a minor name. It serializes behind a tag-and-version header, and equality
 * and hashing use only the major name, ignoring case.
 */
package unnamed;

import java.io.IOException;

public final class VersionedKey {
    private String majorName;

    private String minorName;

    public VersionedKey() {
	majorName = new String( "" );
	minorName = new String( "" );
    }

    private final void readFields( DataReader reader ) throws IOException {
	majorName = reader.readString();
	minorName = reader.readString();
    }

    /**
     * Writes the fields after the header, in the order that readFields reads them.
     */
    public void writeTo( DataWriter writer ) throws IOException {
	Serializer.writeHeader( 1431326802, 1, writer );
	writer.writeString( majorName );
	writer.writeString( minorName );
    }

    /**
     * The tag must equal the constant that writeTo uses, and the version must be 1. Either
     * mismatch logs and throws IOException before any field is changed.
     */
    public final void readFrom( DataReader reader ) throws IOException {
	final VersionedTag header = Serializer.readHeader( reader );

	if( header.tag != 1431326802 ) {
	    Log.error( "Version tag missmatch" );
	    throw new IOException();
	}

	if( header.version != 1 ) {
	    Log.error( "Cannot restore version: "+Integer.toString(1431326802)+
		    "_"+Integer.toString(header.version) );
	    throw new IOException();
	}

	readFields( reader );
    }

    /**
     * minorName is ignored, so keys that differ only in minorName are equal.
     */
    @Override
    public final boolean equals( Object o ) {
	return ( o instanceof VersionedKey ) &&
	    majorName.equalsIgnoreCase( ((VersionedKey)o).majorName );
    }

    /**
     * Each code point is folded through upper and then lower case, so major names that
     * equalsIgnoreCase treats as equal hash alike.
     */
    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	int folded = 0;
	if( majorName != null ) {
	    for( int i = 0; i < majorName.length(); ) {
		final int cp = majorName.codePointAt( i );
		folded = prime * folded + Character.toLowerCase( Character.toUpperCase( cp ) );
		i += Character.charCount( cp );
	    }
	}
	result = prime * result + folded;
	return result;
    }

    public final String getMajorName() { return majorName; }
}
