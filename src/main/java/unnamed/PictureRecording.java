/*
 * Records drawing calls into an Android Picture and keeps the result in a FileStore stream for
 * later replay. start must run first: it opens a Picture at the rounded-up width and height and
 * wraps its canvas in a recorder. clip and render forward to that recorder until end stops
 * recording, writes the picture to the stream and drops the recorder. drawRecording reads the
 * stream back, and dispose deletes it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Picture;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureRecording implements RenderTarget{

	private float width, height, pixelDensity;
	private int streamId;
	private String title;
	@Override
	public void clip(ClipStream paint) {
		// The recorder is null before start and after end, so calls made then are ignored.
		if(canvasRecorder == null || paint == null) return;
		canvasRecorder.drawElement(paint);
		
	}

	@Override
	public void render(TextRunItem region) {
		if(canvasRecorder == null || region == null) return;
		canvasRecorder.drawTextElement(region);
	}
	
	
	private Picture picture;
	private CanvasRenderer2 canvasRecorder;
	
	final boolean drawRecording(Canvas canvas) throws IOException
	{
		// Once dispose has set streamId to -1, nothing is drawn, but true is still returned.
		if(streamId != -1)
		{
			InputStream is = FileStore.openInput(streamId);
			Picture pic = Picture.createFromStream(is);
			is.close();
			canvas.drawPicture(pic);
		}
		return true;		
	}
	
	@Override
	public void dispose() {
		FileStore.delete(streamId);
		streamId = -1;
	}
	

	@Override
	public void end() throws IOException
	{
		picture.endRecording();
		OutputStream os = FileStore.openOutput(streamId);
		try
		{
			picture.writeToStream(os);
			os.flush();
		}
		finally
		{
			os.close();
		}
		canvasRecorder = null;
	}
	
	@Override
	public void start() {
		picture = new Picture();
		canvasRecorder = new SkiaCanvasRenderer2(picture.beginRecording((int)Math.ceil(width), (int)Math.ceil(height)), pixelDensity, 0, title);
	}
}
