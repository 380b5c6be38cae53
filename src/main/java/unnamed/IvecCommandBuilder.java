/*
 * Builds one XML command as a DOM tree and sends it through the page writer. The constructor
 * creates an ivec:cmd root holding ivec:contents, which carries the operation name and a param_set
 * with servicetype="print" and the job id. Elements appended to paramSet before send become part
 * of the command. send serializes with the writer's transformer and passes the bytes to its
 * listener.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class IvecCommandBuilder {
   final IvecPageWriter writer;
   protected final Document document;
   protected final Element paramSet;

   IvecCommandBuilder(IvecPageWriter pageWriter, String op) {
      this.writer = pageWriter;
      this.document = pageWriter.domImpl.createDocument("http://www.canon.com/ns/cmd/2008/07/common/", "ivec:cmd", null);
      Element contents = this.document.createElementNS("http://www.canon.com/ns/cmd/2008/07/common/", "ivec:contents");
      this.document.getDocumentElement().appendChild(contents);
      Element opElem = this.document.createElementNS("http://www.canon.com/ns/cmd/2008/07/common/", "ivec:operation");
      opElem.appendChild(this.document.createTextNode(op));
      contents.appendChild(opElem);
      this.paramSet = this.document.createElementNS("http://www.canon.com/ns/cmd/2008/07/common/", "ivec:param_set");
      Attr serviceType = this.document.createAttributeNS(null, "servicetype");
      serviceType.setValue("print");
      this.paramSet.setAttributeNodeNS(serviceType);
      contents.appendChild(this.paramSet);
      Element jobElem = this.document.createElementNS("http://www.canon.com/ns/cmd/2008/07/common/", "ivec:jobID");
      // The job id is zero-padded to eight digits, so 42 becomes "00000042".
      jobElem.appendChild(this.document.createTextNode(String.format("%08d", pageWriter.jobId)));
      this.paramSet.appendChild(jobElem);
   }

   // Serializes the command and writes it with a lower-case encoding name and an unprefixed root element.
   void send() throws IOException {
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      DOMSource source = new DOMSource(this.document);
      StreamResult result = new StreamResult(buf);

      try {
         this.writer.transformer.transform(source, result);
      } catch (TransformerException e) {
         // Serialization failures reach callers as IOException, the only checked exception that
         // send declares.
         throw IvecPageWriter.newIOException("Unable to serialize IVEC XML", e);
      }

      // The bytes are decoded to a string before the edits and re-encoded as UTF-8 after them, so
      // the replacements work on characters.
      String out = new String(buf.toByteArray(), "UTF-8");
      out = out.replace("encoding=\"UTF-8\"", "encoding=\"utf-8\"");
      out = out.replace("<ivec:cmd", "<cmd");
      out = out.replace("</ivec:cmd>", "</cmd>");
      this.writer.listener.write(out.getBytes("UTF-8"));
   }
}
