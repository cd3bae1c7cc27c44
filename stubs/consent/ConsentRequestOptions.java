// Stand-in for the consent SDK's request parameters, which can't be had here; none are set.
package consent;

public final class ConsentRequestOptions {
}
