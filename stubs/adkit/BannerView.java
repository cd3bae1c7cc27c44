// Stand-in for the ads SDK's banner view, which can't be had here: with no ad server it loads
// nothing and shows a plain grey box of the banner's size.
package adkit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BannerView extends View {

	public String adUnitId;
	public BannerSize adSize;
	/** The last request handed to load. */
	public LoadRequest request;

	public BannerView(Context context) {
		super(context);
		setBackgroundColor(Color.GRAY);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(BannerSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	public void load(LoadRequest request) {
		this.request = request;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		BannerSize size = adSize != null ? adSize : BannerSize.INVALID;
		setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
	}
}
