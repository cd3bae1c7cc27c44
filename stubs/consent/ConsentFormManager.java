// Stand-in for the consent SDK's form manager, which can't be had here.
package consent;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class ConsentFormManager {

	/** The form that the last consent update found, or null. */
	public final AtomicReference<ConsentFormSpec> activeForm = new AtomicReference<ConsentFormSpec>();
	public final Supplier<Object> builderProvider;

	public ConsentFormManager(ConsentComponent component) {
		builderProvider = () -> new FormComponentBuilder(component);
	}
}
