// Stand-in for the ads SDK's request configuration, which can't be had here.
package shared;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class RequestSettings {

	public final Set<String> keywords = new HashSet<String>();
	public final Set<String> testDevices = new HashSet<String>();
	public final Set<String> categories = new HashSet<String>();
	public final Map<String, String> extras = new HashMap<String, String>();
}
