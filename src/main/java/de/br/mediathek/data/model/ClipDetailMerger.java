/*
 * Swaps or enriches clips inside paged models with ClipDetail objects looked up by id. Boards pass
 * each section through mergeSection, which runs mergeContents, and clip lists go through
 * mergeClipDetails. The other two methods either patch a single field in place or wrap details as
 * ClipItem. A null lookup leaves content untouched, though mergeClipList still builds a new
 * ClipList and mergeBoard still writes each section back.
 */
package de.br.mediathek.data.model;

import storage.ClipDetailLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to merge clip details from a lookup into model objects.
 *
 */
public class ClipDetailMerger {

    /**
     * Works on a copy so the caller's list is not modified. Entries without a detail keep their
     * original clip, and a null lookup returns the input list itself.
     */
    private static List<Clip> mergeClipDetails(List<Clip> clips, ClipDetailLookup detailLookup) {
        List<Clip> items = clips;
        if(detailLookup != null) {
            List<Clip> copyOfItems = new ArrayList<>(items);
            for (int i = 0; i < copyOfItems.size(); i++) {
                ClipDetail tmp = detailLookup.getClipDetailById(copyOfItems.get(i).getId());
                if(tmp != null) {
                    copyOfItems.set(i, tmp);
                }
            }
            items = copyOfItems;
        }
        return items;
    }

    public static Board mergeBoard(Board board, ClipDetailLookup detailLookup) {
        // Each section is rebuilt and written back at the same index of the list returned by
        // getItems().
        for (int i = 0; i < board.getPage().size(); i++) {
            Section section = board.getPage().getItem(i);
            section = mergeSection(section,detailLookup);
            board.getPage().getItems().set(i,section);
        }
        return board;
    }

    public static ClipList mergeClipList(ClipList clipList, ClipDetailLookup detailLookup) {
        // Count, title, cursor and next-page flag are carried over because the ClipList is
        // constructed fresh around the merged items.
        List<Clip> items = clipList.getPage().getItems();
        items = mergeClipDetails(items,detailLookup);
        int count = clipList.getCount();
        String title = clipList.getTitle();
        clipList = new ClipList(new Page<>(items,clipList.hasNextPage(),
                clipList.getNextPageCursor(),Clip.class));
        clipList.setCount(count);
        clipList.setTitle(title);
        return clipList;
    }

    public static ClipPageModel mergeClipPageModel(ClipPageModel clipPageModel, ClipDetailLookup detailLookup) {
        if(detailLookup != null) {
            // Mutates each clip in the page in place, copying only its download info from the
            // detail. The standalone clip field is not touched.
            for (Clip item : clipPageModel.getClips().getItems()) {
                Clip detailed = detailLookup.getClipDetailById(item.getId());
                if(detailed != null) {
                    item.setClipDownload(detailed.getClipDownload());
                }
            }
        }
        return clipPageModel;
    }

    public static ClipPagingModel mergeClipPagingModel(ClipPagingModel pagingModel, ClipDetailLookup detailLookup) {
        if(detailLookup != null) {
            // Copies the items, then wraps each found detail in a ClipItem because the page is
            // typed ClipItem. setPage then swaps in the new page with the same cursor and flag.
            List<ClipItem> items = new ArrayList<>(pagingModel.getPage().getItems());
            for (int i = 0; i < items.size(); i++) {
                ClipDetail detail = detailLookup.getClipDetailById(items.get(i).getId());
                if(detail != null) {
                    items.set(i,new ClipItem(detail));
                }
            }
            pagingModel.setPage(new Page<>(items,pagingModel.hasNextPage(),
                    pagingModel.getNextPageCursor(), ClipItem.class));
        }
        return pagingModel;
    }

    public static Section mergeSection(Section section, ClipDetailLookup detailLookup) {
        if(detailLookup != null) {
            List<ContentItem> items = section.getContents();
            items = mergeContents(items,detailLookup);
            // The new section keeps the original id, title, moreLink and paging state.
            section = new Section(section.id, section.title, section.moreLink,
                    new Page<>(items, section.hasNextPage(), section.getNextPageCursor(), ContentItem.class));
        }
        return section;
    }

    private static List<ContentItem> mergeContents(List<ContentItem> contentItems, ClipDetailLookup detailLookup) {
        if(detailLookup != null) {
            for (int i = 0; i < contentItems.size(); i++) {
                // type 1 marks a clip
                if(contentItems.get(i).getType() == 1) {
                    // The cast assumes every type 1 item is a Clip; any other class throws
                    // ClassCastException. Replacement happens in place in the given list.
                    ClipDetail tmp = detailLookup.getClipDetailById(((Clip) contentItems.get(i)).getId());
                    if(tmp != null) {
                        contentItems.set(i, tmp);
                    }
                }
            }
        }
        return contentItems;
    }

}
