/*
 * One SMB request as it goes on the wire: the session's header followed by one or more commands.
 * The header names the first command; each command's AndX block names the next one and its
 * offset from the start of the header. write puts the NetBIOS session header in front.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public class SmbMessageWriter {
    private final FileHeader3 header;
    private final Vector commands = new Vector();

    public SmbMessageWriter(FileHeader3 header) {
        this.header = header;
    }

    public final FileHeader3 getHeader() {
        return header;
    }

    public final void addCommand(BaseRecord2 command) {
        command.prepare();
        commands.add(command);
    }

    /**
     * The SMB message without the session header; the commands are chained first.
     */
    public final byte[] toByteArray() throws IOException {
        int offset = 32;
        for (int i = 0; i < commands.size(); i++) {
            BaseRecord2 command = (BaseRecord2) commands.get(i);
            offset += command.getSize();
            if (i + 1 < commands.size()) {
                command.setAndXByte(((BaseRecord2) commands.get(i + 1)).requestType);
                command.setAndXInt(offset);
            }
        }
        if (!commands.isEmpty()) {
            header.setVersion(((BaseRecord2) commands.firstElement()).requestType);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataWriter out = new DataWriter(bytes);
        header.writeTo(out);
        for (int i = 0; i < commands.size(); i++) {
            ((BaseRecord2) commands.get(i)).writeTo(out);
        }
        return bytes.toByteArray();
    }

    public final void write(OutputStream stream) throws IOException {
        byte[] message = toByteArray();
        ResponseHeader session = new ResponseHeader();
        session.setLength(message.length);
        session.writeTo(new DataWriter(stream));
        stream.write(message);
        stream.flush();
    }
}
