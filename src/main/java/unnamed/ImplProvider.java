/*
 * Forwards static calls to a single ImplBase instance held in a static field. create must run
 * first, and until then every forwarding method throws IllegalStateException. getType and
 * resolveId work without it.
 */
package unnamed;

//--- CLASS DEFINITION --------------------------------------------

/**
  * Static access to the installed implementation.
  */
public class ImplProvider
{
   static int resolveId(String s, int i)
   {
	  // Only mode 0x01 resolves the name; every other mode gives 0.
	  return i == 0x01 ? ImplementationFacade.common(s, i) : 0;
   }

   public static JobResult createItem(String s, Printer j, JobCallback jobcallback, PrintJobApi i)
   {
	  if (impl==null)
		 throw new IllegalStateException("Missing implementation");
	  // The type id derived from the name is passed as the last argument.
	  return impl.createItem(s, j, jobcallback, i, getType(s));
   }

   public static void applyItem(String s, RenderFactory renderfactory, JobCallback jobcallback, int i)
   {
	  if (impl==null)
		 throw new IllegalStateException("Missing implementation");
	  impl.applyItem(s, renderfactory, jobcallback, i);
   }

   public static boolean isSupported(int i, Printer j, int k)
   {
	  if (impl==null)
		 throw new IllegalStateException("Missing implementation");
	  return impl.isSupported(i, j, k);
   }

   /**
	  * Installs and initializes the implementation.
	  */	
   public static void create()
   {
	  // Each call builds and initialises a fresh instance, replacing any earlier one.
	  impl = new ImplBase();
	  impl.init();
   }

   public static DocumentConverter getHandle(int i)
   {
	  if (impl==null)
		 throw new IllegalStateException("Missing implementation");
	  return impl.getHandle(i);
   }

   /**
	  * Returns type id for specified type name.
	  */
   public static final int getType(String s)
   {
	  return ImplBase.getType(s);
   }

   public static boolean hasHandle(int i)
   {
	  if (impl==null)
		 throw new IllegalStateException("Missing implementation");
	  return impl.hasHandle(i);
   }

   private static ImplBase impl = null;

}
