/*
 * Records drawn paths and text for later replay. Each item writes its bounds to one shared buffer
 * and its serialized form to its own SharedFileHandle in entries. The nth bounds record and the
 * nth entry therefore describe the same item, and count says how many there are. drawRecords
 * replays through a BitmapRenderer and draws only items whose bounds overlap the clip.
 */
package unnamed;

import android.graphics.Canvas;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class PictureRecorder implements Graphics {

	private int count;

	private final SharedFileHandle buffer;

	PictureRecorder () {
		buffer= new SharedFileHandle ();
	}

	final Vector entries= new Vector ();

	private final void replayRecords ( final BaseCanvasRenderer ren, final Transform area ) throws IOException {
		if ( area != null && !area.isEmpty () ) {
			final DataReader reader= buffer.getReader ();
			// Every bounds record is read even when its item is skipped, which keeps the
			// sequential buffer aligned with the entry index.
			for ( int index= 0; index < count; index++ ) {
				final Transform zone= new Transform ();
				zone.readFrom ( reader );
				if ( zone != null && !zone.isEmpty () && zone.intersects ( area ) ) {
					final SharedFileHandle bar= (SharedFileHandle)entries.elementAt ( index );
					final Object elem= Serializer.read ( bar.getReader () );
					if ( elem instanceof TextElement2 )
						ren.draw ( (TextElement2)elem );
					else if ( elem instanceof PathBuilder )
						ren.draw ( (PathBuilder)elem );
					bar.close ();
				}
			}
		}
		// The buffer is closed after replay even when the area is null or empty.
		buffer.close ();
	}

	@Override public void recordPath ( final PathBuilder path ) throws IOException {
		final Transform bounds= path.createTransform ( null );
		// An item with empty bounds is dropped entirely, so neither count nor entries changes for
		// it.
		if ( !bounds.isEmpty () ) {
			count++;
			bounds.writeTo ( buffer.getWriter () );
			final SharedFileHandle foo= new SharedFileHandle ();
			Serializer.write ( path, foo.getWriter () );
			entries.add ( foo );
			foo.close ();
		}
	}

	@Override public void recordText ( final TextElement2 textEffect ) throws IOException {
		final Transform bounds= textEffect.resolve ( null );
		if ( !bounds.isEmpty () ) {
			count++;
			bounds.writeTo ( buffer.getWriter () );
			final SharedFileHandle foo= new SharedFileHandle ();
			Serializer.write ( textEffect, foo.getWriter () );
			entries.add ( foo );
			foo.close ();
		}
	}

	final boolean drawRecords ( final Canvas canvas, final Transform clip, final float zoom, final ColorMode2 mode ) throws IOException {
		final BaseCanvasRenderer ren= new BitmapRenderer ( canvas, zoom, true, mode );
		replayRecords ( ren, clip );
		return ren.isMarked ();
	}

	@Override public void dispose () {
		for ( final Iterator iterator= entries.iterator (); iterator.hasNext (); )
			( (SharedFileHandle)iterator.next () ).dispose ();
		entries.clear ();
		buffer.dispose ();
	}

	@Override public void end () {
		buffer.close ();
	}

	@Override public void start () {
	}
}
