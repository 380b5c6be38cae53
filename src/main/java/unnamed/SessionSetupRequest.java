/*
 * The SMB session setup request (0x73, AndX) that logs on with the NTLM engine's LM and NT
 * responses to the server's challenge. Its words carry the buffer size and multiplex count that
 * the negotiate reply allows, the server's session key and the client's capabilities; its data
 * the two responses, then account, domain, OS and LAN manager names, in UTF-16LE when the
 * capabilities name unicode.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SessionSetupRequest extends BaseRecord2 {
    private final NtlmEngine auth;
    private final long bufferSize;
    private final int sessionKey;
    private long capabilities;
    private int maxCount;

    public SessionSetupRequest(NtlmEngine auth, long bufferSize, int sessionKey) {
        super((byte) 0x73);
        this.auth = auth;
        this.bufferSize = bufferSize;
        this.sessionKey = sessionKey;
    }

    public final void setCapabilities(long capabilities) {
        this.capabilities = capabilities;
    }

    /**
     * Takes the negotiate reply's count word; its low 16 bits bound the pending requests.
     */
    public final void setMaxBufferSize(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    protected byte[] buildHeader() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            DataWriter out = new DataWriter(baos);
            writeAndX(out);
            out.writeShort((int) Math.min(bufferSize & 0xffffffffL, 0xffff));
            out.writeShort(maxCount & 0xffff);
            out.writeShort(0);
            out.writeInt(sessionKey);
            out.writeShort(auth.getLmResponse().length);
            out.writeShort(auth.getNtResponse().length);
            out.writeInt(0);
            out.writeInt((int) capabilities);
        } catch (IOException e) {
            Log.logThrowable(e);
        }
        return baos.toByteArray();
    }

    @Override
    protected byte[] buildBody() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            DataWriter out = new DataWriter(baos);
            // unicode when the client's capabilities carry CAP_UNICODE, as the header's flags then say
            boolean unicode = (capabilities & 4) != 0;
            out.write(auth.getLmResponse());
            out.write(auth.getNtResponse());
            if (unicode && (auth.getLmResponse().length + auth.getNtResponse().length) % 2 == 0) {
                // unicode strings start on an even offset; the data starts on an odd one
                out.writeByte(0);
            }
            writeString(auth.getUser() == null ? "" : auth.getUser(), out, unicode);
            writeString(auth.getDomain() == null ? "" : auth.getDomain(), out, unicode);
            writeString("Android", out, unicode);
            writeString("Android", out, unicode);
        } catch (IOException e) {
            Log.logThrowable(e);
        }
        return baos.toByteArray();
    }
}
