/*
 * Serves a fixed list of three broadcast services built locally, with no background work.
 * needsRefresh reloads that list when nothing has been loaded and nothing is loading, or when the
 * holder reports failure. loadDefaults swaps in a fresh holder and stitches the services into it.
 */
package app.loader;

import android.content.Context;

import de.br.mediathek.data.model.BroadcastService;
import de.br.mediathek.data.model.BroadcastServiceList;
import de.br.mediathek.data.model.Page;

import java.util.ArrayList;

public class BroadcastServiceRefresher implements Refreshable<BroadcastServiceList>  {

    private PagedDataHolder<BroadcastServiceList> holder;

    public BroadcastServiceRefresher(Context ctx) {
        holder = new PagedDataHolder<>(new BroadcastServiceList());
    }

    /**
     * Returns false while data exists or a load runs, unless the holder failed; otherwise it loads
     * the defaults synchronously before returning true, so a true result already has data in
     * place.
     */
    @Override
    public boolean needsRefresh() {
        //noinspection RedundantIfStatement
        if ((getHolder().getLastUpdated() != -1 || getHolder().isLoading()) && !getHolder().isFailed()) {
            return false;
        }

        loadDefaults();
        return true;
    }

    public void loadDefaults() {

        // The new empty list is installed first, so repeated calls never stitch the services onto
        // a previous list.
        replaceHolder(new BroadcastServiceList(), System.currentTimeMillis());

        ArrayList<BroadcastService> services = new ArrayList<>();
        services.add(new BroadcastService("av:http://ard.de/ontologies/ard#BR_Fernsehen", "BR Fernsehen", "br-fernsehen","file:///android_asset/icons/BR_Fernsehen.png"));
        services.add(new BroadcastService("av:http://ard.de/ontologies/ard#ARD_alpha", "ARD-alpha", "ard-alpha", "file:///android_asset/icons/ARD_alpha.png"));
        services.add(new BroadcastService("av:http://ard.de/ontologies/ard#BRde", "Live im Web", "live-im-web", null));

        Page<BroadcastService> page = new Page<>(services, BroadcastService.class);
        holder.getData()
                .getPage()
                .stitch(page);

        holder.setIdle();
    }

    @Override
    public PagedDataHolder<BroadcastServiceList> getHolder() {
        return holder;
    }

    @Override
    public void cancel() {
        // nothing runs in the background here
    }

    /**
     * Code that kept the old holder from getHolder keeps seeing the old data.
     */
    public void replaceHolder(BroadcastServiceList data, long time) {
        holder = new PagedDataHolder<>(data, time);
        holder.setIdle();
    }
}
