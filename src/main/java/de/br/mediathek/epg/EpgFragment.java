/*
 * Program-guide screen that keeps a selected broadcast service and a selected time. It loads the
 * program for that service and day through a ProgramInfoLoader from ContentRepository and hands
 * the loader holders, service and date to the binding and the list. onCreate gets the service
 * loader and picks the service from preferences or saved state, and onCreateView then binds the
 * view and wires up the filter clicks. Filter taps open bottom-sheet menus found by tag. Their
 * selections pass through onDateMenuSelected or onPublisherMenuSelected, which track an analytics
 * event and forward to the listeners that reload. After re-creation, the restore methods reattach
 * listeners to menus still present in the fragment manager.
 */
package de.br.mediathek.epg;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.analytics2.AnalyticsEvent;
import app.analytics2.MineTab;
import br.mediathek.R;
import app.databinding.EpgBinding;
import app.loader.BroadcastServiceRefresher;
import app.loader.ProgramInfoLoader;

import de.br.mediathek.common.DeferredLoadFragment;
import de.br.mediathek.data.model.BroadcastService;
import de.br.mediathek.data.model.BroadcastServiceList;
import de.br.mediathek.data.model.ClipPageModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import repository.ContentRepository;

import tracking.AnalyticsTracker;

public class EpgFragment extends DeferredLoadFragment implements SwipeRefreshLayout.OnRefreshListener {
    private EpgBinding binding;
    private ProgramInfoLoader epgLoader;
    private BroadcastServiceRefresher serviceLoader;
    private BroadcastService selectedService;
    /**
     * Milliseconds of the chosen day. loadEpg treats 0 or less as the current time.
     */
    private long selectedTime;
    /**
     * Set in onCreateView. While null, publisher menu selections only dismiss the menu.
     */
    private AdapterView.OnItemClickListener publisherItemClickListener;
    private OnDateSelectedListener dateSelectedListener;

    @Override
    public int getTitleResId() {
        return R.string.epg_title;
    }

    /**
     * Forces a reload for the given time, then pushes the program holder, service and 06:00 day
     * into the binding and list. Both list setters rebind every row.
     */
    private void loadEpgForTime(long time) {
        /* set selected adapter date, publisher and link them with vm */
        Calendar cal = loadEpg(time, true);
        binding.setPrograms(epgLoader.getHolder());
        binding.epgList.setSelectedPublisher(selectedService);
        binding.epgList.setSelectedDate(cal);
        binding.epgList.setTryAgainListener(this::onRefresh);
        if (getHostListener() != null) {
            getHostListener().onFragmentReady(this);
        }
    }

    /**
     * Passes selectedTime under the key DateInteractionMenu reads. show commits a fragment
     * transaction that runs later, so the listener set right after is in place when the menu
     * builds its view.
     */
    private void showDateMenu() {
        Bundle args = new Bundle();
        args.putLong("de.br.mediathek.widget.menu.SELECTED_DATE", selectedTime);

        DateInteractionMenu menu = new DateInteractionMenu();
        menu.setArguments(args);
        if (getParentFragmentManager() != null) {
            menu.show(getParentFragmentManager(), "DateInteractionMenu");
        }
        attachDateMenuListener(menu);
    }

    private void showPublisherMenu() {
        Bundle args = new Bundle();
        // The page items are copied into an ArrayList because putParcelableArrayList needs one.
        // Their order is the same order onPublisherSelected indexes into.
        args.putParcelableArrayList("de.br.mediathek.widget.menu.PUBLISHER_LIST", new ArrayList<>(((BroadcastServiceList) serviceLoader.getHolder().getData()).getPage().getItems()));
        // The menu checks the row whose name equals this value, so selection is matched by name,
        // not by id.
        args.putString("de.br.mediathek.widget.menu.SELECTED_PUBLISHER", selectedService.getName());

        PublisherInteractionMenu menu = new PublisherInteractionMenu();
        menu.setArguments(args);
        if (getParentFragmentManager() != null) {
            menu.show(getParentFragmentManager(), "PublisherInteractionMenu");
        }
        attachPublisherMenuListener(menu);
    }

    /* pick broadcast service from id
     * can be null */
    private void selectBroadcastService(String broadcastServiceId) {
        boolean overrideSelectedProgram = false;

        if (selectedService != null) {
            if (!selectedService.getId().equals(broadcastServiceId)) {
                overrideSelectedProgram = true;
            }
        }

        if (selectedService == null || overrideSelectedProgram) {
            /* select first by default, see if we have wanted program */
            if (broadcastServiceId != null) {
                for (BroadcastService s : ((BroadcastServiceList) serviceLoader.getHolder().getData()).getPage()) {
                    // The loop does not stop at a match, so with duplicate ids the last one wins.
                    if (broadcastServiceId.equals(s.getId())) {
                        selectedService = s;
                    }
                }
            }

            if (selectedService == null) {
                /* select first item by default if nothing was found */
                selectedService = ((BroadcastServiceList) serviceLoader.getHolder().getData()).getPage().getItem(0);
            }
        }

        /* reset filter dates to now */
        loadEpg(System.currentTimeMillis(), overrideSelectedProgram);
    }

    /**
     * Stores the time, pins it to 06:00 of that day (or of today when it is 0 or less), and gets
     * the loader for the service id and that start. For example, 14:30 on a given day becomes
     * 06:00 the same day. forceReload chooses an unconditional reload over needsRefresh. Needs
     * selectedService to be non-null.
     */
    private Calendar loadEpg(long dateMillis, boolean forceReload) {
        selectedTime = dateMillis;

        /* program for date*.6:00 - +1.5.00 */
        Calendar cal = GregorianCalendar.getInstance();
        if (dateMillis > 0) {
            cal.setTimeInMillis(dateMillis);
        }
        cal.set(Calendar.HOUR_OF_DAY, 6);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        /* refresh if needed */
        epgLoader = ContentRepository.getProgramInfoLoader(selectedService.getId(), cal.getTimeInMillis(), getContext());

        if (forceReload) {
            epgLoader.reload();
        } else {
            epgLoader.needsRefresh();
        }

        return cal;
    }

    /**
     * True only when a loader, a stage clip and its program info all exist and the program's end
     * time is still after now.
     */
    private boolean hasFutureProgram() {
        return epgLoader != null &&
                ((ClipPageModel) epgLoader.getHolder().getData()).getClip() != null &&
                /* no epg date is set, show reload */
                ((ClipPageModel) epgLoader.getHolder().getData()).getClip().getProgramInfo() != null &&
                ((ClipPageModel) epgLoader.getHolder().getData()).getClip().getProgramInfo().getEndTime() > System.currentTimeMillis();
        /* last published program is expired, should reload */
    }

    /* user has selected publisher */
    private void onPublisherSelected(AdapterView pa, View v, int pos, long id) {
        // pos indexes the same page items the menu lists, in the same order, so row n maps to
        // service n.
        selectedService = ((BroadcastServiceList) serviceLoader.getHolder().getData()).getPage().getItem(pos);
        loadEpgForTime(selectedTime);
        epgLoader.reload();
    }

    /* user has selected date */
    private void onDateSelected(MaterialCalendarView v, CalendarDay date, boolean ig) {
        // loadEpg pins the picked day to 06:00 before loading.
        loadEpgForTime(date.getDate().getTime());
        epgLoader.reload();
    }

    /* user has opened publisher menu */
    private void onPublisherFilterClick(View view) {
        // Opens the menu only when none with this tag is already showing, so repeated taps do not
        // stack sheets.
        PublisherInteractionMenu menu = getParentFragmentManager() != null ? (PublisherInteractionMenu) getParentFragmentManager().findFragmentByTag("PublisherInteractionMenu") : null;
        if (menu == null) {
            showPublisherMenu();
        }
    }

    /* user has opened date menu */
    private void onDateFilterClick(View view) {
        DateInteractionMenu menu = getParentFragmentManager() != null ? (DateInteractionMenu) getParentFragmentManager().findFragmentByTag("DateInteractionMenu") : null;
        if (menu == null) {
            showDateMenu();
        }
    }

    /* date filter menu selected */
    private void onDateMenuSelected(DateInteractionMenu menu, MaterialCalendarView v, CalendarDay date, boolean ig) {
        // Dismisses the sheet first, so it closes even when no forwarding listener is set yet.
        menu.dismiss();

        // Tracking happens only once onCreateView has set the forwarding
        // listener.
        if (dateSelectedListener != null) {
            AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_CLICK_ON_EPG_DATE, null, date.getDate().toString(), null);
            dateSelectedListener.onDateSelected(v, date, ig);
        }
    }

    /* program filter menu selected */
    private void onPublisherMenuSelected(PublisherInteractionMenu menu, AdapterView pa, View view, int index, long row) {
        menu.dismiss();

        if (publisherItemClickListener != null) {
            AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_CLICK_ON_EPG_PUBLISHER, null, null, null);
            publisherItemClickListener.onItemClick(pa, view, index, row);
        }
    }

    @Override
    public void loadDeferred() {
        super.loadDeferred();
        if (isVisible() && binding != null) {
            // Returns the list to the stage row when the screen is shown again.
            binding.epgList.scrollToPosition(0);
        }
    }

    /* we need to be able to restore the filter menu listeners */
    private void restoreDateMenu() {
        // A menu that survived re-creation has lost the listener this fragment set. This finds it
        // by tag and attaches the listener again.
        DateInteractionMenu d = null;
        if (getParentFragmentManager() != null) {
            d = (DateInteractionMenu) getParentFragmentManager().findFragmentByTag("DateInteractionMenu");
        }

        if (d != null) {
            attachDateMenuListener(d);
        }
    }

    /* we need to be able to restore the filter menu listeners */
    private void restorePublisherMenu() {
        PublisherInteractionMenu d = null;
        if (getParentFragmentManager() != null) {
            d = (PublisherInteractionMenu) getParentFragmentManager().findFragmentByTag("PublisherInteractionMenu");
        }

        if (d != null) {
            attachPublisherMenuListener(d);
        }
    }

    private void attachDateMenuListener(DateInteractionMenu menu) {
        // attach our own listener to the menu
        menu.setDateChangedListener((widget, date, selected) -> onDateMenuSelected(menu, widget, date, selected));
    }

    private void attachPublisherMenuListener(PublisherInteractionMenu menu) {
        /* attach our own listener to the menu */
        menu.setItemClickListener((adapterView, view, position, rowId) -> onPublisherMenuSelected(menu, adapterView, view, position, rowId));
    }
    /*
     * lifecycle
     * */

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rebinds the holders when the binding has outlived an earlier detach that cleared them.
        if (binding != null && epgLoader != null) {
            binding.setPrograms(epgLoader.getHolder());
        }
        if (binding != null && serviceLoader != null) {
            binding.setChannels(serviceLoader.getHolder());
        }
    }

    /**
     * pull to refresh
     */
    @Override
    public void onRefresh() {
        // Needs both loaders. onCreate creates serviceLoader, and epgLoader is set through loadEpg.
        epgLoader.reload();
        // Reloads the service list as well, so the filter menu gets fresh services.
        serviceLoader.loadDefaults();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceLoader = ContentRepository.getBroadcastServiceRefresher(getContext());
        // Refreshes only if needed. selectBroadcastService below reads this loader's data right
        // away.
        serviceLoader.needsRefresh();

        if (savedInstanceState == null) {
            SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getContext());
            // Null when no broadcaster was stored. selectBroadcastService then falls back to the
            // first service.
            String bc = p != null ? p.getString(getString(R.string.pref_key_program_broadcaster), null) : null;
            selectBroadcastService(bc);
        } else {
            /* savedInstance state - model data needs to be restored here */
            selectedService = savedInstanceState.getParcelable("KEY_SELECTED_BROADCAST");
            selectedTime = savedInstanceState.getLong("KEY_SELECTED_TIME");
            loadEpg(selectedTime, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.epg_fragment, container, false);
        // Needs the inflated binding, and a selectedService set in onCreate.
        loadEpgForTime(selectedTime);
        publisherItemClickListener = (a, v, p, d) -> onPublisherSelected(a, v, p, d);
        dateSelectedListener = (v, date, ig) -> onDateSelected(v, date, ig);

        /* reconnect listeners of open filter menus */
        restorePublisherMenu();
        restoreDateMenu();

        binding.setChannels(serviceLoader.getHolder());
        binding.refreshLayout.setOnRefreshListener(this);
        binding.epgList.setFilterPublisherLayoutClickListener(view -> onPublisherFilterClick(view));
        binding.epgList.setFilterDateLayoutClickListener(view -> onDateFilterClick(view));

        // Reports the screen with the selected service's slug.
        AnalyticsTracker.trackScreen(MineTab.EPG, null, selectedService.getSlug(), null);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (binding != null) {
            // Drops the holders from the binding while detached. onAttach sets them again.
            binding.setPrograms(null);
            binding.setChannels(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /* refresh when there is no clip or the program has expired */
        if (epgLoader != null && ((ClipPageModel) epgLoader.getHolder().getData()).getClip() == null ||
                !hasFutureProgram()) {
            onRefresh();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Read back in onCreate on re-creation.
        out.putLong("KEY_SELECTED_TIME", selectedTime);
        out.putParcelable("KEY_SELECTED_BROADCAST", selectedService);
    }
}
