package tracking;

import de.br.mediathek.data.model.Identifiable;

import java.util.List;

/**
 * Collects the ids of a recommended list for the recommendation tracking calls.
 */
public class RecommendationHelper {

    /**
     * The ids of the items in list order.
     */
    public static String[] toIdArray(List<? extends Identifiable> items) {
        String[] ids = new String[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = items.get(i).getId();
        }
        return ids;
    }

    public static String[] getIds(List<? extends Identifiable> items) {
        return toIdArray(items);
    }
}
