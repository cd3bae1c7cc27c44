// Stand-in for the consent SDK's pair factory, which can't be had here.
package factory;

import android.util.Pair;

import java.util.function.Supplier;

/**
 * Provides a new pair of what its two providers give.
 */
public final class PairFactory implements Supplier<Object> {

	public final int kind;
	private final Supplier<Object> first;
	private final Supplier<Object> second;

	public PairFactory(int kind, Supplier<Object> first, Supplier<Object> second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	public Object get() {
		return Pair.create(first.get(), second.get());
	}
}
