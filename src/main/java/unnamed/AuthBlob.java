package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Session setup request carrying the client's credentials.
 */
public class AuthBlob extends BaseRecord2
    {

    private static final String osName = System.getProperty("os.name");

    private final short majorVersion = 0x01;

    private int headerValue;
    private int caps;
    private final NtlmEngine credentials;
    private final long maxBufferSize;
    private final int timeout;

    /**
     * @param localBufferSize the maximum buffer size supported by the client
     * @param serverTimeout the server timeout
     */
    public AuthBlob(long localBufferSize, int serverTimeout)
        {
        this(new NtlmEngine(), localBufferSize, serverTimeout);
        }

    AuthBlob(NtlmEngine credentials, long localBufferSize, int serverTimeout)
        {
        super((byte) 115);
        this.credentials = credentials;
        this.maxBufferSize = localBufferSize;
        this.timeout = serverTimeout;
        }

    /**
     * Set the client capability flags
     * 
     * @param caps
     */
    public final void setCapabilities(long caps)
        {
        this.caps = (int) (caps & 0xFFFFFFFFL);
        }

    /**
     * Set the header value
     * 
     * @param pid
     */
    public void setHeaderValue(int pid)
        {
        headerValue = pid;
        }

    @Override
    protected byte[] buildBody()
        {
        // Build the data block for the setup command
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try
            {

                // capability bit 4 selects Unicode strings
                final boolean useUnicode = (caps & 4) > 0;

                final DataWriter writer = new DataWriter(buf);

                byte[] ntBlob = credentials.getBlob();
                
                if (ntBlob.length > 0)
                    {
                        writer.write(ntBlob);
                        if (useUnicode && (ntBlob.length % 2) == 0)
                            writer.writeByte(0);
                    }
                else
                    {
                        // Get the hashed user password as byte buffers

                        byte[] lmResp = credentials.getLmResponse();
                        byte[] ntlmResp = credentials.getNtResponse();

                        if (lmResp == null || ntlmResp == null)
                            throw new NullPointerException("Null password buffer.");

                        // Copy the hashed password byte buffers into the data
                        // block
                        writer.write(lmResp);
                        writer.write(ntlmResp);
                        // Check if we need to align the next fields
                        if ((useUnicode && (((lmResp.length + ntlmResp.length) % 2) == 0)))
                            writer.writeByte(0);

                        // Pack the user name and domain name
                        writeString(credentials.getUser(), writer, useUnicode);
                        writeString(credentials.getDomain(), writer, useUnicode);

                    }

                // Pack the native operating system and native LAN manager type
                writeString(osName, writer, useUnicode);

                writeString("SWICIFS", writer, useUnicode);

            }
        catch (IOException ex)
            {
                Logger2.logException( ex);
            }
        finally
            {
                try
                    {
                        buf.flush();
                        buf.close();
                    }
                catch (IOException e)
                    {
                        Logger2.logException( e);
                    }
            }


        return buf.toByteArray();
        }

    @Override
    protected byte[] buildHeader()
        {
                final ByteArrayOutputStream buf = new ByteArrayOutputStream();
                // we release the buffer at the end
                try
                    {

                        // Build the data block for the setup command

                        final DataWriter writer = new DataWriter(buf);

                        writeAndX(writer);
                        writer.writeShort((short) (maxBufferSize & 0xFFFF));
                        writer.writeShort(headerValue);
                        writer.writeShort(1);
                        writer.writeInt(timeout);

                        byte[] ntBlob = credentials.getBlob();
                        if (ntBlob.length > 0)
                            {
                                writer.writeShort(ntBlob.length);
                            }
                        else
                            {
                                // Get the hashed user password as byte buffers
                                byte[] lmResp = credentials.getLmResponse();
                                byte[] ntlmResp = credentials.getNtResponse();

                                if (lmResp == null || ntlmResp == null)
                                    throw new NullPointerException("Null password buffer.");

                                // Pack the challenge response lengths
                                writer.writeShort(lmResp.length);
                                writer.writeShort(ntlmResp.length);
                            }

                        // Add the remaining setup fields
                        writer.writeInt(0);
                        writer.writeInt(caps);

                    }
                catch (IOException ex)
                    {
                        Logger2.logException( ex);
                    }
                finally
                    {
                        try
                            {
                                buf.flush();
                                buf.close();
                            }
                        catch (IOException e)
                            {
                                Logger2.logException( e);
                            }
                    }
                return buf.toByteArray();

        }
    }
