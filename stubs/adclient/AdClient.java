// Stand-in for the ads SDK's client holder, which can't be had here.
package adclient;

import adutil.AdUtil;

public final class AdClient {

	public static final AdUtil util = new AdUtil();
}
