// Stand-in for the consent SDK's storage, which can't be had here; nothing is stored.
package consent;

public final class ConsentStorage {
}
