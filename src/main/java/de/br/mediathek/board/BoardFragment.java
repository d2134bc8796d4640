/*
 * Shows the board list. The fragment inflates the list layout, binds it to the host's
 * PagedDataHolder, and forwards pull-to-refresh, try-again and page requests to the host's
 * BoardView methods. The host listener is typed as BoardView through the class passed to the
 * superclass constructor.
 */
package de.br.mediathek.board;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.mediathek.R;

import de.br.mediathek.common.DownloadableFragment;
import de.br.mediathek.common.PagedRecyclerView;

import app.databinding.BoardBinding2;

public class BoardFragment extends DownloadableFragment<BoardView>
        implements PagedRecyclerView.PageRequestListener, SwipeRefreshLayout.OnRefreshListener {

    public BoardFragment() {
        super(BoardView.class);
    }

    public static BoardFragment newInstance() {
        // The arguments bundle is empty; all board data comes from the host.
        BoardFragment fragment = new BoardFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onPageRequested(RecyclerView view) {
        // Page and refresh requests are dropped while no host listener is attached.
        if (getHostListener() != null) {
            getHostListener().loadNextPage();
        }
    }

    @Override
    public void onRefresh() {
        if (getHostListener() != null) {
            getHostListener().reload();
        }
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        BoardBinding2 binding = DataBindingUtil.inflate(
                inflater, R.layout.board_detail_fragment, container, false);
        if (binding != null) {
            binding.refreshLayout.setOnRefreshListener(this);
            binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
            binding.boardList.setOnPageRequestListener(this);
            // Try-again on the list runs the same reload path as a swipe refresh.
            binding.boardList.setTryAgainListener(this::onRefresh);
            // getHostListener is not null-checked here, so the fragment must be attached to a
            // BoardView host when its view is created.
            binding.setBoard(getHostListener().getBoard());
            // The entry animation runs unless the user has turned animations off; the preference
            // defaults to on.
            if (PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getBoolean(getResources().getString(R.string.pref_key_enable_animations),
                            true)) {
                // Rows start one full screen height below their place and slide up into it; on a
                // 1920-pixel-tall display they start 1920 pixels lower.
                Animation _inAnimation =
                        new TranslateAnimation(0, 0,
                                getResources().getDisplayMetrics().heightPixels, 0);
                _inAnimation.setDuration(1000);
                _inAnimation
                        .setInterpolator(new DecelerateInterpolator(1.0f));
                // A delay of 0.0f starts every row's animation at the same moment, so the list
                // moves as one block over 1000 ms, slowing toward the end.
                binding.boardList
                        .setLayoutAnimation(new LayoutAnimationController(_inAnimation, 0.0f));
            }
        }
        return binding != null ? binding.getRoot() : null;
    }
}
