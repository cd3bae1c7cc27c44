// Stand-in for the consent SDK's component, which can't be had here.
package consent;

import android.content.Context;

import common.Bridge;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The consent SDK's parts, one set per application.
 */
public final class ConsentComponent {

	private static final Map<Context, ConsentComponent> components = new WeakHashMap<Context, ConsentComponent>();

	/** Provides the application. */
	public final Bridge application;
	public final Memoized consentState = Memoized.wrap(() -> new ConsentState(this));
	public final Memoized formManager = Memoized.wrap(() -> new ConsentFormManager(this));
	public final Memoized handler = Memoized.wrap(() -> MainThread.handler);
	public final ConsentStorage storage = new ConsentStorage();
	/** Runs each task later on the main thread; it is both the provider and the executor. */
	public final Memoized executor = Memoized.wrap(() -> (Executor) MainThread.handler::post);
	/** Holds the last form that a FormLoader loaded. */
	public final Memoized loader = Memoized.wrap(() -> new AtomicReference<Object>());

	private ConsentComponent(Context application) {
		this.application = new Bridge(18, application);
	}

	public static synchronized ConsentComponent of(Context context) {
		return components.computeIfAbsent(context.getApplicationContext(), ConsentComponent::new);
	}
}
