/*
 * Collects a new password typed twice and checks it. onCreateView inflates the binding, creates
 * the strength controller, binds its quality result to the layout and attaches a watcher to
 * nameField, the first field, so each edit clears that field's error and rechecks strength.
 * validatePasswords flags the failing fields and getPassword reads the first field. Before
 * onCreateView has run, validatePasswords returns false and getPassword returns null.
 * onDestroyView detaches the watcher again.
 */
package de.br.mediathek.authentication;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.mediathek.R;

import app.databinding.PasswordBinding;

import de.br.mediathek.auth.login.PasswordStrengthController;

/**
 * A new password typed twice. The first field's strength is checked while typing; the host reads
 * the password once validatePasswords has passed.
 */
public class PasswordFragment extends Fragment {

    private PasswordBinding binding;
    private PasswordStrengthController strengthController;

    /**
     * Registered only on nameField, so typing in the repeat field neither clears its error nor
     * checks strength.
     */
    private final TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.nameField.setErrorText(null);
            // Strength is checked only for non-empty text, so emptying the field does not call
            // checkPassword.
            if (s.length() > 0) {
                strengthController.checkPassword(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public String getPassword() {
        return binding != null ? binding.nameField.getText() : null;
    }

    /**
     * Both fields are required and must match; every failing field shows its error at once.
     */
    public boolean validatePasswords() {
        if (binding == null) {
            return false;
        }
        boolean valid = true;
        String password = binding.nameField.getText();
        String repeated = binding.passwordField.getText();
        // Neither check returns early, so both fields get their errors in the same pass. For
        // example, an empty first field with "x" in the second marks the first as required and the
        // second as differing. The first field's error is set here but not cleared here; the
        // watcher clears it on the next edit.
        if (TextUtils.isEmpty(password)) {
            binding.nameField.setErrorText(R.string.error_field_is_required);
            valid = false;
        }
        if (TextUtils.isEmpty(repeated)) {
            binding.passwordField.setErrorText(R.string.error_field_is_required);
            valid = false;
        } else if (!repeated.equals(password)) {
            binding.passwordField.setErrorText(R.string.error_text_passwords_differ);
            valid = false;
        } else {
            binding.passwordField.setErrorText(null);
        }
        return valid;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.password_fragment, container, false);
        strengthController = new PasswordStrengthController(getContext());
        binding.setPasswordQuality(strengthController.getQualityResult());
        binding.nameField.addTextWatcher(passwordWatcher);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding keeps the destroyed view's fields; getPassword and validatePasswords still read
        // them until the next onCreateView.
        binding.nameField.removeTextWatcher(passwordWatcher);
    }
}
