/*
 * Loads a topic page of rubrics and appends more teaser items to it. The first load goes through
 * the inherited loader with a RubricsQuery. update reloads while the page is empty; once it has
 * items, is idle and has a title, it submits a ThemesQuery for the next cursor, using the title as
 * section id. PageRequest runs that query in the background and appends the result to the shared
 * PageResource, which maps both query kinds with its teaserMode flag.
 */
package app.loader;

import android.content.Context;

import app.boardquery.RubricsQuery;
import app.boardquery.ThemesQuery;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import de.br.mediathek.data.model.BasePagingModel;
import de.br.mediathek.data.model.TopicPage;
import storage.ClipDetailLookup;
import task.BackgroundTask;
import util.StringUtils;

import java.lang.ref.WeakReference;

public class ClipPageLoader extends PagedLoader<TopicPage, RubricsQuery.Data> {

    private AbstractPagedDataSource<TopicPage, RubricsQuery.Data> pageResource;

    public ClipPageLoader(TopicPage topicPage, Context context) {
        // The rubric query takes no variables, so it is built once here.
        super(RubricsQuery.newBuilder().build(), context);
        initResource(topicPage);
    }

    private void initResource(TopicPage topicPage) {
        // A null topic page is replaced by an empty one so update can read its items.
        pageResource = new PageResource(topicPage == null ? new TopicPage(): topicPage);
    }

    @Override
    protected Query<? extends Operation.Data, RubricsQuery.Data, ? extends Operation.Variables> createNextRequest() {
        return super.createNextRequest();
    }


    @Override
    public void update() {
        // An empty page means nothing is loaded yet, so the whole rubric query runs again.
        if (getSource().getData().getPage().isEmpty()) {
            super.reload();
        } else if (!pageResource.isLoading()
                && !StringUtils.isNullOrEmpty(pageResource.getData().getTitle())) {
            // Both a next-page flag and a cursor are needed; if either is missing update does
            // nothing.
            if (pageResource.getData().hasNextPage() && pageResource.getData().getNextPageCursor() != null) {
                ThemesQuery query = ThemesQuery.builder().setCursor(pageResource.getData().getNextPageCursor()).setThemesSectionId(pageResource.getData().getTitle()).build();
                // The cast holds because initResource always creates pageResource as a
                // PageResource.
                submit(new PageRequest((PageResource) pageResource, query, cache));
            }
        }
    }

    @Override
    AbstractPagedDataSource<TopicPage, RubricsQuery.Data> getSource() {
        return pageResource;
    }

    private static class PageRequest extends BackgroundTask<ThemesQuery.ThemesData> {
        private final PageResource source;
        /**
         * The executor is held weakly, so a queued request does not keep it alive. If it is gone,
         * doInBackground returns null and onSuccess only marks the source idle.
         */
        private final WeakReference<RequestExecutor> executorRef;
        private final ThemesQuery query;

        <T extends BasePagingModel> PageRequest(PageResource source, ThemesQuery query,
                                                RequestExecutor executor) {
            this.source = source;
            this.executorRef = new WeakReference<>(executor);
            this.query = query;
        }

        @Override
        public void onError(Exception e) {
            source.setFailed(e);
        }

        @Override
        public void onSuccess(ThemesQuery.ThemesData data) {
            if (data != null) {
                source.appendPage(data);
            }
            source.setIdle();
        }

        @Override
        public ThemesQuery.ThemesData doInBackground() {
            // Loading is set on the background thread before the query; onSuccess or onError ends
            // it.
            source.setLoading();
            RequestExecutor executor = executorRef.get();
            return executor != null ? executor.executeAsync(query) : null;
        }
    }


    private static class PageResource extends AbstractPagedDataSource<TopicPage, RubricsQuery.Data> {
        /**
         * Passed to every ClipMapper call, so rubric pages and appended theme pages are mapped the
         * same way.
         */
        boolean teaserMode;

        PageResource(TopicPage model) {
            super(model);
        }

        @Override
        protected TopicPage createPagingModel(RubricsQuery.Data response, ClipDetailLookup detailSource) {
            return ClipMapper.createTeaserPage(response, teaserMode);
        }

        /**
         * The mapper result is not returned, so the items are added to the model from getData,
         * unlike mergeResponse which returns the filled model.
         */
        void appendPage(ThemesQuery.ThemesData letter) {
            ClipMapper.appendRecommendedItems(getData(), letter, teaserMode);
        }

        @Override
        protected TopicPage mergeResponse(RubricsQuery.Data response, ClipDetailLookup detailSource) {
            return ClipMapper.fillTeaserPage(getData(), response, teaserMode);
        }
    }
}
