// Stand-in for the ads SDK's banner size, which can't be had here.
package adkit;

/**
 * A banner's width and height in dp.
 */
public final class BannerSize {

	public static final BannerSize DEFAULT = new BannerSize(320, 50);
	public static final BannerSize INVALID = new BannerSize(0, 0);

	public final int width;
	public final int height;
	/** Set when the size was computed for the screen. */
	public boolean adaptive;

	public BannerSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
