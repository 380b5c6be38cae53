/*
 * Collects a user name, domain and password, shown either as a dialog or inside a wrapper
 * activity. The arguments passed to showCredentials seed a PropertyBag model in onActivityCreated.
 * Because the fragment is retained, the model outlives its view: onDestroyView copies the widget
 * contents back into it so a recreated view can be refilled. The model's handler is bound to this
 * fragment and is paused and resumed with it. updateProgressState switches between the input form
 * and a checking view according to model.checkingCredentials. Cancelling the dialog sends
 * RESULT_CANCELED to the target fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintAppBase;
import com.syveza.printApp.WrapperActivity;

/**
 * Dialog asking for user name, domain and password. Registers itself with the model's handler;
 * cancelling reports back to the target fragment.
 */
public class CredentialsDialog extends DialogFragment {
	static private final View.OnClickListener checkBoxClickListener = new NoOpClickListener2();
	public static String TAG = "CredentialsDialog";
    private boolean viewCreated;

    /**
     * args is required because the same Bundle becomes either the dialog's arguments or the
     * activity's extras, and onActivityCreated reads its keys from there.
     */
    public static void showCredentials(Fragment fragment, Bundle args) {

        if (args == null)
            throw new IllegalStateException("Expecting args!");
        // In dual pane the credentials are asked for in a dialog; otherwise a wrapper
        // activity is started with the same extras. Either way the result comes back under request
        // code 21059.
        if (PrintAppBase.dualPane){
            FragmentManager fm = fragment.getFragmentManager();
            DialogFragment credentialsDialog = new CredentialsDialog();
            credentialsDialog.setTargetFragment(fragment, 21059);
            credentialsDialog.setArguments(args);
            credentialsDialog.show(fm, TAG);
        }
        else{

            final FragmentActivity fa = fragment.getActivity();
            Intent credentialsIntent = new Intent(fa, WrapperActivity.class);
            credentialsIntent.putExtras(args);
            // This extra is added after putExtras, so it replaces any ToLaunch value that args may
            // carry.
            credentialsIntent.putExtra("ToLaunch", 5);
            fragment.startActivityForResult(credentialsIntent, 21059);
        }
    }

	static String extractUserName(String connectionName)
	{
		String trimmedUserName;
		int slashIndex = connectionName.indexOf("\\");
		int atIndex = connectionName.indexOf("@");
		if (slashIndex != -1)
			trimmedUserName = connectionName.substring(slashIndex+1, connectionName.length());
		else {
			if (atIndex != -1)
				trimmedUserName = connectionName.substring(0, atIndex);
			else
				trimmedUserName = connectionName;
		}
		return trimmedUserName;
	}

	static String extractDomain(String connectionName)
	{
		String domain;
		int backapOffset = connectionName.indexOf("\\");
		int domainOffset = connectionName.indexOf("@");
		if (backapOffset != -1)
			domain = connectionName.substring(0, backapOffset);
		else {
			if (domainOffset != -1)
				domain = connectionName.substring(domainOffset+1, connectionName.length());
			else
				domain = null;
		}
		if (domain == null || domain.length() <= 0)
			domain = null;
		return domain;
	}

    private TextView domainReadOnlyText;

    /**
     * A domain found in the typed name, or else model.defaultDomainName, is shown read-only and
     * the editable domain field is hidden. The user can type a domain only when neither source
     * supplies one.
     */
    final void updateDomainDisplay(String userName)
    {
        String domain = null;
        if (userName != null && userName.length() > 0)
            domain = extractDomain(userName);
        if (domain == null)
            domain = model.defaultDomainName; // This is the default domain.

        if (domain == null)
        {
            domainNameEdit.setVisibility(View.VISIBLE);
            domainReadOnlyText.setVisibility(View.GONE);
        }
        else
        {
            domainNameEdit.setVisibility(View.GONE);
            domainReadOnlyText.setVisibility(View.VISIBLE);
            domainReadOnlyText.setText(domain);
        }
    }

    /**
     * A domain embedded in the user name takes precedence over the domain field, and an empty
     * result becomes null. It does not fall back to model.defaultDomainName. It returns null while
     * userNameEdit is unset, before the view exists.
     */
    final String getEnteredDomain()
    {
        String domain = null;
        if (userNameEdit != null)
        {
            domain = extractDomain(userNameEdit.getText().toString());
            if (domain == null && domainNameEdit != null)
                domain = domainNameEdit.getText().toString();
            if (domain != null && domain.length() == 0)
                domain = null;
        }
        return domain;
    }

    /**
     * Reads model.userName rather than the edit text, so it must run after the model has been
     * filled or restored.
     */
    private void refreshDomainFields()
    {
        domainNameEdit.setText(model.domainName);
        updateDomainDisplay(model.userName);
    }

	EditText userNameEdit;
	private EditText domainNameEdit;
	EditText passwordEdit;
	CheckBox showPasswordCheck;
	CheckBox saveCredentialsCheck;
	private Button doneButton;
	private Button helpButton;
    private TextView headerText;
	/**
	 * A single static filter array, shared by every instance and applied to the domain field in
	 * onCreateView.
	 */
	private static final InputFilter[] domainFilters = new FilenameInputFilter[] {new FilenameInputFilter ()};
    private View checkCredsView;
    private View credsInputView;

    /**
     * Holds the dialog state apart from the views. It is created once in onActivityCreated and
     * survives configuration changes because setRetainInstance keeps this fragment.
     */
    PropertyBag model;

    /**
     * Does nothing while no view exists, so it can be called at any time. While credentials are
     * being checked, the input form is swapped for the check view and the activity's indeterminate
     * progress indicator is shown.
     */
    final void updateProgressState()
    {
        if (viewCreated)
        {
            if (!model.checkingCredentials)
            {
                if (checkCredsView != null)
                    checkCredsView.setVisibility(View.GONE);
                if (credsInputView != null)
                    credsInputView.setVisibility(View.VISIBLE);
                FragmentActivity activity = getActivity();
                activity.setProgressBarIndeterminateVisibility(false);
            }
            else
            {
                if (checkCredsView != null)
                    checkCredsView.setVisibility(View.VISIBLE);
                if (credsInputView != null)
                    credsInputView.setVisibility(View.GONE);
                FragmentActivity activity = getActivity();
                activity.setProgressBarIndeterminateVisibility(true);
            }
        }
    }

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Set before anything else so that the updateProgressState call further down actually
        // updates the views.
        this.viewCreated = true;
        boolean checkWarmedCreds = false;
        FragmentActivity activity = getActivity();
		// model is null only on the first pass. A retained instance keeps its model, so the
		// arguments are read once and later passes reuse the existing state.
		if (model == null)
		{
			model = new PropertyBag();
			Bundle args = this.getArguments();
			if (args == null)
                throw new IllegalStateException("Expecting arguments");
            model.state.setLevel(0);
			model.saveCredentials = false;
			model.showPassword = false;
			model.checkingCredentials = false;
			model.title = args.getString("com.syveza.printApp.TileString");
			model.header = args.getString("com.syveza.printApp.HeaderString");
			model.server = args.getString("com.syveza.printApp.ServerString");
			// When the object needing credentials reports isActive, verification of the
			// credentials already known starts further down in this method.
			model.target = (SelectionPredicate)args.getSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS");
			if (model.target != null)
			{
				checkWarmedCreds = model.target.isActive();
				model.defaultDomainName = args.getString("com.syveza.printApp.DEFAULT_DOMAIN");
				SerializedWrapper credentials = (SerializedWrapper)args.getSerializable("com.syveza.printApp.DOMAIN_CREDENTAILS");
				if (credentials != null)
				{
					EventArg stream = credentials.getWrapped();
					if (stream != null)
					{
						// An existing userName is kept; otherwise the stored credential's name
						// fills it. A non-empty label replaces the default domain taken from the
						// arguments.
						if (model.userName == null)
							model.userName = stream.getName();
						String domain = stream.getLabel();
						if (domain != null && domain.length() > 0)
							model.defaultDomainName = domain;
					}
				}
			}
		}
		// Rebinding owner and handler on every call lets a retained model report to this fragment
		// after it has been recreated.
		model.owner = this;
        model.handler.setFragment(this);
		// Saved values overwrite the model, including defaultDomainName. A key missing from the
		// bundle yields null for the strings and the current model value for the booleans.
		if (savedInstanceState != null)
		{
			model.userName = savedInstanceState.getString("UserName");
			model.password = savedInstanceState.getString("Password");
			model.domainName = savedInstanceState.getString("DomainName");
			model.defaultDomainName = savedInstanceState.getString("DefaultDomainName");
			model.saveCredentials = savedInstanceState.getBoolean("SaveState", model.saveCredentials);
			model.showPassword = savedInstanceState.getBoolean("ShowState", model.showPassword);
        }

        headerText.setText(model.header);
        userNameEdit.setText(model.userName);
        // The watcher is attached after setText, so filling in the restored name does not trigger
        // it.
        userNameEdit.addTextChangedListener(new UserNameWatcher(this));
        userNameEdit.setSelectAllOnFocus(true);

		passwordEdit.setText(model.password);
		refreshDomainFields();
		passwordEdit.setSelectAllOnFocus(true);
		passwordEdit.setTypeface(Typeface.DEFAULT);

        saveCredentialsCheck.setChecked(model.saveCredentials);
		showPasswordCheck.setChecked(model.showPassword);

        // Verification starts before updateProgressState so that the checking view is shown at
        // once rather than the input form.
        if (checkWarmedCreds)
        {
            model.checkingCredentials = true;
            CredentialsVerifier.verify(model, null);
        }
        updateProgressState();

        if (showPasswordCheck != null)
        {
            CompoundButton.OnCheckedChangeListener listener = new PasswordToggleListener(this);
            // The listener is run once by hand, with a null button, so the password field already
            // matches model.showPassword before the checkbox reports any changes.
            listener.onCheckedChanged(null, model.showPassword);
            showPasswordCheck.setOnCheckedChangeListener(listener);
        }

		if (doneButton != null)
			doneButton.setOnClickListener(
                    new OwnerCallback(this)
            );

		if (helpButton != null)
			helpButton.setOnClickListener(
                    new HelpClickListener(this)
            );

		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Dialog dlg = getDialog();
        // When no dialog exists, as when the fragment is shown inside the wrapper activity, the
        // title goes on the hosting activity instead.
        if (dlg != null)
        {
            dlg.setOnCancelListener(this);
            dlg.setTitle( model.title);
        }
        else
            activity.setTitle(model.title);
    }

    @Override
	public void onCancel(DialogInterface di)
	{
		// The target must implement BackPressHandler. It receives the request code set in
		// showCredentials, RESULT_CANCELED and no data. A missing target throws.
		Fragment caller = getTargetFragment();
		if (caller == null)
			throw new IllegalStateException("Expecting target fragment");
        BackPressHandler listener = (BackPressHandler) caller;
        listener.onActivityResult2(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Give the dialog menus
        setHasOptionsMenu(true);

		// Retain this fragment across configuration changes.
		setRetainInstance(true);
		// Home navigation is disabled in the wrapper activity when it has an action bar.
		if (PrintAppBase.atLeastHoneycomb && !PrintAppBase.dualPane)
			ActionBarHelper2.setHomeEnabledCompat(getActivity(), false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.credentials, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Views found in the layout are null-checked before their options or listeners are set, so
        // a layout lacking one of these controls still inflates.
        View layout = inflater.inflate(
						                            R.layout.get_user_credentials,
						                            container,
						                            false);

		BannerHolder.show(getActivity(), (LinearLayout)layout.findViewById(R.id.button_bar));
        doneButton = (Button)layout.findViewById(R.id.get_user_credentials_done_button);
		helpButton = (Button)layout.findViewById(R.id.cred_help_button);
        userNameEdit = (EditText)layout.findViewById(R.id.get_user_credentials_user_name_is);
        if (userNameEdit != null)
            userNameEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        domainNameEdit = (EditText)layout.findViewById(R.id.get_user_credentials_domain_name_is);
		if (domainNameEdit != null)
		{
			domainNameEdit.setFilters(domainFilters);
			domainNameEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		}
        domainReadOnlyText = (TextView)layout.findViewById(R.id.get_user_credentials_domain_read_only);
		passwordEdit = (EditText)layout.findViewById(R.id.get_user_credentials_password_is);
		if (passwordEdit != null)
			passwordEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		showPasswordCheck = (CheckBox)layout.findViewById(R.id.get_user_credentials_show_password);
		// Both checkboxes share the single static click listener.
		if (showPasswordCheck != null)
			showPasswordCheck.setOnClickListener(checkBoxClickListener);
		saveCredentialsCheck = (CheckBox)layout.findViewById(R.id.get_user_credentials_save_credentials);
		if (saveCredentialsCheck != null)
			saveCredentialsCheck.setOnClickListener(checkBoxClickListener);
		headerText = (TextView)layout.findViewById(R.id.get_user_credentials_header_text);
        checkCredsView = layout.findViewById(R.id.check_creds);
        credsInputView = layout.findViewById(R.id.creds_input);

        return layout;
    }

    @Override
    public void onDestroyView()
    {
        // Copies the widgets back into the model before the view goes away, so the retained
        // fragment can refill a recreated view in onActivityCreated.
        if (userNameEdit != null)
            model.userName = userNameEdit.getText().toString();
        if (domainNameEdit != null)
            model.domainName = domainNameEdit.getText().toString();
        if (passwordEdit != null)
            model.password = passwordEdit.getText().toString();
        if (saveCredentialsCheck != null)
            model.saveCredentials = saveCredentialsCheck.isChecked();
        if (showPasswordCheck != null)
            model.showPassword = showPasswordCheck.isChecked();

        // For a retained dialog, clearing the dismiss message keeps destruction of the view from
        // sending a dismiss for the dialog.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);

        // Cleared before super so that any later updateProgressState calls are no-ops until a new
        // view is created.
        viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {

        // Hide the progress indicator
        super.onDetach();
        getActivity().setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The model's handler is paused and resumed in step with this fragment's own pause and
        // resume.
        model.handler.pause();
    }


	@Override
	public void onResume() {
		super.onResume();
		model.handler.resume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Stores the current widget contents under the keys that onActivityCreated reads back.
		// Each widget is checked first because the view may not exist.
		if (userNameEdit != null)
			outState.putString("UserName", userNameEdit.getText().toString());
		if (domainNameEdit != null)
			outState.putString("DomainName", domainNameEdit.getText().toString());
		if (model != null)
			outState.putString("DefaultDomainName", model.defaultDomainName);
		if (passwordEdit != null)
			outState.putString("Password", passwordEdit.getText().toString());
		if (saveCredentialsCheck != null)
			outState.putBoolean("SaveState", saveCredentialsCheck.isChecked());
		if (showPasswordCheck != null)
			outState.putBoolean("ShowState", showPasswordCheck.isChecked());
        super.onSaveInstanceState(outState);
	}

}
