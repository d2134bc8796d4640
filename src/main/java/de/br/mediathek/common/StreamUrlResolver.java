/*
 * Turns a page url into the value passed to a callback. Video urls are loaded through a
 * ProgramItemLoader and answered with the loaded item's slug and id; other urls are passed back
 * unchanged at once.
 */
package de.br.mediathek.common;

import android.content.Context;

import androidx.databinding.Observable;

import tracking.UrlUtils;

import app.loader.PagedDataHolder;
import app.loader.ProgramItemLoader;

import de.br.mediathek.data.model.SluggedItem;

/**
 * Convenience class, that helps with resolving urls to video streams.
 */
public class StreamUrlResolver {

    public interface UrlResolveCallback {
        void onResolved(String url);
    }

    /**
     * Kept so getStream and retry can reach the latest load; each video resolve replaces it.
     */
    ProgramItemLoader resolverTask;

    public PagedDataHolder getStream() {
        return this.resolverTask == null ? null : this.resolverTask.getHolder();
    }

    public void retry() {

        if (this.resolverTask != null) {
            this.resolverTask.reload();
        }
    }

    public void resolve(String url, Context context, UrlResolveCallback resultCallback) {

        if (UrlUtils.isVideoUrl(url)) {
            this.resolverTask = new ProgramItemLoader(UrlUtils.extractPageSlug(url), context);

            this.resolverTask.reload();

            this.resolverTask.getHolder().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {

                    if (((PagedDataHolder) observable).isIdle()) {
                        // Removed at the first idle state, so the callback fires once for each
                        // resolve.
                        observable.removeOnPropertyChangedCallback(this);

                        SluggedItem result = (SluggedItem) resolverTask.getHolder().getData();
                        resultCallback.onResolved(result.getSlugAndId());
                    }
                }
            });
        }
        else {
            // Urls that are not video urls are answered synchronously, before resolve returns.
            resultCallback.onResolved(url);
        }
    }

}
