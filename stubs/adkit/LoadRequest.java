// Stand-in for the ads SDK's ad request, which can't be had here.
package adkit;

import android.os.Bundle;

import common.Bridge;

public final class LoadRequest {

	/** The extras the builder was given. */
	public final Bundle extras;

	public LoadRequest(Bridge builder) {
		this.extras = builder.extras;
	}
}
