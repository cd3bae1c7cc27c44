// Stand-in for the consent SDK's form component builder, which can't be had here.
package consent;

public final class FormComponentBuilder {

	public final ConsentComponent component;

	public FormComponentBuilder(ConsentComponent component) {
		this.component = component;
	}
}
