/*
 * Declares the contract for a context-bound job object that carries an opaque payload plus names,
 * geometry, depth, weight and lock, hidden and read-only state, mostly as getter and setter pairs,
 * with a clone that returns the same interface.
 */
package unnamed;

//--- INTERFACE DEFINITION --------------------------------------------

public interface JobCallback extends ContextBound
{
   Object getPayload();

   void setPayload(Object payload);

   public String getDisplayName();

   public String getFileName();

   public int getOrientation();

   int getCount();

   int getWidth();

   boolean isLocked();

   short getWeight();

   boolean isVisible();

   boolean isEnabled();

   int getSize();

   Transform getLocation();

   JobCallback clone();

   void setDepth(int depth);

   int getDepth();

   void setHidden(boolean hidden);

   void setReadOnly(boolean readOnly);

   void setOrientation(int orientation);

   void setWidth(int width);

   void setHeight(int height);

   void setLocation(Transform location);

   void setDisplayName(String name);

   void setFileName(String name);

   /**
    * Takes a boxed Short, while getWeight returns a primitive short.
    */
   void setWeight(Short weight);

   int getCopies();

   void setCopies(int copies);

   int getDuplex();

   void setDuplex(int duplex);

   short getPaperSize();

   void setPaperSize(short paperSize);

   boolean isCollated();

   void setCollated(boolean collated);

   boolean isPdfOptionSet();

   void setPdfOption(boolean pdfOption);

   Object getPageRanges();

   void setPageRanges(Object pageRanges);
}
