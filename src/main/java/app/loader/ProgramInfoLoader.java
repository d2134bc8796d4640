/*
 * Loads a schedule entry for one brand at a start time with an EpgQuery and keeps it in a
 * ClipPageModel. Each response fills the held model, is merged with stored clip details and sets
 * the source's expiry. The brand id and timestamp are kept for the getters; the query is built
 * once in the constructor.
 */
package app.loader;

import android.content.Context;

import app.boardquery.EpgQuery;
import de.br.mediathek.data.model.ClipDetailMerger;
import de.br.mediathek.data.model.ClipPageModel;
import storage.ClipDetailLookup;

public class ProgramInfoLoader extends PagedLoader<ClipPageModel, EpgQuery.Data> {

    private AbstractPagedDataSource<ClipPageModel, EpgQuery.Data> infoResource;
    private long timestamp;
    private String brandId;

    public ProgramInfoLoader(String brandId, long timestamp, Context context) {
        super(EpgQuery.newBuilder().setBsId(brandId).setAccessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany").setStartDate(timestamp).build(), context);
        initResource();
        this.timestamp = timestamp;
        this.brandId = brandId;
    }

    private void initResource() {
        infoResource = new ProgramInfoResource(new ClipPageModel());
    }

    @Override
    AbstractPagedDataSource<ClipPageModel, EpgQuery.Data> getSource() {
        return infoResource;
    }

    public String getBrandId() {
        return brandId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    private static class ProgramInfoResource extends AbstractPagedDataSource<ClipPageModel, EpgQuery.Data> {
        ProgramInfoResource(ClipPageModel model) {
            super(model);
        }

        @Override
        protected ClipPageModel mergeResponse(EpgQuery.Data response, ClipDetailLookup detailSource) {
            ClipPageModel result = ClipDetailMerger.mergeClipPageModel(ClipMapper.fillScheduleEntry(getData(), response), detailSource);
            // If the entry has a clip with program info, the data expires at that program's end
            // time; otherwise the expiry is computed from the list of clips.
            if (result.getClip() != null && result.getClip().getProgramInfo() != null) {
                setExpiry(result.getClip().getProgramInfo().getEndTime());
            } else {
                computeExpiry(result.getClips());
            }
            return result;
        }
    }
}
