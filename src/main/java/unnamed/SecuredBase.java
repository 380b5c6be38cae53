/*
 * Serializable base target that holds a security level (default 1), a security model (default 0)
 * and security info (a new UserName by default).
 */
package unnamed;

import java.io.Serializable;

/**
 * <p>
 * Base target that holds a security level, model and info.
 * 
 */
public abstract class SecuredBase
   extends BaseTarget
   implements Serializable
{


   /**
    * A fixed serialVersionUID keeps serialized instances readable as long as this value stays
    * unchanged.
    */
   private static final long serialVersionUID = 3864834593299255038L;

   protected SecuredBase()
   {
      super();
   }

   /**
    * @param level
    */
   public void setSecurityLevel(int level)
   {
      this.securityLevel = level;
   }

   public final UserName getSecurityInfo()
   {
      return this.securityInfo;
   }

   /**
    * @param info
    */
   public final void setSecurityInfo(UserName info)
   {
      this.securityInfo = info;
   }

   public int getSecurityLevel()
   {
      return this.securityLevel;
   }

   public int getSecurityModel()
   {
      return this.securityModel;
   }

   private UserName securityInfo = new UserName();
   /**
    * Private, with no setter in this class, so it stays 0.
    */
   private int securityModel = 0;
   private int securityLevel = 1;

}
