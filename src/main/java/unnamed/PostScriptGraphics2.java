/*
 * Turns the drawing calls inherited from PrintDriver into a PostScript job written to a sink.
 * writeJob(PrintJob) marks the prolog as pending, and the first writePage(PageWriter) writes
 * the prolog and setup before it sets up the page. writeTo(PathBuilder) and writeTo(TextElement2) then
 * clip, transform and paint, and end and flush write showpage and the trailer. Most helpers
 * append to one shared StringBuffer that a later flush sends to the sink. A PsState cache, pushed
 * and popped in step with gsave/grestore, suppresses repeated colour, line width, font, clip and
 * matrix operators, while the font tables are static and loaded once for the class.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

public class PostScriptGraphics2 extends PrintDriver
{
	/**
	 * Helper procedures emitted once per job before text output. sshow strokes only the glyph
	 * outlines and then advances by the string width. sfshow shows the string and then strokes its
	 * outline. bshow does the same as sfshow but strokes with a line width taken from the operand
	 * stack, then puts the old width back. All three return to the point where the text ends.
	 */
	private final static String procsHeader =
		new StringBuffer("/bshow {currentpoint 3 index show currentpoint 4 2 roll moveto currentlinewidth 5 -1 roll false charpath 4 -1 roll setlinewidth stroke setlinewidth moveto} def\n"
		+ "/sfshow {currentpoint 2 index show currentpoint 4 2 roll moveto 3 -1 roll false charpath stroke moveto} def\n"
		+"/sshow {currentpoint 2 index false charpath stroke moveto stringwidth rmoveto} def\n").toString();
	/**
	 * Descriptors for every built-in font: Type 1 fonts first, then CID fonts, in the same order
	 * as type1Fonts and cidFonts.
	 */
	public static FontInfo2[] fonts;
	private static HeaderReader[] type1Fonts;
	private static FontFile3[] cidFonts;
	private boolean check42Written = false;
	private boolean cidInitWritten = false;
	private boolean procsWritten = false;
	private boolean weightVectorWritten = false;
	/**
	 * Shared scratch output. Helpers such as setLineCap, writeMatrix and writeClip only append to
	 * it, so their text goes out with whatever flush comes next, and call order decides the order
	 * of operators.
	 */
	private final StringBuffer buffer = new StringBuffer();
	private final int psLevel;
	/**
	 * Copies of state pushed by saveState and popped by restoreState, one per gsave still open in
	 * the output.
	 */
	private final Stack stack = new Stack();
	/**
	 * Caches non-built-in font encoders by FontSpec.buildCacheKey so a repeated request reuses the
	 * same encoder and index.
	 */
	private final HashMap fontsByName = new HashMap();
	private boolean reencodeWritten = false;
	/**
	 * Next index to hand to a non-built-in font. It starts at the number of built-in fonts, so the
	 * two ranges never overlap.
	 */
	private int fontCount;
	/**
	 * Mirror of the PostScript graphics state as already written. Comparing against it is how
	 * redundant operators are skipped.
	 */
	private PsState state;
	private int pageNumber;
	private final static byte[] pjlHeader;
	private boolean fontsLoaded;
	/**
	 * Created anew for each job in writeJob(PrintJob). Used only for fills whose opacity is
	 * below 1.
	 */
	private PostScriptTilePrinter alphaWriter;
	/**
	 * Wraps the same sink as renderer. Anything written through it must be flushed before direct
	 * renderer writes resume, or the bytes would come out of order.
	 */
	private PrintStream printStream;
	private LocationFilter[] fontInstances;
	/**
	 * Enables the PJL job wrapper that writeStartJob puts around the job.
	 */
	private final boolean levelTwo;
	private Matrix2D pageMatrix;

	/**
	 * Builds the PJL prefix bytes once for the class. ByteArrayOutputStream works in memory, so
	 * the catch blocks only log.
	 */
	static
	{
		final ByteArrayOutputStream stream = new ByteArrayOutputStream();

		try
		{
			stream.write("\u001B%-12345X".getBytes());
			stream.write("@PJL ENTER LANGUAGE = POSTSCRIPT".getBytes());
			stream.write("\r\n".getBytes());
			stream.flush();
		}
		catch (IOException ioex)
		{
			Log.logThrowable(ioex);
		}
		finally
		{
			try
			{
				stream.close();
			}
			catch (IOException nex)
			{
			}
		}

		pjlHeader = stream.toByteArray();
	}

	/**
	 * The level goes into the %!PS-Adobe header, and below 3 it selects the flat-colour fallback
	 * for gradients in fillWithPaint.
	 */
	public PostScriptGraphics2(int level, boolean two)
	{
		psLevel = level;
		levelTwo = two;
		state = new PsState();
	}

	/**
	 * Writes an encoding array named by its short name, once per encoding id recorded in state.
	 * The return value tells writeFont whether font selection must be written again.
	 */
	private boolean defineEncoding(byte coding) throws IOException
	{
		boolean written = false;
		final long indicator = CharEntityTable.getCodes()[coding];

		if (!state.hasFont(indicator))
		{
			buffer.append("/");
			buffer.append(CharEntityTable.getShortNames()[coding]);
			buffer.append(" [ ");
			buffer.append(CharEntityTable.getByteName(coding));
			buffer.append(" ] def");
			flushBufferLine(buffer);
			state.addFont(indicator);
			written = true;
		}

		return written;
	}

	/**
	 * Splits 0xRRGGBB into three 0..1 components. For example, 0xFF8000 gives "1.0 0.5019608 0.0".
	 */
	private void writeColor(int color)
	{
		buffer.append((0xFF & (color >> 16)) / 255.0f);
		buffer.append(" ");
		buffer.append((0xFF & (color >> 8)) / 255.0f);
		buffer.append(" ");
		buffer.append((0xFF & (color >> 0)) / 255.0f);
	}

	/**
	 * Makes a string usable as a PostScript name from its bytes in the platform charset. Printable
	 * characters stay except a few listed delimiters such as '(' and '/', which become '*'. Every
	 * other byte is folded into a lowercase letter.
	 */
	public static String encodeName(String name)
	{
		final byte[] encoded = name.getBytes();

		for (int i = 0; i != encoded.length; i++)
		{
			byte b = encoded[i];

			if ((0x00FF & b) > 0x20 && (0x00FF & b) <= 0x7E)
				switch (b)
				{
					case 0x20:
					case 0x25:
					case 0x28:
					case 0x29:
					case 0x2E:
					case 0x2C:
					case 0x2f:
					case 0x5C:
						encoded[i] = 0x2A;
						break;
				}
			else
			{
				// The value is reduced modulo 26 and added to 'a'. A space (32) becomes 6, giving
				// 'g', and byte 0xE9 (233) becomes 25, giving 'z'.
				int val = 0x00FF & encoded[i];

				while (val >= 'Z' - 'A' + 1)
					val -= 'Z' - 'A' + 1;

				val += 'a';
				encoded[i] = (byte)val;
			}
		}

		return new String(encoded);
	}

	/**
	 * Copies a classpath resource into the output and returns true only when it was found. Callers
	 * store that result in a written flag, so a missing resource is tried again on the next call.
	 */
	private final boolean includeResource(final String name) throws IOException
	{
		InputStream stream = null;

		boolean included = false;

		try
		{
			stream = getClass().getResourceAsStream(name);

			if (stream != null)
			{
				write(stream);
				included = true;
			}
		}
		catch (TableIndexException tiex)
		{
			Log.logThrowable(tiex);
		}
		catch (EndOfDataException endex)
		{
			Log.logThrowable(endex);
		}
		finally
		{
			if (stream != null)
				try {stream.close();}
				catch (IOException e) {Log.logThrowable(e);}
		}

		return included;
	}

	/**
	 * Reads every font header listed in pslevel1.dat. If a single resource is missing or
	 * unreadable, the whole result is null, and loadFontTables then uses an empty array.
	 */
	private final static HeaderReader[] loadPslFonts()
	{
		HeaderReader[] fonts = null;

		try
		{
			final ResourceList resources;
			resources = new ResourceList("/com/syveza/ntm/", "pslevel1.dat");

			fonts = new HeaderReader[resources.size()];

			for (int i = 0; i < fonts.length; i++)
			{
				final InputStream stream = resources.openResource(i);

				if (stream == null)
					throw new IOException("Missing resource" + resources.getResourceName(i));

				fonts[i] = new HeaderReader(stream);
				stream.close();
			}
		}
		catch (IOException ioex)
		{
			Log.logThrowable(ioex);
			fonts = null;
		}

		return fonts;
	}

	/**
	 * True when currentPage is null, which after the first page means the prolog has already been
	 * written. end and flush write their operators only in that case.
	 */
	private final boolean isPageNotStarted()
	{
		return currentPage == null;
	}

	/**
	 * Runs only while a job set by writeJob(PrintJob) is pending, and sets currentPage to null
	 * at the end so it runs once per job. It writes the DSC header, the procedure dictionary, and
	 * device setup taken from the job callback.
	 */
	private final void writeProlog() throws IOException
	{
		if (currentPage != null)
		{
			final JobCallback callback = currentPage.getOptions();

			// Pages are flushed first when the callback is locked with a count above one. In that
			// case #copies below is written as 1.
			if (callback != null && callback.isLocked() && callback.getCount() > 1)
				beginLayers();

			writeStartJob(true);
			writeLine("%!PS-Adobe-" + psLevel + ".0");
			writeLine("%%Creator: " + CreatorInfo.softwareName);
			writeLine("%%Pages: (atend)");
			writeLine("%%EndComments");
			writeLine("%%BeginProlog");
			writeLine("%%BeginResource: PostScript_procs");
			writeLine("/PostScript_procs 100 dict def PostScript_procs begin");
			// snpx rounds the current origin to the device pixel grid (the .25 offsets bias the
			// rounding) and starts a new path there. saveMatrix calls it before capturing the page
			// matrix.
			writeLine("/snpx{0 0 transform .25 add round .25 sub exch .25 add round .25 sub exch itransform translate 0 0 moveto } bind def");
			includeResource("/com/syveza/psdriver/errhndlr.ps");
			writeLine("\nend");
			writeLine("%%EndResource");
			writeLine("PostScript_procs begin");
			writeLine("userdict begin");
			writeLine("\n/ErrHandler where {pop ErrHandler} if");
			writeLine("%%EndProlog");
			writeLine("%%BeginSetup");
			pageNumber = 0;

			if (callback != null)
			{
				writeLine("userdict begin /#copies " + (callback.isLocked() ? 1 : callback.getCount()) + " def end");
				final StringBuffer pageBuffer = new StringBuffer();

				// Depth 1 asks for duplex along the long edge (Tumble false), depth 2 for tumbled
				// duplex, and anything else for simplex.
				switch (callback.getDepth())
				{
					case 1:
						pageBuffer.append("{<</Duplex true /Tumble false ");
						break;
					case 2:
						pageBuffer.append("{<</Duplex true /Tumble true ");
						break;
					default:
						pageBuffer.append("{<</Duplex false ");
						break;
				}

				switch (callback.getSize())
				{
					case 2:
						pageBuffer.append(" /MediaType(Gloss) ");
						break;
					default:
						pageBuffer.append(" /MediaType(Plain) ");
						break;
				}

				if (!callback.isVisible())
					pageBuffer.append(" /ProcessColorModel /DeviceGray ");

				// "stopped pop" discards any error from setpagedevice, so a device that rejects a
				// key still prints the job.
				writeLine(pageBuffer.append(">> setpagedevice} stopped pop").toString());
			}
			writeLine("%%EndSetup");
			currentPage = null;
		}
	}

	private boolean isLevelTwo()
	{
		return levelTwo;
	}

	/**
	 * Emits check42.ps once per job. Only the TrueType font path (mode 2) in writeFont needs it.
	 */
	private final void ensureCheck42() throws IOException
	{
		if (!check42Written)
			check42Written = includeResource("/com/syveza/psdriver/check42.ps");
	}

	private final void ensureCidInit() throws IOException
	{
		if (!cidInitWritten)
			cidInitWritten = includeResource("/com/syveza/psdriver/CIDInit.ps");
	}

	/**
	 * Writes initclip only when state.isClipSet() is false. It then records a null clip, so the
	 * next writePathObjects call always writes its clip again.
	 */
	private final void resetClip() throws IOException
	{
		if (!state.isClipSet())
		{
			writeLine("initclip");
			state.setClip(null);
		}
	}

	/**
	 * Snaps the origin and leaves a copy of the current matrix on the operand stack. restoreMatrix
	 * reuses that copy, and end pops it.
	 */
	private final void saveMatrix() throws IOException
	{
		writeLine("snpx");
		buffer.append("matrix currentmatrix");
		flushBufferLine(buffer);
		state.saveMatrix();
	}

	/**
	 * "dup setmatrix" returns to the matrix that saveMatrix left on the stack without consuming
	 * it, so every later setTransform starts from the page matrix rather than stacking on the
	 * previous concat.
	 */
	private final void restoreMatrix() throws IOException
	{
		buffer.append("dup setmatrix");
		flushBufferLine(buffer);
		state.saveMatrix();
	}

	/**
	 * Pushes a copy of state for each gsave, so that after grestore the cached colour, width and
	 * clip match the device again.
	 */
	private final void saveState() throws IOException
	{
		buffer.append("gsave\r\n");
		flushBufferLine(buffer);
		stack.push(new PsState(state));
	}

	private final void restoreState() throws IOException
	{
		buffer.append("grestore\r\n");
		flushBufferLine(buffer);

		if (!stack.empty())
			state = (PsState) stack.pop();
	}

	/**
	 * Only for level-two output: the start writes the PJL enter-language lines, and the end writes
	 * the bare escape sequence.
	 */
	private void writeStartJob(boolean start) throws IOException
	{
		if (isLevelTwo())
		{
			if (start)
			{
				write("\u001B%-12345X");
				writeLine("@PJL ENTER LANGUAGE = POSTSCRIPT");
			}
			else
				writeLine("\u001B%-12345X");
		}
	}

	/**
	 * Axial shading (type 2) whose coords are the gradient's x, y, width and height, in that
	 * order.
	 */
	private void writeBitmapShading(GradientSpec gradient) throws IOException
	{
		writeGradientShading(gradient, 2, gradient.getX() + " " + gradient.getY()
			+ " " + gradient.getWidth() + " " + gradient.getHeight());
	}

	/**
	 * With force, the output resets to initmatrix, concatenates mat and then saves it as the page
	 * matrix. Otherwise it restores the saved page matrix and concatenates mat only when mat
	 * differs from the cached CTM. A null mat just restores the page matrix.
	 */
	private final void setTransform(Matrix2D mat, boolean force) throws IOException
	{
		if (force)
			buffer.append("initmatrix ");
		else
		{
			final Matrix2D oldValue = state.getCtm();

			if (mat == null)
			{
				if (oldValue != null)
					restoreMatrix();
				
				return;
			}

			if (oldValue != null)
			{
				if (oldValue.equals(mat))
					return;

				restoreMatrix();
			}
		}

		// A NaN scale is only logged, and the matrix is still written.
		if (Double.isNaN(mat.m00))
			Log.logWarn("NANANANANANANAN");

		writeMatrix(mat);
		flushBufferLine(buffer);

		if (force)
			saveMatrix();
		else
			setCtm(mat);
	}

	/**
	 * Emits the clip for a shape collection unless state already has that exact collection as its
	 * clip. Each Path, RowLayout or BoundingBox adds a clip operator, and successive clip
	 * operators intersect. enableClip first clears the old clip. resetClip turns each path into
	 * its stroke outline first, and that outline is always clipped with the non-zero rule (mode
	 * 0).
	 */
	private final void writePathObjects(ShapeCollection shapes, boolean enableClip, boolean resetClip) throws IOException
	{
		if (shapes == null && !state.isCurrentClip(shapes))
			resetClip();
		else
		{
			if (!state.isCurrentClip(shapes))
			{
				if (enableClip)
					resetClip();

				state.setClip(shapes);

				try
				{
					for (Iterator i = shapes.iterator(); i.hasNext();)
					{
						final Object shape = i.next();

						if (shape instanceof Path)
						{
							final Path path = (Path) shape;
							setTransform(path.getTransform(), false);
							renderPath(path);
							
							// strokepath replaces the current path with the outline of its stroke,
							// so the clip below covers only the area a stroke would paint.
							if (resetClip)
							{
								buffer.append("strokepath");
								flushBufferLine(buffer);
							}

							writeClip(resetClip ? 0 : (int) path.getFillType(), false);
						}
						else if (shape instanceof RowLayout)
						{
							final RowLayout row = (RowLayout) shape;
							setTransform(row.getExtra(), false);
							final Vector spans = row.getCompleted();
							writeLine("[");

							// The spans form one array operand for rectclip, one "left top width
							// height" group per line, so the clip becomes the union of all the
							// rectangles.
							for (int s = 0; s < spans.size(); s++)
							{
								final Bounds span = (Bounds) spans.elementAt(s);
								writeLine(Integer.toString(span.left)
									+ " " + Integer.toString(span.top)
									+ " " + Integer.toString(span.width)
									+ " " + Integer.toString(span.height));
							}

							writeLine("] rectclip");
						}
						else if (shape instanceof BoundingBox)
						{
							final BoundingBox box = (BoundingBox) shape;
							setTransform(box.getTransform(), false);
		
							writeLine(Float.toString(box.getLeft())
								+ " " + Float.toString(box.getTop())
								+ " " + Float.toString(box.getWidth())
								+ " " + Float.toString(box.getHeight())
								+ " rectclip");
						}

						flushBufferLine(buffer);
					}

					if (resetClip)
						state.decrementDepth();
				}
				catch (OfficeException mhEx)
				{
					Log.logThrowable(mhEx);
				}
			}
		}
	}

	/**
	 * Type 3 shading with both circles at the same centre and an inner radius of 0, so the colour
	 * runs from the centre to the radius.
	 */
	private void writeRadialShading(RadiusShape shape) throws IOException
	{
		float x = shape.getCenterX();
		float y = shape.getCenterY();

		writeGradientShading(shape, 3, x + " " + y + " 0 " + x + " " + y + " " + shape.getRadius());
	}

	/**
	 * Paints a gradient fill (kind 1 axial, 2 radial) over the clip already set, under the matrix
	 * resolved for the shape, then drops the clip as the image case does.
	 */
	private final void writeGlyphEncoding(PathBuilder unit, GraphicsColor fill, Matrix2D mat) throws IOException
	{
		setTransform(mat, false);

		if (fill.getKind() == 1)
			writeBitmapShading((GradientSpec) fill);
		else
			writeRadialShading((RadiusShape) fill);

		resetClip();
	}

	/**
	 * Draws a decoded image in the crop rectangle mapped through mat, inside gsave/grestore. It
	 * handles a grey, RGB or indexed palette colour space, or imagemask for 1-component 1-bit
	 * data. Types outside the listed set throw. Errors while reading the image are logged, and the
	 * input stream is closed in every case.
	 */
	private final void writeImage(ImageObject image, Matrix2D mat) throws IOException
	{
		final PhotoDecoder bitmap = image.getContainer();

		if (bitmap != null)
		{
			InputStream inStream = null;
			final byte type = bitmap.getType();

			switch (type)
			{
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 100:
				{
					int dataType;

					// Progressive JPEG data cannot be passed through to the DCT decoder
					if (type == 1 && ((JpegImageReader) bitmap).getSofMarkerValue() < 0xC2)
					{
						final int bpc = bitmap.getColorType();

						if (bpc == 4)
							dataType = 1;
						else
							dataType = 2;
					}
					else
						dataType = 1;

					boolean saved = false;

					try
					{
						final Bounds bounds = image.getBoundsValue();
						final Bounds crop = image.getCropBoundsValue();

						// Nothing is drawn when there is no crop rectangle.
						if (crop != null)
						{
							saveState();
							saved = true;
							
							int colorBits;
							final Resolution dimensions = bitmap.getResolution();
							// Maps the unit square that image space uses onto the crop rectangle
							// and then through mat.
							final Matrix2D adjusted = new Matrix2D(crop.width, 0, 0, crop.height, crop.left, crop.top);
							adjusted.multiply(mat);
							setTransform(adjusted, false);
							final String spaceName = bitmap.getChannelNames()[0];
							bitmap.setColorSpace(spaceName);
							colorBits = bitmap.getBitsPerChannel()[0];
							bitmap.setOutputBitDepth(colorBits);
							// The largest sample value. For 8 bits this is 255, which limits the
							// palette to 256 entries and also serves as the Indexed Decode upper
							// bound.
							final int tableRows = (1 << colorBits) - 1;
							final boolean mask = bitmap.getComponentCount() == 1 && bitmap.getBitDepth() == 1;

							if (!mask)
							{
								if (0 == spaceName.compareToIgnoreCase("GRAY"))
									buffer.append("/DeviceGray");
								else
								{
									if (0 == spaceName.compareToIgnoreCase("RGB PAL"))
									{
										// Each palette entry is three bytes packed into 0xRRGGBB
										// and written as six hex digits. The loop stops at end of
										// data or after tableRows + 1 entries, and the Indexed
										// hival is the palette size minus one.
										int rows = bitmap.getPaletteSize();
										buffer.append("[/Indexed /DeviceRGB " + Integer.toString(rows - 1) + " <\n");
										final InputStream paletteStream = bitmap.getPaletteStream();

										if (paletteStream == null)
											throw new ImageReadException("Missing palette data");

										int read = -1;
										int idx = 0;

										while (idx <= tableRows)
										{
											int color = 0;

											for (int c = 0; c < 3; c++)
											{
												read = paletteStream.read();

												if (read == -1)
													break;
		
												read &= 0x00FF;
												color = (color << 8) + read;
											}

											if (read == -1)
												break;

											buffer.append(HexFormatter.toHex(color, 6) + " ");

											// Starts a new line after every eighth entry so the
											// hex string stays readable.
											if ((idx & 7) == 7)
												buffer.append("\n");

											idx++;
										}

										buffer.append("\n> ]");
									}
									else
										buffer.append("/DeviceRGB");
								}

								buffer.append(" setcolorspace\n");
							}

							buffer.append("<<\n /ImageType 1\n /Width " + Integer.toString(dimensions.width) + "\n"
								+ " /Height " + Integer.toString(dimensions.height) + "\n"
								+ " /ImageMatrix [" + Integer.toString(bounds.width)
								+ " 0 0 " + Integer.toString(bounds.height)
								+ " " + Integer.toString(bounds.left)
								+ " " + Integer.toString(bounds.top) + "]\n");
							inStream = bitmap.openStreamFor(dataType);

							if (dataType == 2)
								inStream = new DctInputStream(inStream);

							// With a clip set, the pixel data is written inline as one hex string
							// of exactly height × rowBytes bytes (DCT data: all of its bytes).
							if (state.isClipSet())
							{
								buffer.append("/DataSource\n");
								buffer.append("<");
								// rowBytes = ceil(width × bitDepth / 8) × components. For a
								// 3-pixel-wide, 8-bit, 3-component image, (24 + 7) / 8 = 3, and 3
								// × 3 = 9 bytes per row.
								final int rowBytes = (dimensions.width * bitmap.getBitDepth() + 7) / 8 * bitmap.getComponentCount();
								// DCT data goes whole, to its end, through the DCTDecode filter.
								final int sceneSize = dataType == 2 ? Integer.MAX_VALUE : dimensions.height * rowBytes;

								for (int i = 0; i < sceneSize; i++)
								{
									final int val = inStream.read();
									if (val == -1 && dataType == 2)
										break;
									buffer.append(ByteUtils.toHexPadded(val, 1));
								}

								buffer.append(dataType == 2 ? "> /DCTDecode filter\n" : ">\n");
							}
							else
							{
								// Otherwise the image reads ASCII85 data from currentfile, which
								// must come straight after the image operator.
								buffer.append("/RawData currentfile /ASCII85Decode filter def\n");

								if (dataType == 2)
									buffer.append("/DataSource RawData << >> /DCTDecode filter\n");
								else
									buffer.append("/DataSource RawData\n");
							}

							buffer.append("/BitsPerComponent " + Integer.toString(colorBits) + "\n"
								+ "/Decode ");

							// Inverted grey swaps the Decode range to [1 0]. Indexed images map
							// samples to 0..tableRows, and RGB uses 0..1 per channel.
							if (0 == spaceName.compareToIgnoreCase("GRAY"))
							{
								if (bitmap.isInvertOutput())
									buffer.append("[1 0]");
								else
									buffer.append("[0 1]");
							}
							else
							{
								if (0 == spaceName.compareToIgnoreCase("RGB PAL"))
									buffer.append("[0 " + Integer.toString(tableRows) + "]");
								else
									buffer.append("[0 1 0 1 0 1]");
							}

							buffer.append("\n>> image");

							if (mask)
								buffer.append("mask");

							buffer.append("\n");
							// The dictionary and operator must be in the output before the ASCII85
							// bytes that currentfile will read.
							flushBuffer(buffer);

							if (!state.isClipSet())
							{
								final ByteArrayOutputStream outStream = new ByteArrayOutputStream(8192);

								final Ascii85Encoder pr85Streams;
								pr85Streams = new Ascii85Encoder(inStream, outStream, 8192);
								int encoded;

								// Encodes in chunks of up to 8192 bytes until encodeAvailable returns
								// 0. finish then adds the closing bytes of the ASCII85 stream.
								do
								{
									encoded = pr85Streams.encodeAvailable();
									write(outStream.toString());
									outStream.reset();
								}
								while (encoded > 0);

								pr85Streams.finish();
								write(outStream.toString());
								buffer.append("\n");
								flushBuffer(buffer);
							}
						}
					}
					catch (DecodeException zdaEx)
					{
						Log.logThrowable(zdaEx);
					}
					catch (ImageReadException readEx)
					{
						Log.logThrowable(readEx);
					}
					catch (TableIndexException ucfEx)
					{
						Log.logThrowable(ucfEx);
					}
					catch (EndOfDataException nhbEx)
					{
						Log.logThrowable(nhbEx);
					}
					finally
					{
						if (inStream != null)
							inStream.close();

						if (saved)
						{
							// A logged error can leave part of the image dictionary unflushed.
							buffer.setLength(0);
							restoreState();
						}
					}
					break;
				}
				default:
					throw new UnsupportedOperationException();
			}

			bitmap.close();
		}
	}

	/**
	 * shfill paints the whole current clip with the shading, which is why callers set the clip
	 * first. FunctionType 2 with N 1 interpolates linearly from C0 to C1. isVisible decides
	 * whether the colour extends past both ends.
	 */
	private void writeGradientShading(TwoColorSpec gradient, int shadeType, String param) throws IOException
	{
		buffer.append("<</ShadingType ");
		buffer.append(shadeType);
		buffer.append("\n/ColorSpace /DeviceRGB\n/Coords [");
		buffer.append(param);
		buffer.append("]\n/Function <<\n/FunctionType 2\n/Domain [0 1]\n/Extend [");

		if (gradient.isVisible())
			buffer.append("true true");
		else
			buffer.append("false false");

		buffer.append("]\n/Range [0 1 0 1 0 1]\n/C0 [");
		writeColor(gradient.getFirstColor());
		buffer.append("]\n/C1 [");
		writeColor(gradient.getSecondColor());
		buffer.append("]\n");
		buffer.append("/N 1 >>\n>> shfill\n");
		flushBuffer(buffer);
	}

	/**
	 * Strokes the current path with a solid or pattern colour. Nothing is written when there is no
	 * paint or the width is negative, and any other paint kind throws. enableGraphics wraps the
	 * stroke in gsave/grestore so the path survives for later use.
	 */
	private final void strokeWithPaint(PathSegment gsen, boolean enableGraphics) throws IOException
	{
		final GraphicsColor paint = gsen.getPattern();
		final float width = gsen.getLineWidth();

		if (paint != null && width >= 0f)
		{
			switch (paint.getKind())
			{
				case 0:
					setColor(((StrokeSpec) paint).getColor());
					break;
				case 4:
					writePatternPaint((PointArrayRecord) paint);
					break;
				default:
					throw new UnsupportedOperationException("Not supported yet.");
			}

			setLineWidth(width);

			if (enableGraphics)
				buffer.append("gsave\r\n");

			buffer.append("stroke\r\n");

			if (enableGraphics)
				buffer.append("grestore\r\n");

			flushBuffer(buffer);
		}
	}

	/**
	 * Defines /PatN once per pattern instance index from the tile procedure written by
	 * writeProcDefinition. It then issues setpattern whenever the colour cache doesn't already
	 * hold that pattern.
	 */
	private final void writePatternPaint(PointArrayRecord map) throws IOException
	{
		final int index = map.getInstanceIndex();
		final boolean defined = state.isPatternDefined(index);

		if (!defined)
		{
			writeProcDefinition(index, map.getPoints());
			final String width = Float.toString(map.getOriginX());
			final String height = Float.toString(map.getOriginY());
			buffer.append("<<");
			buffer.append("  /PaintType 1\n");
			buffer.append("  /PatternType 1\n");
			buffer.append("  /TilingType 1\n");
			// The record's origin X and Y serve as the tile size. XStep and YStep equal that size,
			// so tiles abut without gaps.
			buffer.append("  /BBox [0 0 " + width + " " + height + "]\n");
			buffer.append("  /XStep " + width + " /YStep " + height + "\n");
			buffer.append("  /PaintProc {\n");
			buffer.append("    matrix currentmatrix\n");
			buffer.append("    Proc" + Integer.toString(index) + "\n");
			buffer.append("    pop\n");
			buffer.append("  }\n");
			buffer.append(">> matrix makepattern /Pat" + Integer.toString(index) + " exch def\n");
			state.setPatternDefined(index, true);
			flushBuffer(buffer);
		}

		if (!state.isColorDefined((byte) 4, index))
		{
			buffer.append("Pat" + Integer.toString(index) + " setpattern\n");
			state.markDefined((byte) 4, index);
			flushBuffer(buffer);
		}
	}

	/**
	 * Fills the current path with solid, gradient or pattern paint. enableState wraps the fill in
	 * gsave/grestore so the path is still there for a following stroke. Kinds 1 and 2 become clip
	 * plus shfill, and anything else throws.
	 */
	private final void fillWithPaint(GraphicsColor fill, byte mode, boolean enableState) throws IOException
	{
		byte kind = 0;
		final byte fillKind = fill.getKind();
		GraphicsColor paint;

		// Below level 3 there are no shadings: gradients fall back to the average of their two colours
		if (psLevel < 3 && (fillKind == 1 || fillKind == 2))
		{
			final TwoColorSpec gradient = (TwoColorSpec) fill;
			final StrokeSpec stroke = new StrokeSpec();
			paint = stroke;

			final int color1 = gradient.getFirstColor();
			final int color2 = gradient.getSecondColor();
			int mixed = 0;

			// Averages each channel separately and masks out the bit that would spill into the
			// channel below. For 0xFF0000 and 0x0000FF, red gives 0x7F0000 and blue 0x7F, so the
			// result is 0x7F007F.
			for (int shift = 0xFF0000; shift != 0; shift >>>= 8)
				mixed |= ((((color1 & shift) + (color2 & shift)) / 2) & shift);

			stroke.setColor(mixed);
			// Opacity is the mean of the two gradient widths. A value below 1 sends the fill down
			// the alpha path in fillOrPaint.
			final float alpha = (gradient.getFirstWidth() + gradient.getSecondWidth()) / 2.0f;
			stroke.setOpacity(alpha);
		}
		else
		{
			kind = fillKind;
			paint = fill;
		}

		if (enableState)
			saveState();

		try
		{
			switch (kind)
			{
				case 0:
					final StrokeSpec stroke = (StrokeSpec) paint;
					setColor(stroke.getColor());
					fillOrPaint(mode, stroke.getOpacity());
					break;
				case 1:
					writeClip(mode, enableState);
					writeBitmapShading((GradientSpec) paint);
					break;
				case 2:
					writeClip(mode, enableState);
					writeRadialShading((RadiusShape) paint);
					break;
				case 4:
					writePatternPaint((PointArrayRecord) paint);
					fillOrPaint(mode, 1.0f);
					break;
				default:
					throw new UnsupportedOperationException("Not supported yet.");
			}
		}
		finally
		{
			if (enableState)
				restoreState();
		}
	}

	/**
	 * With flag bit 0 clear, the byte is written only once per font index and encoding id, tracked
	 * in state. With the bit set, the writer decides whether to write it and reports the result.
	 */
	private boolean writeGlyphEncoding(StreamWriter writer, int flags, int index, byte code, final BufferedByteOutputStream stream)
		throws IOException
	{
		boolean written = false;

		if ((flags & 1) == 0)
		{
			final long encodingId = CharEntityTable.getCodes()[code];

			if (!state.isEncodingDefined(index, encodingId))
			{
				state.markEncodingDefined(index, encodingId);
				writer.writeByte(stream, code);
				written = true;
			}
		}
		else
			written = writer.writeByte(stream, code);

		return written;
	}

	/**
	 * Integral values drop the ".0" (3.0 becomes "3", while 2.5 stays "2.5"), which keeps path
	 * coordinates short.
	 */
	private void append(float value)
	{
		if ((int) value == value)
			buffer.append((int) value);
		else
			buffer.append(value);
	}

	private void append(String text)
	{
		buffer.append(text);
	}

	/**
	 * At full opacity, mode 0 writes fill and mode 1 writes eofill. Partial opacity goes through
	 * alphaWriter and is only accepted with mode 0. Any other mode throws.
	 */
	private void fillOrPaint(int mode, float opacity) throws IOException
	{
		if (opacity < 1.0f)
		{
			if (mode != 0)
				throw new UnsupportedOperationException("Not supported yet.");

			// Opacity is passed as a 16.16 fraction, so 0.5 becomes 32768.
			alphaWriter.printFillTile(printStream, Math.round(0x10000 * opacity));
			printStream.flush();

			// PrintStream swallows write errors, so checkError is the only way a failed sink write
			// is turned into an IOException.
			if (printStream.checkError())
				throw new IOException();
		}
		else
		{
			switch (mode)
			{
				case 0:
					buffer.append("fill\r\n");
					break;
				case 1:
					buffer.append("eofill\r\n");
					break;
				default:
					throw new UnsupportedOperationException("Not supported yet.");
			}

			flushBuffer(buffer);
		}
	}

	private final void writeLineWidthOnce(PathSegment strokeSpec) throws IOException
	{
		if (!procsWritten)
		{
			append(procsHeader);
			flushBufferLine(buffer);
			procsWritten = true;
		}

		setLineWidth(strokeSpec.getLineWidth());
	}

	/**
	 * Wraps the glyphs in a /ProcN procedure. The PaintProc in writePatternPaint pushes "matrix
	 * currentmatrix" before calling it, so setTransform inside the procedure restores to that
	 * matrix with "dup setmatrix". The trailing pop removes it. An element that is neither a
	 * PathBuilder nor a TextElement2 throws.
	 */
	private final void writeProcDefinition(int index, Vector glyphs) throws IOException
	{
		writeLine("/Proc" + Integer.toString(index) + " {");

		if (glyphs != null)
		{
			beginProcs(false);
	
			for (Enumeration en = glyphs.elements(); en.hasMoreElements();)
			{
				final Object glyph = en.nextElement();
	
				if (glyph instanceof PathBuilder)
					writeTo((PathBuilder) glyph);
				else if (glyph instanceof TextElement2)
					writeTo((TextElement2) glyph);
				else
					throw new UnsupportedOperationException();
			}
	
			endProcs();
		}

		writeLine("pop\n} def");
	}

	/**
	 * A null array writes "[ ] 0 setdash", which gives a solid line. For example, {3, 2} with
	 * phase 1 gives "[ 3 2 ] 1 setdash". The text is only appended and goes out with the next
	 * flush.
	 */
	private void writeDashPattern(int[] array, int phase)
	{
		final StringBuffer buffer = new StringBuffer("[");

		if (array == null)
			buffer.append(" ] 0");
		else
		{
			for (int i = 0; i < array.length; i++)
			{
				buffer.append(" ");
				buffer.append(array[i]);
			}

			buffer.append(" ] ");
			buffer.append(phase);
		}

		buffer.append(" setdash\n");
		this.buffer.append(buffer.toString());
	}

	/**
	 * Writes setrgbcolor only when state uses RGB and the colour differs from the cached one.
	 */
	private final void setColor(int color) throws IOException
	{
		if (state.usesRgb()
		&& !state.isColorDefined((byte) 0, color))
		{
			writeColor(color);
			buffer.append(" setrgbcolor\r\n");
			state.markDefined((byte) 0, color);
			flushBuffer(buffer);
		}
	}

	private void setLineCap(int cap)
	{
		buffer.append(cap);
		buffer.append(" setlinecap\n");
	}

	/**
	 * Records the end point as the current point, which quadTo, lineToV and verticalLineTo rely
	 * on, then flushes the path operator already in the buffer.
	 */
	private void pathPoint(float x, float y) throws IOException
	{
		state.pathStart();
		state.setPoint(x, y);
		flushBuffer(buffer);
	}

	/**
	 * clip doesn't clear the current path, so newpath follows unless trim asks to keep the path.
	 */
	private void writeClip(int mode, boolean trim)
	{
		switch (mode)
		{
			case 0:
				buffer.append("clip");
				break;
			case 1:
				buffer.append("eoclip");
				break;
			default:
				throw new UnsupportedOperationException("Not supported yet.");
		}

		if (!trim)
			buffer.append(" newpath");
	}

	private final void setCtm(Matrix2D matrix)
	{
		state.setCtm(matrix);
	}

	private void setLineJoin(int type)
	{
		buffer.append(type);
		buffer.append(" setlinejoin\n");
	}

	/**
	 * PostScript matrix order is [a b c d tx ty], so shearY comes before shearX. concat multiplies
	 * onto the current matrix rather than replacing it.
	 */
	private final void writeMatrix(Matrix2D mat)
	{
		buffer.append("[");
		buffer.append((float) mat.m00);
		buffer.append(" ");
		buffer.append((float) mat.m10);
		buffer.append(" ");
		buffer.append((float) mat.m01);
		buffer.append(" ");
		buffer.append((float) mat.m11);
		buffer.append(" ");
		buffer.append((float) mat.m02);
		buffer.append(" ");
		buffer.append((float) mat.m12);
		buffer.append("] concat");
	}

	private final void flushBuffer(StringBuffer buf) throws IOException
	{
		write(buf.toString());
		buf.setLength(0);
	}

	private final void flushBufferLine(StringBuffer buf) throws IOException
	{
		writeLine(buf.toString());
		buf.setLength(0);
	}

	/**
	 * Locks the class because the tables it fills are static. The encoder slots and fontCount are
	 * sized to the built-in fonts, so fonts created by name get indices after them.
	 */
	private final void ensureFontsLoaded()
	{
		synchronized (PostScriptGraphics2.class)
		{
			if (!fontsLoaded)
			{
				loadFontTables();
				fontsLoaded = true;
				fontInstances = new LocationFilter[type1Fonts.length + cidFonts.length];
				state.setFontCount(fontInstances.length);
				fontCount = fontInstances.length;
			}
		}
	}

	/**
	 * Fills type1Fonts and cidFonts once for the class, then builds fonts from them. Index i
	 * refers to type1Fonts[i] when i is below type1Fonts.length and to cidFonts[i -
	 * type1Fonts.length] otherwise, so with 3 Type 1 fonts, index 4 is cidFonts[1].
	 */
	public final static void loadFontTables()
	{
		synchronized (PostScriptGraphics2.class)
		{
			if (type1Fonts == null && cidFonts == null)
			{
				HeaderReader[] list = loadPslFonts();

				if (list != null)
					type1Fonts = list;
				else
					type1Fonts = new HeaderReader[0];

				cidFonts = FontFile3.findFonts(true);
			}

			if (fonts == null)
			{
				fonts = new FontInfo2[type1Fonts.length + cidFonts.length];

				for (int i = 0; i < type1Fonts.length; i++)
					fonts[i] = type1Fonts[i].toFontDescriptor();

				for (int i = 0; i < cidFonts.length; i++)
					fonts[type1Fonts.length + i] = cidFonts[i].toFontDescriptor();
			}
		}
	}

	/**
	 * Writes setlinewidth only on a change against the cached width.
	 */
	private final void setLineWidth(float width) throws IOException
	{
		if (width != state.getLineWidth())
		{
			append(width);
			append(" setlinewidth");
			flushBufferLine(buffer);
			state.setLineWidth(width);
		}
	}

	/**
	 * Copies the stream to the sink in chunks of up to 8096 bytes until read returns 0 or -1. An
	 * aborted driver throws before writing anything.
	 */
	private final void write(InputStream inStream) throws IOException
	{
		if (aborted)
			throw new IOException("Aborted");

		final byte[] data = new byte[8096];

		for (int read = inStream.read(data); read > 0; read = inStream.read(data))
			renderer.write(data, read);
	}

	private final void write(String text) throws IOException
	{
		if (aborted)
			throw new IOException("Aborted");

		renderer.write(text.getBytes());
	}

	private final void writeLine(String line) throws IOException
	{
		if (aborted)
			throw new IOException("Aborted");

		renderer.write(line.getBytes());
		renderer.write("\r\n".getBytes());
	}

	@Override
	public boolean supports(int type)
	{
		boolean supported;

		switch (type)
		{
			case 0:
			case 2:
			case 3:
			case 4:
			case 6:
				supported = true;
				break;
			default:
				supported = false;
				break;
		}

		return supported;
	}

	public final void endProcs()
	{
		state.endProcs();
	}

	public final void beginProcs(boolean strokePath)
	{
		state.beginProcs(strokePath);
	}

	/**
	 * Writes the page end only after the prolog has gone out. It returns to the saved page matrix
	 * and pops it from the operand stack before showpage.
	 */
	@Override
	public final void end() throws IOException
	{
		if (aborted)
			throw new IOException("Aborted");

		if (isPageNotStarted())
		{
			setTransform(null, false);
			writeLine("pop");
			// showpage resets the device graphics state, whose default colour is black, so black
			// (0) is recorded as the cached colour.
			state.markDefined((byte) 0, 0);
			writeLine("showpage");
		}

		if (renderer != null)
			renderer.endPage();
	}

	/**
	 * Writes an absolute curveto and records the last point as the current point.
	 */
	@Override
	protected final void curveTo(float xinit, float yinit, float xtan1, float ytan1, float xtan2, float ytan2) throws IOException
	{
		append(xinit);
		append(" ");
		append(yinit);
		append(" ");
		append(xtan1);
		append(" ");
		append(ytan1);
		append(" ");
		append(xtan2);
		append(" ");
		append(ytan2);
		append(" curveto\r\n");
		pathPoint(xtan2, ytan2);
	}

	/**
	 * When findCenter finds a centre, the arc is drawn as part of a unit circle through a matrix
	 * that scales by the radii in points[2] and points[3], rotates by points[4] and moves to the
	 * centre. Otherwise a straight line is drawn to the end point in points[7..8].
	 */
	@Override
	protected void renderArc(ArcSegment segment) throws IOException
	{
		final float[] center = new float[2];

		final int count = segment.findCenter(center);
		
		if (count > 0)
		{
			final Matrix2D mat = new Matrix2D();
			mat.scale(segment.points[2], segment.points[3], true);
			mat.rotate(segment.points[4], true);
			mat.translate(center[0], center[1], true);
			final Matrix2D invert = new Matrix2D(mat);
			invert.invert();
			final float[] init = invert.transform(segment.points, 0, 2);
			final float[] term = invert.transform(segment.points, 7, 2);
			// The start and end points are mapped back into unit-circle space, and atan2 gives
			// their angles in degrees. A start point at (0, 1) gives 90.
			final float start = (float) (Math.atan2(init[1], init[0]) * 180.0 / Math.PI);
			final float end = (float) (Math.atan2(term[1], term[0]) * 180.0 / Math.PI);
			// The current matrix is saved under a name and restored after arc, so the ellipse
			// transform shapes only the path and not later strokes or coordinates.
			append("/SavedMatrix matrix currentmatrix def ");
			writeMatrix(mat);
			append(" ");
			append("0 0 1 ");
			append(start);
			append(" ");
			append(end);
			if (segment.isPositiveSweep())
				append(" arc");
			else
				append(" arcn");

			append(" SavedMatrix setmatrix\r\n");
			pathPoint(segment.points[7], segment.points[8]);
		}
		else
			lineTo(segment.points[7], segment.points[8]);
	}

	/**
	 * Draws one shape. It clips to its stencil, fills by paint kind (solid, pattern, gradient or
	 * image, with an image mask forcing the image route), then strokes. When state reports a clip,
	 * the whole shape is wrapped in gsave/grestore. pathWritten lets the stroke reuse the path the
	 * fill left in place.
	 */
	@Override
	public final void writeTo(PathBuilder unit) throws IOException
	{
		final GlyphPath glyph = (GlyphPath) unit;
		final Matrix2D base = unit.getTransform();
		final Matrix2D mat = StyleUtil.resolveColor(unit, unit.getBounds());
		final Path descriptor = glyph.getBounds();

		if (descriptor != null)
		{
			ShapeCollection stencil = glyph.getShapes();

			// Transforms a clone rather than the collection held by unit, so the stencil stored on
			// the shape is left unchanged.
			if (stencil != null && base != null)
			{
				stencil = stencil.clone();
				stencil.addPicture(base);
			}

			GraphicsColor fill = glyph.getFill();
			final PathSegment stroke = glyph.getStroke();
			boolean pathWritten = false;

			if (state.isClipSet())
				saveState();

			ShapeList group;
	
			if (fill != null)
			{
				final GraphicsColor mask = glyph.getMask();
				final byte kind = fill.getKind();

				// An image mask forces the image path whatever the fill kind
				switch (mask != null && mask instanceof ImageObject ? (byte) 3 : kind)
				{
					case 0:
					case 4:
						writePathObjects(stencil, true, false);

						try
						{
							setTransform(mat, false);
							renderPath(descriptor);
							pathWritten = true;
						}
						catch (OfficeException mhEx)
						{
							Log.logThrowable(mhEx);
							pathWritten = false;
						}

						// Pattern fills are positioned by their own transform, which is applied
						// after the path has been built.
						if (fill.getKind() == 4)
							setTransform(((PointArrayRecord) fill).getTransform(), false);

						// With a stroke to follow, the fill runs inside gsave/grestore, so the
						// path is still current when the stroke is drawn.
						fillWithPaint(fill, glyph.getPathType(), stroke != null);
						group = null;
						break;
					case 1:
					case 2:
					{
						// Gradients clip to the stencil plus the glyph outline, added as a group,
						// before the shading is written.
						ShapeCollection shapes;

						if (stencil != null)
							shapes = stencil.clone();
						else
							shapes = ShapeCollections.create();

						final Matrix2D matrix = unit.getTransform();
						group = toShapeList(descriptor, mat);
						shapes.addGroup(group);
						writePathObjects(shapes, true, false);
						writeGlyphEncoding(unit, fill, matrix);
						break;
					}
					case 3:
					{
						Matrix2D matrix = StyleUtil.resolveColor(unit, glyph.getFill());
						ShapeCollection shapes;
							
						if (stencil != null)
							shapes = stencil.clone();
						else
							shapes = ShapeCollections.create();

						RowLayout spans = null;

						// An image fill with a stencil from its container adds that stencil, under
						// the image's own transform, to the clip.
						if (mask == null && fill instanceof ImageObject)
						{
							spans = ((ImageObject) fill).getContainer().traceBright();

							if (spans != null)
							{
								spans.setExtra(((ImageObject) fill).buildTransform());
								shapes.addShape(spans);
							}
						}
	
						if (mask != null && mask instanceof ImageObject)
						{
							if (fill instanceof ImageObject)
							{
								final ImageObject lower = (ImageObject) fill;
								final ImageObject upper = (ImageObject) mask;
								final PhotoDecoder upperArt = upper.getContainer();

								// A 1-bit image mask becomes a clip of its own, while a deeper
								// mask is merged into the fill image. The merged image's bounds
								// are reset to its full size.
								if (upperArt.getBitDepth() == 1)
								{
									spans = PhotoDecoder.traceBlackRuns(upperArt);
									spans.setExtra(upper.buildTransform());
									shapes.addShape(spans);
								}
								else
								{
									final PhotoDecoder fillResult = PhotoDecoder.combine(lower.getContainer(), upper.getContainer());
									lower.setContainer(fillResult);
									final Resolution merged = fillResult.getResolution();
									lower.setBounds(new Bounds(0, 0, merged.width, merged.height));
								}
							}
							else
							{
								// With a mask over a non-image fill, the fill only supplies the
								// colour or pattern. The mask is then drawn as the image under a
								// matrix resolved for a path that carries the mask.
								if (kind == 0)
									setColor(((StrokeSpec) fill).getColor());
								else if (kind == 4)
									writePatternPaint((PointArrayRecord) fill);
	
								GlyphPath path = new GlyphPath();
								path.setTransform(glyph.getTransform());
								path.setFill(mask);
								matrix = StyleUtil.resolveColor(path, path.getFill());
								fill = mask;
							}
						}

						group = toShapeList(descriptor, mat);
						shapes.addGroup(group);
						writePathObjects(shapes, true, false);
						writeImage((ImageObject) fill, matrix);
						resetClip();

						if (spans != null)
							spans.clear();

						break;
					}
					default:
						throw new UnsupportedOperationException("Not supported yet.");
				}
			}
			else
				group = null;

			if (stroke != null && stroke.getPattern() != null)
			{
				// Dash, join and cap are only buffered here and go out with the first flush of the
				// stroke branch.
				writeDashPattern(stroke.getDashArray(), stroke.getDashPhase());
				setLineJoin(stroke.getLineJoin());
				setLineCap(stroke.getDashLength());
				final GraphicsColor pattern = stroke.getPattern();
		
				switch (pattern.getKind())
				{
					case 0:
					case 4:
						// The fill branch may not have built the path (no fill, a non-solid fill,
						// or a failed renderPath), so it is built here before stroking.
						if (!pathWritten)
						{
							writePathObjects(stencil, true, false);

							try
							{
								setTransform(mat, false);
								renderPath(descriptor);
							}
							catch (OfficeException mhEx)
							{
								Log.logThrowable(mhEx);
							}
						}

						strokeWithPaint(stroke, false);
						break;
					case 3:
					{
						Matrix2D matrix = StyleUtil.resolveColor(unit, pattern);
						writePathObjects(stencil, true, false);
						final ShapeList path = group == null ? toShapeList(descriptor, mat) : group;
						ShapeCollection shapes = ShapeCollections.create();
						shapes.addGroup(path);
						// For an image stroke, the clip is made from the stroke outline
						// (strokepath, then clip). The image then shows only where the line would
						// be painted.
						setLineWidth(stroke.getCapStyle());
						writePathObjects(shapes, false, true);
						writeImage((ImageObject) pattern, matrix);
						resetClip();
						break;
					}
					default:
						throw new UnsupportedOperationException("Not supported yet.");
				}
			}

			if (state.isClipSet())
				restoreState();
		}
	}

	/**
	 * A null sink is refused. Otherwise the sink feeds both direct writes and printStream.
	 */
	@Override
	public final void setOutput(OutputStreamHolder sink) throws IOException
	{
		if (sink == null)
			throw new IOException("Invalid print stream.");

		renderer = sink;
		printStream = new PrintStream(new BufferedByteOutputStream(sink));
	}

	/**
	 * Starts a page. It writes the prolog when a job is pending, a %%Page comment with a running
	 * number, and the setup code when that differs from the setup last applied. It then builds the
	 * matrix from device pixels to points, installs it with force and clears the clip.
	 */
	@Override
	public final void writePage(PageWriter page) throws IOException
	{
		if (aborted)
			throw new IOException("Aborted");

		if (renderer != null)
			renderer.startPage(null);

		if (!isPageNotStarted())
			writeProlog();

		pageNumber++;
		flushBufferLine(new StringBuffer("%%Page: ").append(pageNumber).append(" ").append(pageNumber));
		writeLine("%%BeginPageSetup");
		final GlyphEntry entry = ((Renderer3) page).getGlyphEntry();

		if (!state.isSetupApplied(entry))
		{
			writeLine("{" + entry.name + "} stopped pop");
			state.setSetup(entry);
		}

		pageMatrix = new Matrix2D();

		// isVisible pages only flip y. Other pages are rotated 90 degrees and mirrored in x.
		if (page.isVisible())
			pageMatrix.scale(1.0, -1.0, false);
		else
		{
			pageMatrix.rotate(90.0, false);
			pageMatrix.scale(-1.0, 1.0, false);
		}

		// Converts device pixels to points. At 300 dpi the factor is 72 / 300 = 0.24.
		pageMatrix.scale(72.0f / horizontalDpi, 72.0f / verticalDpi, false);
		float x;
		float y;

		// Shifts the origin by the media size of the page's orientation (left portrait, right
		// landscape) converted with dpi and entry.kind. A height of 792 at 300 dpi with a scale of
		// 72 gives y = -3300.
		if (page.isVisible())
		{
			x = 0;
			y = entry.left.paperSize.height * verticalDpi / entry.kind;
		}
		else
		{
			x = entry.right.paperSize.width * horizontalDpi / entry.kind;
			y = entry.right.paperSize.height * verticalDpi / entry.kind;
			x = -x;
		}

		y = -y;
		pageMatrix.translate(x, y, false);
		setTransform(pageMatrix, true);
		resetClip();
		writeLine("%%EndPageSetup");
	}

	/**
	 * Marks the prolog as pending by setting currentPage, and gives the job a fresh alphaWriter.
	 */
	@Override
	public final void writeJob(PageRecord job) throws IOException
	{
		if (aborted)
			throw new IOException("Aborted");

		if (renderer != null)
			renderer.beginJob(job.getName(), null);

		currentPage = job;
		alphaWriter = new PostScriptTilePrinter();
	}

	/**
	 * Draws text in up to two passes over the same CharReader frames from splitText. The fill pass
	 * handles solid/pattern, gradient or image paint, and the stroke pass handles solid/pattern
	 * paint. Before either pass the text is clipped to its stencil, and each pass starts at (line
	 * spacing, spacing after plus italic angle). When state reports a clip, everything is wrapped
	 * in gsave/grestore.
	 */
	@Override
	public final void writeTo(TextElement2 rec) throws IOException
	{
		final GraphicsColor fill = rec.getFill();
		PathSegment stroke = rec.getBounds();
		GraphicsColor paint = null;

		if (stroke != null)
			paint = stroke.getPattern();

		ShapeCollection stencil = rec.getClipShapes();
		final Matrix2D extra = rec.getTransform();
		Matrix2D out = extractFill(rec);

		if (stencil != null && extra != null)
		{
			stencil = stencil.clone();
			stencil.addPicture(extra);
		}

		if (state.isClipSet())
			saveState();

		writePathObjects(stencil, true, false);
		FontInstance font = rec.getFont();
		final float lsp = rec.getLineSpacing();
		final float asp = rec.getSpacingAfter() + font.getItalicAngle();
		Vector frames = CharReader.splitText(rec, this);

		if (fill != null)
			switch (fill.getKind())
			{
				case 0:
				case 4:
				{
					boolean skip = false;

					if (fill instanceof StrokeSpec)
					{
						int rgb = ((StrokeSpec) fill).getColor();

						// Same colour for fill and stroke: draw both in one pass
						if (paint != null && paint.getKind() == 0
							&& ((StrokeSpec) paint).getColor() == rgb)
						{
							skip = true;
							writeLineWidthOnce(stroke);
							stroke = null;
							paint = null;
						}
						else
							skip = false;

						setColor(rgb);
					}
					else if (fill instanceof PointArrayRecord)
						writePatternPaint((PointArrayRecord) fill);

					setTransform(out, false);
					moveTo(lsp, asp);

					for (Enumeration i = frames.elements(); i.hasMoreElements();)
					{
						CharReader slice = (CharReader) i.nextElement();

						while (slice.hasMoreChars())
						{
							// When the slice's attributes accept its style, the cached font index
							// is set to -1. writeFont then treats the font as unselected and
							// selects it again.
							if (((LocationFilter) slice.getAttributes()).accept(slice.getStyle()))
								state.setFontIndex(-1);

							slice.step(skip, true);
							slice.layout(font.getSize(), out);
							flushBuffer(slice.getBuffer());
						}
					}

					break;
				}
				case 1:
				case 2:
				{
					Transform map;
					setTransform(out, false);
					moveTo(lsp, asp);

					for (Enumeration i = frames.elements(); i.hasMoreElements();)
					{
						CharReader slice = (CharReader) i.nextElement();

						while (slice.hasMoreChars())
						{
							if (((LocationFilter) slice.getAttributes()).accept(slice.getStyle()))
								state.setFontIndex(-1);

							slice.step(false, false);
							slice.layout(font.getSize(), out);
							flushBuffer(slice.getBuffer());
						}
					}

					// The extent is taken from a reset matrix, and the gradient is filled only
					// when that box has positive width and height.
					if (out != null)
						out.reset();

					map = rec.resolve(out);

					if (map.getWidth() > 0.0f
						&& map.getHeight() > 0.0f)
					{
						if (fill.getKind() == 1)
							renderGradient((GradientSpec) fill, map, out);
						else
							renderRadial((RadiusShape) fill, map, out);
					}

					resetClip();
					break;
				}
				case 3:
				{
					setTransform(out, false);
					Matrix2D matrix = StyleUtil.resolveColor(rec, rec.getFill());
					moveTo(lsp, asp);

					for (Enumeration i = frames.elements(); i.hasMoreElements();)
					{
						CharReader slice = (CharReader) i.nextElement();

						while (slice.hasMoreChars())
						{
							if (((LocationFilter) slice.getAttributes()).accept(slice.getStyle()))
								state.setFontIndex(-1);

							slice.step(false, false);
							slice.layout(font.getSize(), out);
							flushBuffer(slice.getBuffer());
							// The image is written once per slice, right after that slice's text.
							writeImage((ImageObject) fill, matrix);
						}
					}

					resetClip();
					break;
				}
				default:
					throw new UnsupportedOperationException("Not supported yet.");
			}

		if (stroke != null && paint != null)
			switch (paint.getKind())
			{
				case 0:
				case 4:
					if (paint instanceof StrokeSpec)
						setColor(((StrokeSpec) paint).getColor());
					else if (paint instanceof PointArrayRecord)
						writePatternPaint((PointArrayRecord) paint);

					writeLineWidthOnce(stroke);
					setTransform(out, false);
					moveTo(lsp, asp);

					for (Enumeration i = frames.elements(); i.hasMoreElements();)
					{
						CharReader slice = (CharReader) i.nextElement();

						while (slice.hasMoreChars())
						{
							slice.step(true, false);
							slice.layout(font.getSize(), out);
							flushBuffer(slice.getBuffer());
						}
					}

					break;
				default:
					throw new UnsupportedOperationException("Not supported yet.");
			}

		if (state.isClipSet())
			restoreState();
	}

	/**
	 * Prepares and selects a font. It emits one-time prerequisites for the font's mode (check42,
	 * CIDInit and its helpers, procsHeader, GenerateWeightVector), writes the font data and
	 * encoding when the flags ask for them, and records code, index and scale in state. selectFont
	 * runs only if something was written or changed, and the result reports whether it ran.
	 */
	final boolean writeFont(StreamWriter writer, float pointSize, byte indexCode, Matrix2D matrix, String colorSpaceName) throws IOException
	{
		boolean written = false;
		final byte mode = writer.getMode();
		final short flags = writer.getVersion();
		final boolean padded = writer.isPadded();
		final BufferedByteOutputStream stream = new BufferedByteOutputStream(renderer);

		if (mode == 2 && !check42Written)
			ensureCheck42();

		if (padded)
		{
			if (!cidInitWritten)
				ensureCidInit();

			if (!reencodeWritten)
			{
				buffer.append("/definecidfont{begin CIDFontName currentdict end/CIDFont defineresource pop}def\n"
				+ "/addT42g{/CIDFont findresource/GlyphDirectory get begin def end}def\n");
				flushBufferLine(buffer);
				reencodeWritten = true;
			}
		}

		if (!procsWritten)
		{
			buffer.append(procsHeader);
			flushBufferLine(buffer);
			procsWritten = true;
		}

		if (mode == 6 && !weightVectorWritten)
		{
			buffer.append("/GenerateWeightVector {currentfont /FontInfo get /BlendAxisTypes get 1 get (OpticalSize) eq {exch} if\n"
			+"currentfont /NormalizeDesignVector get exec currentfont /ConvertDesignVector\n"
			+ "get exec 4 array 0 1 3 {1 index exch dup 6 exch sub index put}\n"
			+"for 4 {exch pop}repeat } bind def\n");
			flushBufferLine(buffer);
			weightVectorWritten = true;
		}

		// Flag bit 2 sends the header (skipped when compressed) and the definition through stream.
		// Each part is flushed so it reaches the sink before the direct writes that follow.
		if ((flags & 2) != 0)
		{
			if (!writer.isCompressed())
			{
				writer.flush(stream);
				stream.flush();
			}

			writer.writeString(stream, colorSpaceName);
			stream.flush();
		}

		final int index = writer.getCount();

		if (writer.isEnabled())
		{
			// The reencode procedure is written at most once for the state flag, and only for
			// non-padded fonts.
			if (!padded && !state.isFontDefinitionNeeded())
			{
				writeLine("/reencode{ /basefontdict exch findfont def /newname exch def /newfont basefontdict maxlength dict def newfont begin basefontdict { exch dup /FID ne { exch def } { pop pop } ifelse } forall /Encoding 256 array def StandardEncoding Encoding copy pop 0 exch { Encoding 2 index 2 index put pop 1 add } forall pop end newname newfont definefont pop } def");
				state.setFontDefinitionNeeded(true);
				written = true;
			}

			if ((flags & 1) == 0)
				written = defineEncoding(indexCode) || written;
		}

		if (writeGlyphEncoding(writer, flags, index, indexCode, stream))
			written = true;

		// Scale is the font size in device pixels. For example, 12 pt at 300 dpi gives 300 × 12 /
		// 72 = 50.
		float scale = horizontalDpi * pointSize / 72.0f;

		if (!state.isFontSet(indexCode)
			|| !state.isSizeSet(scale) || !state.isIndexSet(index))
		{
			state.setFontCode(indexCode);
			state.setFontIndex(index);
			state.setFontScale(scale);
			written = true;
		}

		if (written)
			writer.writeScaled(stream, indexCode, scale);

		stream.flush();
		return written;
	}

	/**
	 * Returns a TextFont for a clone of the request. Type 0 takes a built-in font by index, and
	 * its encoder is created on first use and kept in fontInstances. Types 2, 3, 4 and 6 are
	 * cached by key, and any other type throws IllegalArgumentException.
	 */
	@Override
	public final FontInstance createFontInstance(FontRequest value) throws EndOfDataException
	{
		ensureFontsLoaded();
		final FontSpec request = (FontSpec) ((FontSpec) value).clone();

		LocationFilter encoder;
		SkewSettings style = null;

		if (request.rendering == 0)
		{
			final int index = request.glyphIndex;
			
			// An index beyond the built-in fonts throws EndOfDataException.
			if (index >= type1Fonts.length + cidFonts.length)
				throw new EndOfDataException();

			encoder = fontInstances[index];

			if (encoder == null)
			{
				if (index < type1Fonts.length)
					encoder = new FontEncoding(index, type1Fonts[index]);
				else
					encoder = TextEncoder.create(index, cidFonts[index - type1Fonts.length].getTypeface());

				fontInstances[index] = encoder;
			}

			style = new SkewSettings(request, fonts[index].getFontInfo());
		}
		else
		{
			final String name = request.buildCacheKey();
			encoder = (LocationFilter) fontsByName.get(name);

			if (encoder == null)
			{
				// A newly created font gets the next free index. With 5 built-in fonts, the first
				// new font gets 5 and the next gets 6.
				request.glyphIndex = fontCount;

				switch (request.rendering)
				{
					case 2:
						encoder = TextEncoder.createFrom(request);
						break;
					case 3:
						encoder = new Type3FontWriter2(this, request);
						break;
					case 4:
						encoder = new FontEncoder(request);
						break;
					case 6:
						encoder = new MultiMasterPsFont(request);
						break;
					default:
						throw new IllegalArgumentException();
				}

				fontsByName.put(name, encoder);
				fontCount++;
			}

			if (request.rendering == 6)
				style = new SkewSettings(request);
		}

		return new TextFont(this, encoder, request, encoder.getCount(), style);
	}

	/**
	 * Writes the trailer only after the prolog has been written. "end end" closes the two
	 * dictionaries the prolog opened, and %%Pages reports the pages counted.
	 */
	@Override
	public final void flush() throws IOException
	{
		if (aborted)
			throw new IOException("Aborted");
		
		if (isPageNotStarted())
		{
			writeLine("%%Trailer");
			writeLine("end end");
			flushBufferLine(new StringBuffer("%%Pages: ").append(pageNumber));
			writeLine("%%EOF");
			writeStartJob(false);

			if (layerWriter != null)
				endLayers();
		}
		
		if (renderer != null)
			renderer.endDocument();
	}

	/**
	 * Keeps the current y and draws a line to the given x.
	 */
	@Override
	protected void horizontalLineTo(float x) throws IOException
	{
		lineTo(x, state.getY());
	}

	/**
	 * Builds each item's path under its own transform and fills it by the even-odd rule (mode 1)
	 * in the item's colour. A failed path is logged, and the fill still runs.
	 */
	@Override
	protected final void fillSegments(Collection items) throws IOException
	{
		for (Iterator i = items.iterator(); i.hasNext();)
		{
			final ColorShape item = (ColorShape) i.next();
			final Path element = toPath(item.getPath());
			setTransform(element.getTransform(), false);

			try
			{
				renderPath(element);
			}
			catch (OfficeException mhEx)
			{
				Log.logThrowable(mhEx);
			}

			fillWithPaint(new StrokeSpec(item.getColor()), (byte) 1, false);
		}
	}

	@Override
	public final void close()
	{
		super.close();
		disposeLayerWriter();
		printStream = null;
	}

	/**
	 * Records the end of the subpath in state before flushing closepath.
	 */
	@Override
	protected final void closePath() throws IOException
	{
		buffer.append("closepath\r\n");
		state.endPath();
		flushBuffer(buffer);
	}

	@Override
	protected Graphics2 createMapper()
	{
		return new PageSetupDevice();
	}

	@Override
	protected void verticalLineTo(float y) throws IOException
	{
		lineTo(state.getX(), y);
	}

	/**
	 * Converts the quadratic curve to a cubic one: each control point is (2 × vertex + end point)
	 * / 3, using the current point as the start. From (0, 0) via (3, 3) to (6, 0), this gives the
	 * control points (2, 2) and (4, 2).
	 */
	@Override
	protected final void quadTo(float vertexX, float vertexY, float endX, float endY) throws IOException
	{
		append((vertexX * 2f + state.getX()) / 3f);
		append(" ");
		append((vertexY * 2f + state.getY()) / 3f);
		append(" ");
		append((vertexX * 2f + endX) / 3f);
		append(" ");
		append((vertexY * 2f + endY) / 3f);
		append(" ");
		append(endX);
		append(" ");
		append(endY);
		append(" curveto\r\n");
		pathPoint(endX, endY);
	}

	@Override
	public final FontInfo2[] getFonts()
	{
		ensureFontsLoaded();
		return fonts;
	}

	@Override
	public boolean isReversed()
	{
		return true;
	}

	@Override
	protected final void lineTo(float endX, float endY) throws IOException
	{
		append(endX);
		append(" ");
		append(endY);
		append(" lineto\r\n");
		pathPoint(endX, endY);
	}

	/**
	 * Records the start of a new subpath in state and flushes the moveto at once.
	 */
	@Override
	protected final void moveTo(float x, float y) throws IOException
	{
		append(x);
		append(" ");
		append(y);
		append(" moveto\r\n");
		state.setStartPoint(x, y);
		flushBuffer(buffer);
	}

	@Override
	protected Point2D currentPoint()
	{
		return new Point2D(state.getX(), state.getY());
	}

	@Override
	public CharReader createFontProgram()
	{
		return new TextRenderer2(this);
	}

}
