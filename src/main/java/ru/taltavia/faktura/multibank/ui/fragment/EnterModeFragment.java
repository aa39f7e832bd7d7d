/*
 * Reads the login and password fields, refuses empty ones and sends a LoginRequest whose
 * LoginListener handles the answer; progress comes from a ProgressDialogViewState made with the
 * view. The overridden showCustomErrorDialog puts server errors in the text under the fields
 * instead of DataDroidFragment's dialog, and both base overloads end there. LoginListener is a
 * static class that reaches the screen through the fragment its superclass holds. The login it
 * saves is read back into the field by the next onCreateView.
 */
package ru.taltavia.faktura.multibank.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.api.datadroid.listener.OverContentRequestListener;
import ru.taltavia.faktura.multibank.api.datadroid.request.LoginRequest;
import ru.taltavia.faktura.multibank.model.LoginResponse;
import ru.taltavia.faktura.multibank.ui.dialog.ForgotBottomSheetDialog;
import ru.taltavia.faktura.multibank.ui.fragment.courses_fragment.CoursesFragment;
import ru.taltavia.faktura.multibank.ui.activity.BaseActivity;
import ru.taltavia.faktura.multibank.ui.view.ProgressDialogViewState;
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface;
import ru.taltavia.faktura.multibank.util.FakturaApp;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.request.Request;

/**
 * The entry screen: log-in with login and password. The server's error shows under the fields; a
 * temporary password leads to ChangePasswordFragment; a log-in saves the login (the drawer reads it
 * to choose the entry screen), marks the password log-in (the main page's location onboarding) and
 * goes on through BaseActivity.onLogin.
 */
public class EnterModeFragment extends BeforeLoginDataDroidFragment {
    /** The login of the last log-in (DrawerMenuLayout reads whether it is there). */
    public static final String LOGIN_KEY = "fragment_login";

    /**
     * These are set in onCreateView; enter and showError assume that it has run.
     */
    private EditText login;
    private EditText password;
    private TextView error;
    /**
     * It is built in onCreateView, so getViewState returns null before that and addProgress shows
     * nothing.
     */
    private ProgressDialogViewState viewState;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View res = inflater.inflate(R.layout.shell_fragment_enter_mode, container, false);
        viewState = new ProgressDialogViewState(getActivity());
        login = res.findViewById(R.id.shell_enter_login);
        password = res.findViewById(R.id.shell_enter_password);
        error = res.findViewById(R.id.shell_enter_error);
        // Prefills the login that LoginListener saved after the last completed log-in, or an empty
        // string if there is none.
        login.setText(FakturaApp.getPrefs().getString(LOGIN_KEY, ""));
        password.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) enter();
            // Returning false leaves the action unconsumed, so the keyboard's usual DONE handling
            // still runs after enter starts.
            return false;
        });
        res.findViewById(R.id.shell_enter_button).setOnClickListener(v -> enter());
        res.findViewById(R.id.other_enter_forgot).setOnClickListener(v -> innerClick(ForgotBottomSheetDialog.newInstance(false)));
        res.findViewById(R.id.other_enter_courses).setOnClickListener(v -> innerClick(new CoursesFragment()));
        return res;
    }

    private void enter() {
        // The login is trimmed, so " abc " is sent and saved as "abc"; the password is sent
        // exactly as typed, spaces included.
        String loginText = login.getText().toString().trim();
        String passwordText = password.getText().toString();
        // A login of spaces trims to empty and is refused like an empty one, with no request sent.
        if (TextUtils.isEmpty(loginText) || TextUtils.isEmpty(passwordText)) {
            showError(getString(R.string.shell_enter_empty));
            return;
        }
        // Hides the previous error before sending; a new server error shows it again through
        // showCustomErrorDialog.
        error.setVisibility(View.GONE);
        // The listener carries the trimmed login, so the value saved on success is exactly the one
        // sent; sendRequest also shows the progress dialog.
        sendRequest(new LoginRequest(loginText, passwordText).addListener(new LoginListener(this, loginText)));
    }

    private void showError(String message) {
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public ViewStateInterface getViewState() {
        return viewState;
    }

    /** The server's error (a wrong password, an unknown login) shows under the fields. */
    @Override
    public boolean showCustomErrorDialog(CustomRequestException ex, Request request, int typeListener) {
        // Returns false when detached, so the caller knows that no message was shown.
        if (!isAdded()) return false;
        // Uses the same fallback text as the base dialog, but shows it under the fields.
        showError(TextUtils.isEmpty(ex.getMessage()) ? getString(R.string.error_try_again_later) : ex.getMessage());
        return true;
    }

    /**
     * Being static, it keeps no implicit reference to the fragment beyond the one its superclass
     * holds.
     */
    private static class LoginListener extends OverContentRequestListener<EnterModeFragment> {
        /**
         * The trimmed login as sent; it is saved only when the log-in goes through.
         */
        private final String login;

        LoginListener(EnterModeFragment fragment, String login) {
            super(fragment);
            this.login = login;
        }

        @Override
        public void setBundle(Bundle resultData) {
            // The LoginResponse is read from the answer bundle under "saved_bundle_data".
            LoginResponse response = resultData.getParcelable("saved_bundle_data");
            FragmentActivity activity = fragment.getActivity();
            // If there is no response or no activity, the method ends here and saves nothing.
            if (response == null || activity == null) return;
            // With a temporary password the login is not saved and onLogin is not called; only the
            // password change screen opens.
            if (response.isNeedChangePassword()) {
                fragment.innerClick(ChangePasswordFragment.fromLogin());
                return;
            }
            // apply updates the in-memory prefs at once and writes to disk later, so anything
            // onLogin starts already sees the login and the flag; the host must be a BaseActivity
            // or the cast throws ClassCastException.
            FakturaApp.getPrefs().edit().putString(LOGIN_KEY, login).putBoolean("login_fragment_has_logged_login", true).apply();
            ((BaseActivity) activity).onLogin(response, null);
        }
    }
}
