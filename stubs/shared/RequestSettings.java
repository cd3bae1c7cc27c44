// Stand-in for the ads SDK's request configuration, which can't be had here.
package shared;

import java.util.HashSet;
import java.util.Set;

public final class RequestSettings {

	public final Set<String> testDevices = new HashSet<String>();
}
