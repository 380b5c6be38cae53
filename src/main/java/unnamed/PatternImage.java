package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.zip.Deflater;

/**
 * Groups an image fill's data together under one object
 * and streams it to a canvas for drawing.
 */
public class PatternImage {
    private ZlibOutputStream compressor;
    public int flags;
    public short bitsPerComponent;
    /* 201 for JPEG data, 202 for everything else */
    public int imageFormat;

    /* Image bounds after applying the crop of the corner anchors */
    public int minX, minY, maxX, maxY;

    private boolean compressed;
    public int components;
    public int colorSpace;

    public byte[] data;

    public int compressionMethod;
    public int srcHeight;
    public int srcWidth;

    /* Read limit used when marking the image stream */
    private int markLimit = 2048;

    public int rotation = 0;

    public boolean useOpacity = false;

    /* Set when the image data is a DIB pattern brush */
    public boolean isDib = false;
    double scaleFactor = 0;

    private boolean did = false;
    private boolean eid = false;

    /* Opacity as a fixed point value, 65536 means no opacity is applied */
    private int opacity = 65536;

    public Point startPoint1 = new Vector22(-1, -1);
    public Point endPoint1 = new Vector22(-1, -1);
    public Point controlPoint1_1 = new Vector22(-1, -1);
    public Point controlPoint2_1 = new Vector22(-1, -1);
    public Point anchorPoint1 = new Vector22(-1, -1);

    /* Size of the shape's bounding box */
    public int       boundsWidth, boundsHeight;
    /** Set once the bounds were taken from the display size of the shape that shows the picture. */
    public boolean sizeSet;

    /**
     * cached scan line in ARGB format.
     */
    int[] scanLineRaw;
    /** the ImageSource that decodes the image data */
    ImageSource imageDecoder;
    /** The current line, the image is decoded per scanline */
    int currentScannableLine;

    /**
     * Creates an image fill with width and height
     * set from the shape's bounding box.
     * @param drawingShape the shape that is filled
     */
    public PatternImage(DrawingShape drawingShape){
        boundsWidth = drawingShape.getRight(0)- drawingShape.getLeft(0);
        boundsHeight = drawingShape.getBottom(0)- drawingShape.getTop(0);

        scanLineRaw = null;
        imageDecoder = null;
        currentScannableLine = 0;
    }

    private int readIntLE(byte[] toRead, int offset) {
        int result;
        // Only offset + 3 <= length is checked, so a read at offset length - 3 still reaches past
        // the end and throws ArrayIndexOutOfBoundsException from the array access.
        if (offset >= 0 && toRead.length >= (offset + 3)) {
            result = toRead[offset]&0xff
                    | ((toRead[offset + 1]<<8)&0xff00 )
                            | ((toRead[offset + 2]<<16&0xff0000))
            			|((toRead[offset + 3]<<24)&0xff000000);
        } else {
            throw new IndexOutOfBoundsException("reading Little Endian Int from buffer");
        }
        return result;
    }

    private short readShortLE(byte[] toRead, int offset) {
        short result;
        if (offset >= 0 && toRead.length >= (offset + 1)) {
            // Both bytes are masked before combining so that sign extension of the low byte cannot
            // set the high bits.
            result = (short)(toRead[offset] & 0xFF | (toRead[offset + 1] << 8) & 0xFF00);
        } else {
            throw new IndexOutOfBoundsException("reading Little Endian Short from buffer");
        }
        return result;
    }

    /**
     * Decodes the next scan line of the image into the buffer.
     * @param buffer target for the line's pixel bytes
     * @param withOpacity whether the fill opacity is added as alpha
     * @param canvas2 canvas that provides the halftone masks
     * @return the number of bytes written, 0 when all lines are read
     */
    private int readRow(byte buffer[], boolean withOpacity, Painter canvas2){
        int targetIndex = 0;
        if (currentScannableLine < srcHeight){
            int imageType = imageDecoder.getType();
            boolean hasAlpha = imageDecoder.getPixelInfo().hasAlpha();
            if ((imageType == BufferedImage.TYPE_BYTE_GRAY) && (!hasAlpha) && (!withOpacity)) {
                // Retrieve the raster scanline as bytes.
                byte[] lineData = new byte[this.srcWidth];

                int[] grayRgb = new int[this.srcWidth];
                if (imageDecoder.imageIoImage != null)
                    imageDecoder.imageIoImage.getRGB(0, currentScannableLine, srcWidth, 1, grayRgb, 0, srcWidth);
                if (imageDecoder.zoranImage != null) {
                    imageDecoder.zoranImage.getRGB(0, currentScannableLine, this.srcWidth,
                            1, grayRgb, 0, this.srcWidth);
                }
                for (int i = 0; i < this.srcWidth; i++)
                    lineData[i] = (byte) grayRgb[i];

                // Expand each gray value to RGB.
                for (int i = 0; i < this.srcWidth; i++) {
                    byte grayValue = lineData[i];
                    buffer[targetIndex] = grayValue;
                    buffer[targetIndex+1] = grayValue;
                    buffer[targetIndex+2] = grayValue;
                    targetIndex += 3;
                }
            } else {

                imageDecoder.getRGB(0, currentScannableLine,srcWidth, 1, scanLineRaw, 0, 0);
                if (withOpacity){
                    convertRowWithOpacity(scanLineRaw,buffer, canvas2);
                    targetIndex = srcWidth * 4;
                }else if (hasAlpha){
                    convertArgbRow(scanLineRaw,0,buffer, canvas2);
                    targetIndex = srcWidth * 4;
                }else{
                    for (int column = 0; column < srcWidth; column++) {
                        int pixel = scanLineRaw[column];
                        buffer[targetIndex] = (byte) (pixel >> 16); // R
                        buffer[targetIndex + 1] = (byte) (pixel >> 8); // G
                        buffer[targetIndex + 2] = (byte) (pixel); // B
                        targetIndex += 3;
                    }
                }
                }
            currentScannableLine++;
        }
        return targetIndex;
    }

    /* Draws the bounds as a rectangle crossed by both diagonals. */
    private void strokeBounds(int x, int y, int color, Painter canvas) throws ParseException2 {
        Vector22 topLeft = new Vector22(x,y );
        Vector22 topRight = new Vector22(x + boundsWidth, y);
        Vector22 bottomRight = new Vector22(x+ boundsWidth, y + boundsHeight);
        Vector22 bottomLeft = new Vector22(x, y + boundsHeight);
        canvas.drawRect(x,y,boundsWidth, boundsHeight,1.0,color,-1 );
        canvas.setLineWidth(1.0);
        canvas.drawLine(topLeft, bottomRight, true);
        canvas.drawLine(topRight, bottomLeft, true);
    }

    /**
     * Chooses the corner anchors according to the shape's rotation.
     * The chosen anchors are returned in argument order; the caller unpacks them.
     * @param a a corner anchor
     * @param b a corner anchor
     * @param c a corner anchor
     * @param d a corner anchor
     * @param shape rotation is taken from the shape
     * @return the anchors a, b, c and d as chosen
     */
    private Vertex[] rotateCorners(Vertex a, Vertex b, Vertex c, Vertex d, DrawingShape shape){
            // The rotation is fixed point with 65536 per degree and is brought into the range 0 to
            // 360 before the quarter turn is chosen.
            double rotation = shape.getRotation(shape.drawContext != null ? shape.drawContext.section.rotationIndex : 0) / 65536.0;
            while (rotation < 0) {
                rotation += 360;
            }
            while (rotation >= 360) {
                rotation -= 360;
            }

            // The parameters are reassigned locally and returned together at the end.
            if ((45 <= rotation) && (rotation < 135)) {

                a = shape.anchorA;
                d = shape.anchorD;
                b = shape.anchorB;
                c = shape.anchorC;
            } else if ((225 <= rotation) && (rotation < 315)) {

                a = shape.anchorB;
                d = shape.anchorC;
                b = shape.anchorA;
                c = shape.anchorD;
            } else if ((135 <= rotation) && (rotation < 225)) {

                a = shape.anchorD;
                d = shape.anchorB;
                b = shape.anchorC;
                c = shape.anchorA;
            }
            /* Other angles keep the given anchors */
            return new Vertex[] {a, b, c, d};

    }

    /* Converts a row of RGBA bytes to dithered alpha followed by the color bytes in reverse order. */
    private void convertRgbaRow(byte[] rgbaArray, int offSet, byte[] target, Painter canvas2) {
        // The halftone masks repeat every 32 rows, and each row of a mask is one 32 bit word, so
        // the row and the bit position both wrap at 32.
        int rowIndex = currentScannableLine % 32;
        int targetPosition = 0;
        int lastAlpha;
        int byteMask;

        lastAlpha = 0;
        byteMask = 0;

		int bitIndex = 0;
		for (int xValue = 0; xValue < srcWidth; xValue++) {
			int alpha = rgbaArray[offSet + 3] & 0xFF;
			int byteValue;

			switch (alpha) {
			   case 0: {
               byteValue = 0xFF;
               break;
           }
		   case 255: {
               byteValue = 0x00;
               break;
           }
		   default:
		       // Alpha is inverted so the mask index is the transparency; 0 and 255 skip the
		       // lookup entirely as fully on or fully off.
		       alpha = 255 - alpha;
		       // Take the dither bit of this pixel from the halftone mask of its transparency
		       if (alpha != lastAlpha){
                   byteMask = canvas2.halftone.masks[rowIndex + alpha * 32];
                   lastAlpha = alpha;
		       }
			   // Pixel bitIndex tests bit 31 - bitIndex of the mask word, so the first pixel uses
			   // the top bit; e.g. bitIndex 0 tests 1 << 31.
			   byteValue = (1 << 32 - (bitIndex + 1) & byteMask) != 0 ? (byte) 0xFF : 0x00;
		       break;
			}

			target[targetPosition++] = (byte) byteValue;
			// Color bytes are taken from offset + 2 down to offset, reversing the stored order of
			// each pixel after the alpha byte.
			target[targetPosition++] = rgbaArray[offSet + 2];
            target[targetPosition++] = rgbaArray[offSet + 1];
            target[targetPosition++] = rgbaArray[offSet];
            offSet += 4;
            bitIndex++;

            if (bitIndex >= 32) {
				bitIndex = 0;
			}
        }
    }



    /* Converts a row of ARGB pixels to dithered alpha followed by R, G and B. */
    private void convertArgbRow(int[] argbArray, int offSet, byte[] target, Painter canvas2) {
        int rowIndex = currentScannableLine % 32;
        int targetPosition = 0;
        int lastAlpha;
        int byteMask;

        lastAlpha = 0;
        byteMask = 0;

        int bitIndex = 0;
        int xValue = 0;
        while (xValue < srcWidth) {
            int pixel = argbArray[offSet];
            int alpha = pixel>>24 & 0xFF;
            int byteValue;

            switch (alpha) {
               case 0: {
               byteValue = 0xFF;
               break;
           }
           case 255: {
               byteValue = 0x00;
               break;
           }
           default:
               alpha = 255 - alpha;
               if (alpha != lastAlpha) {
                   byteMask = canvas2.halftone.masks[rowIndex + alpha * 32];
                   lastAlpha = alpha;
               }
               byteValue = (1 << 32 - (bitIndex + 1) & byteMask) != 0 ? (byte) 0xFF : 0x00;
               break;
            }

            target[targetPosition++] = (byte) byteValue;
            target[targetPosition++] = (byte) (pixel >> 16); // R
            target[targetPosition++] = (byte) (pixel >> 8); // G
            target[targetPosition++] = (byte) (pixel); // B
            bitIndex++;

            if (bitIndex >= 32) {
                bitIndex = 0;
            }
            xValue++;
            offSet++;
        }
    }

    /**
    * convert row to an ARGB bitmap.
    * Alpha is dithered from the fill opacity.
    * @param argbRow the row data
    * @param target target to write to
    */
    private void convertRowWithOpacity(int[] argbRow, byte target[],Painter canvas2){
        int rowIndex = currentScannableLine % 32;
        // The whole row uses one mask, taken from the transparency 255 minus the opacity's high
        // byte; opacity 32768 gives index 127 * 32 + row.
        int byteMask = canvas2.halftone.masks[rowIndex + (255 - ((opacity >> 8) & 0xFF)) * 32];
        int targetPosition = 0;

        int bitIndex = 0;
        for (int xValue = 0; xValue < srcWidth; xValue++) {
            int pixel = argbRow[xValue];
            int byteValue;
            if ((1 << 32 - (bitIndex + 1) & byteMask) != 0) {
                byteValue = (byte) 0xFF;
            } else {
                byteValue = (byte) 0;
            }
            target[targetPosition++] = (byte) byteValue;
            target[targetPosition++] = (byte) (pixel >> 16); // R
            target[targetPosition++] = (byte) (pixel >> 8); // G
            target[targetPosition++] = (byte) (pixel); // B
            bitIndex++;

            if (bitIndex >= 32) {
                bitIndex = 0;
            }
        }
    }

    /**
     * Unpacks a dib pattern brush's image into the members
     * i.e. data, components, bitsPerComponent and so on - so regular rendering can
     * proceed independent of how it was packaged.
     *
     * @param pattern	A dib image brush representing a pattern fill
     * @param fillRenderer The fill this image is contained in.
     * @param hasAlpha whether to include the fill opacity as an alpha channel
     * @return true for success false otherwise
     */
    private boolean decodeDibPattern(byte[] pattern, ImageOptions fillRenderer, final boolean hasAlpha) {
        boolean success = false;
        // The high byte of the 16.16 opacity becomes the alpha byte; 65536 gives 0x100, whose low
        // byte is 0.
        final byte pixel = (byte) ((this.opacity >> 8) & 0xFF);
        try{
            // The header fields are read little endian at fixed offsets; a too short buffer throws
            // IndexOutOfBoundsException, caught below as a failure.
            this.srcWidth = readIntLE(pattern, 4);
            this.srcHeight = readIntLE(pattern, 8);
            components = readShortLE(pattern, 12);
            bitsPerComponent = readShortLE(pattern, 14);
            int patternType = readIntLE(pattern,16);

            int numColors = readIntLE(pattern,32); // used colors in palette

            // Only a two color, one bit per pixel, uncompressed pattern is expanded; any other
            // header returns false and leaves the members untouched except the fields read above.
            if (components == 1 && bitsPerComponent == 1 && patternType == 0 && numColors == 2){

                int dataStart = 48;

                int widthDivisor = (srcWidth + 7) / 8;
                int packageBytes = widthDivisor % 4;
                // rows are padded to whole dwords (32bit)
                widthDivisor = packageBytes > 0 ? 4 - packageBytes : packageBytes;
                boolean flipY = false;
                int bytesPerPixel;
                byte opacity;
                if (srcHeight < 0) {
                    // flip image
                    srcHeight = Math.abs(srcHeight);
                    flipY = true;
                }

                if (hasAlpha) {
                    bytesPerPixel = 4;
                    opacity = pixel;
                } else {
                    bytesPerPixel = 3;
                    opacity = 0;
                }
                if (srcWidth <= 0 || srcHeight <= 0) {
                    return false;
                }
                // The DIB stride is the packed row length rounded up to whole dwords; for srcWidth
                // 20 the 3 data bytes get 1 padding byte, so 4 bytes per row.
                long rowStride = (srcWidth + 7L) / 8 + widthDivisor;
                // The last row needs no padding, so the check is header plus all full strides but
                // one, plus one packed row; a 20x10 image needs 48 + 4*9 + 3 = 87 bytes.
                long bytesNeeded = dataStart + rowStride * (srcHeight - 1) + (srcWidth + 7L) / 8;
                // The product is checked as a long so that a huge width times height cannot wrap
                // around and allocate a too small array.
                if (bytesNeeded > pattern.length
                        || (long) srcWidth * srcHeight * bytesPerPixel > Integer.MAX_VALUE) {
                    return false;
                }
                // Each set bit selects the secondary color and each clear bit the fill color,
                // written as R, G, B and, with alpha, the opacity byte.
                byte[] colorData = new byte[srcWidth * srcHeight * bytesPerPixel];
                int targetIndex = 0;
                // For a negative height the top row is written to the last slot of colorData and
                // later rows move upwards.
                if (flipY) {
                    targetIndex = colorData.length - srcWidth * bytesPerPixel;
                }
                int toRead = 128;
                byte lineData = 0;
                for (int y = 0; y < srcHeight; y++) {
                    for (int x = 0; x < srcWidth; x++) {
                        // Bits are read most significant first, so a new source byte is fetched
                        // every 8 pixels and the test bit restarts at 128.
                        if ((x % 8) == 0) {
                            lineData = pattern[dataStart++];
                            toRead = 128;
                        }
                        if ((lineData & toRead) == 0) {
                            colorData [targetIndex++] = (byte) ((fillRenderer.fillColor & 0x00ff0000) >> 16);
                            colorData [targetIndex++] = (byte) ((fillRenderer.fillColor & 0x0000ff00) >> 8);
                            colorData [targetIndex++] =  (byte) (fillRenderer.fillColor &0x000000ff);
                            if (hasAlpha) {
                                colorData [targetIndex++] = opacity;
                            }
                        } else {
                            colorData [targetIndex++] =(byte) ((fillRenderer.fillColor2 & 0x00ff0000) >> 16);
                            colorData [targetIndex++] = (byte) ((fillRenderer.fillColor2 & 0x0000ff00) >> 8);
                            colorData [targetIndex++] = (byte) (fillRenderer.fillColor2 &0x000000ff);
                            if (hasAlpha) {
                                colorData [targetIndex++] = opacity;
                            }
                        }
                        toRead >>= 1;
                    }
                    // The padding bytes at the end of each source row are skipped here so the next
                    // row starts on its dword boundary.
                    dataStart += widthDivisor;
                    if (flipY) {
                        if (hasAlpha) {
                            // Going back two rows undoes the row just written and moves to the row
                            // above it; 8 and 6 are twice the 4 and 3 bytes per pixel.
                            targetIndex -= srcWidth * 8;
                        }else{
                            targetIndex -= srcWidth * 6;
                        }
                    }
                }

                data = colorData;
                // After unpacking, the image is described as 8 bit RGB or RGBA so the rest of
                // drawing does not depend on the DIB packing.
                if (hasAlpha) {
                    components = 4;
                } else {
                    components = 3;
                }
                bitsPerComponent = 8;
                success = true;
            }
        }catch(IndexOutOfBoundsException miscError	){
            System.err.println("Error extending DIB pattern image: " + miscError.getMessage());
            success = false;
        }
        return success;
    }

    /**
     * method to initialize and create the ImageSource used for decoding
     * @param sourceBuffer the image data
     * @return true if the image has a size
     */
    private boolean initDecoder(ByteArrayInputStream sourceBuffer) {
        boolean success = false;

        try {
            imageDecoder = new ImageSource(this, sourceBuffer, this);
            if(imageDecoder != null) {

                srcWidth = imageDecoder.getWidth();
                srcHeight = imageDecoder.getHeight();
                if(srcWidth > 0 && srcHeight > 0) {
                    scanLineRaw = new int[srcWidth];
                    success = true;
                }

            }

        }
        catch(IOException e) {
            System.err.println("Error decoding image data !");
        }
        return success;
    }


    public void setScaleFactor(double d){

        // Only the first nonzero value is kept; later calls are ignored while scaleFactor is not
        // 0.
        if (scaleFactor==0)
            scaleFactor=d;
    }
     /**
     * convert the bounds into the final bounds subject
     * to the crop of the corner anchors
     * @param width horizontal start of the shape.
     * @param height vertical start of the shape.
     * @param shape A source DrawingShape
     * @param noRotation - choose the anchors by the shape's rotation
     */
    void computeBounds(int width, int height, DrawingShape shape, boolean noRotation){

        /* Assign initial values to corners */
        minX = width;
        minY = height;
        maxY = boundsHeight;
        maxX = boundsWidth;

        Vertex topLeft = shape.anchorC;
        Vertex topRight = shape.anchorA;
        Vertex bottomLeft = shape.anchorD;
        Vertex bottomRight = shape.anchorB;

        // Get the image anchors, rotate them when requested
        if (noRotation) {
            Vertex[] rotatedCorners = rotateCorners(topLeft, topRight, bottomLeft, bottomRight, shape);
            topLeft = rotatedCorners[0];
            topRight = rotatedCorners[1];
            bottomLeft = rotatedCorners[2];
            bottomRight = rotatedCorners[3];
        }

        // The anchors hold fixed point values divided by 65536, a whole part of 0xFFFF marks a negative value

        double iX1 = topLeft.whole == 0x0000FFFF ? -((0x0000FFFF - topLeft.fraction) / 65536.0) : topLeft.fraction / 65536.0;
        double iX2 = bottomLeft.whole == 0x0000FFFF ? -((0x0000FFFF - bottomLeft.fraction) / 65536.0) : bottomLeft.fraction / 65536.0;
        double iY1 = topRight.whole == 0x0000FFFF ? -((0x0000FFFF - topRight.fraction) / 65536.0) : topRight.fraction / 65536.0;
        double iY2 = bottomRight.whole == 0x0000FFFF ? -((0x0000FFFF - bottomRight.fraction) / 65536.0) : bottomRight.fraction / 65536.0;

        // shift the anchors in tandem with the cropping
        double diffleft = iX1 + iX2;
        double diffleft0 = iX1 - iX2;
        // The sum of the two crops scales the size by 1 / (1 - sum); with sum 0.5 and no
        // difference, each side grows by boundsWidth / 2. A sum of 1 divides by zero.
        int anchorleftX = (int) ((boundsWidth * diffleft / (2 * ((1 - diffleft)))) * (1 + diffleft0)+ (boundsWidth * diffleft0 / 2));
        int anchorrightX = (int) ((boundsWidth * diffleft / (2 * ((1 - diffleft)))) * (1 - diffleft0)- (boundsWidth * diffleft0 / 2));

        minX = width - anchorleftX;
        maxX = boundsWidth + anchorrightX + anchorleftX;

        double diffvert = iY1 + iY2;
        double diffvert0 = iY1 - iY2;

        int anchortopY = (int)((( boundsHeight * diffvert /(2 * (1 - diffvert))) * (1 + diffvert0) + (boundsHeight * diffvert0/2)));
        int anchorbottomY =(int)((( boundsHeight * diffvert /(2 * (1 - diffvert))) * (1 - diffvert0) - (boundsHeight * diffvert0/2)));

        maxY = boundsHeight + anchorbottomY + anchortopY;
        minY = height - anchortopY;


    }

    /**
     *
     * @param startXValue x position of the image
     * @param startYValue y position of the image
     * @param shape the DrawingShape to base the fill on
     * @param canvas2 the canvas to use
     * @return true if the image was drawn
     * @throws ParseException2
     */

    public boolean draw(double startXValue, double startYValue, DrawingShape shape, Painter canvas2)
            throws ParseException2 {
        // The default 32 byte buffer is kept only for the pass-through path, which streams the
        // data in these small chunks.
        byte[] tmpbu =new byte[32];
        boolean hasAlpha;
        hasAlpha = false;
        ImageOptions fillRenderer = shape.fillStyle;
        opacity = fillRenderer.fillOpacity;
        ByteArrayInputStream byteArrayInputStream;

        boolean isJpeg;
        boolean useCMyK;
        boolean eps;
        boolean withOpacity;
        byte[] newBuf = new byte[0];
        int bytesRead = 0;

        if (data == null) {
            return false;

        } else if (canvas2.isSuppressed()) {
            return true;
        }

        long now = System.currentTimeMillis();

        WriterStream compressedBuffer = new WriterStream(this, canvas2);
        Deflater deflater = null;
        boolean usePng = AppSettings.useZlibStream;

        if (usePng) {
            compressor = new ZlibOutputStream(compressedBuffer, 9);
        } else {
            deflater = new Deflater(9);
        }

		byteArrayInputStream = new ByteArrayInputStream(data);
		DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);

		// Opacity is applied only for fill types 1 and 2 and only when it differs from 65536,
		// which means fully opaque.
		withOpacity = useOpacity
				&& (fillRenderer.fillType == 2 || fillRenderer.fillType == 1)
				&& opacity != 65536;
		eps = shape.geometryPath.isEnabled();

        try {
            // The mark lets the header bytes sniffed below be read again from the start with
            // reset.
            dataInputStream.mark(markLimit);

			// The first bytes of a JPEG file should be 0xffd8
			int b1 = dataInputStream.readUnsignedByte();
			int b2 = dataInputStream.readUnsignedByte();
			if (b1 == 0xff && b2 == 0xd8) {
				isJpeg = true;
				imageFormat = 201;
				if (withOpacity || eps) {
					useCMyK = true;
				} else {
					useCMyK = false;
				}
			} else {
				int b3 = dataInputStream.readUnsignedByte();
				int b4 = dataInputStream.readUnsignedByte();
				// A DIB header starts with its size, 40
				if (b1 == 0x28 && ((b2 | b3 | b4) == 0)) {
					boolean success = decodeDibPattern(data, fillRenderer, withOpacity);
					if (!success) {
						DebugLog2.logMessage(3, "DIB pattern image decoding failed. Drawing a single color bounding shape instead.\n");
						return false;
					}
					// The stream is rewound and marked again so the later reset still returns to
					// the start of the data.
					dataInputStream.reset();
					dataInputStream.mark(markLimit);
					hasAlpha = withOpacity;
                    isDib = true;
					eps = false;
				}
				imageFormat = 202;
				// Non-DIB data and any data drawn through the geometry path are decoded here; an
				// unmodified DIB pattern is not.
				useCMyK = !isDib || eps;
				isJpeg = false;
			}

            RenderFlags rasterInfo = new RenderFlags();
            rasterInfo.underline = isDib;// dib pattern flag.
            rasterInfo.indent = imageFormat;
			rasterInfo.italic = useCMyK;
			rasterInfo.smallCaps = eps;
			canvas2.updateFlags(rasterInfo);

            bitsPerComponent = 8;
            components = 3;
            if (!rasterInfo.italic) {
                if (!isDib) {
					if (isJpeg) {
						// Segments are skipped by their 16 bit length, which counts its own 2
						// bytes, until a start of frame marker C0 to C3 gives the size.
						while (true) {
							// Look for JPG definition block marker.
                            int marker1 = dataInputStream.readUnsignedByte();
                            int type = dataInputStream.readUnsignedByte();
                            if (marker1 == 0xff && 0xc0 <= type && type <= 0xc3) {
                                break;
                            }
                            // If not SOF block, skip it.

                            int skip = dataInputStream.readUnsignedShort();
                            dataInputStream.skipBytes(skip - 2);
                        }
                        // After the 2 length bytes, the frame header holds precision, height,
                        // width and component count in that order.
                        dataInputStream.skipBytes(2);
                        bitsPerComponent = (short)dataInputStream.readUnsignedByte();
                        srcHeight = dataInputStream.readUnsignedShort();
                        srcWidth = dataInputStream.readUnsignedShort();
                        components = dataInputStream.readUnsignedByte();
                    } else {
                        dataInputStream.reset();
                        // read source width and height from the header
                        ImageSource temp = new ImageSource(this, byteArrayInputStream,this);
                        srcWidth = temp.getWidth();
                        srcHeight = temp.getHeight();
                    }
                } else {
                    if (hasAlpha) {
                        tmpbu = new byte[srcWidth*4];
                    } else {
                        tmpbu =new byte[srcWidth*3];
                    }
                }
            } else {
                dataInputStream.reset();

                try {
                    boolean success = initDecoder(byteArrayInputStream);
                    if(!success) {
                        strokeBounds(MathUtil.roundToInt(startXValue), MathUtil.roundToInt(startYValue), -1, canvas2);
                        DebugLog2.logMessage(3, "Image Decoding failed. Drawing a single color bounding shape instead.\n");
                        return false;
                    }
                    hasAlpha = imageDecoder.getPixelInfo().hasAlpha();

                }catch (Exception e){
                    strokeBounds(MathUtil.roundToInt(startXValue), MathUtil.roundToInt(startYValue), fillRenderer.fillColor, canvas2);
                    System.err.println("Unsupported Image Format : Decoding Failed. ");
                    return false;
                }
                if(hasAlpha || withOpacity) {
                        tmpbu =new byte[srcWidth*4];
                } else {
                    tmpbu =new byte[srcWidth*3];
                }
            }
            switch(components){
            case 1:
                colorSpace = 103;
                break;
            case 4:
                colorSpace = 102;
                break;
            default:
                colorSpace = 101;
                break;
            }


            canvas2.drawImage(MathUtil.roundToInt(startXValue),MathUtil.roundToInt(startYValue),this, shape, hasAlpha || withOpacity, eps );
            // The pass-through path and the DIB path read from the start again; the decoder path
            // reads from its own ImageSource.
            if(!rasterInfo.italic||isDib) {
                dataInputStream.reset();
            }

			int size = 0;
			compressed = rasterInfo.strikethrough;
			if (compressed) {
				newBuf = new byte[38000];
				DebugLog2.logMessage(3, "Compressing image with mode 9 " +
					"and buffer size of " + newBuf.length + "; image is " + this.srcWidth + "x" + srcHeight + "\n");
			}

			int rasterPairCount = 1;
			// DIB rows are sent last row first
			int rowStart;
			int rowEnd;
			if (hasAlpha) {
				// DIB rows are emitted from the last row of data upward, so rowStart begins at the
				// final row and moves back one row per pass.
				rowEnd = srcHeight * srcWidth * (components + 1);
				rowStart = rowEnd - srcWidth * (components + 1);
			} else {
				rowEnd = srcHeight * srcWidth * components;
				rowStart = rowEnd - srcWidth * components;
			}
			currentScannableLine = 0;
			boolean done = false;
			while (rasterPairCount > 0 && !done) {
				if (!rasterInfo.italic && !isDib) {
					// Pass the raw bytes on unchanged.
					rasterPairCount = dataInputStream.read(tmpbu);
					// A short read marks the last chunk; a read of -1 still sends an empty chunk
					// so the canvas sees the end.
					if (rasterPairCount != tmpbu.length) {
						done = true;
					}
					if (rasterPairCount <= 0) {
						canvas2.writeHex(tmpbu, 0, done);
						continue;
					}
					canvas2.writeHex(tmpbu, rasterPairCount, done);
					continue;
				}
				if (!isDib) {
                        rasterPairCount = readRow(tmpbu,withOpacity,canvas2);
                } else {
                    int nextRowStart;
                    if (hasAlpha) {
                        rasterPairCount = srcWidth * (components + 1);
                        convertRgbaRow(data, rowStart, tmpbu, canvas2);
                        nextRowStart = rowStart - srcWidth * (components + 1);
                        rowEnd = rowStart;
                    } else {
                        rasterPairCount = srcWidth * components;
                        int destIdx = 0;
                        // Reverse the byte order of each pixel.
                        for (int sourceIdx = rowStart; sourceIdx < rowEnd; sourceIdx += 3) {
                            tmpbu[destIdx+2] = data[sourceIdx];
                            tmpbu[destIdx+1] = data[sourceIdx + 1];
                            tmpbu[destIdx] = data[sourceIdx + 2];
                            destIdx += 3;
                        }
                        nextRowStart = rowStart - srcWidth * components;
                        rowEnd = rowStart;
                    }
                    currentScannableLine++;
                    rowStart = nextRowStart;
                }
                if (eps) {
                    shape.geometryPath.processRow(tmpbu, srcWidth, hasAlpha || withOpacity);
                }
                // A decoded row of 0 bytes or having reached srcHeight ends the loop after this
                // row is written.
                if ((rasterPairCount <= 0)
                                || currentScannableLine ==srcHeight ) {
                    done = true;
                }
                if (rasterPairCount > 0 )
                {
					int endIndex = rasterPairCount;
					size += endIndex;
					if (compressed){
						if (compressor != null ) {
							compressor.write(tmpbu, 0, endIndex);
						}
						if (deflater != null){
							// Each row is given to the deflater and its output drained into
							// newBuf; all remaining data is flushed after the loop by finish.
							deflater.setInput(tmpbu);
							while (!deflater.needsInput()) {
								int len = deflater.deflate(newBuf);
								if (len > 0) {
									bytesRead += len;
									canvas2.writeHex(newBuf, len, false);
								}
							}
						}
					} else {
						canvas2.writeHex(tmpbu, rasterPairCount, false);
					}
                }
			}

			if ( compressed){
				if (compressor != null ) {
					compressor.close();
				}
				if (deflater != null) {
					deflater.finish();
					int len;
					// Output is drained until deflate returns 0, and that last empty write tells
					// the canvas the image data is complete.
					do {
						len = deflater.deflate(newBuf);
						if (len > 0) {
							bytesRead += len;
							canvas2.writeHex(newBuf, len, false);
						} else {
							canvas2.writeHex(newBuf, 0, true);//flush
						}
					} while (len > 0);
					DebugLog2.log(3, "Deflater totals: %d raw -> %d compressed bytes.\n",
						size, bytesRead);
				}
			}

           canvas2.endImage();
            compressor = null;

            ImageReader.totalTime += (System.currentTimeMillis() - now);

        } catch (IOException e) {
            System.err.println("Error reading image bytes: " + e.getMessage());
            return false;
        } finally {
            // The native deflater memory is released on every path, including the early returns
            // and IOException.
            if (deflater != null) {
                deflater.end();
            }
        }
        return true;
    }

    /**
     * Draws the picture as the fill of a Shape: the shape's fill and rotation are handed to draw
     * through a DrawingShape that carries them.
     */
    public boolean draw(double startXValue, double startYValue, Shape shape, Painter canvas2)
            throws ParseException {
        DrawingShape view = new DrawingShape();
        view.fillStyle = shape.fillStyle;
        view.setRotation(shape.getRotationAdjusted(0));
        try {
            return draw(startXValue, startYValue, view, canvas2);
        } catch (ParseException e) {
            throw e;
        } catch (ParseException2 e) {
            throw new ParseException(e.getMessage(), e);
        }
    }

    /** How much of the picture a Shape crops away on each side, in drawn units. */
    public int cropLeft, cropTop, cropRight, cropBottom;

    /**
     * Places the picture of a Shape at x,y: the image bounds are the shape's box (boundsWidth by
     * boundsHeight) less the crops. A shape in a group is placed the same way; the group's
     * transform is already in force.
     */
    public void drawAt(int x, int y, Shape shape, boolean inGroup) {
        minX = x + cropLeft;
        minY = y + cropTop;
        maxX = boundsWidth - cropLeft - cropRight;
        maxY = boundsHeight - cropTop - cropBottom;
        sizeSet = true;
    }

    /** Moves the picture down by dy with its box (up for a negative dy). */
    public void shift(double dy) {
        minY += (int) dy;
    }

    public void setEid(boolean epsiYes) {
        eid = epsiYes;

    }

    public void setDid(boolean b) {
        did = b;
    }

    public boolean isEid() {
        return eid;
    }

    public boolean isDid() {
        return did;
    }
}
