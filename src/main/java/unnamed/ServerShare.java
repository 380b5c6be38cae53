/*
 * Binds a UNC host to a NetBIOS name: lookupAlias builds a UNC share path from the host,
 * openChannel creates a LazyConnection carrying the name, writeTo emits the name's bytes, and
 * getHostName returns the name's text. The constructors differ only in how the NetBiosName is
 * obtained.
 */
package unnamed;

import java.io.IOException;

class ServerShare implements ServerLink {
   final UncHost server;
   private final NetBiosName source;

   ServerShare(UncHost server, NetBiosName source) {
      this.server = server;
      this.source = source;
   }

   ServerShare(UncHost server, String name) {
      this.server = server;
      this.source = new NetBiosName(name);
   }

   ServerShare(UncHost server, byte[] nameBytes) {
      this.server = server;
      this.source = new NetBiosName(nameBytes);
   }

   @Override
   public String lookupAlias(String share) {
      // For example, server name srv and share docs give \\srv\docs.
      return String.format("\\\\%s\\%s", new Object[]{this.server.getServerName(), share});
   }

   @Override
   public ConnectionBase openChannel(EventArg stream, String path) {
      return new LazyConnection(stream, this.source, path);
   }

   @Override
   public void writeTo(EndianDataWriter writer) throws IOException {
      writer.writeByteArray(this.source.getNameBytes());
   }

   @Override
   public String getHostName() {
      return this.source.getName();
   }
}
