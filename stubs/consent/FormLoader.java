// Stand-in for the consent SDK's form loader, which can't be had here: with no consent server it
// builds the form but has nothing to show in it.
package consent;

import android.util.Log;
import android.util.Pair;

import delegate.DeferredProvider;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class FormLoader {

	private final Supplier<Object> loader;
	private final Supplier<Object> forms;

	/**
	 * loader provides where the loaded form is kept, forms the pair of application and form.
	 */
	public FormLoader(Supplier<Object> loader, Supplier<Object> forms) {
		this.loader = loader;
		this.forms = forms;
	}

	/**
	 * Builds the form and keeps it. listener would hear of a failure; none can happen here.
	 */
	@SuppressWarnings("unchecked")
	public void load(DeferredProvider listener, ConsentRequestOptions params) {
		Pair<?, ?> built = (Pair<?, ?>) forms.get();
		((AtomicReference<Object>) loader.get()).set(built.second);
		Log.i("FormLoader", "Consent form loaded.");
	}
}
