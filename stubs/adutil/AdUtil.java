// Stand-in for the ads SDK's utility object, which can't be had here; the activity only reads it.
package adutil;

public final class AdUtil {
}
