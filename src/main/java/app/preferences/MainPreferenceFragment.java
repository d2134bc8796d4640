/*
 * Builds the main settings screen from an XML preference resource and wires each entry to its
 * behaviour. onCreateView runs the setup helpers, hides the debug, custom-endpoint and region
 * entries, fills the broadcaster list and attaches click and change listeners. The preference
 * hierarchy already exists at that point because onCreatePreferences runs during onCreate. Account
 * editing and the policy screen are started for a result, and onActivityResult tells them apart by
 * request code. The incognito switch takes effect through a SharedPreferences listener that is
 * registered only between onResume and onPause. Switching it on goes through a confirmation
 * dialog, which then writes the value itself.
 */
package app.preferences;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import br.mediathek.R;

import de.br.mediathek.MainActivity;
import de.br.mediathek.data.model.BroadcastService;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.policy.PolicyActivity;
import de.br.mediathek.settings.SettingsActivity;
import de.br.mediathek.common.IncognitoPreferences;

import java.net.URL;
import java.text.ParseException;
import java.util.Arrays;

import account.AccountManager;
import app.analytics2.AnalyticsEvent;
import app.config.AppConfig;
import app.dialogs.ConfirmDialogFragment;
import app.dialogs.MessageDialog;
import app.loader.BroadcastServiceRefresher;
import app.loader.RefreshLoader;
import app.loader.ObservableBoolean;
import app.rating.RatingConfig;
import repository.ContentRepository;
import toast.Toaster;
import tracking.AnalyticsTracker;
import tracking.AuthUtil;
import tracking.JobSetup;
import util.DateUtils2;
import util.HistoryUtils;

public class MainPreferenceFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * Request codes that let onActivityResult tell a return from the account screen (33) from a
     * return from the policy screen (26); the values only need to differ.
     */
    private static final int ACTIVITY_REQUEST_CODE_EDIT_ACCOUNT = 33;
    private static final int ACTIVITY_REQUEST_CODE_SHOW_POLICY = 26;

    /**
     * Set in onCreateView from the fragment arguments; while true, creating the view scrolls the
     * list to the usage-data category.
     */
    private boolean mScrollToIncognito;


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        // Inflates the whole settings hierarchy; a non-null rootKey roots the screen at the
        // preference with that key instead.
        setPreferencesFromResource(R.xml.pref_main, rootKey);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from account editing whose extras flag the account as deleted
        // shows the notice; the optional deletion date comes from the same extras.
        if (requestCode == ACTIVITY_REQUEST_CODE_EDIT_ACCOUNT && resultCode == Activity.RESULT_OK
                && data.getExtras() != null
                && data.getExtras().getBoolean("is_account_deleted", false))
        {
            showDeletedAccountDialog(data.getExtras().getString("account_deletion_date"));
            // Re-reads the login state so the account entries' visibility matches it after the
            // deletion.
            updateAccountPreferences();
        }
        else if (requestCode == ACTIVITY_REQUEST_CODE_SHOW_POLICY && resultCode == Activity.RESULT_OK)
        {
            // After a successful return from the policy screen, the list jumps back to the
            // usage-data category.
            scrollToUsingDataCategory();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final Preference usingData;
        final Preference subtitle;
        final Preference markDownloadExpiredAsRead;
        final Preference autoPlay;
        final Preference videoQuality;
        final Preference editAccount;
        final Preference incognito;
        Preference buildNo;
        final Preference savedForOffline;

        // These lookups run before super.onCreateView, which works because the preference
        // hierarchy was inflated in onCreatePreferences during onCreate.
        updateAccountPreferences();
        setupAtiDebug();
        setupRatingDebug();
        setupCustomEndpoint();

        // The preference keyed as the program-region setting is looked up and hidden
        // unconditionally.
        savedForOffline = findPreference(getString(R.string.pref_key_program_region_setting));
        setPreferenceVisible(savedForOffline, false);

        if (getActivity() != null)
        {
            getActivity().setTitle(R.string.title_main_pref_fragment);
        }

        // The same variable is reused for both summaries; the version and build entries show fixed
        // strings rather than values read at runtime.
        buildNo = findPreference(getString(R.string.pref_key_version_number));
        buildNo.setSummary("4.1-end");

        buildNo = findPreference(getString(R.string.pref_key_build_number));
        buildNo.setSummary("241016");

        findPreference(getString(R.string.pref_key_privacy_policy))
                .setOnPreferenceClickListener(this::openPrivacyPolicy);

        editAccount = findPreference(getString(R.string.pref_key_edit_account));
        editAccount.setOnPreferenceClickListener(this::openEditAccount);

        incognito = findPreference(getString(R.string.pref_key_checkbox_incognito));
        // A change listener can veto a new value by returning false, which onIncognitoChanged does
        // when the switch is turned on.
        incognito.setOnPreferenceChangeListener(this::onIncognitoChanged);

        usingData = findPreference(getString(R.string.pref_key_delete_using_data));
        usingData.setOnPreferenceClickListener(this::confirmDeleteUsageData);

        subtitle = findPreference(getString(R.string.pref_key_subtitle));
        subtitle.setOnPreferenceChangeListener(this::onSubtitleChanged);

        markDownloadExpiredAsRead = findPreference(getString(R.string.pref_key_download_expiration_notifications));
        markDownloadExpiredAsRead.setOnPreferenceClickListener(this::onDownloadExpirationClick);
        markDownloadExpiredAsRead.setSingleLineTitle(false);

        autoPlay = findPreference(getString(R.string.pref_key_auto_play_recommendation));
        autoPlay.setSingleLineTitle(false);

        videoQuality = findPreference(getString(R.string.pref_key_download_video_quality));
        // The static click handler only tracks the event and leaves the click unconsumed.
        videoQuality.setOnPreferenceClickListener(MainPreferenceFragment::onVideoQualityClick);

        setupBroadcasters();

        // True only when the flag was false, there is no saved state and the arguments ask for it;
        // if the flag is already true it becomes false here, so two view creations in a row do not
        // both scroll.
        mScrollToIncognito = !mScrollToIncognito && savedInstanceState == null
                && getArguments() != null
                && getArguments().getBoolean("scroll_to_incognito");

        // scrollToPreference waits for the list, which super.onCreateView creates.
        scrollToIncognitoPreference();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        // Only the incognito key is handled; this fires when enableIncognitoSwitch persists the
        // confirmed value and when onIncognitoChanged accepts switching off.
        if (getString(R.string.pref_key_checkbox_incognito).equals(key))
        {
            applyIncognitoSetting();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pairs with the registration in onResume, so incognito changes made while the fragment is
        // not resumed are not applied by it.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    private void setupAtiDebug()
    {
        // The category and checkbox are hidden; setPreferenceVisible tolerates a missing category,
        // but the checkbox must exist because its listener is set on it directly.
        Preference category = findPreference(getString(R.string.pref_key_category_ati_debug));
        setPreferenceVisible(category, false);

        Preference checkboxATI = findPreference(getString(R.string.pref_key_checkbox_ati_debug));
        setPreferenceVisible(checkboxATI, false);
        checkboxATI.setOnPreferenceChangeListener(this::onTrackingChanged);
    }

    private void setupRatingDebug()
    {
        Preference category = findPreference(getString(R.string.pref_key_category_rating_debug));
        setPreferenceVisible(category, false);

        String key = getString(R.string.pref_key_edittext_rating_debug);
        EditTextPreference textPreference = findPreference(key);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Seeds the text only when the default SharedPreferences hold nothing under the key.
        // Arrays.toString gives a bracketed list such as "[10, 20]"; stripping the brackets leaves
        // "10, 20", the comma form that parseIntList accepts.
        if (preferences.getString(key, null) == null)
            textPreference.setText(Arrays.toString(MainActivity.PAGE_SIZES).replace("[", "").replace("]", ""));

        setPreferenceVisible(textPreference, false);
        textPreference.setOnPreferenceChangeListener(this::onRatingDebugChanged);
    }

    private void setupCustomEndpoint()
    {
        Preference category = findPreference(getString(R.string.pref_key_custom_endpoint));
        setPreferenceVisible(category, false);

        String key = getString(R.string.pref_key_edittext_custom_endpoint);
        EditTextPreference textPreference = findPreference(key);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Seeds the field with the endpoint AppConfig currently holds, again only when nothing is
        // stored under the key.
        if (preferences.getString(key, null) == null)
            textPreference.setText(AppConfig.getInstance(getContext()).getCustomEndpoint());

        setPreferenceVisible(textPreference, false);
        textPreference.setOnPreferenceChangeListener(this::onCustomEndpointChanged);
    }

    private void setPreferenceVisible(Preference preference, boolean visible)
    {
        // Null-tolerant, so a key absent from the resource is skipped rather than failing.
        if (preference != null)
            preference.setVisible(visible);
    }

    private void updateAccountPreferences()
    {
        Preference userAccountSection = findPreference(getString(R.string.pref_key_category_account));
        Preference editAccount = findPreference(getString(R.string.pref_key_edit_account));


        // Both the account category and its edit entry follow the login state; this runs at view
        // creation, after an account deletion and after every incognito change.
        if (AccountManager.getInstance(getContext()).isLoggedIn())
        {
            setPreferenceVisible(userAccountSection, true);
            setPreferenceVisible(editAccount, true);
        }
        else
        {
            setPreferenceVisible(userAccountSection, false);
            setPreferenceVisible(editAccount, false);
        }
    }

    private void enableIncognitoSwitch()
    {
        final SwitchPreferenceCompat preference = findPreference(getString(R.string.pref_key_checkbox_incognito));
        // Runs as the dialog's positive callback. setChecked persists the value without calling
        // onIncognitoChanged again, so the dialog is not shown a second time, and the
        // SharedPreferences listener then applies the setting.
        preference.setChecked(true);
    }

    private void showIncognitoDialog()
    {
        // Cancelling leaves the switch off, because onIncognitoChanged already rejected the new
        // value.
        ConfirmDialogFragment.newInstanceWithNegativeButton(R.string.activate_incognito_alert_dialog_title,
                R.string.activate_incognito_alert_dialog_message,
                R.string.title_btn_ok,
                this::enableIncognitoSwitch,
                R.string.title_btn_cancel)
                .show(getChildFragmentManager(), "incognito");
    }

    private void applyIncognitoSetting()
    {
        // Skipped when the fragment is detached, since every step below needs a context.
        if (getContext() != null)
        {
            // The toast appears only when the new state is on; the session refresh, analytics
            // re-initialisation and account-entry update run in both directions.
            if (IncognitoPreferences.isIncognito(getContext()))
            {
                Toaster.makeText(getContext(), getString(R.string.incognito_active_alert_dilaog),
                        0)
                        .show();
            }

            AuthUtil.refreshSession(getContext());

            if (getActivity() != null)
                AnalyticsTracker.initialize(getActivity().getApplication());

            updateAccountPreferences();
        }
    }

    private void applyTrackingConsent(Boolean trackingEnabled)
    {
        // The boxed value is unboxed here; true enables analytics for the current activity, false
        // disables it.
        if (trackingEnabled)
            AnalyticsTracker.enable(getActivity());
        else
            AnalyticsTracker.disable();
    }

    private void showDeletedAccountDialog(String deletionDate)
    {
        String message = getResources().getString(R.string.message_info_deleted_account_dialog);

        // With no date, the resource message is shown as is; otherwise the ISO 8601 date is
        // reformatted as a day and substituted into the message's format placeholder.
        if (deletionDate != null)
        {
            try
            {
                deletionDate = DateUtils2.formatDay(DateUtils2.parseIso8601(deletionDate));
            }
            catch (ParseException ignored)
            {
                // keep the unformatted date
            }

            message = String.format(message, deletionDate);
        }

        MessageDialog
                .newInstanceWithText(R.string.title_info_deleted_account_dialog, message)
                .show(getChildFragmentManager(), "InfoDialog");
    }

    private boolean openPrivacyPolicy(Preference preference)
    {
        Intent policy = new Intent(getActivity(), PolicyActivity.class);
        policy.setAction(Intent.ACTION_VIEW);
        policy.setData(Uri.parse("exampleapp://Datenschutz/data_protection.html"));
        // Started for a result so onActivityResult can scroll back to the usage-data category;
        // returning true marks the click as handled.
        startActivityForResult(policy, ACTIVITY_REQUEST_CODE_SHOW_POLICY);
        return true;
    }

    private boolean openEditAccount(Preference preference)
    {
        Intent accView = new Intent(getActivity(), SettingsActivity.class);
        accView.setAction("edit_account");
        // The result carries the account-deletion flag and date that onActivityResult reads.
        startActivityForResult(accView, ACTIVITY_REQUEST_CODE_EDIT_ACCOUNT);
        return true;
    }

    private boolean onIncognitoChanged(Preference preference, Object newValue)
    {
        // switching on needs confirmation; the dialog checks the switch itself
        if ((Boolean) newValue)
        {
            showIncognitoDialog();
            return false;
        }

        // Switching off is accepted at once and persisted, which triggers the SharedPreferences
        // listener.
        return true;
    }

    private boolean onTrackingChanged(Preference preference, Object newValue)
    {
        // The tracking checkbox's value is applied immediately and always accepted.
        applyTrackingConsent((Boolean) newValue);
        return true;
    }

    private boolean onCustomEndpointChanged(Preference preference, Object newValue)
    {
        // Any exception, including a failed cast, sends control to the catch, which rejects the
        // value so the stored endpoint is kept.
        try
        {
            // throws for malformed input
            URL url = new URL((String) newValue);
            // toURI adds the stricter URI syntax check that the URL constructor does not perform.
            url.toURI();
            if (getContext() != null)
            {
                // The endpoint goes to AppConfig before the preference stores the value; with no
                // context nothing is applied, but the value is still accepted.
                AppConfig.getInstance(getContext()).setCustomEndpoint((String) newValue, getContext());
                Toaster.makeText(getContext(), newValue + " is applying", 0)
                        .show();
            }
            return true;
        }
        catch (Exception e)
        {
            Toaster.makeText(getContext(), "ERROR: Invalid input",
                    0)
                    .show();
            return false;
        }
    }

    private boolean onRatingDebugChanged(Preference preference, Object newValue)
    {
        // The parsed sizes are discarded because parsing only validates the input; a rejected
        // value leaves the stored text unchanged.
        if (parseIntList((String) newValue) == null)
        {
            Toaster.makeText(getContext(), "ERROR: Invalid input",
                    0)
                    .show();
            return false;
        }
        else if (getContext() != null)
        {
            // A valid change resets the rating state; without a context the value is stored but no
            // reset happens.
            RatingConfig.resetRatingState(getContext());
            Toaster.makeText(getContext(), newValue + " is applying", 0)
                    .show();
        }
        return true;
    }

    private boolean confirmDeleteUsageData(Preference preference)
    {
        // Nothing is deleted on click; deleteUsageData runs only from the dialog's confirm button.
        ConfirmDialogFragment.newInstance(R.string.title_pref_delete_using_data,
                R.string.delete_user_usage_data_description, R.string.title_btn_ok,
                this::deleteUsageData)
                .show(getChildFragmentManager(), "deleteUsage");
        return true;
    }

    private void deleteUsageData()
    {
        if (getContext() != null)
        {
            // History is cleared locally first; then a RefreshLoader refresh is started and its
            // state is watched for the outcome.
            HistoryUtils.clearHistory(getContext());

            RefreshLoader refreshLoader = new RefreshLoader(getContext());
            refreshLoader.refresh();
            refreshLoader.getState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
            {
                private void showResult(ObservableBoolean state)
                {
                    // A true state reports success and false reports failure; this is reached only
                    // once the value is non-null.
                    if (state.getValue())
                    {
                        Toaster.makeText(getContext(), getString(R.string.success_delete_data),
                            0).show();
                    }
                    else
                    {
                        Toaster.makeText(getContext(), getString(R.string.failed_delete_data),
                            0).show();
                    }
                }
                @Override
                public void onPropertyChanged(Observable sender, int propertyId)
                {
                    final ObservableBoolean state = (ObservableBoolean) sender;
                    // wait until a result is present, then report it once
                    if (state != null && state.getValue() != null)
                    {
                        refreshLoader.getState().removeOnPropertyChangedCallback(this);
                        if (getActivity() != null)
                        {
                            // The toast is posted to the UI thread and is dropped if the fragment
                            // is no longer attached to an activity.
                            getActivity().runOnUiThread(() -> this.showResult(state));
                        }
                    }
                }
            });
        }
    }

    private boolean onSubtitleChanged(Preference preference, Object newValue)
    {
        // The informational dialog appears only when subtitles are turned on; turning them off is
        // accepted silently.
        if ((Boolean) newValue)
        {
            showActivateSubtitleDialog();
        }
        return true;
    }

    private void showActivateSubtitleDialog()
    {
        MessageDialog
                .newInstance(R.string.title_activate_dialog_subtitle,
                        R.string.activate_subtitle_dialog_message)
                .show(getChildFragmentManager(), "subtitle");
    }

    private static boolean onVideoQualityClick(Preference preference)
    {
        // Returning false leaves the click unconsumed; the handler only records the analytics
        // event.
        AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_CLICK_ON_VIDEO_QUALITY, null, null, null);
        return false;
    }

    private boolean onDownloadExpirationClick(Preference preference)
    {
        // Every click, whether turning the entry on or off, reschedules the jobs through JobSetup.
        JobSetup.scheduleJobs(getContext());
        return true;
    }

    private static int[] parseIntList(String str)
    {
        try
        {
            // Removes spaces and splits on commas, so "10, 20" gives [10, 20]. String.split drops
            // trailing empty strings, so input made only of commas yields an empty array and null.
            // An empty string yields one empty element that fails parseInt. Any element that is
            // not an int, as in "1,,2" or "a", also returns null through the catch.
            String newStr = str.replace(" ", "");
            String[] arr = newStr.split(",");
            if (arr.length == 0)
                return null;
            int[] list = new int[arr.length];
            for (int i = 0; i < arr.length; i++)
            {
                list[i] = Integer.parseInt(arr[i]);
            }
            return list;
        }
        catch (Exception ignored)
        {
            return null;
        }
    }

    private void scrollToIncognitoPreference()
    {
        // Scrolls only when onCreateView has just set the flag from the arguments.
        if (mScrollToIncognito)
        {
            scrollToUsingDataCategory();
        }
    }

    private void scrollToUsingDataCategory()
    {
        final Preference preference = findPreference(getString(R.string.pref_key_category_using_data));

        // Skipped when the category key is missing from the hierarchy.
        if (preference != null)
        {
            scrollToPreference(preference);
        }
    }

    /**
     * The default channel of the programme guide: one of the broadcast services the guide offers,
     * by id.
     */
    private void setupBroadcasters()
    {
        // The result of needsRefresh is not used; the list is built from whatever page the holder
        // currently contains, so an empty page leaves the list with no entries.
        BroadcastServiceRefresher services = ContentRepository.getBroadcastServiceRefresher(getContext());
        services.needsRefresh();
        Page<BroadcastService> page = services.getHolder().getData().getPage();
        // Names and ids are filled at the same index, so entry i shows names[i] and stores ids[i]
        // as the preference value.
        String[] names = new String[page.size()];
        String[] ids = new String[page.size()];
        for (int i = 0; i < page.size(); i++)
        {
            names[i] = page.getItem(i).getName();
            ids[i] = page.getItem(i).getId();
        }
        ListPreference broadcaster = findPreference(getString(R.string.pref_key_program_broadcaster));
        broadcaster.setEntries(names);
        broadcaster.setEntryValues(ids);
    }


}
