/*
 * Fragment that asks for a user name, domain and password, either as a popup dialog or hosted in
 * WrapperActivity, and shows a progress view while the credentials are being checked. All entered
 * state lives in a ScanSession. Because the instance is retained, that session outlives view
 * recreation: onDestroyView copies the inputs into it and onActivityCreated copies them back.
 * onCreateView must run before onActivityCreated, since the latter writes to the views it finds.
 * updateProgress switches between the input and checking views according to the session's checking
 * flag.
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
import android.view.Window;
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

public class DialogTags extends DialogFragment
{
    /**
     * Used as the fragment manager tag when the popup is shown.
     */
    public static String TAG = "CredentialsDialog";
    
    /**
     * Created once in onActivityCreated from the arguments; later passes reuse it, so the
     * arguments are read only on first creation.
     */
    ScanSession credentials;
    
    EditText userNameInput;
    EditText passwordInput;
    CheckBox saveCredentialsBox;
    CheckBox showPasswordBox;

    private EditText domainNameInput;
    private TextView domainNameReadOnly;
    private Button doneButton;
    private Button helpButton;
    /**
     * True only between onActivityCreated and onDestroyView; updateProgress does nothing outside
     * that window.
     */
    private boolean viewReady;
    private View credsInputView;
    private View checkCredsView;
    private TextView headerText;
    
    /**
     * Returns the domain part of the typed user name when it has one, otherwise the domain field
     * text, and turns an empty result into null. For example "CORP\\bob" gives "CORP", while "bob"
     * with an empty domain field gives null. Returns null when the view has not been created.
     */
    final String getUserName()
    {
        String userName = null;
        if (userNameInput != null)
        {
            String baseUserName = userNameInput.getText().toString();
            // first split out the domain if present.
            userName = extractDomain(baseUserName);
            if (userName == null)
            {
                if (domainNameInput != null)
                {
                    userName = domainNameInput.getText().toString();
                }
            }
            if ((userName != null) && (userName.length() == 0))
            {
                userName = null;
            }
        }
        return userName;
    }

    /**
     * Needs onCreateView to have found domainNameInput and domainNameReadOnly, since neither is
     * null-checked here or in showDomain.
     */
    private void populateFields()
    {
        domainNameInput.setText(credentials.domainName);
        showDomain(credentials.userName);
    }

    /**
     * args must be non-null or IllegalStateException is thrown. In dialog mode the calling
     * fragment becomes the target with request code 21059, so onCancel can report back to it.
     * Otherwise the same arguments go to WrapperActivity with a ToLaunch extra, started for a
     * result with the same request code.
     */
    public static void show(Fragment context, Bundle args)
    {
        if (args == null)
        {
            throw new IllegalStateException("Expecting args!");
        }

        if (PrintAppBase.dualPane)
        {
            // show as a popup dialog.
            final FragmentManager fm = context.getFragmentManager();
            DialogTags dialog = new DialogTags();
            dialog.setTargetFragment(context, 21059);
            dialog.setArguments(args);
            dialog.show(fm, DialogTags.TAG);
        }
        else
        {
            FragmentActivity activity = context.getActivity();
            Intent intent = new Intent(activity, WrapperActivity.class);
            intent.putExtras(args);
            intent.putExtra("ToLaunch", 5);
            context.startActivityForResult(intent, 21059);
        }
    }

    /**
     * This utility function extracts the user name portion of the received string.
     */
    static String extractUserName(String userNamePlus)
    {
        // A backslash takes precedence over @. "DOM\\bob" and "bob@dom" both give "bob", "a\\b@c"
        // gives "b@c", and a string with neither is returned whole. A null argument throws
        // NullPointerException.
        int slash = userNamePlus.indexOf("\\");
        int atX = userNamePlus.indexOf("@");
        String rv;
        if (slash != -1)
        {
            rv = userNamePlus.substring(slash + 1, userNamePlus.length());
        }
        else if (atX != -1)
        {
            rv = userNamePlus.substring(0, atX);
        }
        else
        {
            rv = userNamePlus;
        }
        return rv;
    }

    /**
     * Takes the part before a backslash, otherwise the part after @, otherwise null, using the
     * same precedence as extractUserName. An empty domain, as from "\\bob" or "bob@", is also
     * returned as null.
     */
    static String extractDomain(String userNamePlus)
    {
        String domain;
        int slash = userNamePlus.indexOf("\\");
        int atX = userNamePlus.indexOf("@");
        if (slash != -1)
        {
            domain = userNamePlus.substring(0, slash);
        }
        else if (atX != -1)
        {
            domain = userNamePlus.substring(atX + 1, userNamePlus.length());
        }
        else
        {
            domain = null;
        }
        if ((domain == null) || (domain.length() <= 0))
        {
            // leave it null
            domain = null;
        }
        return domain;
    }

    /**
     * When a domain comes from the user name or from the session default, the editable domain
     * field is hidden and the domain is shown read-only. Only when neither yields one does the
     * field become editable. For example "bob@corp" shows "corp" read-only.
     */
    final void showDomain(String userNamePlus)
    {
        String domain = null;
        if ((userNamePlus != null) && (userNamePlus.length() > 0))
        {
            domain = extractDomain(userNamePlus);
        }
        if (domain == null)
        {
            // check the default.
            domain = credentials.defaultDomainName;
        }
        if (domain == null)
        {
            domainNameInput.setVisibility(View.VISIBLE);
            domainNameReadOnly.setVisibility(View.GONE);
        }
        else
        {
            domainNameInput.setVisibility(View.GONE);
            domainNameReadOnly.setVisibility(View.VISIBLE);
            domainNameReadOnly.setText(domain);
        }
    }

    /**
     * Needs an attached activity, since it toggles the activity's indeterminate progress indicator
     * along with the two views.
     */
    final void updateProgress()
    {
        if (viewReady)
        {
            if (!credentials.checking)
            {
                if (checkCredsView != null)
                {
                    checkCredsView.setVisibility(View.GONE);
                }
                if (credsInputView != null)
                {
                    credsInputView.setVisibility(View.VISIBLE);
                }
                getActivity().setProgressBarIndeterminateVisibility(false);
            }
            else
            {
                if (checkCredsView != null)
                {
                    checkCredsView.setVisibility(View.VISIBLE);
                }
                if (credsInputView != null)
                {
                    credsInputView.setVisibility(View.GONE);
                }
                getActivity().setProgressBarIndeterminateVisibility(true);
            }
        }
    }

    /**
     * Builds or restores the session, fills the views, wires the listeners and sets the title; it
     * must follow onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        viewReady = true;
        Activity activity = getActivity();

        // read the data...
        boolean initResourceCheck = false;
        // Only a new instance reads the arguments, and missing arguments throw
        // IllegalStateException; a retained instance keeps its session.
        if (credentials == null)
        {
            credentials = new ScanSession();
            Bundle arguments = getArguments();
            if (arguments == null)
            {
                throw new IllegalStateException("Expecting arguments");
            }
            credentials.results.setLevel(0);
            credentials.saveCredentials = false;
            credentials.showPassword = false;
            credentials.checking = false;
            credentials.title = arguments.getString("com.syveza.printApp.TileString");
            credentials.header = arguments.getString("com.syveza.printApp.HeaderString");
            credentials.server = arguments.getString("com.syveza.printApp.ServerString");
            credentials.target = (CredentialsRequest) arguments.getSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS");
            if (credentials.target != null)
            {
                // The target decides whether a credential check starts as soon as the views are
                // ready.
                initResourceCheck = credentials.target.shouldCheckOnStart();
                credentials.defaultDomainName = arguments.getString("com.syveza.printApp.DEFAULT_DOMAIN");
                SerializableState serializableEventArg = (SerializableState) arguments.getSerializable("com.syveza.printApp.DOMAIN_CREDENTAILS");
                if (serializableEventArg != null)
                {
                    EventArg eventArg = serializableEventArg.getState();
                    if (eventArg != null)
                    {
                        if (credentials.userName == null)
                        {
                            // we can use this user name.
                            credentials.userName = eventArg.getName();
                        }
                        String viaLabel = eventArg.getLabel();
                        // A non-empty label from the stored domain credentials overrides the
                        // default domain passed in the arguments.
                        if ((viaLabel != null) && (viaLabel.length() > 0))
                        {
                            credentials.defaultDomainName = viaLabel;
                        }
                    }
                }
            }
        }

        // context might have changed.
        credentials.fragment = this;
        credentials.pauseHandler.setFragment(this);
        // Saved values override the session. A missing string key sets the field to null, and that
        // includes defaultDomainName.
        if (savedInstanceState != null)
        {
            // initialize state.
            credentials.userName = savedInstanceState.getString("UserName");
            credentials.password = savedInstanceState.getString("Password");
            credentials.domainName = savedInstanceState.getString("DomainName");
            credentials.defaultDomainName = savedInstanceState.getString("DefaultDomainName");
            credentials.saveCredentials = savedInstanceState.getBoolean("SaveState", credentials.saveCredentials);
            credentials.showPassword = savedInstanceState.getBoolean("ShowState", credentials.showPassword);
        }

        // perform initialization.
        {
            headerText.setText(credentials.header);
            userNameInput.setText(credentials.userName);

            // set the way input fields respond
            userNameInput.addTextChangedListener(new UserNameWatcher(this));
            userNameInput.setSelectAllOnFocus(true);

            passwordInput.setText(credentials.password);
            // Runs after the user name field is filled, but it reads the session, so the domain
            // display follows credentials.userName rather than the field.
            populateFields();
            passwordInput.setSelectAllOnFocus(true);
            passwordInput.setTypeface(Typeface.DEFAULT);
            saveCredentialsBox.setChecked(credentials.saveCredentials);
            showPasswordBox.setChecked(credentials.showPassword);
            
            if (initResourceCheck)
            {
                // checking is set before the launch so the updateProgress call that follows shows
                // the checking view at once.
                credentials.checking = true;
                CredentialCheckThread.launch(credentials, null);
            }
            updateProgress();

            if (showPasswordBox != null)
            {
                CompoundButton.OnCheckedChangeListener changed = new PasswordVisibilityListener(this);
                // Invoked once by hand with a null button to apply the saved password visibility,
                // then attached for real changes.
                changed.onCheckedChanged(null, credentials.showPassword);
                showPasswordBox.setOnCheckedChangeListener(changed);
            }
            if (doneButton != null)
            {
                doneButton.setOnClickListener(new OwnedCallback(this));
            }
            if (helpButton != null)
            {
                helpButton.setOnClickListener(new HelpClickListener(this));
            }
        }

        // keep the soft keyboard hidden.
        Window window = activity.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // getDialog is null when the fragment is hosted in an activity instead of shown as a
        // popup; only the dialog case gets the cancel listener.
        Dialog d = getDialog();
        if (d != null)
        {
            // we're being hosted in a dialog.
            d.setOnCancelListener(this);
            d.setTitle(credentials.title);
        }
        else
        {
            // we're being hosted in an activity.
            activity.setTitle(credentials.title);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        // The target fragment set in show must implement BackPressHandler. Cancellation is
        // reported with RESULT_CANCELED, the original request code and no data.
        BackPressHandler fragment = (BackPressHandler) getTargetFragment();
        if (fragment == null)
        {
            throw new IllegalStateException("Expecting target fragment");
        }
        fragment.onActivityResult2(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Retaining the instance keeps credentials across activity recreation, which is why
        // onActivityCreated skips the arguments on later passes.
        setRetainInstance(true);

        // The home button is disabled only when the fragment is hosted in an activity that has an
        // action bar.
        if (PrintAppBase.atLeastHoneycomb && !PrintAppBase.dualPane)
        {
            Activity activity = getActivity();
            ActionBarCompat.setHomeButtonEnabledReflective(activity, false);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
    {
        inflater.inflate(R.menu.credentials, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Most lookups below are null-checked. headerText, domainNameReadOnly and domainNameInput
        // are used later without checks and must exist in the layout.
        View view = inflater.inflate(R.layout.get_user_credentials, container, false);
        Activity activity = getActivity();

        LinearLayout buttonBar = (LinearLayout) view.findViewById(R.id.button_bar);
        LayoutRendererHolder.render(activity, buttonBar);

        // set up the controls.
        doneButton = (Button) view.findViewById(R.id.get_user_credentials_done_button);
        helpButton = (Button) view.findViewById(R.id.cred_help_button);

        // set the various properties.
        userNameInput = (EditText) (view.findViewById(R.id.get_user_credentials_user_name_is));
        if (userNameInput != null)
        {
            userNameInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
        domainNameInput = (EditText) (view.findViewById(R.id.get_user_credentials_domain_name_is));
        if (domainNameInput != null)
        {
            domainNameInput.setFilters(domainFilters);
            domainNameInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
        domainNameReadOnly = (TextView) view.findViewById(R.id.get_user_credentials_domain_read_only);

        passwordInput = (EditText) (view.findViewById(R.id.get_user_credentials_password_is));
        if (passwordInput != null)
        {
            passwordInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }

        showPasswordBox = (CheckBox) (view.findViewById(R.id.get_user_credentials_show_password));
        if (showPasswordBox != null)
        {
            // Both boxes share one static click listener, created when the class loads.
            showPasswordBox.setOnClickListener(clickListener);
        }
        saveCredentialsBox = (CheckBox) (view.findViewById(R.id.get_user_credentials_save_credentials));
        if (saveCredentialsBox != null)
        {
            saveCredentialsBox.setOnClickListener(clickListener);
        }

        headerText = (TextView) view.findViewById(R.id.get_user_credentials_header_text);
        checkCredsView = view.findViewById(R.id.check_creds);
        credsInputView = view.findViewById(R.id.creds_input);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        // Copies the inputs into the retained session before the views go away, so the next
        // onActivityCreated can restore them.
        if (userNameInput != null)
        {
            credentials.userName = userNameInput.getText().toString();
        }
        if (domainNameInput != null)
        {
            credentials.domainName = domainNameInput.getText().toString();
        }
        if (passwordInput != null)
        {
            credentials.password = passwordInput.getText().toString();
        }
        if (saveCredentialsBox != null)
        {
            credentials.saveCredentials = saveCredentialsBox.isChecked();
        }
        if (showPasswordBox != null)
        {
            credentials.showPassword = showPasswordBox.isChecked();
        }
        Dialog dialog = getDialog();
        // Clearing the dismiss message means the dismiss that happens as the view is destroyed
        // sends no dismiss callback, so the retained fragment is kept.
        if ((dialog != null) && (getRetainInstance()))
        {
            dialog.setDismissMessage(null);
        }
        // Cleared before super so a late updateProgress leaves the destroyed views alone.
        viewReady = false;
        super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        Activity activity = getActivity();
        // Turns off the progress indicator that updateProgress may have left on.
        activity.setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The session's pause handler is paused here and resumed in onResume, tracking the
        // fragment's visible lifetime.
        credentials.pauseHandler.pause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        credentials.pauseHandler.resume();
    }

    /**
     * Keys match those read back in onActivityCreated. Values come straight from the views so that
     * current edits are kept.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // copy current state into the bundle.
        if (userNameInput != null)
        {
            outState.putString("UserName", userNameInput.getText().toString());
        }
        if (domainNameInput != null)
        {
            outState.putString("DomainName", domainNameInput.getText().toString());
        }
        if (credentials != null)
        {
            outState.putString("DefaultDomainName", credentials.defaultDomainName);
        }
        if (passwordInput != null)
        {
            outState.putString("Password", passwordInput.getText().toString());
        }
        if (saveCredentialsBox != null)
        {
            outState.putBoolean("SaveState", saveCredentialsBox.isChecked());
        }
        if (showPasswordBox != null)
        {
            outState.putBoolean("ShowState", showPasswordBox.isChecked());
        }
        super.onSaveInstanceState(outState);
    }

    private static final View.OnClickListener clickListener = new NoOpClickListener2();
    private static final InputFilter[] domainFilters = new DomainFilter[] { new DomainFilter() };
}
