/*
 * Builds one command as an XML DOM and writes it out through the owning formatter session. The
 * constructor creates a root cmd element holding a contents element. That element has the
 * operation text and a param_set carrying a servicetype attribute of "print" and the session's job
 * id. Subclasses can add more parameters through the protected document and paramSet before
 * calling send. send serializes with the session's shared transformer and passes the rewritten
 * UTF-8 bytes to the session listener.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class IvecCommand
{
   protected final Document document;
   protected final Element paramSet;
   final IvecFormatter session;
   
   IvecCommand( IvecFormatter owner, String command )
   { 
      this.session = owner;
      DOMImplementation dom = this.session.domImpl;
      // All elements share one namespace URI. The root keeps its prefixed name in the DOM until
      // send rewrites the serialized text.
      this.document = dom.createDocument(
                               "http://www.canon.com/ns/cmd/2008/07/common/", 
                               "ivec:cmd", 
                               null );
      
      Element contents = this.document.createElementNS(
                              "http://www.canon.com/ns/cmd/2008/07/common/", 
                              "ivec:contents" );
      this.document.getDocumentElement().appendChild( contents );
      
      Element operation = this.document.createElementNS(
                                 "http://www.canon.com/ns/cmd/2008/07/common/", 
                                 "ivec:operation" );
      operation.appendChild( this.document.createTextNode( command ) );
      contents.appendChild( operation );

      this.paramSet = this.document.createElementNS( 
                                       "http://www.canon.com/ns/cmd/2008/07/common/", 
                                       "ivec:param_set" );
      Attr servicetype = this.document.createAttributeNS( 
                                             null, 
                                             "servicetype" );
      servicetype.setValue( "print" );
      this.paramSet.setAttributeNodeNS( servicetype );
      contents.appendChild( this.paramSet );
      
      Element jobID = this.document.createElementNS( 
                                       "http://www.canon.com/ns/cmd/2008/07/common/", 
                                       "ivec:jobID" );
      // The job id is zero-padded to eight digits, so 42 becomes 00000042.
      jobID.appendChild( this.document.createTextNode( 
            String.format( "%08d", this.session.jobId ) ) );
      this.paramSet.appendChild( jobID );
   } 

   void send() throws IOException
   { 
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      DOMSource source = new DOMSource( this.document );
      StreamResult result = new StreamResult( os );

      try
      {
         this.session.transformer.transform( source, result );
      }
      catch (TransformerException e)
      {
         // Serialization failures surface as IOException, so callers of send handle a single
         // exception type.
         throw IvecFormatter.wrapIOException( 
               "Unable to serialize IVEC XML", 
               e );
      } 
      // Lower-case the encoding name and strip the prefix from the root element
      String tmp = new String( 
                         os.toByteArray(), 
                         "UTF-8" )
                       .replace( 
                              "encoding=\"UTF-8\"", 
                              "encoding=\"utf-8\"" )
                       .replace( "<ivec:cmd", "<cmd" )
                       .replace( "</ivec:cmd>", "</cmd>" );
      
      // The rewritten string is encoded back to UTF-8 bytes and handed to the listener in one
      // write call.
      this.session.listener.write( tmp.getBytes( "UTF-8" ) );
   } 
}
