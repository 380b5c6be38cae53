/*
 * An IOException that carries an RPC error code.
 */
package unnamed;

import java.io.IOException;

public class RpcException extends IOException {
	private static final long serialVersionUID = -4598800802555754926L;
	private final int error;

	public RpcException(int error) {
		super(
				String.format("RPCException Code: 0x%08X. Msg: %s", error, ErrorCatalog.getErrorMessage(error)));
		this.error = error;
	}
	
	RpcException(String msg) {
		super(msg);
		// An error code of -1 marks an exception built without a code.
		this.error = -1;
	}

	public int getErrorCode() {
		return this.error;
	}
}
