/*
 * Applies like and dislike reactions to a clip at once and sends the matching mutation in the
 * background. like and dislike change the clip's flags and counts in the shared holder, mark it
 * loading and submit a ReactionRequest, after cancelling any pending one. When the mutation
 * answers, onSuccess replaces the flags and counts with the server's state, saves them in the
 * download store and passes them to ClipStateUpdater. On error the holder is marked failed and the
 * local changes stay.
 */
package app.loader;

import android.content.Context;

import app.graphql.mutation.DislikeMutation;
import app.graphql.mutation.LikeMutation;
import app.graphql.mutation.RemoveLikableMutation;
import de.br.mediathek.data.download.data.OfflineDownloadManager;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.IntPair;
import storage.ClipDetailLookup;
import task.BackgroundTask;
import util.StringUtils;

import java.util.concurrent.Future;

public class ClipReactionLoader extends FutureLoader {

    private final PagedDataHolder<? extends Clip> clipSource;
    private Future<ClipMapper.ReactionState> pendingTask;
    private ClipDetailLookup downloadStore;

    public ClipReactionLoader(final PagedDataHolder<? extends Clip> clipSource, Context context) {
        super(context);
        this.clipSource = clipSource;
        downloadStore = OfflineDownloadManager.getInstance(context);
    }

    /**
     * The dislike count is the end of the reaction pair. With clear the flag goes false and the
     * count drops by one only if the clip was disliked, so 5 becomes 4, or stays 5 if it was not;
     * without clear the flag is set and the count rises by one.
     */
    private void applyDislike(boolean clear) {
        Clip clip = clipSource.getData();
        final int undoDelta = clip.isDisliked() ? -1 : 0;
        clip.setDisliked(!clear);
        clip.getClipReaction().setEnd(clip.getClipReaction().getEnd() + (clear ? undoDelta : 1));
    }

    /**
     * Same rule for likes on the start of the pair: clearing a liked clip with 3 likes gives 2,
     * setting a like gives 4.
     */
    private void applyLike(boolean clear) {
        Clip clip = clipSource.getData();
        final int undoDelta = clip.isLiked() ? -1 : 0;
        clip.setLiked(!clear);
        clip.getClipReaction().setStart(clip.getClipReaction().getStart() + (clear ? undoDelta : 1));
    }

    @Override
    Future getTask() {
        return pendingTask;
    }

    /**
     * The argument goes to applyDislike as clear and to the request as undo, so true clears the
     * dislike and sends the remove mutation, while false sets the dislike, clears any like and
     * sends the dislike mutation.
     */
    public void dislike(boolean dislike) {
        cancel();
        applyDislike(dislike);
        if (!dislike) {
            applyLike(true);
        }
        clipSource.setLoading();
        // Action 1 selects the dislike mutation; the request uses the RequestExecutor returned by
        // getCache.
        pendingTask = submit(new ReactionRequest(clipSource, 1, dislike, getCache(), downloadStore));
    }

    /**
     * Mirrors dislike: true clears the like and sends the remove mutation, false sets the like,
     * clears any dislike and sends the like mutation.
     */
    public void like(boolean like) {
        cancel();
        applyLike(like);

        if (!like) {
            applyDislike(true);
        }
        clipSource.setLoading();
        pendingTask = submit(new ReactionRequest(clipSource, 0, like, getCache(), downloadStore));

    }

    private static class ReactionRequest extends BackgroundTask<ClipMapper.ReactionState> {
        private final PagedDataHolder clipSource;
        /**
         * 0 selects the like mutation and 1 the dislike mutation; a set undo flag takes precedence
         * over both.
         */
        private final int action;
        private final RequestExecutor executor;
        private final boolean undo;
        private final ClipDetailLookup downloadStore;

        ReactionRequest(PagedDataHolder clipSource, int action, boolean undo, RequestExecutor executor, ClipDetailLookup downloadStore) {
            this.clipSource = clipSource;
            this.action = action;
            this.executor = executor;
            this.undo = undo;
            this.downloadStore = downloadStore;
        }

        @Override
        public void onError(Exception e) {
            clipSource.setFailed(e);
        }

        @Override
        public void onSuccess(ClipMapper.ReactionState mutation) {
            // The server's flags and counts replace the local ones before the holder goes idle,
            // then the state is saved to the store and passed on under the clip id.
            Clip clip = (Clip) clipSource.getData();
            clip.setLiked(mutation.liked);
            clip.setDisliked(mutation.disliked);
            // The like count goes first in the pair.
            IntPair reaction = new IntPair(mutation.likeCount, mutation.dislikeCount);
            clip.setClipReaction(reaction);
            clipSource.setIdle();
            downloadStore.updateUserState(new ClipDetail(clip));
            ClipStateUpdater.getInstance().setReaction(((Clip) clipSource.getData()).getId(), mutation.liked, mutation.disliked, reaction);
        }

        @Override
        public ClipMapper.ReactionState doInBackground() {
            // If the clip has no id, no mutation is sent and this fresh ReactionState is what
            // onSuccess writes to the clip.
            ClipMapper.ReactionState result = new ClipMapper.ReactionState();
            String id = ((Clip) clipSource.getData()).getId();
            if (!StringUtils.isNullOrEmpty(id)) {
                if (undo) {
                    RemoveLikableMutation mutation = RemoveLikableMutation.builder().id(id).build();
                    result = ClipMapper.parseReactionOfSeries(executor.executeSync(mutation));
                } else if (action == 0) {
                    LikeMutation mutation = LikeMutation.builder().setId(id).build();
                    result = ClipMapper.parseReactionOfSection(executor.executeSync(mutation));
                } else if (action == 1) {
                    DislikeMutation mutation = DislikeMutation.builder().id(id).build();
                    result = ClipMapper.parseReactionOfClip(executor.executeSync(mutation));
                }
            }
            return result;
        }
    }
}
