// A raster job file (.rasb) as IntentSources reads it from the print intent, for the tests that
// print or preview raster pages: a document header (pages, resolution 100 dpi), then per page a
// header (10-dot margins, page height, band width, band count) and its PNG bands, left half black.
package com.syveza.printApp;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import javax.imageio.ImageIO;

final class RasterJobFile {
    /** The MIME type under which the print intent shares it. */
    static final String TYPE = "application/vnd.raster-bands.syveza.com";

    private RasterJobFile() {
    }

    /** Writes one page per band height: each of bands bands, width by that height dots. */
    static File write(File file, int width, int bands, int... heights) throws Exception {
        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        out.writeInt(0xBDB1);
        out.writeInt(heights.length);
        out.writeInt(100);
        for (int h : heights) {
            BufferedImage band = new BufferedImage(width, h, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < width; x++) {
                    band.setRGB(x, y, x < width / 2 ? 0x000000 : 0xffffff);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(band, "png", png);
            out.writeInt(10);
            out.writeInt(10);
            out.writeInt(bands * h);
            out.writeInt(width);
            out.writeInt(bands);
            for (int i = 0; i < bands; i++) {
                out.writeInt(png.size());
                png.writeTo(out);
            }
        }
        out.close();
        return file;
    }
}
