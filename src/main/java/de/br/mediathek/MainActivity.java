/*
 * Hosts four top-level tabs chosen from a bottom navigation bar. Each tab is a
 * DeferredLoadFragment that is found by its string tag or created on first use. Selecting a tab
 * sets the title, replaces the container fragment and adjusts toolbar elevation. currentTag
 * records the shown tab and is saved with the action bar title so a restored activity can reapply
 * them. onCreate may hand off to a legacy migration screen and return without a binding, which is
 * why several methods check binding first. Back goes to the start tab from other tabs, lets the
 * mine fragment handle it first, and finishes the activity from start.
 */
package de.br.mediathek;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import account.AccountManager;
import app.analytics2.AnalyticsEvent;
import app.banner.BannerRepository;
import app.databinding.ScaffoldBinding;
import app.rating.RatingConfig;
import app.rating.RatingKind;
import app.rating.RatingListener;
import repository.ContentRepository;
import de.br.mediathek.common.DeferredLoadFragment;
import de.br.mediathek.common.DownloadableActivity;
import de.br.mediathek.common.DownloadableFragment;
import de.br.mediathek.common.ParentFragmentListener;
import de.br.mediathek.epg.EpgFragment;
import de.br.mediathek.legacy.LegacyMigrationActivity;
import de.br.mediathek.mine.EditModeListener;
import de.br.mediathek.mine.MineTabsFragment;
import de.br.mediathek.rubrics.RubricsFragment;
import app.loader.BookmarkMigrator;
import startpage.StartFragment;
import tracking.AnalyticsTracker;

public class MainActivity extends DownloadableActivity
    implements ParentFragmentListener,
        EditModeListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener {

  /**
   * Passed to the rating dialog as gridSizes; that is its only use here.
   */
  public static final int[] PAGE_SIZES = new int[] {10, 25, 50};

  ScaffoldBinding binding;

  /**
   * The last support action mode that started. cancelPending finishes it on a tab change or a
   * launch action; the field is not cleared afterwards.
   */
  private ActionMode pendingAction;
  private String currentTag;
  /**
   * Created in onCreate on the main thread; elevation changes are posted through it.
   */
  private Handler handler;

  private void cancelPending() {
    if (pendingAction != null) {
      pendingAction.finish();
    }
  }

  /**
   * Supplies the label sent with the bottom-menu analytics event; an unknown id gives an empty
   * string.
   */
  private String titleForMenuItem(int itemId) {
    switch (itemId) {
      case R.id.start:
        return getString(R.string.mediathek_nav);
      case R.id.epg:
        return getString(R.string.epg_nav);
      case R.id.rubrics:
        return getString(R.string.rubrics_nav);
      case R.id.mine:
        return getString(R.string.mine_nav);
    }

    return "";
  }

  /**
   * Tags are passed to getSupportFragmentManager().findFragmentByTag and saved as EXTRA_KEY_TAG. Changing one breaks fragment lookup and
   * restored state.
   */
  private String tagForMenuItem(int itemId) {
    switch (itemId) {
      case R.id.start:
        return "start";
      case R.id.epg:
        return "epg";
      case R.id.rubrics:
        return "themenwelt";
      case R.id.mine:
        return "mine";
    }

    throw new IllegalStateException("No fragment for position " + itemId);
  }

  private void lowerToolbarElevation() {
    ViewCompat.setElevation(binding.appBar, 0);
  }

  private void raiseToolbarElevation() {
    ViewCompat.setElevation(
        binding.appBar, getResources().getDimension(R.dimen.toolbar_elevation));
  }

  private void pauseFragment(int itemId) {
    // Returns while there is no binding, as after a migration hand-off. Otherwise it calls
    // onResume on the tab's fragment when one exists; onResume calls this for the mine tab.
    if (binding == null) {
      return;
    }

    String tag = tagForMenuItem(itemId);
    DownloadableFragment f = (DeferredLoadFragment) getSupportFragmentManager().findFragmentByTag(tag);

    if (f != null) {
      f.onResume();
    }
  }

  private void selectTab(int itemId) {
    // Only the start tab gets the banner view model and a visible contentLayout container.
    setBottomBarVisible(itemId == R.id.start);
    showFragment(itemId, null);
  }

  private void showFragment(int itemId, Integer tabId) {
    // An existing fragment found by tag is reused and its deferred load runs; otherwise a new one
    // is created. Only MineTabsFragment receives tabId. Every call adds a back-stack entry.
    String tag = tagForMenuItem(itemId);
    currentTag = tag;
    DeferredLoadFragment fragment = (DeferredLoadFragment) getSupportFragmentManager().findFragmentByTag(tag);

    if (fragment == null) {
      switch (itemId) {
        case R.id.start:
          fragment = new StartFragment();
          break;
        case R.id.epg:
          fragment = new EpgFragment();
          break;
        case R.id.rubrics:
          fragment = new RubricsFragment();
          break;
        case R.id.mine:
          fragment = MineTabsFragment.newInstance(tabId);
          break;
        default:
          throw new IllegalStateException("No fragment for position " + itemId);
      }
    } else {
      if (tabId != null && fragment instanceof MineTabsFragment) {
        ((MineTabsFragment) fragment).selectTab(tabId);
      }

      fragment.loadDeferred();
    }

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      // The title comes from the fragment itself, not from titleForMenuItem.
      actionBar.setTitle(fragment.getTitleResId());
    }

    getSupportFragmentManager()
        .beginTransaction()
        .setCustomAnimations(R.anim.item_anim_activity_fade_in, R.anim.fade_out)
        .replace(R.id.container, fragment, tag)
        .addToBackStack(null)
        .commit();
    updateToolbarElevation(tagForMenuItem(itemId));
  }

  private void setBottomBarVisible(boolean visible) {
    // A new BannerRepository is made each time the start tab becomes visible.
    if (visible) {
      BannerRepository adFreeRepository = new BannerRepository(this);
      binding.setViewModel(adFreeRepository.getBanner());
    }

    binding.contentLayout.container.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void showRatingDialog() {
    // Called from every onResume. Below Lollipop there is no dialog; above it, whether the dialog
    // appears is up to RatingConfig.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      return;
    }

    int[] gridSizes = PAGE_SIZES;

    new RatingConfig.Builder()
        .setKind(RatingKind.THUMBS)
        .setTitle(getString(R.string.rating_dialog_title))
        .setThumbUpDescription(getString(R.string.rating_dialog_thumbup_alt))
        .setThumbDownDescription(getString(R.string.rating_dialog_thumbdown_alt))
        .setRatingPositiveButton(getString(R.string.rating_dialog_rating_positive_button))
        .setRatingNegativeButton(getString(R.string.rating_dialog_rating_negative_button))
        .setResponsePositiveButton(getString(R.string.rating_dialog_response_positive_button))
        .setResponseNegativeButton(getString(R.string.rating_dialog_response_negative_button))
        .setListener(
            new RatingListener() {
              @Override
              public void onPositiveButtonClicked(
                  RatingKind kind, boolean thumb, Float rating) {
                // Only the response step acts: a positive thumb opens the store and a negative one
                // sends feedback. Every other kind, and every negative button, does nothing.
                if (kind == RatingKind.RESPONSE) {
                  if (thumb) {
                    AppNavigator.openStore(MainActivity.this);
                  } else {
                    AppNavigator.sendFeedback(MainActivity.this);
                  }
                }
              }

              @Override
              public void onNegativeButtonClicked(RatingKind kind) {}
            })
        .setResponseEnabled(true)
        .setPositiveResponseTitle(getString(R.string.rating_dialog_positive_rating_response_title))
        .setNegativeResponseTitle(getString(R.string.rating_dialog_negative_rating_response_title))
        .show(this, gridSizes);
  }

  private void restoreFragmentTag() {
    updateToolbarElevation(currentTag);
  }

  private void updateToolbarElevation(final String tag) {
    if (binding == null) {
      return;
    }

    // Below Lollipop the footer's visibility stands in for elevation: it is hidden on the mine tab
    // and shown on other tabs while the elevation reads 0.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      if (tag.equals(tagForMenuItem(R.id.mine))) {
        binding.footer.setVisibility(View.INVISIBLE);
      } else if (ViewCompat.getElevation(binding.appBar) == 0) {
        binding.footer.setVisibility(View.VISIBLE);
      }

      return;
    }

    // Mine always lowers. Other tabs are raised only while ViewCompat.getElevation on the app bar reads 0.
    if (tag.equals(tagForMenuItem(R.id.mine))) {
      // Posted through the handler, so the change runs in a later turn of the main loop rather
      // than during the current call.
      handler.post(this::lowerToolbarElevation);
    } else if (ViewCompat.getElevation(binding.appBar) == 0) {
      handler.post(this::raiseToolbarElevation);
    }
  }

  @Override
  public void onNavigationItemReselected(MenuItem menuItem) {
    selectTab(menuItem.getItemId());
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem menuItem) {
    AnalyticsTracker.track(AnalyticsEvent.FIREBASE_SELECT_CONTENT, null, null, null);
    AnalyticsTracker.track(AnalyticsEvent.FIREBASE_CLICK_ON_MENU_BOTTOM, null, titleForMenuItem(menuItem.getItemId()), null);
    selectTab(menuItem.getItemId());
      cancelPending();
    return true;
  }

  @Override
  public void onBackPressed() {
    final BottomNavigationView navigation = binding.bottomNavigation;

    if (navigation.getSelectedItemId() == R.id.mine) {
      final String mineTag = tagForMenuItem(R.id.mine);
      MineTabsFragment f = (MineTabsFragment) getSupportFragmentManager().findFragmentByTag(mineTag);

      // The mine fragment gets the first chance to handle back. If it is absent or declines,
      // selecting start goes through onNavigationItemSelected.
      if (f == null || !f.handleBack()) {
        navigation.setSelectedItemId(R.id.start);
      }

      return;
    }

    if (navigation.getSelectedItemId() == R.id.start) {
      // On the start tab, back finishes the activity instead of popping the entries that
      // showFragment added.
      finish();
      return;
    }

    navigation.setSelectedItemId(R.id.start);
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // Set before super.onCreate so the theme applies to everything inflated afterwards.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
    handler = new Handler();

    // Starts the migration screen and finishes; binding stays null for the rest of this instance's
    // life.
    if (BookmarkMigrator.needsMigration(this)) {
      Intent activity = new Intent(this, LegacyMigrationActivity.class);
      startActivity(activity);
      finish();
      return;
    }

    binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
    inflateMiniController();
    binding.bottomNavigation.setItemIconTintList(null);
    binding.bottomNavigation.setOnNavigationItemReselectedListener(this);
    binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
    setSupportActionBar(binding.toolbar);

    // normal startup
    if (savedInstanceState == null) {
      // Selecting start fires onNavigationItemSelected, which shows the start fragment.
      binding.bottomNavigation.setSelectedItemId(R.id.start);
      currentTag = tagForMenuItem(R.id.start);
    }

    // restored state
    if (savedInstanceState != null) {
      if (getSupportActionBar() != null) {
        getSupportActionBar().setTitle(savedInstanceState.getCharSequence("FRAGMENT_SUPPORT_ACTION_BAR_TITLE"));
        currentTag = savedInstanceState.getString("EXTRA_KEY_TAG");
      }
    } else if (getIntent() != null  && "ACTION_OPEN_MY_DOWNLOADS".equals(getIntent().getAction())) {
      cancelPending();
      binding.bottomNavigation.setSelectedItemId(R.id.mine);
      currentTag = tagForMenuItem(R.id.mine);
      // Called again with tab 4, which reaches MineTabsFragment through newInstance or selectTab.
      showFragment(R.id.mine, 4);
    }else if( getIntent() != null && "ACTION_OPEN_RUBRICS".equals(getIntent().getAction())){
      cancelPending();
      binding.bottomNavigation.setSelectedItemId(R.id.rubrics);
      currentTag = tagForMenuItem(R.id.rubrics);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(R.menu.main_activity_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == R.id.settings) {
      AnalyticsTracker.track(AnalyticsEvent.FIREBASE_CLICK_ON_MENU_TOP, null, getString(R.string.title_menu_item_settings), null);
      AppNavigator.openSettings(this, null, binding.appBar);
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Runs each time the menu is prepared, including after onEditModeChanged invalidates it.
    AccountManager.getInstance(this).update();

    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  protected void onResume() {
    super.onResume();
    pauseFragment(R.id.mine);
    // Refreshes the repository on every resume, before the banner and rating dialog are handled.
    ContentRepository.refresh();

    // binding is null when onCreate handed over to the legacy migration
    if (binding != null) {
      setBottomBarVisible(binding.bottomNavigation.getSelectedItemId() == R.id.start);
    }

    showRatingDialog();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    if (getSupportActionBar() != null) {
      // The keys must match those read back in onCreate.
      outState.putCharSequence("FRAGMENT_SUPPORT_ACTION_BAR_TITLE", getSupportActionBar().getTitle());
    }

    outState.putString("EXTRA_KEY_TAG", currentTag);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Reapplies the toolbar elevation for currentTag whenever the activity becomes visible.
    restoreFragmentTag();
  }


  @Override
  public void onEditModeChanged() {
    invalidateOptionsMenu();
  }

  @Override
  public void onSupportActionModeStarted(ActionMode mode) {
    super.onSupportActionModeStarted(mode);
    // Kept so that cancelPending can finish this mode when the tab changes.
    pendingAction = mode;
  }

  @Override
  public void onFragmentReady(DeferredLoadFragment f) {
    // Expands the app bar with animation when a fragment is ready, provided the toolbar sits
    // directly inside an AppBarLayout.
    if (binding == null) {
      return;
    }

    if (binding.toolbar.getParent() instanceof AppBarLayout) {
      AppBarLayout params = (AppBarLayout) binding.toolbar.getParent();
      params.setExpanded(true, true);
    }
  }
}
