// Stand-in for the consent SDK's deferred provider, which can't be had here.
package delegate;

import consent.Memoized;

import java.util.function.Supplier;

/**
 * A provider whose delegate is set after it is made; get reads through the delegate. Kind 19
 * with an activity is the form's load-failure listener.
 */
public final class DeferredProvider implements Supplier<Object> {

	public final int kind;
	public final Object value;
	public Memoized delegate;

	public DeferredProvider(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}

	public Object get() {
		return delegate.get();
	}
}
