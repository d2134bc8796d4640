/*
 * Collects an email, passwords from a child PasswordFragment and two required switches, validates
 * them, and submits the email and password through the LoginTask from AccountManager. The outcome
 * is not returned. It arrives on the task's login state through viewModelCallback, which is
 * registered in onResume and removed in onPause. Success reports the email to the parent, an
 * EmailAlreadyRegisteredException puts an inline error on the field, and any other error asks the
 * parent to show the error screen. Switch tints are reset on each change and turn red on
 * validation for unchecked switches, and the typed email is saved and restored across state loss.
 */
package app.registration.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import account.AccountManager;
import app.analytics2.AnalyticsEvent;
import app.databinding.SwitchSettingsBinding;
import app.security.OperationResult;
import br.mediathek.R;
import de.br.mediathek.auth.login.LoginTask;
import de.br.mediathek.authentication.PasswordFragment;
import de.br.mediathek.common.ParentListenerFragment;
import errors.EmailAlreadyRegisteredException;
import tracking.AnalyticsTracker;

public class RegistrationFormFragment extends ParentListenerFragment<RegistrationFormListener> {

    // Switch tint states: index 0 unchecked, index 1 checked
    int[][] checkedStates = new int[][]{
            new int[]{-android.R.attr.state_checked},
            new int[]{android.R.attr.state_checked}
    };

    /**
     * Assigned in onCreateView. The listeners and lifecycle methods check it for null because the
     * views may not exist yet.
     */
    SwitchSettingsBinding binding;
    /**
     * Thumb tint of a valid switch, filled in onCreate and paired index by index with
     * checkedStates.
     */
    int[] checkedColors;
    /**
     * Track tint of a valid switch, used together with checkedColors by applySwitchColors.
     */
    int[] uncheckedColors;
    /**
     * Red tints that validateSwitch applies to an unchecked switch; invalidTrackColors is the
     * matching track tint.
     */
    int[] invalidThumbColors;
    int[] invalidTrackColors;
    private View.OnClickListener registerClickListener;
    private Observable.OnPropertyChangedCallback viewModelCallback;
    private LoginTask authViewModel;
    private TextWatcher emailWatcher;
    private CompoundButton.OnCheckedChangeListener switchListener;

    /**
     * Runs every check even after one fails, so all errors show at once. For example, an empty
     * email with the primary switch off gives a required-field error, a red primary switch and
     * false. Passwords are checked by the child found at R.id.passwordFragment.
     */
    private boolean validateForm(SwitchSettingsBinding binding) {
        PasswordFragment fragment = (PasswordFragment) getChildFragmentManager().findFragmentById(R.id.passwordFragment);
        boolean valid = fragment.validatePasswords();


        // The empty check comes first, so a blank field shows the required message rather than the
        // format message.
        if (TextUtils.isEmpty(binding.inputField.getText())) {
            binding.inputField.setErrorText(R.string.error_field_is_required);
            valid = false;
        } else if (isInvalidEmail(binding.inputField.getText())) {
            binding.inputField.setErrorText(R.string.error_text_email_is_not_correct);
            valid = false;
        } else {
            // Clears an error left from an earlier attempt once the email passes.
            binding.inputField.setErrorText(null);
        }

        // The running result is threaded through, so a switch can turn it false but never back to
        // true.
        valid = validateSwitch(valid, binding.primarySwitch);
        valid = validateSwitch(valid, binding.secondarySwitch);

        return valid;
    }

    /**
     * Null or "" counts as invalid. Anything else must fully match Patterns.EMAIL_ADDRESS, so text
     * with no "@" such as "name.host" returns true.
     */
    public static boolean isInvalidEmail(String email) {
        return TextUtils.isEmpty(email)
                || !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * An unchecked switch gets the red tints and makes the result false. A checked one gets its
     * normal tints back and leaves the result unchanged.
     */
    private boolean validateSwitch(boolean valid, SwitchCompat settingsBinding) {
        if (!settingsBinding.isChecked()) {
            DrawableCompat.setTintList(DrawableCompat.wrap(settingsBinding.getThumbDrawable()),
                    new ColorStateList(checkedStates, invalidThumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(settingsBinding.getTrackDrawable()),
                    new ColorStateList(checkedStates, invalidTrackColors));
            valid = false;
        } else {
            applySwitchColors(settingsBinding);
        }
        return valid;
    }

    private void onRegisterClicked(View view) {
        // Nothing is sent unless the view exists, the whole form is valid and a task is available.
        if (binding != null && validateForm(binding) && authViewModel != null) {
            PasswordFragment fragment = (PasswordFragment) getChildFragmentManager().findFragmentById(R.id.passwordFragment);
            authViewModel.login(binding.inputField.getText(), fragment.getPassword());
        }
    }

    private void onSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
        applySwitchColors((SwitchCompat) compoundButton);
    }

    /**
     * Tints are applied to wrapped drawables so that DrawableCompat can tint them across API
     * levels.
     */
    private void applySwitchColors(SwitchCompat settingsBinding) {
        DrawableCompat.setTintList(DrawableCompat.wrap(settingsBinding.getThumbDrawable()),
                new ColorStateList(checkedStates, checkedColors));
        DrawableCompat.setTintList(DrawableCompat.wrap(settingsBinding.getTrackDrawable()),
                new ColorStateList(checkedStates, uncheckedColors));
    }

    public RegistrationFormFragment() {
        super(RegistrationFormListener.class);
    }

    /**
     * Puts back the email saved under "KEY_EMAIL" by onSaveInstanceState.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && binding != null) {
            binding.inputField.setText(savedInstanceState.getString("KEY_EMAIL"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkedColors = new int[]{
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.blue)
        };

        uncheckedColors = new int[]{
                getResources().getColor(R.color.gray),
                getResources().getColor(R.color.blue30)
        };

        invalidThumbColors = new int[]{
                getResources().getColor(R.color.red),
                getResources().getColor(R.color.white)
        };

        invalidTrackColors = new int[]{
                getResources().getColor(R.color.red30),
                getResources().getColor(R.color.blue30)
        };

        // The listeners are built once, so onPause removes the same instances that onResume adds.
        registerClickListener = (view) -> onRegisterClicked(view);

        // Added in onResume and removed in onPause, so results are handled only between those calls.
        viewModelCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // Assumes the callback is only registered on the LoginTask's OperationResult.
                OperationResult settings = (OperationResult) observable;

                Boolean success = settings.getSuccess();
                // Success needs a non-null true Boolean, and the email reported is what the field
                // holds when the result arrives.
                if (success != null && success && getParentListener() != null && binding != null) {
                    AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_REGISTRATION_SUCCESSFUL, null, null, null);
                    getParentListener().onRegistrationSuccess(binding.inputField.getText());
                } else if (settings.isFailed() && settings.getError() != null && getParentListener() != null && binding != null) {
                    // An already-registered email stays on this form with an inline message, and
                    // every other error leaves the form for the parent's screen.
                    if (settings.getError() instanceof EmailAlreadyRegisteredException) {
                        binding.inputField.setErrorText(R.string.error_text_email_already_registered);
                    } else {
                        getParentListener().showLoginScreen();
                    }
                }
            }
        };

        emailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the email clears its error message.
                if (binding != null) {
                    binding.inputField.setErrorText(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        switchListener = (button, value) -> onSwitchChanged(button, value);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.registration_form_fragment, container, false);

        if (binding == null) {
            return null;
        }

        binding.saveButton.setOnClickListener(registerClickListener);

        // Fetches the task each time a view is created and binds its login state into the layout.
        authViewModel = AccountManager.getLoginTask(getActivity());
        binding.setSettings(authViewModel.getLoginState());

        binding.inputField.addTextWatcher(emailWatcher);
        binding.secondarySwitch.setOnCheckedChangeListener(switchListener);
        // The link movement method makes links in the secondary switch's text clickable.
        binding.secondarySwitch.setMovementMethod(LinkMovementMethod.getInstance());
        binding.primarySwitch.setOnCheckedChangeListener(switchListener);

        // Sets normal tints before any interaction, since the change listener only fires on
        // toggles.
        applySwitchColors(binding.primarySwitch);
        applySwitchColors(binding.secondarySwitch);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors onResume: each listener attached there is detached here.
        if (binding != null) {
            // With the click listener removed, no submission can start while the fragment is
            // paused.
            binding.saveButton.setOnClickListener(null);
        }

        if (authViewModel != null) {
            // Once the callback is removed, results that arrive while paused are not handled here.
            authViewModel.getLoginState().removeOnPropertyChangedCallback(viewModelCallback);
        }

        if (binding != null) {
            binding.inputField.removeTextWatcher(emailWatcher);
            binding.secondarySwitch.setOnCheckedChangeListener(null);
            binding.primarySwitch.setOnCheckedChangeListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.saveButton.setOnClickListener(registerClickListener);
        }

        if (authViewModel != null) {
            authViewModel.getLoginState().addOnPropertyChangedCallback(viewModelCallback);
        }

        if (binding != null) {
            binding.inputField.addTextWatcher(emailWatcher);
            binding.secondarySwitch.setOnCheckedChangeListener(switchListener);
            binding.primarySwitch.setOnCheckedChangeListener(switchListener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding != null) {
            // Saved under "KEY_EMAIL" so that onViewStateRestored can put it back in the field.
            outState.putString("KEY_EMAIL", binding.inputField.getText());
        }
    }
}
