/*
 * Loads a word-processing package. The constructor walks the package parts: it parses the main
 * document with a handler that also fills the shared SectionSetup, and it parses each header and
 * footer under /word/ with its own handler, storing those by file name. Before any part is read,
 * its {{-name-}} markers are filled in from the PathResolver. addImage and findImage add or
 * resolve image relationships on a stored triple, and the page-setup methods pass size and
 * orientation to the shared layout.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DocxPartLoader {

   /**
    * Header and footer triples keyed by the text after the last slash, so /word/header1.xml is
    * stored as header1.xml; the main document goes to mainPart instead.
    */
   public final Hashtable parts = new Hashtable();
   
   /**
    * Set only for a part with the main-document content type at /word/document.xml, so it stays
    * null otherwise. Its items are the entry table, the relationships and the part.
    */
   public Triple mainPart;

   public final Document pkg;

   public final SectionSetup layout;

   public DocxPartLoader(Document pkg, PathResolver menv) {
      
      this.pkg = pkg;
      this.layout = new SectionSetup();
      
      if (pkg != null) {
         try {
            ArrayList pp = pkg.getParts();
            for (Iterator iterator = pp.iterator(); iterator.hasNext(); ) {
               OpcPart part = (OpcPart) iterator.next();
               Logger2.logMessage(" PackagePart: " + part.getPartName() + " -> " + part.getContentType ());
               
               String contentType = part.getContentType();
               String pathName = part.getPartName().getName();
               if (contentType.compareTo(
                     "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml" ) == 0 &&
                     pathName.compareTo("/word/document.xml") == 0) {
                  // Entry table type 0 marks the main document; headers get 1 and footers 2.
                  mainPart = new Triple(
                        new TypedEntryTable((byte) 0),
                        part.getRelations(), part
                  );
                  DocumentContentHandler dh = new DocumentContentHandler(mainPart.first, layout);
                  processPart(mainPart.third, dh, menv);
               }
               else if (
                     contentType.compareTo("application/vnd.openxmlformats-officedocument.wordprocessingml.header+xml") == 0 ||
                     contentType.compareTo("application/vnd.openxmlformats-officedocument.wordprocessingml.footer+xml") == 0
               ) {
                  // 1 = header, 2 = footer
                  int docPart = 
                     contentType.compareTo("application/vnd.openxmlformats-officedocument.wordprocessingml.header+xml") == 0 ?
                           1 : 2;
                  int index = pathName.lastIndexOf("/") + 1;
                  if (index != -1) {
                     // Parts outside /word/ are skipped without being parsed.
                     String base = pathName.startsWith("/word/") ? pathName.substring(index) : null;
                     if (base != null) {
                        TypedEntryTable es = new TypedEntryTable((byte) docPart);
                        RelationshipMap rel = part.getRelations();
                        parts.put(base, new Triple(es, rel, part));
                        processPart(part, new DocumentContentHandler(es), menv);
                     }
                  }
               }
            }
         }
         catch (Exception err) {
            // A failure, including one while processing a part, ends the loop, so later parts are
            // neither parsed nor stored.
            Logger2.logException(err);
         }
      }
   }
   
   /**
    * Reads the whole stream as UTF-8 and replaces each {{-name-}} marker with
    * menv.getProperty(name) run through XmlEscaper.escapeAttribute, or removes the marker when the
    * property is null. String.replace swaps every copy of a marker at once, and the search then
    * restarts from the beginning. A marker with no closing -}} stops the scan and leaves the rest
    * of the text as it is.
    */
   private InputStream applyProperties(InputStream in, PathResolver menv) throws IOException {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      copyStream(in, bos);
      
      String md = "{{-";
      int numBytes = md.length(),
          ufieldFlag;
      
      String line = bos.toString("UTF-8");
      if ((ufieldFlag = line.indexOf(md)) > -1) {
         while (ufieldFlag > -1) {
            
            int endUField = line.indexOf("-}}", ufieldFlag);
            if (endUField != -1) {

               String p0 = line.substring(ufieldFlag + numBytes, endUField);
               StringBuffer ob = new StringBuffer(md);
               ob.append(p0).append("-}}");

               line = (p0 = menv.getProperty(p0)) == null ?
                     line.replace(ob.toString(), "") :
                     line.replace(ob.toString(), XmlEscaper.escapeAttribute(p0));

               ufieldFlag = line.indexOf(md);
            }
            else {
               break;
            }
         }
      }
      
      return new ByteArrayInputStream(line.getBytes("UTF-8"));

   }
   
   /**
    * The substituted text is parsed only when menv.isAvailable(); otherwise it is written back
    * into the part. The nested finally blocks close the streams even when a step throws.
    */
   private void processPart(OpcPart part, DocumentContentHandler dh, PathResolver menv) throws IOException {
      InputStream pin = part.getInputStream();
      try {
         InputStream in = applyProperties(pin, menv);
         try {
            if (menv.isAvailable()) {
               parse(in, dh);
            }
            else {
               OutputStream po = part.getOutputStream();
               try {
                  copyStream(in, po);
                  po.flush();
               }
               finally {
                  po.close();
               }
            }
         }
         finally {
            in.close();
         }
      }
      finally {
         pin.close();
      }

   }
   
   /**
    * Returns pr.getCopies() as the code that the page-setup methods hand to the layout, or -1 when
    * pr is null.
    */
   public static short paperSizeCode(PrintItem pr) {
      return pr != null ? pr.getCopies() : (short) -1;
   }
   
   /**
    * Errors are logged, not thrown, so the handler keeps whatever events it received before the
    * failure.
    */
   private static void parse(InputStream content, DefaultHandler handler) {
      
      try {
         SAXParserFactory spf = SAXParserFactory.newInstance();
         // The handlers read local names and prefix mappings, which need namespace processing.
         spf.setNamespaceAware(true);
         // Turning off external entities stops the parser from fetching content that the part
         // references from elsewhere.
         spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
         spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         SAXParser sp = spf.newSAXParser();
         sp.parse(content, handler);
      }
      catch (ParserConfigurationException e) {
         Logger2.logException(e);
      }
      catch (SAXException e) {
         Logger2.logException(e);
      }
      catch (IOException e) {
         Logger2.logException(e);
      }

   }

   /**
    * Creates /word/filename with the image's MIME type, adds an internal image relationship from
    * the triple's part and copies the image's first stream into the new part. It returns null when
    * an input is missing. The id is assigned before copying starts, so an IOException during the
    * copy still returns it.
    */
   public String addImage(String filename, ImageCodec image, Triple footer) {
      String rId = null;
      if (pkg == null || footer == null || image == null || footer.second == null) {
         return rId;
      }
      
      String partPath = "/word/" + filename;
      try {
         OpcPart part = pkg.createPart(PartName.fromString(partPath), image.getMIMEType());
         URI uri = URI.create(filename);
         Relationship relation = footer.third.addRelationship(uri, LinkType.INTERNAL,
               "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", null);
         rId = relation.getId().toString();

         OutputStream out = part.getOutputStream();
         try {
            InputStream in = image.getStream(0);
            try {
               copyStream(in, out);
            }
            finally {
               in.close();
            }
         }
         finally {
            out.close();
         }
      }
      catch (InvalidFormatException err) {
         Logger2.logException(err);
      }
      catch (IOException err) {
         Logger2.logException(err);
      }
      
      return rId;
      
   }

   /**
    * Looks up rId in the triple's relationships and prefixes its target with /word/. It then scans
    * the parts for an exact name match. Returns null when an input is missing, the id is unknown,
    * no part matches or decoding throws.
    */
   public ImageCodec findImage(String rId, Triple part) {

      ImageCodec image = null;
      if (pkg == null || part == null || rId == null || part.second == null || rId == null) {
         return null;
      }
      
      Relationship relationship = (Relationship) part.second.get(new IdentifiedItem(rId));
      if (relationship != null) {
         
         String filename = "/word/" + relationship.getTargetUri();
         try {
           
            for (Iterator iterator = pkg.getParts().iterator(); iterator.hasNext(); ) {
               OpcPart thePart = (OpcPart) iterator.next();
               if (thePart.getPartName().getName().compareTo(filename) == 0) {
                  image = ImageCodec.createDecoder(new RewindableInputStream(thePart));
                  break;
               }
            }
          
         }
         catch (InvalidFormatException err) {
            Logger2.logException(err);
         }
         catch (IOException err) {
            Logger2.logException(err);
         }
      }
      
      return image;
      
   }
   
   /**
    * Copies until read returns a negative count; zero-length reads write nothing, and neither
    * stream is closed.
    */
   void copyStream(InputStream in, OutputStream out) throws IOException {
      byte[] buffer = new byte[1024];
      for (int count = in.read(buffer); count >= 0; count = in.read(buffer)) {
         if (count > 0) out.write(buffer, 0, count);
      }
   }

   /**
    * Any orientation other than 1 counts as portrait.
    */
   public void applyPageSetup(PrintItem info) {
      short wCode = paperSizeCode(info);
      boolean isPortrait = info.getOrientation() != 1;
      layout.applyPageSize(wCode, isPortrait);
   }
   
   public Dimensions3 getPageLayout(PrintItem info) {
      boolean isPortrait = info.getOrientation() != 1;
      return layout.pageContentSize(paperSizeCode(info), isPortrait);
   }
   
}
