/*
 * Contract for an identified codec object. It exposes its stream context and state and decodes or
 * encodes frames and blocks into a ByteBufferOutputStream, throwing I/O failures as IOException.
 * encodeBlockWithState differs from encodeBlock by also taking a KeyProvider.
 */
package unnamed;

import java.io.IOException;

public interface IdentifiedObject {
	IndexListener getStreamContext();

	KeyProvider getStreamState();

	int getID();

	int decodeFrame(int i, int j, IndexListener indexListener, IdentifiedObject other, int k, CodecState codecState, UserName userName1, UserName userName2, ByteBufferOutputStream output, ObjectKey objectKey,
			KeyProvider keyProvider, ErrorStatus errorStatus) throws IOException;

	int encodeBlockWithState(int i, byte data[], int j, int k, byte firstBuffer[], byte secondBuffer[], int l, CodecState codecState, KeyProvider keyProvider, IndexListener indexListener, ByteBufferOutputStream output)
			throws IOException;

	int encodeBlock(int i, byte data[], int j, int k, byte firstBuffer[], byte secondBuffer[], int l, CodecState codecState, IndexListener indexListener, ByteBufferOutputStream output) throws IOException;
}
