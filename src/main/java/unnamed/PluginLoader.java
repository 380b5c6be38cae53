/*
 * Builds an ObjectIdNode for a message. A generic node is created first so its ID can be read. The
 * shared class registry is then asked for a class under that ID, and if one is found it is
 * constructed reflectively from the same message.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class PluginLoader
{
   public static ObjectIdNode create( LdapMessage2 message )
   {
       // The ID used for the registry lookup comes from this node, so it must exist first; it is
       // dropped if a registered class is built.
       ObjectIdNode result = new ObjectIdNode( message );
       String id = result.getID();
       ClassRegistry2 registry = ObjectIdNode.getSharedFactory();
       // Replace the generic node by an instance of the registered subclass, if any;
       // any failure keeps the generic node.
       try
       {
           Class implClass = registry.lookupClass( id );
           if ( implClass != null )
           {
               Class paramTypes[] = { 
            	   LdapMessage2.class
               };
               Object args[] = {
            	   message
               };
               try
               {
                   // The registered class needs a public constructor taking exactly one
                   // LdapMessage2, since getConstructor finds only public constructors.
                   Constructor constructor = implClass.getConstructor( paramTypes );
                   try
                   {
                	   // The result is cast to ObjectIdNode, and a ClassCastException from that
                	   // cast is not among the exceptions caught.
                	   result = (ObjectIdNode)constructor.newInstance( args );
                   }
                   catch ( InstantiationException e )
                   {
                       ;
                   }
                   catch ( IllegalAccessException e )
                   {
                       ;
                   }
                   catch ( InvocationTargetException e )
                   {
                       ;
                   }
               }
               catch ( NoSuchMethodException e )
               {
                   ;
               }
           }
       }
       catch ( NoSuchFieldException e )
       {
           ;
       }
       return result;
   }
}
