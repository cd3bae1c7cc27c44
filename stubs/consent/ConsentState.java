// Stand-in for the consent SDK's consent information, which can't be had here.
package consent;

public final class ConsentState {

	public final Object lock = new Object();
	/** Set once an update of the consent information was requested. */
	public boolean requested;
	public final ConsentComponent component;

	public ConsentState(ConsentComponent component) {
		this.component = component;
	}
}
