// Stand-in for the consent SDK's description of an available form, which can't be had here.
package consent;

public final class ConsentFormSpec {
}
