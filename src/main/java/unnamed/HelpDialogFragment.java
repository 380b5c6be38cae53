/*
 * Shows a help page in a WebView, either as a dialog or embedded, with the title and content
 * chosen by subclasses. The instance is retained across configuration changes. The WebView's
 * vertical scroll is saved under Scrolly and passed to WebViewLoader when the view is rebuilt.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syveza.motoprint.mobile.R;

public abstract class HelpDialogFragment extends DialogFragment {

    private WebView webView;

    private int scrollY = 0;

    protected abstract int getContentResId();

    protected abstract int getTitleResId();

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );
        // getDialog is null when the fragment is shown embedded, so the title goes to the activity
        // instead.
        Dialog dialog = getDialog();
        int titleRes = getTitleResId();
        if ( dialog != null )
            dialog.setTitle( titleRes );
        else
            getActivity().setTitle( titleRes );
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        setRetainInstance( true );
        super.onCreate( savedInstanceState );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.help_simple, container, false );
        if ( webView != null )
            webView.destroy();
        webView = (WebView)view.findViewById( R.id.help_content );
        scrollY = 0;
        if ( savedInstanceState != null && savedInstanceState.containsKey( "Scrolly" ) )
            scrollY = savedInstanceState.getInt( "Scrolly" );
        WebViewLoader.loadHtml( getActivity(), webView, getContentResId(), scrollY );
        return view;
    }

    @Override
    public void onDestroy() {
        // The last WebView is destroyed when the fragment itself ends; an earlier one is destroyed
        // when onCreateView replaces it.
        super.onDestroy();
        if ( webView != null )
            webView.destroy();
    }

    @Override
    public void onDestroyView() {
        // Clearing the dismiss message stops a retained dialog from being dismissed when its view
        // is torn down during a configuration change.
        if ( ( getDialog() != null ) && getRetainInstance() )
            getDialog().setDismissMessage( null );
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState( Bundle outState ) {
        if ( webView != null )
            outState.putInt( "Scrolly", webView.getScrollY() );
        super.onSaveInstanceState( outState );
    }
}
