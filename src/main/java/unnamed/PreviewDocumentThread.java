package unnamed;

import com.syveza.printPreview.PrintPreviewJob;

import java.io.IOException;

/**
 * A thread that writes a print preview file for a job.
 */
public class PreviewDocumentThread extends Thread 
{
   /**
    * Path and type are set by run; they stay null and 0 until it finishes or if it fails.
    */
   private String path;  
   private int type; 
   
   final PrintPreviewJob job;
   private final ResourceArchive documentWriter;
   
   /**
    * Construct the preview thread.
    * 
    * @param job
    * @param writer
    */
   public PreviewDocumentThread(PrintPreviewJob job, ResourceArchive writer)
   {
      super("generateDocument"); //$NON-NLS-1$
      this.job = job;
      documentWriter = writer;      
   }

   /**
    * Returns the path to the print preview file.
    * 
    * @return String path to print preview file.
    */
   public String getPath() 
   {
      return path;
   }

   /**
    * Returns the file type of the print preview file.
    * 
    * @return int file type of the print preview file.
    */
   public int getType() 
   {
      return type;
   }
   
   /**
    * Read getPath and getType only after the thread has been joined.
    */
   @Override
   public void run()
   {
      try 
      {
         // Uses the open writer to resolve the name, and otherwise resolves a location in the work
         // folder.
         if(documentWriter.isOpen())
         {
            path = documentWriter.resolveName(job.workFolder, ".PrnPrv", true); //$NON-NLS-1$
         }
         else
         {
            path = documentWriter.resolveLocation(job.workFolder, ".PrnPrv", 0, true); //$NON-NLS-1$
         }
         //Obtains file type of the preview file
         type = FileTypes.indexOfMimeType(path);
      } 
      catch (IOException e) 
      {
         // On failure the path may stay null, and the type is not set.
         Logger2.logException(e);
      }
   }
}
