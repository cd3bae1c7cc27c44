// Stand-in for the consent SDK's memoizing provider, which can't be had here.
package consent;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * Asks its provider once and keeps the answer. Where the answer is an executor, it also runs
 * tasks through it.
 */
public final class Memoized implements Supplier<Object>, Executor {

	private final Supplier<Object> provider;
	private Object value;

	private Memoized(Supplier<Object> provider) {
		this.provider = provider;
	}

	public static Memoized wrap(Supplier<Object> provider) {
		return new Memoized(provider);
	}

	public synchronized Object get() {
		if (value == null) {
			value = provider.get();
		}
		return value;
	}

	public void execute(Runnable task) {
		((Executor) get()).execute(task);
	}
}
