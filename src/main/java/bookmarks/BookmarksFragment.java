/*
 * Shows the bookmarked clips and lets the user pull to reload, page through the list and delete a
 * selection in edit mode. onCreate builds the loader and the OfflineDownloader and starts the
 * first reload; onCreateView then binds the loader's holder to the layout, and onAttach and
 * onDetach rebind or clear it. Reload and page requests are dropped while the list is in edit mode
 * or the holder is loading. Broadcasts that arrive while the fragment is resumed trigger a reload.
 * A delete turns the refresh spinner on; the listener then either resets edit mode and the
 * spinner, or tells the hosting activity that edit mode changed.
 */
package bookmarks;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ClipListBinding;
import app.ui.menu.InteractionMenuHelper;
import br.mediathek.R;
import repository.ContentRepository;
import de.br.mediathek.AppNavigator;
import de.br.mediathek.common.IncognitoPreferences;
import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.mine.EditModeListener;
import de.br.mediathek.mine.EditableFragment;
import de.br.mediathek.mine.EditableView;
import app.loader.ClipListLoader3;
import app.loader.OfflineDownloader;
import toast.Toaster;

import java.util.List;

public class BookmarksFragment extends EditableFragment
    implements SwipeRefreshLayout.OnRefreshListener, PagedRecyclerView.PageRequestListener {
  /**
   * Its holder (getHolder()) carries the ClipList data and the loading flag. It is assigned in
   * onCreate, and the null checks elsewhere cover calls that come before that.
   */
  private ClipListLoader3 presenter;
  /**
   * Removes downloads by clip id in onDeleteSelected, which replaces its listener before every
   * removal.
   */
  private OfflineDownloader editor;
  private BroadcastReceiver bookmarkReceiver;
  /**
   * Null until onCreateView inflates the layout, so every method that touches views checks it
   * first.
   */
  ClipListBinding binding;

  /**
   * Click handler for the footer button, set in onCreateView; it opens settings with no extra
   * arguments.
   */
  private void openSettings(View v) {
    AppNavigator.openSettings(getContext(), null, null);
  }

  /**
   * Returns quietly before the view exists or when getContext() is null. The incognito flag follows the
   * incognito preference.
   */
  private void bindState() {
    if (getContext() == null || binding == null) {
      return;
    }

    binding.setIncognito(IncognitoPreferences.isIncognito(getContext()));
  }

  @Override
  public void resetTab() {
    bindState();
    if (presenter != null) {
      presenter.update();
    }
  }

  @Override
  protected EditableView getEditableView() {
    return binding != null ? binding.recyclerView : null;
  }

  @Override
  public void onPageRequested(RecyclerView view) {
    if (getEditableView() == null || getEditableView().isEditable()) {
      return;
    }

    if (presenter == null || presenter.getHolder().isLoading()) {
      return;
    }

    presenter.update();
  }

  @Override
  protected boolean isEditing() {
    return presenter == null || ((ClipList) presenter.getHolder().getData()).getPage().isEmpty();
  }

  @Override
  protected void onDeleteSelected() {
    if (binding == null || presenter == null || editor == null) {
      return;
    }

    List<Clip> selected = binding.recyclerView.getSelectedItems();

    // A null or empty selection only shows a toast: the spinner is not started and the editor is
    // not called.
    if (selected == null || selected.isEmpty()) {
      Toaster.makeText(getContext(), getString(R.string.message_nothing_is_selected), Toast.LENGTH_SHORT).show();
      return;
    }

    // Turned off again by onError below or by onEditModeEnded.
    binding.refreshLayout.setRefreshing(true);

    editor.setListener(
        new OfflineDownloader.Listener() {

          private void showError(Exception e) {
            Toaster.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
          }

          @Override
          public void onError(final Exception e) {
            // Only the toast is posted to the main looper. Edit mode and spinner are reset even
            // when getContext() is null.
            if (getContext() != null) {
              new Handler(Looper.getMainLooper()).post(() -> showError(e));
            }

            binding.recyclerView.setEditorMode(false);
            binding.refreshLayout.setRefreshing(false);
          }

          @Override
          public void onDone(boolean empty) {
            if (getActivity() == null) {
              return;
            }

            // The requireActivity() result must implement EditModeListener, or the cast below throws
            // ClassCastException.
            if (requireActivity() == null) {
              return;
            }

            ((EditModeListener) requireActivity()).onEditModeChanged();
          }
        });

    // Ids are copied in selection order into an array of the same size; three selected clips fill
    // ids[0] to ids[2].
    int n = selected.size();
    String[] ids = new String[n];
    for (int i = 0; i < n; i++) {
      ids[i] = selected.get(i).getId();
    }

    editor.removeDownloads(ids);
  }

  @Override
  protected void onEditModeEnded() {
    if (binding != null) {
      binding.swipeLayout.setEnabled(true);
      binding.refreshLayout.setRefreshing(false);
      binding.refreshLayout.setEnabled(false);
    }
  }

  @Override
  protected void onEditModeStarted() {
    if (binding != null) {
      binding.swipeLayout.setRefreshing(false);
      binding.swipeLayout.setEnabled(false);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (binding != null && presenter != null) {
      binding.setClipList(presenter.getHolder());
    }
  }

  @Override
  public void onRefresh() {
    bindState();

    if (getEditableView() == null || getEditableView().isEditable()) {
      return;
    }

    if (presenter == null || presenter.getHolder().isLoading()) {
      return;
    }

    presenter.reload();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Editor and presenter are created here so onCreateView can bind presenter.getHolder() without a null
    // check.
    editor = new OfflineDownloader(getContext());
    presenter = ContentRepository.getBookmarksLoader(getContext());
    // The first load starts before any view exists; the holder keeps the result until onCreateView
    // binds it.
    presenter.reload();
    // The receiver only reruns onRefresh. It is registered in onResume and unregistered in onPause.
    bookmarkReceiver =
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            onRefresh();
          }
        };
    bindState(presenter.getHolder());
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager adds the returned root itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.my_bookmarks_fragment, container, false);

    binding.setClipList(presenter.getHolder());

    // the "#" in the message is replaced by the bookmark icon
    String messageImg = getString(R.string.message_empty_bookmarks_message);
    // The string resource must contain '#'. If it does not, indexOf returns -1 and setSpan gets
    // the range -1 to 0; for "Tap # here" the span covers index 4 to 5.
    int index = messageImg.indexOf("#");
    SpannableString ss = new SpannableString(messageImg);
    Drawable d = getResources().getDrawable(R.drawable.ic_bookmark_24dp);
    // ImageSpan needs bounds to draw; here they are the icon's intrinsic size.
    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    ss.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    binding.header.label.setText(ss);
    binding.swipeLayout.setOnRefreshListener(this);
    binding.recyclerView.setOnPageRequestListener(this);
    binding.recyclerView.setTryAgainListener(this::onRefresh);
    // Puts the fresh view into the non-edit state: swipe enabled, delete spinner off and disabled.
    onEditModeEnded();
    bindState();
    binding.footer.button.setOnClickListener(BookmarksFragment.this::openSettings);
    return binding.getRoot();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (binding != null) {
      binding.setClipList(null);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pairs with the registration in onResume, so broadcasts only reach the fragment while it is
    // resumed.
    InteractionMenuHelper.unregisterReceiver(bookmarkReceiver, getContext());
  }

  @Override
  public void onResume() {
    super.onResume();
    InteractionMenuHelper.registerReceiver(bookmarkReceiver, getContext());
  }
}
