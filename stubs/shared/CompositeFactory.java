// Stand-in for the consent SDK's factory of forms and form loaders, which can't be had here.
package shared;

import android.app.Dialog;
import android.content.Context;

import consent.FormLoader;

import java.util.function.Supplier;

/**
 * Builds from six parts: kind 3 the consent form, a dialog on the application in parts[0]; kind
 * 2 the FormLoader, with the loader in parts[1] and the forms in parts[5].
 */
public final class CompositeFactory implements Supplier<Object> {

	public final Object[] parts;
	public final int kind;

	public CompositeFactory(Object a, Object b, Object c, Object d, Object e, Object f, int kind) {
		this.parts = new Object[] { a, b, c, d, e, f };
		this.kind = kind;
	}

	@SuppressWarnings("unchecked")
	public Object get() {
		if (kind == 2) {
			return new FormLoader((Supplier<Object>) parts[1], (Supplier<Object>) parts[5]);
		}
		return new Dialog((Context) ((Supplier<Object>) parts[0]).get());
	}
}
