/*
 * Screen where the user sets a new password, either after login (old password required) or during
 * registration, where an outer registration hides the old-password field. Every edit re-runs
 * validate, which checks the new password against ValidatorDifferential, refreshes the
 * requirements popup, shows a match or mismatch indicator and enables or disables the submit
 * button. Submitting from login sends a ChangePasswordRequest. Submitting from registration hides
 * the keyboard and hands this fragment to PermissionUtils as a Host, whose action() sends a
 * combined login-and-change request. Both requests report to ChangePasswordListener, which closes
 * this screen and passes the login response to the hosting BaseActivity together with a PIN
 * screen.
 */
package ru.taltavia.faktura.multibank.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.api.datadroid.listener.OverContentRequestListener;
import ru.taltavia.faktura.multibank.api.datadroid.request.ChangePasswordRequest;
import ru.taltavia.faktura.multibank.api.datadroid.request.LoginRequest;
import ru.taltavia.faktura.multibank.model.LoginResponse;
import ru.taltavia.faktura.multibank.model.RegistrationType;
import ru.taltavia.faktura.multibank.model.forms.PopupWindowPasswordRequirements;
import ru.taltavia.faktura.multibank.model.forms.TextboxControl;
import ru.taltavia.faktura.multibank.ui.activity.BaseActivity;
import ru.taltavia.faktura.multibank.ui.view.ProgressDialogViewState;
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface;
import ru.taltavia.faktura.multibank.util.FakturaApp;
import ru.taltavia.faktura.multibank.util.UiUtils;
import ru.taltavia.faktura.multibank.util.ValidatorDifferential;
import ru.taltavia.faktura.multibank.util.analytics.Analytics;
import ru.taltavia.faktura.multibank.util.analytics.PermissionAnalyticEvent;
import ru.taltavia.faktura.multibank.util.analytics.SelfRegistrationAnalyticEvent;
import ru.taltavia.faktura.multibank.util.permissions.PermissionUtils;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.request.Request;

public class ChangePasswordFragment extends DataDroidFragment
        implements View.OnClickListener, TextView.OnEditorActionListener, PermissionUtils.Host {

    /**
     * Argument key set only by fromRegistration, so a fragment built by fromLogin has no arguments
     * and follows the login flow.
     */
    private static final String IS_REGISTRATION = "is_registration_key";

    /**
     * Stays null in outer registration; getPasswords and validate both treat null as "no old
     * password needed".
     */
    private TextboxControl oldPassword;
    private TextboxControl newPassword;
    private TextboxControl repeatPassword;
    private Button changePasswordBtn;
    private View positiveResult;
    private View negativeResult;
    private TextView negativeResultText;
    private ProgressDialogViewState viewState;
    /**
     * Built in onCreateView and dismissed in onDestroyView.
     */
    private PopupWindowPasswordRequirements popupWindow;
    /**
     * Shared by the old-password and repeat fields: any edit re-runs validate to refresh the
     * indicator and the button.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            validate();
        }
    };

    private final TextWatcher newPasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The popup is opened only when it is hidden and the new text fails the rules, so a
            // password that already passes does not reopen it.
            if (!popupWindow.isShowing() && !ValidatorDifferential.validate(s.toString())) {
                popupWindow.showPopupWindow();
            }
            validate();
        }
    };

    /**
     * No arguments, so isRegistration and isOuterRegistration both return false and the
     * old-password field is shown.
     */
    public static Fragment fromLogin() {
        return new ChangePasswordFragment();
    }

    public static Fragment fromRegistration(Bundle args){
        Fragment fragment = new ChangePasswordFragment();
        // The caller's bundle is reused, so values it carries, such as "json/register" and
        // "registration_form_type", stay readable by isOuterRegistration and the analytics calls.
        if (args == null) args = new Bundle();
        args.putBoolean(IS_REGISTRATION, true);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isRegistration() {
        final Bundle args = getArguments();
        return args != null && args.getBoolean(IS_REGISTRATION, false);
    }

    /**
     * Needs both the registration flag and a RegistrationType parcel under "json/register" that
     * reports isOuterRegistration; a missing parcel counts as false.
     */
    private boolean isOuterRegistration() {
        final Bundle args = getArguments();
        if (args != null && args.getBoolean(IS_REGISTRATION, false)) {
            RegistrationType registrationType = args.getParcelable("json/register");
            return registrationType != null && registrationType.isOuterRegistration();
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View res = inflater.inflate(R.layout.fragment_change_password, container, false);
        viewState = new ProgressDialogViewState(getActivity());
        // In outer registration the description and old-password views are hidden and oldPassword
        // stays null, so no old password is asked for or sent.
        if(isOuterRegistration()){
            res.findViewById(R.id.desc).setVisibility(View.GONE);
            res.findViewById(R.id.old_password).setVisibility(View.GONE);
        } else {
            oldPassword = res.findViewById(R.id.old_password);
            oldPassword.addTextChangedListener(textWatcher);
        }
        newPassword = res.findViewById(R.id.new_password);
        newPassword.addTextChangedListener(newPasswordTextWatcher);
        // Gaining focus always shows the popup, whether or not the current text already passes.
        newPassword.getValueField().setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                popupWindow.showPopupWindow();
            }
        });
        newPassword.showPasswordBtn();
        popupWindow = new PopupWindowPasswordRequirements(newPassword);
        repeatPassword = res.findViewById(R.id.re_enter_new_password);
        repeatPassword.addTextChangedListener(textWatcher);
        // Lets the keyboard's send action on the last field submit the form through
        // onEditorAction.
        repeatPassword.setOnEditorActionListener(this);
        repeatPassword.showPasswordBtn();

        positiveResult = res.findViewById(R.id.positive_result);
        negativeResult = res.findViewById(R.id.negative_result);
        negativeResultText = res.findViewById(R.id.negative_result_text);
        changePasswordBtn = res.findViewById(R.id.change_password);
        ImageButton backButton = res.findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
        changePasswordBtn.setOnClickListener(this);
        res.findViewById(R.id.recommendations).setOnClickListener(this);
        if (FakturaApp.isAlexbank()) {
            res.findViewById(R.id.descriptionForChangePassword).setVisibility(View.VISIBLE);
        }
        // First run with empty fields, so the button starts disabled and both indicators hidden.
        validate();
        PermissionUtils.requestLocation(getActivity());
        return res;
    }

    /**
     * Order is old, new, repeat; the old entry is null when the field is absent. Both request
     * types take this array.
     */
    private String[] getPasswords() {
        return new String[]{
                oldPassword == null ? null : oldPassword.getText().toString(),
                newPassword.getText().toString(),
                repeatPassword.getText().toString(),
        };
    }

    /**
     * Example: new "abc" equal to repeat but failing the rules gives differentValidate false, so
     * the "does not meet requirements" text shows and it returns false. A valid new password with
     * a different repeat shows "do not match". Equal and valid, with the old password non-empty or
     * absent, shows the positive view, enables the button and returns true. An empty new password
     * hides both views. An analytics event is logged on every call with non-empty new text.
     */
    private boolean validate() {
        boolean differentValidate = ValidatorDifferential.validate(newPassword.getText().toString());

        // The popup gets the per-rule result on every call, so its checklist stays current even
        // while hidden.
        popupWindow.updateState(ValidatorDifferential.differentValidate(newPassword.getText().toString()));

        boolean validatePasswords = false;
        if (!TextUtils.isEmpty(newPassword.getText())) {
            if (newPassword.getText().toString().equals(repeatPassword.getText().toString())
                    && differentValidate) {
                Analytics.logEventWithInfo(getClass().getSimpleName(), "correct_new_password");
                positiveResult.setVisibility(View.VISIBLE);
                negativeResult.setVisibility(View.INVISIBLE);
                validatePasswords = true;
            } else {
                Analytics.logEventWithInfo(getClass().getSimpleName(), "incorrect_new_password");
                int text = differentValidate ? R.string.passwords_do_not_match : R.string.passwords_does_not_meet_requirements;
                negativeResultText.setText(text);
                positiveResult.setVisibility(View.INVISIBLE);
                negativeResult.setVisibility(View.VISIBLE);
            }
        } else {
            positiveResult.setVisibility(View.INVISIBLE);
            negativeResult.setVisibility(View.INVISIBLE);
        }
        // A null oldPassword (outer registration) counts as satisfied.
        final boolean notEmptyOldPassword = oldPassword == null || !TextUtils.isEmpty(oldPassword.getText());
        boolean isValid = notEmptyOldPassword && validatePasswords;
        changePasswordBtn.setEnabled(isValid);
        return isValid;
    }

    private void changePassword() {
        // Checked again here because the keyboard send action reaches this method even while the
        // button is disabled.
        if (!validate()) return;
        // The registration request is not sent here; it goes out from action(), with this fragment
        // passed as the Host that names READ_PHONE_STATE and the denial text.
        if (isRegistration()) {
            UiUtils.hideKeyboard(getActivity());
            PermissionUtils.safeCalledAction(this);
        } else {
            sendRequest(new ChangePasswordRequest(getPasswords())
                    .addListener(new ChangePasswordListener(this)));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.change_password:
                changePassword();
                break;
            case R.id.recommendations:
                if (getActivity() != null) {
                    PasswordRequirementsDialog.newInstance().show(getActivity().getSupportFragmentManager(), "up");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void action() {
        // Same passwords array and same listener as the login flow, but a combined
        // login-and-change request.
        sendRequest(LoginRequest.loginAndChangePassword(getPasswords())
                .addListener(new ChangePasswordListener(this)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Logs the grant outcome, forwards the request code and results to PermissionUtils, then
        // requests location again.
        PermissionAnalyticEvent.sendPermissionEvent(permissions, grantResults, getAnalyticsFragmentName());
        PermissionUtils.onRequestPermissionsResult(this, requestCode, grantResults);
        PermissionUtils.requestLocation(getActivity());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            changePassword();
        }
        // Returning false leaves the editor action to the default handling.
        return false;
    }

    @Override
    public ViewStateInterface getViewState() {
        return viewState;
    }

    @Override
    public boolean showCustomErrorDialog(CustomRequestException ex, Request request, int typeListener) {
        // Codes 11 and 12 are handled like a completed change: a success toast and the screen
        // popped. Any other code sends a failed self-registration analytics event. In every case
        // the exception is still passed to the superclass.
        switch (ex.getErrorCode()) {
            case 12:
            case 11:
                passwordChanged();
                break;
            default:
                // Falls back to 1 only without arguments; arguments lacking the key give 0 from
                // getInt.
                int registrationFormType = getArguments() != null ? getArguments().getInt("registration_form_type") : 1;
                SelfRegistrationAnalyticEvent.sendEvent(registrationFormType, false, ex.getMessage());
                break;
        }
        return super.showCustomErrorDialog(ex, request, typeListener);
    }

    /**
     * Returns the activity so the caller continues only while the fragment is attached; null means
     * no toast and no pop.
     */
    protected FragmentActivity passwordChanged() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, R.string.change_success, Toast.LENGTH_LONG).show();
            activity.getSupportFragmentManager().popBackStack();
        }
        return activity;
    }

    @Override
    public void onDestroyView() {
        popupWindow.dismiss();
        super.onDestroyView();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getPermission() {
        return Manifest.permission.READ_PHONE_STATE;
    }

    @Override
    public int getDeniedText() {
        return R.string.perm_enter;
    }

    /**
     * Static, so it reaches the screen only through the fragment field it inherits from
     * OverContentRequestListener.
     */
    protected static class ChangePasswordListener extends OverContentRequestListener<ChangePasswordFragment> {

        ChangePasswordListener(ChangePasswordFragment fragment) {
            super(fragment);
        }

        @Override
        public void setBundle(Bundle resultData) {
            // The flag is saved before navigating, even when the fragment turns out to be
            // detached.
            FakturaApp.getPrefs().edit().putBoolean("login_fragment_has_logged_login", true).apply();
            FragmentActivity activity = fragment.passwordChanged();
            if (activity != null) {
                int registrationFormType = fragment.getArguments() != null ?
                        fragment.getArguments().getInt("registration_form_type") : 1;

                SelfRegistrationAnalyticEvent.sendEvent(registrationFormType, true, null);
                LoginResponse loginResponse = resultData.getParcelable("saved_bundle_data");
                // The host activity is assumed to be a BaseActivity; another host would throw
                // ClassCastException.
                final BaseActivity baseActivity = (BaseActivity) activity;

                // Registration always goes to a new PIN setup screen; login uses whatever
                // PinCodeFragment.isNeedConfigurePin() returns.
                baseActivity.onLogin(loginResponse, fragment.isRegistration()
                        ? PinCodeFragment.newInstance(true)
                        : PinCodeFragment.isNeedConfigurePin());
            }
        }
    }
}
