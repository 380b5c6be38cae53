package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ExternalLinkWebClient extends WebViewClient
{
	final int scrollY;
	final Activity activity;

	ExternalLinkWebClient(int scrollY, Activity parent)
	{
		this.scrollY = scrollY;
		this.activity = parent;
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		final int scrollY = this.scrollY;
		if(scrollY > 0)
		{
			view.loadUrl("javascript:window.scrollTo(0, " + scrollY
				+"/ window.devicePixelRatio);");
		}
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			this.activity.startActivity(intent);
		} catch(Throwable ex) {
			Log.logThrowable(ex);
		}
		return true;
	}
}
