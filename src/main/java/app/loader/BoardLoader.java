/*
 * Loads a Board page by page through BoardQuery requests. The constructor sends the first query
 * for the uri reduced to a relative path, with limits read from integer resources, the current
 * time and a fixed geo-zone filter. createNextRequest repeats those settings and adds the cursor
 * of the held board. BoardSource either maps a response into a new Board or fills the held board
 * with it. It merges clip details from the lookup store in both cases and, when filling, sets an
 * expiry from the live clips.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import app.boardquery.BoardQuery;
import app.config.ResourceIds;
import storage.ClipDetailLookup;

import de.br.mediathek.data.model.Board;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetailMerger;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.data.model.Section;

public class BoardLoader extends PagedLoader<Board, BoardQuery.Data> {

    private AbstractPagedDataSource<Board, BoardQuery.Data> boardSource;
    /**
     * pageSize holds the firstResId value used as the query limit and pageNumber the secondResId
     * value used as sectionContentsLimit, so follow-up requests reuse the first request's limits.
     */
    private final int pageSize, pageNumber;
    private String uri;

    private static class BoardSource extends AbstractPagedDataSource<Board, BoardQuery.Data> {
        /**
         * Written only in the constructor, so every mapping call here passes false to ClipMapper.
         */
        private boolean useCache;

        BoardSource(Board board) {
            super(board);
            useCache = false;
        }

        @Override
        protected Board createPagingModel(BoardQuery.Data data, ClipDetailLookup fetchStore) {
            Board board = ClipMapper.createBoard(data, useCache);
            ClipDetailMerger.mergeBoard(board, fetchStore);

            return board;
        }

        @Override
        protected Board mergeResponse(BoardQuery.Data data, ClipDetailLookup fetchStore) {
            Board board = ClipMapper.fillBoard(getData(), data, useCache);
            ClipDetailMerger.mergeBoard(board, fetchStore);

            // the board expires at the earliest time found among the live clips
            long expiry = -1;
            // Only clips flagged current-live that have program info count, and -1 stays when none
            // qualify; for live clips ending at 900 and 700, expiry goes to 900 and then to
            // min(900, 700) = 700.
            for (Section s : board.getPage()) {
                for (ContentItem ci : s.getContents()) {
                    if (ci.isCurrentLive() && ci instanceof Clip) {
                        Clip clip = (Clip) ci;
                        if (clip.getProgramInfo() != null) {
                            final long airtime = clip.getProgramInfo().getEndTime();
                            // -1 marks that no value is set yet, so the first end time is taken as
                            // is; Math.min against -1 would keep -1.
                            if (expiry == -1) {
                                expiry = airtime;
                            } else {
                                expiry = Math.min(expiry, airtime);
                            }
                        }

                    }
                }
            }

            setExpiry(expiry);

            return board;
        }
    }

    /**
     * Reduces an http string to its path, keeping the input if parsing throws or yields no path,
     * then cuts everything up to and including the last "mediathek". A path /mediathek/board/x
     * gives i = 1, pos = 10 and the result /board/x; a match at index 0, or one that ends the
     * string, leaves the path unchanged.
     */
    private static  String toRelativePath(String uri) {
        String path = uri;
        if (path.contains("http")) {
            try {
                Uri parsed = Uri.parse(uri);
                path = parsed.getPath();
                if (path == null) {
                    path = uri;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        final int i = path.lastIndexOf("mediathek");
        int pos = i <= 0 ? 0 : i + "mediathek".length();
        if (pos < path.length()) {
            path = path.substring(pos);
        }
        return path;
    }

    /**
     * A null board becomes an empty Board carrying the relative uri, so this must run after the
     * uri field is set.
     */
    private void initSource(Board board) {
        if (board == null) {
            board = new Board();
            board.setUri(uri);
        }

        boardSource = new BoardSource(board);
    }

    public BoardLoader(String uri, Board board, Context ctx) {
        super(
                BoardQuery.builder()
                        .uri(toRelativePath(uri))
                        .limit(ctx.getResources().getInteger(ResourceIds.firstResId))
                        .sectionContentsLimit(ctx.getResources().getInteger(ResourceIds.secondResId))
                        .now(System.currentTimeMillis())
                        .accessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
                        .build(), ctx);
        // Computed again because the super call above cannot read instance fields.
        this.uri = toRelativePath(uri);
        initSource(board);

        pageNumber = ctx.getResources().getInteger(ResourceIds.secondResId);
        pageSize = ctx.getResources().getInteger(ResourceIds.firstResId);
    }

    public BoardLoader(String uri, final Context ctx) {
        this(uri, null, ctx);
    }

    @Override
    AbstractPagedDataSource<Board, BoardQuery.Data> getSource() {
        return boardSource;
    }

    /**
     * Each follow-up request gets a fresh timestamp and continues from the next-page cursor of the
     * data currently in the holder.
     */
    @Override
    protected BoardQuery createNextRequest() {
        return BoardQuery.builder()
                .accessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
                .uri(uri)
                .limit(pageSize)
                .sectionContentsLimit(pageNumber)
                .now(System.currentTimeMillis())
                .cursor(getHolder().getData().getNextPageCursor())
                .build();
    }
}
