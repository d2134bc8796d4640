/*
 * Loads feature toggles with a FeatureToggleQuery through the inherited paged loader. The model is
 * an empty paging model that mergeResponse leaves unchanged. Callers read the toggle data through
 * ConfigResource.getConfig, which returns the FeatureData held by the base source.
 */
package app.loader;

import android.content.Context;

import app.boardquery.FeatureToggleQuery;
import de.br.mediathek.data.model.BasePagingModel;
import storage.ClipDetailLookup;

public class ConfigLoader extends PagedLoader<ConfigLoader.ConfigModel, FeatureToggleQuery.FeatureData> {

    /**
     * Non-static, so it can only be created through a ConfigLoader instance, as initResource does.
     */
    public class ConfigModel extends BasePagingModel {

    }

    private ConfigResource configResource;

    public ConfigLoader(Context context) {
        super(FeatureToggleQuery.newBuilder().build(), context);
        initResource();
    }

    private void initResource() {
        configResource = new ConfigResource(new ConfigModel());
    }

    @Override
    ConfigResource getSource() {
        return configResource;
    }

    public static class ConfigResource extends AbstractPagedDataSource<ConfigModel, FeatureToggleQuery.FeatureData> {
        ConfigResource(ConfigModel model) {
            super(model);
        }

        @Override
        protected ConfigModel mergeResponse(FeatureToggleQuery.FeatureData response, ClipDetailLookup detailSource) {
            // The model carries no fields, so the response is not copied into it.
            return getData();
        }

        public FeatureToggleQuery.FeatureData getConfig() {
            return getSource();
        }
    }
}
