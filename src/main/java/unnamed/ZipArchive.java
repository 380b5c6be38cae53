/*
 * Adapts a ZipFile to ZipSource; close drops the ZipFile reference after closing it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipArchive implements ZipSource {
		private ZipFile zip;

		public ZipArchive(ZipFile zip){
			this.zip = zip;
		}

		@Override
		public void close() throws IOException {
			zip.close();
			zip = null;
		}

		@Override
		public Enumeration entries() {
			return zip.entries();
		}

		@Override
		public InputStream getInputStream(ZipEntry entry) throws IOException {
			InputStream in = zip.getInputStream(entry);
 		    // Inflating streams are wrapped in SkippingInputStream; other streams are returned as
 		    // they are.
 		    return in instanceof InflaterInputStream ? new SkippingInputStream(in) : in;
		}
	}
