/*
 * Turns GraphQL query and mutation response data into the app's model objects: clips, clip
 * details, video files with subtitles, broadcasts, series, boards, sections, teaser pages and
 * reaction states. Most package-level entry points come in pairs: a create method that makes an
 * empty model, and a fill method that writes into a given model and passes each finished page of
 * items to that model's page through stitch, along with the response's next-page flag and a
 * cursor. Clips, series, broadcasts and images are built by shared private helpers (fillClip,
 * fillClipMetadata, fillSeries, createBroadcastInfo, findImageUrl), so a change there reaches
 * every model built from them. An unpublished clip or series surfaces as LoadException. List
 * builders catch it to skip one item, while the single-item loaders let it reach their caller. No
 * state is kept between calls.
 */
package app.loader;

import app.boardquery.ArrayClipDetailQuery;
import app.boardquery.BoardQuery;
import app.boardquery.ClipDetailQuery;
import app.boardquery.ClipRecommendationsQuery;
import app.boardquery.EpgQuery;
import app.boardquery.EpisodeListQuery;
import app.boardquery.HistoryQuery;
import app.boardquery.MappedLinkQuery;
import app.boardquery.MySubscriptionsQuery;
import app.boardquery.MyBookmarksQuery;
import app.boardquery.RecommendationsQuery;
import app.boardquery.RubricsQuery;
import app.boardquery.SearchClipQuery;
import app.boardquery.SearchSeriesQuery;
import app.boardquery.SearchSuggestionQuery;
import app.boardquery.SectionQuery;
import app.boardquery.SeriesIndexQuery;
import app.boardquery.SeriesQuery;
import app.boardquery.ThemesQuery;
import app.fragments.BroadcastOn;
import app.fragments.ClipBasicInfo;
import app.fragments.ClipDetailFragment;
import app.fragments.ClipFragment;
import app.fragments.CreativeWorkBasicInfo;
import app.fragments.EpgEntry;
import app.fragments.GQLFragmentSection;
import app.fragments.ImageInfoFragment;
import app.fragments.Item;
import app.fragments.ProgramInfo;
import app.fragments.ProgramSeriesInfo;
import app.fragments.ProgrammeFragment;
import app.fragments.ReactionsFragment;
import app.fragments.RecommendationsResultConnectionFragment;
import app.fragments.SeriesDescription;
import app.fragments.SeriesFragment;
import app.fragments.TeaserBoard;
import app.fragments.TrackingParams;
import app.fragments.VideoFile2;
import app.fragments.WebPageFragment;
import app.graphql.mutation.DislikeMutation;
import app.graphql.mutation.LikeMutation;
import app.graphql.mutation.RemoveLikableMutation;
import de.br.mediathek.data.model.AgeRestriction;
import de.br.mediathek.data.model.Board;
import de.br.mediathek.data.model.Broadcast;
import de.br.mediathek.data.model.Category;
import de.br.mediathek.data.model.CategoryPage;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.ClipDetailList;
import de.br.mediathek.data.model.ClipItem;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.data.model.ClipPageModel;
import de.br.mediathek.data.model.ClipPagingModel;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.data.model.ContentTeaser;
import de.br.mediathek.data.model.IntPair;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.Section;
import de.br.mediathek.data.model.BaseContentItem;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.data.model.SeriesGroups;
import de.br.mediathek.data.model.SeriesPage;
import de.br.mediathek.data.model.SluggedItem;
import de.br.mediathek.data.model.TopicPage;
import de.br.mediathek.data.model.TrackingInfo;
import de.br.mediathek.data.model.VideoFile;
import de.br.mediathek.data.model.subtitle.EmbeddedGermanSubtitle;
import de.br.mediathek.data.model.subtitle.ExternalClosedSubtitle;
import de.br.mediathek.data.model.subtitle.GermanOpenCaption;
import de.br.mediathek.data.model.subtitle.Subtitle;
import util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds only static mapping methods plus the ReactionState holder. The class has no access
 * modifier, so its callers must sit in the same package.
 */
class ClipMapper {

    /**
     * Result of the three reaction parsers. Counts default to 0 and both flags to false whenever
     * the response lacks reaction data, so callers always get an object and never null. At most
     * one flag is true, because each parser compares a single reaction id against two distinct
     * constants.
     */
    static class ReactionState {
        boolean liked;
        boolean disliked;
        int dislikeCount;
        int likeCount;
    }

    /**
     * Sums the contents count of every videoCount edge on the board. Edges without a node or
     * contents, and null counts, add 0. For example, edges with counts 3, null and 5 give 8. A
     * board with no videoCount or no edges gives 0. The result is shown as the teaser's item
     * count.
     */
    private static int totalViewCount(TeaserBoard teaserBoard) {
        int totalViewCount = 0;
        if (teaserBoard.getVideoCount() != null) {
            if (teaserBoard.getVideoCount().getEdges() != null) {
                for (TeaserBoard.Edge edge : teaserBoard.getVideoCount().getEdges()) {
                    if (edge.getNode() != null && edge.getNode() != null && edge.getNode().getContents() != null) {
                        totalViewCount += edge.getNode().getContents().getCount() != null
                                ? edge.getNode().getContents().getCount() : 0;
                    }
                }
            }
        }
        return totalViewCount;
    }

    /**
     * Picks one image URL from the image fragment. When kenBurnsSupported is false, it returns the
     * first non-null node's public location at once. Otherwise it walks every node and looks
     * through that node's crops for the first one wider than it is tall. If none is found and
     * nothing has been chosen yet, it falls back to the node's own location. A later node's
     * landscape crop overwrites an earlier choice. For nodes A (only a 300x400 crop) and B (an
     * 800x450 crop), A's location is taken first and then replaced by B's crop. A null or empty
     * fragment gives null.
     */
    private static String findImageUrl(final ImageInfoFragment imageInfoFragment, final boolean kenBurnsSupported) {
        String thumbnailUrlString = null;
        if (imageInfoFragment != null && imageInfoFragment.getImageFiles() != null && imageInfoFragment.getImageFiles().getEdges() != null && imageInfoFragment.getImageFiles().getEdges().size() > 0) {
            for (final ImageInfoFragment.ImageNodeEdge imageNodeEdge : imageInfoFragment.getImageFiles().getEdges()) {
                if (!kenBurnsSupported && imageNodeEdge != null && imageNodeEdge.getNode() != null) {
                    return imageNodeEdge.getNode().getPublicLocation();
                }
                if (imageNodeEdge != null && imageNodeEdge.getNode() != null
                        && imageNodeEdge.getNode().getCrops() != null && imageNodeEdge.getNode().getCrops().getEdges() != null) {
                    // prefer a landscape image file
                    for (final ImageInfoFragment.ImageFileEdge imageFileEdge : imageNodeEdge.getNode().getCrops().getEdges()) {
                        if (imageFileEdge != null && imageFileEdge.getNode() != null) {
                            // A crop needs a positive width and a known height before it is
                            // compared. Square crops fail the strict width > height test and are
                            // never treated as landscape.
                            if (imageFileEdge.getNode().getWidth() != null && imageFileEdge.getNode().getWidth() > 0 && imageFileEdge.getNode().getHeight() != null) {
                                if (imageFileEdge.getNode().getWidth() > imageFileEdge.getNode().getHeight()) {
                                    if (imageFileEdge.getNode().getPublicLocation() != null) {
                                        thumbnailUrlString = imageFileEdge.getNode().getPublicLocation();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // This fallback runs only while no URL has been chosen, so a landscape crop
                    // found on an earlier node is not replaced by a later node's plain location.
                    if (thumbnailUrlString == null) {
                        thumbnailUrlString = imageNodeEdge.getNode().getPublicLocation();
                    }
                }
            }
        }

        return thumbnailUrlString;
    }

    /**
     * Every image lookup in this class goes through here with true. findImageUrl therefore
     * searches crops for a landscape image instead of taking the first node's location.
     */
    private static String imageUrlOf(final ImageInfoFragment imageInfoFragment) {
        return findImageUrl(imageInfoFragment, true);
    }

    /**
     * Reads the clip's reaction state from a dislike mutation result, following dislike, then
     * viewer, then clip. A null at any step, or missing reactions, returns the default state.
     * Counts that are null become 0. The user's reaction id is compared with the dislike and like
     * ids, so an absent id, or one matching neither, leaves both flags false.
     */
    static ReactionState parseReactionOfClip(DislikeMutation.Data resp) {
        ReactionState parsedReactionState = new ReactionState();

        if (resp != null &&
                resp.getDislike() != null &&
                resp.getDislike().getViewer() != null &&
                resp.getDislike().getViewer().getClip() != null) {
            DislikeMutation.Reactions reactions = resp.getDislike().getViewer().getClip().getReactions();
            if (reactions != null) {
                parsedReactionState.likeCount = reactions.getLikes() != null ? reactions.getLikes() : 0;
                parsedReactionState.dislikeCount =  reactions.getDislikes() != null ? reactions.getDislikes() : 0;
                String userStatus = (resp.getDislike().getViewer().getClip().getMyInteractions() != null && resp.getDislike().getViewer().getClip().getMyInteractions().getReaction() != null) ?
                        resp.getDislike().getViewer().getClip().getMyInteractions().getReaction().getId() : null;
                parsedReactionState.disliked = "u:http://ard.de/ontologies/user#Reaction_Dislike".equals(userStatus);
                parsedReactionState.liked = "u:http://ard.de/ontologies/user#Reaction_Like".equals(userStatus);
            }
        }
        return parsedReactionState;
    }

    /**
     * Same mapping as parseReactionOfClip, but over the like2, viewer, clip2 path of a
     * LikeMutation response, using its accessor style without get prefixes. For example, likes 7
     * with dislikes null and a like reaction id gives likeCount 7, dislikeCount 0, liked true and
     * disliked false.
     */
    static ReactionState parseReactionOfSection(LikeMutation.Data resp) {
        ReactionState parsedReactionState = new ReactionState();

        if (resp != null &&
                resp.like2() != null &&
                resp.like2().viewer() != null &&
                resp.like2().viewer().clip2() != null) {
            LikeMutation.Reactions reactions = resp.like2().viewer().clip2().reactions();
            if (reactions != null) {
                parsedReactionState.likeCount = reactions.likes() != null ? reactions.likes() : 0;
                parsedReactionState.dislikeCount =  reactions.dislikes() != null ? reactions.dislikes() : 0;
                String userStatus = (resp.like2().viewer().clip2().myInteractions() != null && resp.like2().viewer().clip2().myInteractions().reaction() != null) ?
                        resp.like2().viewer().clip2().myInteractions().reaction().id() : null;
                parsedReactionState.disliked = "u:http://ard.de/ontologies/user#Reaction_Dislike".equals(userStatus);
                parsedReactionState.liked = "u:http://ard.de/ontologies/user#Reaction_Like".equals(userStatus);
            }
        }
        return parsedReactionState;
    }

    /**
     * Same mapping again, for the unsetReaction path of a RemoveLikableMutation response. After a
     * reaction is removed, the returned reaction id is usually absent, which yields both flags
     * false while the counts still come from the response.
     */
    static ReactionState parseReactionOfSeries(RemoveLikableMutation.Data resp) {
        ReactionState parsedReactionState = new ReactionState();

        if (resp != null &&
                resp.getUnsetReaction() != null &&
                resp.getUnsetReaction().getViewer() != null &&
                resp.getUnsetReaction().getViewer().getClip() != null) {
            RemoveLikableMutation.Reactions reactions = resp.getUnsetReaction().getViewer().getClip().getReactions();
            if (reactions != null) {
                parsedReactionState.likeCount = reactions.getLikes() != null ? reactions.getLikes() : 0;
                parsedReactionState.dislikeCount =  reactions.getDislikes() != null ? reactions.getDislikes() : 0;
                String userStatus = (resp.getUnsetReaction().getViewer().getClip().getMyInteractions() != null && resp.getUnsetReaction().getViewer().getClip().getMyInteractions().getReaction() != null) ?
                        resp.getUnsetReaction().getViewer().getClip().getMyInteractions().getReaction().getId() : null;
                parsedReactionState.disliked = "u:http://ard.de/ontologies/user#Reaction_Dislike".equals(userStatus);
                parsedReactionState.liked = "u:http://ard.de/ontologies/user#Reaction_Like".equals(userStatus);
            }
        }
        return parsedReactionState;
    }

    /**
     * Builds a clip with no text overrides, so kicker, short description and title all come from
     * the fragment. LoadException from fillClip for an unpublished clip is not caught here.
     */
    private static Clip createClip(ClipFragment clip) {
        return ClipMapper.fillClip(new Clip(), clip, null, null, null);
    }

    /**
     * Section entries pass their custom title, kicker and short description here. Any non-empty
     * one replaces the fragment text and marks the clip as custom content.
     */
    private static Clip createClipWithTexts(ClipFragment clip, String title, String kicker, String description) {
        return ClipMapper.fillClip(new Clip(), clip, title, kicker, description);
    }

    /**
     * Fills parsedClip from a clip fragment and returns the same object, which lets fillClipDetail
     * pass and cast a ClipDetail. A null fragment leaves the clip untouched. Steps run in order:
     * status check, ids, basic metadata, texts with overrides, kids flag and image, broadcast
     * info, and finally the fallback for the entity field. The fragment's fragments() and
     * clipBasicInfo() are read without a null test, so callers must supply a fragment that
     * includes them.
     */
    private static Clip fillClip(Clip parsedClip, ClipFragment clip, String title, String kicker, String description) {
        if (clip != null) {

            // A missing status, or any id other than the published lifecycle id, rejects the whole
            // clip before anything is written. List builders catch this to drop one entry, while
            // fillClipDetailFromResponse lets it reach its caller.
            if (clip.fragments().clipBasicInfo().status() == null || !clip.fragments().clipBasicInfo().status().id().equals("av:http://ard.de/ontologies/lifeCycle#published")) {
                throw new LoadException("The clip is not found");
            }

            parsedClip.setId(clip.id());
            parsedClip.setCanonicalUrl(clip.canonicalUrl());

            // Metadata runs after setCanonicalUrl, so a non-null canonical URL in the basic info
            // replaces the one from the clip fragment just set above.
            fillClipMetadata(parsedClip, clip.fragments().clipBasicInfo(), clip.fragments().trackingParams());

            CreativeWorkBasicInfo creativeWorkBasicInfo = clip.fragments().creativeWorkBasicInfo();
            // A non-empty override sets the field and the custom flag. That flag is set before the
            // description and title are handled, so afterwards a fragment text only fills a field
            // that is still empty. For example, with only a kicker override on a clip that already
            // has a title, the old title stays. With no overrides on a non-custom clip, every text
            // comes from the fragment.
            if (!StringUtils.isNullOrEmpty(kicker)) {
                parsedClip.setKicker(kicker);
                parsedClip.setIsCustomContent(true);
            } else {
                if (creativeWorkBasicInfo != null && (StringUtils.isNullOrEmpty(parsedClip.getKicker()) || !parsedClip.isCustomContent())) {
                    parsedClip.setKicker(creativeWorkBasicInfo.getKicker());
                }
            }

            if (!StringUtils.isNullOrEmpty(description)) {
                parsedClip.setShortDescription(description);
                parsedClip.setIsCustomContent(true);
            } else {
                if (creativeWorkBasicInfo != null && (StringUtils.isNullOrEmpty(parsedClip.getShortDescription()) || !parsedClip.isCustomContent())) {
                    parsedClip.setShortDescription(creativeWorkBasicInfo.getShortDescription());
                }
            }

            if (!StringUtils.isNullOrEmpty(title)) {
                parsedClip.setTitle(title);
                parsedClip.setIsCustomContent(true);
            } else {
                if (creativeWorkBasicInfo != null && (StringUtils.isNullOrEmpty(parsedClip.getTitle()) || !parsedClip.isCustomContent())) {
                    parsedClip.setTitle(creativeWorkBasicInfo.getTitle());
                }
            }

            // The long description always comes from the fragment and has no override. A missing
            // kids flag becomes false. The image is replaced only when the fragment has a default
            // teaser image, so otherwise an existing image URL survives.
            if (creativeWorkBasicInfo != null) {
                parsedClip.setKidsContent(creativeWorkBasicInfo.getKidsContent() != null ? creativeWorkBasicInfo.getKidsContent() : false);
                parsedClip.setDescription(creativeWorkBasicInfo.getDescription());

                if (creativeWorkBasicInfo.getDefaultTeaserImage() != null) {
                    parsedClip.setImageUrl(imageUrlOf(creativeWorkBasicInfo.getDefaultTeaserImage().getFragments().getGQLFragmentImageInfo()));
                }
            }

            // Broadcast info must run before the check below. fillBroadcastInfo sets the entity
            // field from the program info, and the clip fragment's own value is used only when
            // that left it null.
            final ProgramInfo programInfo = clip.fragments().programInfo();
            if (programInfo != null) {
                fillBroadcastInfo(parsedClip, programInfo);
            }

            if (parsedClip.getChromecastEntity() == null) {
                parsedClip.setChromecastEntity(clip.chromecastEntity());
            }
        }
        return parsedClip;
    }

    /**
     * Copies playback-related data from the basic info: availability end, tracking, reaction
     * counts, duration, progress, the user's reaction, slug, bookmark flag, age restriction,
     * download rights and video files. Besides fillClip, it is called directly by
     * fillNewClipsFromPage and createBroadcastClip on clips they built themselves. A null basic
     * info leaves the clip unchanged. The clip is returned for chaining.
     */
    private static Clip fillClipMetadata(Clip parsedClip, ClipBasicInfo clipBasicInfo, final TrackingParams trackingParams) {
        if (clipBasicInfo != null) {

            String userReaction = null;
            final Double progress;
            long duration = 0;

            // Only a non-null end is written. Otherwise the clip keeps its previous value, which
            // the availability check below reads back.
            if (clipBasicInfo.availableUntil() != null) {
                parsedClip.setAvailableUntil(clipBasicInfo.availableUntil());
            }

            // Tracking info is built only when the first parameter set is present. The other two
            // sets may each be null and are then passed as null.
            if (trackingParams != null && trackingParams.getNielsen() != null) {
                parsedClip.setTrackingInfo(new TrackingInfo(
                        trackingParams.getNielsen() != null ? trackingParams.getNielsen().getParams() : null,
                        trackingParams.getAti() != null ? trackingParams.getAti().getParams() : null,
                        trackingParams.getGtm() != null ? trackingParams.getGtm().getParams() : null
                ));
            }
            // Missing counts become 0. For example, likes 12 with no dislikes gives IntPair(12,
            // 0). Without a reactions object, any reaction pair already on the clip is kept.
            if (clipBasicInfo.reactions() != null) {
                final int likes = clipBasicInfo.reactions().likes() != null ? clipBasicInfo.reactions().likes() : 0;
                final int dislikes = clipBasicInfo.reactions().dislikes() != null ? clipBasicInfo.reactions().dislikes() : 0;
                IntPair clipReaction = new IntPair(likes, dislikes);
                parsedClip.setClipReaction(clipReaction);
            }

            // The duration is always written, so a response without one resets a reused clip's
            // duration to 0. The progress conversion below depends on this value.
            if (clipBasicInfo.duration() != null) {
                duration = clipBasicInfo.duration();
            }
            parsedClip.setDuration(duration);
            // Progress and the user's reaction are only read when myInteractions exists. Otherwise
            // the previous progress stays on the clip and userReaction stays null, which clears
            // liked and disliked below.
            if (clipBasicInfo.myInteractions() != null) {
                // a progress above 1 is an absolute position and is turned into a fraction of the duration
                if (clipBasicInfo.myInteractions().progress() != null && clipBasicInfo.myInteractions().progress() > 1 && duration > 0) {
                    // Worked example: progress 45000 with duration 90 gives 45000 / 90000 = 0.5. A
                    // progress of 1 or less is kept as given when the duration is non-zero. A null
                    // progress, or a duration of 0, gives 0.
                    double progressV = clipBasicInfo.myInteractions().progress();
                    progressV = progressV / (double) (duration * 1000);
                    progress = progressV;
                } else if (clipBasicInfo.myInteractions().progress() != null && duration != 0) {
                    progress = clipBasicInfo.myInteractions().progress();
                } else {
                    progress = 0D;
                }
                parsedClip.setProgress(progress);

                if (clipBasicInfo.myInteractions().reaction() != null) {
                    userReaction = clipBasicInfo.myInteractions().reaction().id();
                }
            }

            if (clipBasicInfo.canonicalUrl() != null)
                parsedClip.setCanonicalUrl(clipBasicInfo.canonicalUrl());
            parsedClip.setSlug(clipBasicInfo.slug());
            // Both flags are always overwritten. A null or unrecognised reaction id sets both to
            // false, even if they were true before.
            parsedClip.setDisliked("u:http://ard.de/ontologies/user#Reaction_Dislike".equals(userReaction));
            parsedClip.setLiked("u:http://ard.de/ontologies/user#Reaction_Like".equals(userReaction));
            parsedClip.setBookmarked(clipBasicInfo.bookmarked() != null && clipBasicInfo.bookmarked());

            AgeRestriction ageRestriction = null;
            // Only a positive age produces a restriction. 16 and 18 map to the two fixed
            // three-argument forms, any other positive age uses the one-argument constructor, and
            // null or 0 clears any previous restriction.
            if (clipBasicInfo.ageRestriction() != null && clipBasicInfo.ageRestriction() > 0) {
                int age = clipBasicInfo.ageRestriction();
                ageRestriction = age == 16 ? new AgeRestriction(16, 22, 6) :
                        (age == 18 ? new AgeRestriction(18, 23, 6) : new AgeRestriction(age));
            }
            parsedClip.setAgeRestriction(ageRestriction);

            // getAvailableUntil is read back after the setter above, so it holds either the
            // response's value or the clip's earlier one, and 0 counts as no end. Once the end has
            // passed, the clip loses download, offline download and video availability, even if
            // the response grants them.
            boolean isStillAvailable = parsedClip.getAvailableUntil() == 0 || parsedClip.getAvailableUntil() > System.currentTimeMillis();
            parsedClip.setDownloadable(isStillAvailable && clipBasicInfo.downloadable() != null && clipBasicInfo.downloadable());
            parsedClip.setTempDownloadable(isStillAvailable && clipBasicInfo.hasOfflineUseRights() != null && clipBasicInfo.hasOfflineUseRights());

            List<ClipBasicInfo.Edge> fileEdges = null;
            // The assignment inside the condition captures the edges for the loop below. It is
            // skipped when an earlier test fails, so an expired clip never reads its video files
            // and fileEdges stays null.
            boolean hasVideoFile = isStillAvailable && clipBasicInfo.videoFiles() != null && (fileEdges = clipBasicInfo.videoFiles().edges()) != null && fileEdges.size() > 0;
            parsedClip.setVideoAvailable(hasVideoFile);

            if (parsedClip.isVideoAvailable()) {
                // Edges with a null node are skipped, so the page can hold fewer files than there
                // are edges. Any previous file page is replaced only when video is available.
                List<VideoFile> files = new ArrayList<>(fileEdges != null ? fileEdges.size() : 0);
                if (clipBasicInfo.videoFiles() != null && fileEdges != null) {
                    for (final ClipBasicInfo.Edge fileEdge : fileEdges) {
                        if (fileEdge.node() != null) {
                            VideoFile videoFile = createVideoFile(fileEdge.node().fragments().videoFileFragment());
                            files.add(videoFile);
                            // One file with a non-empty subtitle page is enough to set
                            // hasSubtitles. The flag is never set back to false here, so a reused
                            // clip keeps an earlier true.
                            if (videoFile.getSubtitles() != null && !videoFile.getSubtitles().isEmpty()) {
                                parsedClip.setHasSubtitles(true);
                            }
                        }
                    }
                }
                parsedClip.setVideoFiles(new Page<>(files, VideoFile.class));
            }
        }
        return parsedClip;
    }

    /**
     * Wraps fillVideoFile with a fresh VideoFile, giving each edge of a clip its own object.
     */
    private static VideoFile createVideoFile(VideoFile2 videoFile) {
        return fillVideoFile(new VideoFile(), videoFile);
    }

    /**
     * Fills the given video file from the fragment and returns it. A null fragment returns it
     * unchanged. A missing file size becomes 0. Quality and subtitles are only written when the
     * fragment has a profile or subtitles, so earlier values otherwise remain.
     */
    private static VideoFile fillVideoFile(VideoFile existingVideoFile, VideoFile2 videoFile) {
        VideoFile parsedVideoFile = existingVideoFile;
        if (videoFile != null) {
            parsedVideoFile.setPublicLocation(videoFile.getPublicLocation());
            parsedVideoFile.setFileSize(videoFile.getFileSize() != null ? videoFile.getFileSize() : 0);
            if (videoFile.getVideoProfile() != null) {
                // The HLS profile id, or a profile without a height, gives Auto. Any other profile
                // gives its height plus p, for example 720 gives 720p.
                boolean isAutoQuality = "av:http://ard.de/ontologies/audioVideo#VideoProfile_HLS".equals(videoFile.getVideoProfile().getId()) || videoFile.getVideoProfile().getHeight() == null;
                parsedVideoFile.setQuality(isAutoQuality ? "Auto" : videoFile.getVideoProfile().getHeight() + "p");
            }
            if (videoFile.getSubtitles() != null) {
                List<VideoFile2.TextTrackEdge> subtitles = videoFile.getSubtitles().getEdges();
                if (subtitles != null && subtitles.size() > 0) {
                    List<Subtitle> parsedSubtitles = new ArrayList<>(subtitles.size());

                    // Each text track yields at most one subtitle: the first text/vtt file among
                    // its timed text files, paired with the track's language. Tracks without a vtt
                    // file are skipped. When no track qualifies, an empty subtitle page is still
                    // set, and fillClipMetadata then does not count the file as having subtitles.
                    for (final VideoFile2.TextTrackEdge subtitleEdge : subtitles) {
                        if (subtitleEdge != null && subtitleEdge.getNode() != null && subtitleEdge.getNode().getTimedTextFiles() != null) {
                            final List<VideoFile2.FileEdge> fileEdges = subtitleEdge.getNode().getTimedTextFiles().getEdges();
                            if (fileEdges != null && fileEdges.size() > 0) {
                                String vttUrl = null;
                                for (final VideoFile2.FileEdge fileEdge : fileEdges) {
                                    if (fileEdge.getNode() != null && "text/vtt".equals(fileEdge.getNode().getMimetype())) {
                                        vttUrl = fileEdge.getNode().getPublicLocation();
                                        break;
                                    }
                                }
                                if (vttUrl != null) {
                                    String language = subtitleEdge.getNode().getLanguage();
                                    parsedSubtitles.add(new ExternalClosedSubtitle(vttUrl, language));
                                }
                            }
                        }
                    }
                    parsedVideoFile.setSubtitles(new Page<>(parsedSubtitles, Subtitle.class));
                }
            }
        }
        return parsedVideoFile;
    }

    /**
     * Builds the bookmark list for the current user from a fresh ClipList.
     */
    static ClipList createClipListFromQuery(MyBookmarksQuery.Data resp) {
        return fillClipList(new ClipList(), resp);
    }

    /**
     * Maps one page of bookmarks into parsedClipList and returns it. With no edges, nothing is
     * stitched, so the list keeps whatever it held. Each kept clip goes through createClip, and
     * the page is stitched with the response's next-page flag.
     */
    static ClipList fillClipList(ClipList parsedClipList, MyBookmarksQuery.Data resp) {

        if (resp != null && resp.viewer() != null && resp.viewer().me().bookmarks() != null && resp.viewer().me().bookmarks().edges() != null && resp.viewer().me().bookmarks().edges().size() > 0) {
            List<MyBookmarksQuery.Edge> clipEdges = resp.viewer().me().bookmarks().edges();
            List<Clip> loadedClips = new ArrayList<>(clipEdges.size());
            Set<String> clipIds = new HashSet<>();

            // The cursor comes from the last edge even when that edge is later skipped as a
            // duplicate, unbookmarked or unpublished entry. The next request therefore continues
            // after everything received.
            String clipListCursor = clipEdges.get(clipEdges.size() - 1).cursor();
            boolean clipListHasNextPage = resp.viewer().me().bookmarks().pageInfo() != null && resp.viewer().me().bookmarks().pageInfo().hasNextPage();
            for (MyBookmarksQuery.Edge clipEdge : clipEdges) {
                try {
                    if (clipEdge != null) {
                        // clipIds.add returns false for an id already seen, so a repeat is dropped
                        // before its bookmark flag is read. Only a bookmarked flag that is true
                        // keeps the entry, and false or missing drops it.
                        if (clipEdge.node() != null && clipIds.add(clipEdge.node().fragments().clipFragment().id())
                                && clipEdge.node().fragments().clipFragment().fragments().clipBasicInfo().bookmarked() != null && clipEdge.node().fragments().clipFragment().fragments().clipBasicInfo().bookmarked()) {
                            final Clip parseClip = createClip(clipEdge.node().fragments().clipFragment());
                            loadedClips.add(parseClip);
                        }
                    }
                } catch (LoadException e) {
                    continue;
                }
            }
            final Page<Clip> page = new Page<>(loadedClips, clipListHasNextPage, clipListCursor, Clip.class);
            parsedClipList.getPage().stitch(page);
        }
        return parsedClipList;
    }

    /**
     * Builds a history list in which each clip id appears once within the page.
     */
    static ClipList createDistinctClipList(HistoryQuery.Data resp) {
        return fillDistinctClipList(new ClipList(), resp);
    }

    /**
     * Maps one page of watch history. Edges without a node or content are skipped. Unlike the
     * bookmark list, there is no bookmark filter, and the id is checked with contains before being
     * added. With no edges, the list is returned unchanged.
     */
    static ClipList fillDistinctClipList(ClipList parsedClipList, HistoryQuery.Data resp) {
        if (resp != null && resp.getViewer() != null && resp.getViewer().getMe().getHistories() != null
                && resp.getViewer().getMe().getHistories().getEdges() != null && resp.getViewer().getMe().getHistories().getEdges().size() > 0) {
            List<HistoryQuery.Edge> clipEdges = resp.getViewer().getMe().getHistories().getEdges();
            List<Clip> loadedClips = new ArrayList<>(clipEdges.size());

            String clipListCursor = clipEdges.get(clipEdges.size() - 1).getCursor();
            boolean clipListHasNextPage = resp.getViewer().getMe().getHistories().getPageInfo() != null && resp.getViewer().getMe().getHistories().getPageInfo().getHasNextPage();

            Set<String> clipIds = new HashSet<>();

            for (HistoryQuery.Edge clipEdge : clipEdges) {
                try {
                    if (clipEdge != null) {
                        if (clipEdge.getNode() != null &&
                                clipEdge.getNode().getContent() != null &&
                                !clipIds.contains(clipEdge.getNode().getContent().getFragments().getClipFragment().id())) {
                            clipIds.add(clipEdge.getNode().getContent().getFragments().getClipFragment().id());
                            final Clip parseClip = createClip(clipEdge.getNode().getContent().getFragments().getClipFragment());
                            loadedClips.add(parseClip);
                        }
                    }
                } catch (LoadException e) {
                    continue;
                }
            }
            parsedClipList.getPage().stitch(new Page<>(loadedClips, clipListHasNextPage, clipListCursor, Clip.class));
        }
        return parsedClipList;
    }

    /**
     * Maps clip search results. The total count is written whenever allClips exists, even if this
     * page has no edges. For example, count 40 with an empty edge list sets count 40 and stitches
     * nothing. A null count becomes 0. Duplicates within the page are dropped by id, and
     * unpublished clips are skipped.
     */
    static ClipList fillSearchClipList(ClipList parsedClipList, SearchClipQuery.Data resp) {
        if (resp != null && resp.getViewer() != null && resp.getViewer().getAllClips() != null) {
            parsedClipList.setCount(resp.getViewer().getAllClips().getCount() != null ? resp.getViewer().getAllClips().getCount() : 0);
            boolean clipListHasNextPage = resp.getViewer().getAllClips().getPageInfo() != null && resp.getViewer().getAllClips().getPageInfo().getHasNextPage();

            final List<SearchClipQuery.Edge> clipEdges = resp.getViewer().getAllClips().getEdges();
            if (clipEdges != null && clipEdges.size() > 0) {
                String clipListCursor = clipEdges.get(clipEdges.size() - 1).getCursor();

                List<Clip> loadedClips = new ArrayList<>(clipEdges.size());
                Set<String> clipIds = new HashSet<>();
                for (SearchClipQuery.Edge clipEdge : clipEdges) {
                    try {
                        if (clipEdge.getNode() != null && clipIds.add(clipEdge.getNode().fragments().getGQLFragmentClip().id())) {
                            final Clip parseClip = createClip(clipEdge.getNode().fragments().getGQLFragmentClip());
                            loadedClips.add(parseClip);
                        }
                    } catch (LoadException e) {
                        continue;
                    }
                }

                final Page<Clip> page = new Page<>(loadedClips, clipListHasNextPage, clipListCursor, Clip.class);
                parsedClipList.getPage().stitch(page);
            }
        }
        return parsedClipList;
    }

    /**
     * Search entry point that starts from an empty ClipList, so its count and page hold only this
     * response.
     */
    static ClipList createClipListWithCount(SearchClipQuery.Data resp) {
        return fillSearchClipList(new ClipList(), resp);
    }

    /**
     * Maps a series' episode list into ClipItem objects. Each item gets texts and image from the
     * node, then metadata, reaction counts and broadcast info, and finally a new flag compared
     * against newSince. The page is stitched with the last edge's cursor and the next-page flag. A
     * response without series, episodes or edges leaves parsedClipList unchanged.
     */
    static ClipPagingModel fillNewClipsFromPage(ClipPagingModel parsedClipList, long newSince, EpisodeListQuery.Data resp) {
        if (resp != null && resp.getViewer() != null && resp.getViewer().getSeries() != null) {
            EpisodeListQuery.Episodes episodes = resp.getViewer().getSeries().getEpisodes();

            if (episodes != null && episodes.getEdges() != null) {
                int clipsCount = episodes.getEdges().size();
                if (clipsCount > 0) {
                    // check if there are more page to load
                    boolean containsMorePages = episodes.getPageInfo() != null && episodes.getPageInfo().getHasNextPage();

                    // handle the pagination
                    String cursor = episodes.getEdges().get(clipsCount - 1).getCursor();

                    List parsedClips = new ArrayList<>(episodes.getEdges().size());
                    Set<String> ids = new HashSet<>(episodes.getEdges().size());
                    for (EpisodeListQuery.Edge edge : episodes.getEdges()) {
                        EpisodeListQuery.Node node = edge.getNode();
                        // A node whose id was already seen on this page is skipped. Unlike
                        // createClip, no published check runs here, so this loop never throws
                        // LoadException.
                        if (node != null && ids.add(node.getId())) {
                            Clip clip = new ClipItem();
                            clip.setId(node.getId());
                            clip.setTitle(node.getTitle());
                            clip.setKicker(node.getKicker());
                            clip.setDescription(node.getDescription());
                            clip.setShortDescription(node.getShortDescription());
                            clip.setImageUrl(imageUrlOf(node.getDefaultTeaserImage() != null ? node.getDefaultTeaserImage().getFragments().getImageInfo() : null));

                            // fillClipMetadata runs after the texts are set, so its canonical URL
                            // and slug win. The reaction fragment below is applied afterwards and
                            // replaces the pair built from the basic info when both are present.
                            ClipBasicInfo clipBasicInfo = node.getFragments().getClipBasicInfo();
                            if (clipBasicInfo != null)
                                fillClipMetadata(clip, clipBasicInfo, node.getFragments().getTrackingParams());
                            if (node.getFragments().getReactionsFragment() != null) {
                                ReactionsFragment.Reactions reactions = node.getFragments().getReactionsFragment().getReactions();
                                if (reactions != null) {
                                    final int likes = reactions.getLikes() != null ? reactions.getLikes() : 0;
                                    final int dislikes = reactions.getDislikes() != null ? reactions.getDislikes() : 0;
                                    IntPair clipReaction = new IntPair(likes,  dislikes);
                                    clip.setClipReaction(clipReaction);
                                }
                            }

                            ProgramInfo programInfo = node.getFragments().getProgramInfo();
                            if (programInfo != null)
                                fillBroadcastInfo(clip, programInfo);

                            // Only compared when newSince is positive and program info exists. For
                            // example, newSince 1000 with a start time of 1500 marks the clip new,
                            // while 900 marks it not new. Otherwise the flag is left untouched.
                            if (newSince > 0 && clip.getProgramInfo() != null)
                                clip.setNew(clip.getProgramInfo().getStartTime() > newSince);

                            parsedClips.add(clip);
                        }
                    }
                    // The list is raw because it is declared with ClipItem elements for a
                    // ClipPagingModel page.
                    Page loadedClips = new Page<>(parsedClips, containsMorePages, cursor, ClipItem.class);
                    // stitch
                    parsedClipList.getPage().stitch(loadedClips);
                }
            }
        }
        return parsedClipList;
    }

    /**
     * Starts from an empty ClipPagingModel and passes newDateMillis as the threshold for the new
     * flag.
     */
    static ClipPagingModel createNewClipList(final long newDateMillis, EpisodeListQuery.Data resp) {
        ClipPagingModel clipPagingModel = new ClipPagingModel();
        return fillNewClipsFromPage(clipPagingModel, newDateMillis, resp);
    }

    /**
     * Collects future broadcasts into one list and past broadcasts into another, using
     * createBroadcastInfo. Entries it rejects are dropped. Exactly one list becomes the clip's
     * broadcast info, and if both are empty, the previous broadcast info is kept. The initial
     * screening and episode number are written only when present.
     */
    private static void fillBroadcastInfo(Clip parsedClip, ProgramInfo programInfo) {
        List<Broadcast> onlineBroadcastInfo = new ArrayList<>();
        if (programInfo.getInitialScreening() != null && programInfo.getInitialScreening().getStart() != null)
            parsedClip.setInitialScreening(programInfo.getInitialScreening().getStart());
        if (programInfo.getEpisodeNumber() != null)
            parsedClip.setEpisodeNumber(programInfo.getEpisodeNumber());

        if (programInfo.getFutureBroadcasts() != null && programInfo.getFutureBroadcasts().getEdges() != null) {

            for (final ProgramInfo.FutureBroadcastEdge futureBroadcastEdge : programInfo.getFutureBroadcasts().getEdges()) {
                if (futureBroadcastEdge != null && futureBroadcastEdge.getNode() != null) {
                    BroadcastOn broadcastFragment = futureBroadcastEdge.getNode().getFragments().getBroadcastOn();

                    Broadcast broadcast = createBroadcastInfo(broadcastFragment);
                    if (broadcast != null) {
                        onlineBroadcastInfo.add(broadcast);
                    }
                }
            }
        }
        // Written unconditionally, even with null. fillClip relies on this running before its own
        // fallback, which only fills the field when it is still null.
        parsedClip.setChromecastEntity(programInfo.getChromecastEntity());

        List<Broadcast> offlineBroadcastInfo = new ArrayList<>();

        if (programInfo.getPastBroadcasts() != null && programInfo.getPastBroadcasts().getEdges() != null) {
            for (final ProgramInfo.PastBroadcastEdge pastBroadcastEdge : programInfo.getPastBroadcasts().getEdges()) {
                if (pastBroadcastEdge != null && pastBroadcastEdge.getNode() != null) {
                    BroadcastOn broadcastFragment = pastBroadcastEdge.getNode().getFragments().getBroadcastOn();

                    Broadcast broadcast = createBroadcastInfo(broadcastFragment);
                    if (broadcast != null) {
                        offlineBroadcastInfo.add(broadcast);
                    }
                }
            }
        }
        // Without an availability end, upcoming broadcasts are preferred and past ones are the
        // fallback. With an end, past broadcasts are preferred. For example, a clip with two
        // future and one past broadcast shows the two future ones when availableUntil is null, and
        // the single past one otherwise.
        if (programInfo.getAvailableUntil() == null) {
            if (!onlineBroadcastInfo.isEmpty()) {
                parsedClip.setBroadcastInfo(new Page<>(onlineBroadcastInfo, Broadcast.class));
            } else if (!offlineBroadcastInfo.isEmpty()) {
                parsedClip.setBroadcastInfo(new Page<>(offlineBroadcastInfo, Broadcast.class));
            }
        } else {
            if (!offlineBroadcastInfo.isEmpty()) {
                parsedClip.setBroadcastInfo(new Page<>(offlineBroadcastInfo, Broadcast.class));
            } else if (!onlineBroadcastInfo.isEmpty()) {
                parsedClip.setBroadcastInfo(new Page<>(onlineBroadcastInfo, Broadcast.class));
            }
        }
    }

    /**
     * Single-clip detail entry point. LoadException for a missing or unpublished clip reaches the
     * caller.
     */
    static ClipDetail createClipDetail(final ClipDetailQuery.Data resp) {
        return ClipMapper.fillClipDetailFromResponse(new ClipDetail(), resp);
    }

    /**
     * Pulls the clip, series info, item and series description fragments from the response and
     * hands them to fillClipDetail. A null response or viewer returns parsedClipDetail unchanged.
     * The result can be a different object than the one passed in when it has a clip download.
     */
    static ClipDetail fillClipDetailFromResponse(ClipDetail parsedClipDetail, final ClipDetailQuery.Data resp) {
        if (resp != null && resp.getViewer() != null) {
            // A viewer that returns no clip is an error, not an empty result, because the detail
            // screen needs one clip.
            if (resp.getViewer().getClip() == null) {
                throw new LoadException("The clip is not found");
            }

            ClipDetailQuery.Clip.Fragments responseFragments = resp.getViewer().getClip().getFragments();

            parsedClipDetail = fillClipDetail(parsedClipDetail,
                    responseFragments.getClip(),
                    responseFragments.getProgramSeriesInfo(),
                    responseFragments.getItem(),
                    responseFragments.getSeriesDescription());
        }

        return parsedClipDetail;
    }

    /**
     * Maps a batch of clip details. Nodes without a detail fragment are skipped, and a node that
     * throws LoadException is dropped while the rest load. The list is wrapped with the default
     * filter. A null response or nodes list returns an empty ClipDetailList from its no-argument
     * constructor.
     */
    static ClipDetailList parseClipDetailList(final ArrayClipDetailQuery.Data resp) {
        if (resp != null && resp.getNodes() != null) {
            List<ClipDetail> list = new ArrayList<>(resp.getNodes().size());
            for (ArrayClipDetailQuery.Node node : resp.getNodes()) {
                try {
                    if (node.getFragments().getClipDetail() != null) {
                        ClipDetailFragment.ClipDetailFragments fragment = node.getFragments().getClipDetail().fragments();
                        list.add(fillClipDetail(new ClipDetail(), fragment.clipFragment(), fragment.programSeriesInfo(), fragment.item(), fragment.seriesDescription()));
                    }
                } catch (LoadException e) {
                    continue;
                }
            }
            return new ClipDetailList(new Page<ClipDetail>(list, ClipDetail.class), ClipDetailList.DEFAULT_FILTER);
        } else {
            return new ClipDetailList();
        }
    }

    /**
     * Fills a clip detail from the clip fragment, then adds series id, title, image and
     * subscription from the series fragment, a description fallback and, for Item fragments,
     * broadcast info. It returns the object actually filled, which callers must use in place of
     * the one they passed.
     */
    private static ClipDetail fillClipDetail(ClipDetail parsedClipDetail, ClipFragment clipFragment, ProgramSeriesInfo programSeriesInfo, Item item, SeriesDescription seriesDescription) {
        // When the given detail has a clip download, that download's online detail is filled and
        // returned instead.
        if (parsedClipDetail.getClipDownload() != null) {
            parsedClipDetail = parsedClipDetail.getClipDownload().getOnlineClipDetail();
        }

        String typeName = null;
        ProgramInfo programInfo = null;

        Series series = null;

        // fillClip returns the object it was given, so the cast holds for the ClipDetail passed
        // in. Its LoadException is not caught here.
        parsedClipDetail = (ClipDetail) fillClip(parsedClipDetail, clipFragment, null, null, null);
        if (clipFragment != null) {
            typeName = clipFragment.__typename();
        }
        // Only an Item-typed fragment takes series and program info from its first item edge,
        // replacing the passed programSeriesInfo. For any other type, programInfo stays null, so
        // the second broadcast pass below does not run and only fillClip's broadcast info remains.
        if (!"Programme".equals(typeName) && "Item".equals(typeName)) {
            if (item != null && item.getEdges() != null && item.getEdges().getEdges() != null && !item.getEdges().getEdges().isEmpty()) {
                Item.Edge itemEdge = item.getEdges().getEdges().get(0);
                if (itemEdge != null && itemEdge.getNode() != null) {
                    programSeriesInfo  = itemEdge.getNode().getFragments().getProgramSeriesInfo();
                    programInfo = itemEdge.getNode().getFragments().getProgramInfo();
                }
            }
        }
        // An unpublished series is ignored and the series fields stay as they were, so the clip
        // detail still loads.
        if (programSeriesInfo != null && programSeriesInfo.getSeries() != null) {
            try {
                series = createSeries(programSeriesInfo.getSeries().getFragments().getSeriesFragment());
            } catch (LoadException e) {
            }
        }

        if (series != null) {
            parsedClipDetail.setSeriesId(series.getId());
            parsedClipDetail.setSeriesTitle(series.getTitle());
            parsedClipDetail.setSeriesTeaserImage(series.getImageUrl());
            parsedClipDetail.setSubscribed(series.isSubscribed());
        }

        // The episode's series description is used only when both the long and short descriptions
        // are empty. For example, a clip with only a short description keeps an empty long
        // description.
        if (StringUtils.isNullOrEmpty(parsedClipDetail.getDescription()) && StringUtils.isNullOrEmpty(parsedClipDetail.getShortDescription()) && seriesDescription != null && seriesDescription.getEpisodeOf() != null)
            parsedClipDetail.setDescription(seriesDescription.getEpisodeOf().getDescription());
        if (programInfo != null)
            fillBroadcastInfo(parsedClipDetail, programInfo);
        return parsedClipDetail;
    }

    /**
     * A non-null fragment that is unpublished throws. A null fragment passes this check and comes
     * back as an empty Series, because fillSeries does nothing for null.
     */
    private static Series createSeries(SeriesFragment seriesData) {
        if (seriesData != null && (seriesData.getStatus() == null || !seriesData.getStatus().getId().equals("av:http://ard.de/ontologies/lifeCycle#published"))) {
            throw new LoadException("The series not found");
        }
        Series series = fillSeries(new Series(), seriesData);
        return series;
    }

    /**
     * Copies series fields, the first external URL and tracking into parsedSeries and returns it.
     * The image URL is written before the status check, so when the check throws on a Series
     * supplied by the caller, that object already holds the new image.
     */
    private static Series fillSeries(Series parsedSeries, SeriesFragment seriesData) {
        if (seriesData != null) {
            parsedSeries.setImageUrl(seriesData.getDefaultTeaserImage() != null ? imageUrlOf(seriesData.getDefaultTeaserImage().getFragments().getImageInfo()) : null);
            if (seriesData.getStatus() == null || !seriesData.getStatus().getId().equals("av:http://ard.de/ontologies/lifeCycle#published")) {
                throw new LoadException("The series not found");
            }
            parsedSeries.setId(seriesData.getId());
            parsedSeries.setTitle(seriesData.getTitle());
            parsedSeries.setKidsContent(seriesData.getKidsContent() != null && seriesData.getKidsContent());
            parsedSeries.setSlug(seriesData.getSlug());

            parsedSeries.setDescription(seriesData.getDescription());
            parsedSeries.setShortDescription(seriesData.getShortDescription());
            parsedSeries.setSubscribed(seriesData.getSubscribed() != null && seriesData.getSubscribed());

            // Only the first external URL edge is read, and its URL becomes the series' public
            // location. Further edges are ignored.
            if (seriesData.getExternalURLS() != null && seriesData.getExternalURLS().getEdges() != null &&
                    seriesData.getExternalURLS().getEdges().size() > 0) {
                SeriesFragment.Edge externalUrl = seriesData.getExternalURLS().getEdges().get(0);
                if (externalUrl != null && externalUrl.getNode() != null)
                    parsedSeries.setPublicLocation(externalUrl.getNode().getUrl());
            }

            // As for clips, tracking is built only when the first parameter set is present.
            final TrackingParams trackingParams = seriesData.getFragments().getTrackingParams();
            if (trackingParams != null && trackingParams.getNielsen() != null) {
                parsedSeries.setTrackingInfo(new TrackingInfo(
                        trackingParams.getNielsen() != null ? trackingParams.getNielsen().getParams() : null,
                        trackingParams.getAti() != null ? trackingParams.getAti().getParams() : null,
                        trackingParams.getGtm() != null ? trackingParams.getGtm().getParams() : null
                ));
            }
        }
        return parsedSeries;
    }

    /**
     * Builds one Broadcast from a broadcast fragment, or returns null when no usable stream
     * exists. It uses the first stream from findFirstBroadcast and keeps only streaming URL edges
     * whose embedded-subtitles flag is set. From those it chooses the video location and builds
     * the subtitle list, then copies times, publisher name and tracking. callers drop null
     * results.
     */
    private static Broadcast createBroadcastInfo(BroadcastOn broadcastFragment) {
        BroadcastOn.StreamEdge stream = findFirstBroadcast(broadcastFragment);
        if (stream == null) {
            return null;
        }
        List<BroadcastOn.SubtitlesEdge> subtitlesEdges = stream.getNode().getStreamingUrls().getEdges();

        // Edges with a null node or an unknown embedded flag cannot be classified below, so they
        // are left out. When none remain, the broadcast is dropped.
        List<BroadcastOn.SubtitlesEdge> properlyFormedSubtitlesEdges = new ArrayList<>(subtitlesEdges.size());

        for (final BroadcastOn.SubtitlesEdge edge : subtitlesEdges) {
            if (edge.getNode() != null && edge.getNode().getHasEmbeddedSubtitles() != null) {
                properlyFormedSubtitlesEdges.add(edge);
            }
        }
        if (properlyFormedSubtitlesEdges.isEmpty()) return null;

        Broadcast broadcastOnline = new Broadcast();
        // The id comes from the stream node's entity field. The url field receives the publisher's
        // name, or an empty string when there is none. Missing start or end times become 0.
        broadcastOnline.setId(stream.getNode().getChromecastEntity());
        Long end = broadcastFragment.getEnd();
        Long start = broadcastFragment.getStart();
        broadcastOnline.setEndTime(end != null ? end : 0);
        broadcastOnline.setStartTime(start != null ? start : 0);
        broadcastOnline.setUrl(broadcastFragment.getPublishedBy() != null ? broadcastFragment.getPublishedBy().getName() : "");

        VideoFile videoFile = new VideoFile();
        videoFile.setQuality("Auto");
        List<Subtitle> subtitles = new ArrayList<>(properlyFormedSubtitlesEdges.size());
        for (final BroadcastOn.SubtitlesEdge subtitlesEdge : properlyFormedSubtitlesEdges) {
            // An edge without embedded subtitles supplies the video location. When several such
            // edges exist, the last one wins.
            if (subtitlesEdge.getNode() != null && subtitlesEdge.getNode().getHasEmbeddedSubtitles() != null && !subtitlesEdge.getNode().getHasEmbeddedSubtitles()) {
                videoFile.setPublicLocation(subtitlesEdge.getNode().getPublicLocation());
            }

            boolean textTracks = subtitlesEdge.getNode() != null && subtitlesEdge.getNode().getCaptions() != null && subtitlesEdge.getNode().getCaptions().getEdges() != null;
            if (!textTracks) continue;
            for (final BroadcastOn.TextTrackEdge textTrackEdge : subtitlesEdge.getNode().getCaptions().getEdges()) {
                boolean hasClosedSubtitle = textTrackEdge.getNode() != null && textTrackEdge.getNode().getClosed() != null && textTrackEdge.getNode().getClosed();
                boolean hasOpenSubtitle = textTrackEdge.getNode() != null && textTrackEdge.getNode().getEmbedded() != null && textTrackEdge.getNode().getEmbedded();

                // Closed and embedded tracks give an embedded subtitle on the stream URL.
                // Closed-only tracks give an external subtitle from the first text/vtt file, and
                // are skipped when there is none. Tracks that are not closed give an open caption
                // on the stream URL, which also becomes the video location if none was chosen yet.
                if (hasClosedSubtitle) {
                    if (hasOpenSubtitle) {
                        subtitles.add(new EmbeddedGermanSubtitle(subtitlesEdge.getNode().getPublicLocation()));
                    } else {
                        List<BroadcastOn.MediaFileEdge> subtitleMediaFiles = null;

                        boolean hasSubtitleMediaFiles = false;
                        if (textTrackEdge.getNode() != null && textTrackEdge.getNode().getTimedTextFiles() != null) {
                            subtitleMediaFiles = textTrackEdge.getNode().getTimedTextFiles().getEdges();
                            hasSubtitleMediaFiles = subtitleMediaFiles != null && subtitleMediaFiles.size() > 0;
                        }
                        if (!hasSubtitleMediaFiles) continue;

                        String vttUrl = null;
                        for (final BroadcastOn.MediaFileEdge subtitleMediaFileEdge : subtitleMediaFiles) {
                            if (subtitleMediaFileEdge.getNode() != null && "text/vtt".equals(subtitleMediaFileEdge.getNode().getMimetype())) {
                                vttUrl = subtitleMediaFileEdge.getNode().getPublicLocation();
                                break;
                            }
                        }
                        if (vttUrl != null) {
                            String language = textTrackEdge.getNode().getLanguage();
                            subtitles.add(new ExternalClosedSubtitle(vttUrl, language));
                        }
                    }
                } else {
                    if (videoFile.getPublicLocation() == null) {
                        videoFile.setPublicLocation(subtitlesEdge.getNode().getPublicLocation());
                    }
                    subtitles.add(new GermanOpenCaption(subtitlesEdge.getNode().getPublicLocation()));
                }
            }
        }
        if (subtitles.isEmpty()) {
            // fall back to the first default subtitle stream
            for (final BroadcastOn.SubtitlesEdge subEdg : subtitlesEdges) {
                // This fallback scans all streaming edges, not only the filtered ones, and takes
                // the first whose embedded flag is true. If none matches, the subtitle page stays
                // empty.
                if (subEdg != null && subEdg.getNode() != null && subEdg.getNode().getHasEmbeddedSubtitles() != null && subEdg.getNode().getHasEmbeddedSubtitles()) {
                    subtitles.add(new GermanOpenCaption(subEdg.getNode().getPublicLocation()));
                    break;
                }
            }
        }
        videoFile.setSubtitles(new Page<>(subtitles, Subtitle.class));
        broadcastOnline.setVideoFile(videoFile);
        // Unlike clips and series, broadcast tracking is built whenever the parameters object
        // exists, with each of the three sets passed as null when absent.
        TrackingParams trackingParams = broadcastFragment.getFragments().getGQLTrackingParams();
        if (trackingParams != null) {
            broadcastOnline.setTrackingInfo(new TrackingInfo(
                    trackingParams.getNielsen() != null ? trackingParams.getNielsen().getParams() : null,
                    trackingParams.getAti() != null ? trackingParams.getAti().getParams() : null,
                    trackingParams.getGtm() != null ? trackingParams.getGtm().getParams() : null
            ));
        }
        return broadcastOnline;
    }

    /**
     * Recommendations for a given clip. clipTitle is used as the list title when the response has
     * none.
     */
    static ClipList createClipList(final ClipRecommendationsQuery.Data resp, final String clipTitle) {
        return fillClipListFromRecommendation(new ClipList(), clipTitle, resp);
    }

    /**
     * Returns parsedClipList unchanged when there are no recommendations or fragments.
     * resp.getViewer().getClip() is read without its own null test.
     */
    static ClipList fillClipListFromRecommendation(ClipList parsedClipList, final String defaultTitle, final ClipRecommendationsQuery.Data resp) {
        if (resp != null && resp.getViewer() != null && resp.getViewer().getClip().getRecommendations() != null
                && resp.getViewer().getClip().getRecommendations().getFragments() != null) {
            RecommendationsResultConnectionFragment recommendations = resp.getViewer().getClip().getRecommendations().getFragments().getRecommendationsResultConnectionFragment();
            return fillRecommendationClips(parsedClipList, defaultTitle, recommendations);
        } else {
            return parsedClipList;
        }
    }

    /**
     * Personal recommendations list, named playlist by its callers. clipTitle is the fallback
     * title.
     */
    static ClipList createPlaylistClipList(final RecommendationsQuery.Data resp, final String clipTitle) {
        return fillClipListFromPlaylist(new ClipList(), clipTitle, resp);
    }

    /**
     * Same flow as fillClipListFromRecommendation, but reads the viewer's recommendations for the
     * current user.
     */
    static ClipList fillClipListFromPlaylist(ClipList parsedClipList, final String defaultTitle, final RecommendationsQuery.Data resp) {
        if (resp != null && resp.getViewer() != null && resp.getViewer().getRecommendationsForMe() != null) {
            RecommendationsResultConnectionFragment recommendations = resp.getViewer().getRecommendationsForMe().getFragments().getRecommendationsResultConnectionFragment();
            fillRecommendationClips(parsedClipList, defaultTitle, recommendations);
        }
        return parsedClipList;
    }

    /**
     * Shared mapper for both recommendation sources. It sets the count, the title (falling back to
     * defaultTitle) and a page stitched with the next-page flag. Each clip is tagged with the
     * response's recommendation id. Nothing is written when the edge list is null or empty.
     */
    private static ClipList fillRecommendationClips(ClipList parsedClipList, final String defaultTitle, RecommendationsResultConnectionFragment recommendations) {
        if (recommendations != null) {
            List<RecommendationsResultConnectionFragment.Edge> clipEdges = recommendations.getEdges();

            if (clipEdges != null && recommendations.getEdges().size() > 0) {
                List<Clip> loadedClips = new ArrayList<>(clipEdges.size());

                Set<String> clipIds = new HashSet<>();
                RecommendationsResultConnectionFragment.PageInfo pageInfo = recommendations.getPageInfo();
                boolean clipListHasNextPage = pageInfo != null && recommendations.getPageInfo().getHasNextPage();

                int count = 0;
                String cursor = null;
                if (recommendations.getCount() != null){
                    count = recommendations.getCount();
                }

                String recommendationId = recommendations.getRecommendationId();
                for (RecommendationsResultConnectionFragment.Edge clipEdge : clipEdges) {
                    // A duplicate or null edge is skipped entirely, including its cursor. A new
                    // edge moves the cursor even if its clip then fails the published check, so
                    // paging continues past rejected clips.
                    if (clipEdge != null && clipEdge.getNode() != null && clipIds.add(clipEdge.getNode().getFragments().getClipFragment().id())) {
                        ClipFragment clipFragment = clipEdge.getNode().getFragments().getClipFragment();
                        // try to parse the clip
                        try {
                            final Clip parseClip = createClip(clipFragment);
                            parseClip.setRecommendationId(recommendationId);
                            loadedClips.add(parseClip);
                        } catch (LoadException e) {
                        }
                        // always handle the pagination
                        cursor = clipEdge.getCursor();
                    }
                }
                // If every edge was null or a duplicate, the cursor stays null and the page may be
                // empty.
                final Page<Clip> page = new Page<>(loadedClips, clipListHasNextPage, cursor, Clip.class);

                // A missing count becomes 0. This is the response's reported total, not the number
                // of clips loaded.
                parsedClipList.setCount(count);

                String title = recommendations.getTitle();
                parsedClipList.setTitle(title != null ? title : defaultTitle);
                parsedClipList.getPage().stitch(page);
            }
        }
        return parsedClipList;
    }

    /**
     * Adds one group per index group in response order, each holding its parsed series.
     * Unpublished series are skipped, and a group whose series all fail is still added with an
     * empty list. The seriesIndex and groups are read without null tests once the viewer exists.
     */
    static SeriesGroups fillSeriesGroups(SeriesGroups parsedSeriesGroups, SeriesIndexQuery.Data resp) {
        if (resp != null && resp.viewer() != null) {
            for (SeriesIndexQuery.Group group : resp.viewer().seriesIndex().groups()) {
                List<Series> series = new ArrayList<>();
                for (SeriesIndexQuery.Node node : group.nodes()) {
                    try {
                        Series parsedSeries = createSeries(node.fragments().seriesFragment());
                        if (parsedSeries != null)
                            series.add(parsedSeries);
                    } catch (LoadException e) {
                        continue;
                    }
                }
                parsedSeriesGroups.addGroup(group.title(), series);
            }
        }
        return parsedSeriesGroups;
    }

    /**
     * Builds a clip from a programme fragment for the EPG schedule. It sets no published check on
     * the clip itself.
     */
    private static Clip createClipFromEpisode(final ProgrammeFragment episodeFragment) {
        return fillClipFromTeaser(new Clip(), episodeFragment);
    }

    /**
     * Fills id, texts, duration, image, and series id and title from a programme fragment. A
     * missing duration becomes 0. A null fragment returns the clip unchanged.
     */
    private static Clip fillClipFromTeaser(Clip parsedClip, ProgrammeFragment episodeFragment) {
        if (episodeFragment != null) {
            Series series = null;

            // An unpublished series is ignored, leaving the series fields unset and series null,
            // so the image fallback below cannot apply.
            if (episodeFragment.getEpisodeOf() != null) {
                try {
                    series = createSeries(episodeFragment.getEpisodeOf().getFragments().getSeries());
                    if (series != null) {
                        parsedClip.setSeriesId(series.getId());
                        parsedClip.setSeriesTitle(series.getTitle());
                    }
                } catch (LoadException e) {
                }
            }

            String imageUrl = episodeFragment.getDefaultTeaserImage() != null ? imageUrlOf(episodeFragment.getDefaultTeaserImage().getFragments().getImageInfo()) : null;

            // picks the series image URL if the programme image URL is empty
            if (StringUtils.isNullOrEmpty(imageUrl) && series != null) {
                imageUrl = series.getImageUrl();
            }
            parsedClip.setImageUrl(imageUrl);

            parsedClip.setId(episodeFragment.getId());
            parsedClip.setTitle(episodeFragment.getKicker());
            parsedClip.setDuration(episodeFragment.getDuration() == null ? 0 : episodeFragment.getDuration());
            parsedClip.setKicker(episodeFragment.getTitle());

        }
        return parsedClip;
    }

    static CategoryPage createCategories(final SearchSuggestionQuery.Data resp) {
        return fillCategoryList(new CategoryPage(), resp);
    }

    /**
     * Turns each suggestion node's kicker into a Category. The LinkedHashSet drops repeats as
     * Category's equality decides, while keeping first-seen order. Edges with a null node are
     * skipped. Only the suggestion response's series edges are read.
     */
    static CategoryPage fillCategoryList(CategoryPage parsedCP, final SearchSuggestionQuery.Data resp) {
        if (resp != null && resp.getViewer() != null && resp.getViewer().getAllSeries() != null && resp.getViewer().getAllSeries().getEdges() != null) {
            Set<Category> categories = new LinkedHashSet<>();
            for (SearchSuggestionQuery.Edge suggestion : resp.getViewer().getAllSeries().getEdges()) {
                if (suggestion.getNode() != null) categories.add(new Category(suggestion.getNode().getKicker()));
            }
            final Page<Category> page = new Page<>(new ArrayList<>(categories), Category.class);
            parsedCP.getPage().stitch(page);
        }
        return parsedCP;
    }

    static SeriesPage createSeriesPage(final SearchSeriesQuery.Data resp) {
        return fillSeriesPage(new SeriesPage(), resp);
    }

    /**
     * Maps a page of series search results. Unpublished series are skipped, the last edge's cursor
     * and the next-page flag go into the stitched page, and a count is set. A response without
     * edges leaves the page unchanged.
     */
    static SeriesPage fillSeriesPage(SeriesPage parsedSeriesPage, final SearchSeriesQuery.Data resp) {
        if (resp != null && resp.viewer() != null) {
            // load all series over the cursor
            SearchSeriesQuery.AllSeries seriesGroup = resp.viewer().allSeries();
            if (seriesGroup != null && seriesGroup.edges() != null) {
                int seriesCount = seriesGroup.edges().size();
                if (seriesCount > 0) {
                    // check if there are more page to load
                    boolean containsMorePages = (seriesGroup.pageInfo() != null && seriesGroup.pageInfo().hasNextPage());
                    // handle the pagination
                    String cursor = seriesGroup.edges().get(seriesCount - 1).cursor();

                    List<Series> loadedSeries = new ArrayList<>(seriesCount);
                    for (SearchSeriesQuery.Edge edge : seriesGroup.edges()) {
                        try {
                            if (edge.node() != null) {
                                Series series = createSeries(edge.node().fragments().fragmentSeries());
                                if (series != null) {
                                    loadedSeries.add(series);
                                }
                            }
                        } catch (LoadException e) {
                            continue;
                        }
                    }
                    int allSeriesCount = resp.viewer().allSeries().count() != null ? resp.viewer().allSeries().count() : 0;
                    // the reported total is only used when the loaded series fill whole pages of 25
                    if (loadedSeries.size() < 25 || loadedSeries.size() % 25 != 0) {
                        // Worked examples: 50 loaded series keeps the reported total, for instance
                        // 230. 30 loaded gives 30 because 30 % 25 is 5. 20 loaded gives 20 because
                        // it is below 25.
                        allSeriesCount = loadedSeries.size();
                    }
                    parsedSeriesPage.setCount(allSeriesCount);

                    parsedSeriesPage.getSeries().stitch(new Page<>(loadedSeries, containsMorePages, cursor, Series.class));
                }
            }
        }
        return parsedSeriesPage;
    }

    static SeriesPage createSubscribedSeries(final MySubscriptionsQuery.Data resp) {
        return fillSubscribedSeries(new SeriesPage(), resp);
    }

    /**
     * Maps the user's subscribed series. For each subscription, it adds the subscription id, the
     * last visit time (0 when missing) and the start time of the latest episode's first broadcast.
     * Unpublished series are skipped. An empty or missing edge list leaves the page unchanged.
     */
    static SeriesPage fillSubscribedSeries(SeriesPage parsedSeriesPage, final MySubscriptionsQuery.Data resp) {

        if (resp != null && resp.getViewer() != null && resp.getViewer().getUser() != null
                && resp.getViewer().getUser().getSubscriptions() != null
                && resp.getViewer().getUser().getSubscriptions().getEdges() != null
                && !resp.getViewer().getUser().getSubscriptions().getEdges().isEmpty()) {

            List<MySubscriptionsQuery.SubscriptionEdge> edges = resp.getViewer().getUser().getSubscriptions().getEdges();
            int seriesCount = edges.size();
            // handle the pagination
            MySubscriptionsQuery.SubscriptionEdge lastPosition = edges.get(seriesCount - 1);
            // A null last edge gives a null cursor rather than failing.
            String cursor = lastPosition != null ? lastPosition.getCursor() : null;
            MySubscriptionsQuery.PageInfo pageInfo = resp.getViewer().getUser().getSubscriptions().getPageInfo();
            boolean containsMorePages = pageInfo != null && pageInfo.getHasNextPage();

            List<Series> loadedSeries = new ArrayList<>(seriesCount);
            for (MySubscriptionsQuery.SubscriptionEdge firstEdge : edges) {
                if (firstEdge != null && firstEdge.getNode() != null && firstEdge.getNode().getSeriesRef() != null) {
                    MySubscriptionsQuery.SubscriptionNode node = firstEdge.getNode();
                    SeriesFragment seriesFragment = node.getSeriesRef().getFragments().getSeriesFragment();
                    try {
                        Series series = createSeries(seriesFragment);
                        if (series != null) {
                            series.setSubscriptionId(node.getSubscriptionId());
                            series.setLastVisitedAt(node.getLastVisitedAt() != null ? node.getLastVisitedAt() : 0);
                            // Only the first episode edge and its first broadcast are read. When
                            // any part is missing, the start time is not set.
                            if (node.getSeriesRef().getEpisodes() != null && node.getSeriesRef().getEpisodes().getEdges() != null &&
                                    node.getSeriesRef().getEpisodes().getEdges().size() > 0) {
                                MySubscriptionsQuery.EpisodeEdge episodeEdge = node.getSeriesRef().getEpisodes().getEdges().get(0);
                                if (episodeEdge != null && episodeEdge.getNode() != null && episodeEdge.getNode().getBroadcasts() != null &&
                                        episodeEdge.getNode().getBroadcasts().getEdges() != null &&
                                        episodeEdge.getNode().getBroadcasts().getEdges().size() > 0) {
                                    MySubscriptionsQuery.BroadcastEdge broadcastEdge = episodeEdge.getNode().getBroadcasts().getEdges().get(0);
                                    if (broadcastEdge != null && broadcastEdge.getNode() != null && broadcastEdge.getNode().getStartTime() != null) {
                                        Long startTime = broadcastEdge.getNode().getStartTime();
                                        series.setStartTimeTheLastEpisode(startTime == null ? 0L : startTime);
                                    }
                                }
                            }
                            loadedSeries.add(series);
                        }
                    } catch (LoadException e) {
                        continue;
                    }
                }
            }
            parsedSeriesPage.getSeries().stitch(new Page<>(loadedSeries, containsMorePages, cursor, Series.class));
        }
        return parsedSeriesPage;
    }

    /**
     * A viewer without a series is an error. A null response or viewer instead gives a null
     * fragment, so fillSeries returns the series unchanged.
     */
    static Series fillSeriesFromResponse(Series series, final SeriesQuery.Data resp) {
        if (resp != null && resp.getViewer() != null && resp.getViewer().getSeries() == null) {
            throw new LoadException("The series not found");
        }
        SeriesFragment seriesData = resp != null && resp.getViewer() != null && resp.getViewer().getSeries() != null ? resp.getViewer().getSeries().getFragments().getSeriesFragment() : null;
        return fillSeries(series, seriesData);
    }

    /**
     * Builds a day's schedule. Each start-day EPG entry becomes a clip through
     * createBroadcastClip, skipping nulls and unpublished series failures. From today's entries,
     * the entry marked current becomes the page's single clip. The clips page is set with no next
     * page and a null cursor. A null response returns parsedClipPage unchanged.
     */
    static ClipPageModel fillScheduleEntry(ClipPageModel parsedClipPage, final EpgQuery.Data resp) {
        if (resp == null) {
            return parsedClipPage;
        }

        final EpgQuery.Viewer viewer = resp.getViewer();

        List<EpgQuery.StartDayEpg> startDayEdges = viewer != null && viewer.getStartDay() != null && viewer.getStartDay().getEpg() != null ? viewer.getStartDay().getEpg() : null;
        List loadedClips = new ArrayList<>(startDayEdges != null ? startDayEdges.size() : 0);
        if (startDayEdges != null && startDayEdges.size() > 0) {
            for (final EpgQuery.StartDayEpg startDayEpg : startDayEdges) {
                if (startDayEpg != null) {
                    EpgEntry epg = startDayEpg.getFragments().getGqlEpgEntry();
                    try {
                        final Clip parsedClip = createBroadcastClip(epg);
                        if (parsedClip != null)
                            loadedClips.add(parsedClip);
                    } catch (LoadException ignored) {
                    }
                }
            }
        }

        // When several of today's entries are marked current, the last one wins. A failing entry
        // is skipped without clearing an earlier match.
        final EpgQuery.Viewer todayViewer = resp.getViewer();
        if (todayViewer != null && todayViewer.getToday() != null) {
            List<EpgQuery.TodayEpg> todayEdges = todayViewer.getToday().getEpg();
            if (todayEdges != null && todayEdges.size() > 0) {
                Clip parsedClip = null;
                for (final EpgQuery.TodayEpg todayEpg : todayEdges) {
                    try {
                        if (todayEpg.getFragments().getGqlEpgEntry().isCurrent()) {
                            parsedClip = createBroadcastClip(todayEpg.getFragments().getGqlEpgEntry());
                        }
                    } catch (LoadException e) {
                        continue;
                    }
                }
                // Set even when no entry is current, so a non-empty today list with no current
                // entry clears the previous clip to null.
                parsedClipPage.setClip(parsedClip);
            }
        }
        parsedClipPage.setClips(new Page<>(loadedClips, false, null, ClipPageModel.class));
        return parsedClipPage;
    }

    /**
     * Builds a schedule clip from the programme published by the broadcast event, adds its basic
     * metadata, and attaches a single broadcast. Returns null when the event or its publication is
     * missing. A broadcast rejected by createBroadcastInfo leaves the clip without broadcast info.
     */
    private static Clip createBroadcastClip(EpgEntry epgEntry) {
        Clip parsedClip = null;

        if (epgEntry.getBroadcastEvent() != null && epgEntry.getBroadcastEvent().getPublicationOf() != null) {
            ProgrammeFragment programmeFragment = epgEntry.getBroadcastEvent().getPublicationOf().getFragments().getProgramme();
            parsedClip = createClipFromEpisode(programmeFragment);

            ClipBasicInfo clipBasicInfo = epgEntry.getBroadcastEvent().getPublicationOf().getFragments().getClipBasicInfo();
            fillClipMetadata(parsedClip, clipBasicInfo, epgEntry.getBroadcastEvent().getFragments().getTrackingParams());
        }
        if (parsedClip != null) {
            BroadcastOn broadcastFragment = epgEntry.getBroadcastEvent().getFragments().getBroadcastOn();

            List<Broadcast> broadcastInfo = new ArrayList<>();
            Broadcast broadcast  = createBroadcastInfo(broadcastFragment);
            if (broadcast != null) {
                Long start = epgEntry.getStart();
                // The EPG entry's start replaces the broadcast's own start only when positive. For
                // example, start 0 keeps the fragment's time.
                if (start > 0) {
                    broadcast.setStartTime(start);
                }
                broadcastInfo.add(broadcast);
                parsedClip.setBroadcastInfo(new Page<>(broadcastInfo, Broadcast.class));
            }
        }
        return parsedClip;
    }

    /**
     * Only the first broadcastedOn edge is examined, and it is returned only when it has a node
     * with at least one streaming URL. Later edges are never used.
     */
    private static BroadcastOn.StreamEdge findFirstBroadcast(BroadcastOn programme) {
        if (programme.getBroadcastedOn() != null && programme.getBroadcastedOn().getEdges() != null && programme.getBroadcastedOn().getEdges().size() > 0) {
            BroadcastOn.StreamEdge stream = programme.getBroadcastedOn().getEdges().get(0);
            boolean hasSubtitlesEdges = stream.getNode() != null && stream.getNode().getStreamingUrls() != null && stream.getNode().getStreamingUrls().getEdges() != null && stream.getNode().getStreamingUrls().getEdges().size() > 0;
            if (hasSubtitlesEdges) {
                return stream;
            }
        }
        return null;
    }

    /**
     * Board entry point. ignoreWebPages is passed down to every section.
     */
    static Board createBoard(BoardQuery.Data boardResponse, boolean ignoreWebPages) {
        return fillBoard(new Board(), boardResponse, ignoreWebPages);
    }

    /**
     * Maps the first board of the response: its texts, image and kids flag, then its sections,
     * content count and tracking. Finally, if the board has no image, the first content image is
     * used. A null response, viewer or allBoards leaves board null, so only the image fallback
     * runs.
     */
    static Board fillBoard(Board parsedBoard, BoardQuery.Data boardResponse, boolean ignoreWebPages) {
        int contentCount = 0;
        BoardQuery.Node board = null;
        String defaultId = null;
        if (boardResponse != null && boardResponse.getViewer() != null && boardResponse.getViewer().getAllBoards() != null) {
            // An empty board list is an error rather than an empty board.
            if (boardResponse.getViewer().getAllBoards().getEdges() == null
                    || boardResponse.getViewer().getAllBoards().getEdges().isEmpty()) {
                throw new LoadException("The Board is not found");
            }
            if (boardResponse.getViewer().getAllBoards().getEdges() != null && !boardResponse.getViewer().getAllBoards().getEdges().isEmpty()) {
                board = boardResponse.getViewer().getAllBoards().getEdges().get(0).getNode();
                if (board != null) {
                    String imageUrl = board.getDefaultTeaserImage() != null ? imageUrlOf(board.getDefaultTeaserImage().getFragments().getImageInfoFragment()) : null;
                    parsedBoard.setKidsContent(board.getKidsContent() != null ? board.getKidsContent() : false);
                    parsedBoard.setId(board.getId());
                    parsedBoard.setImageUrl(imageUrl);
                    parsedBoard.setShortDescription(board.getShortDescription());
                    parsedBoard.setTitle(board.getTitle());
                    parsedBoard.setSlug(board.getSlug());
                    parsedBoard.setUri(board.getUri());
                }
            }
        }
        if (board != null && board.getSections() != null) {
            List<BoardQuery.Edge1> boardSections = board.getSections().getEdges();
            if (boardSections != null) {
                List<Section> sections;
                int sectionCount = boardSections.size();
                if (sectionCount > 0) {
                    boolean hasMorePages = (board.getSections().getPageInfo() != null && board.getSections().getPageInfo().getHasNextPage());
                    String sectionCursor = boardSections.get(sectionCount - 1).getCursor();
                    sections = new ArrayList<>(boardSections.size());

                    for (BoardQuery.Edge1 sectionEdge : boardSections) {
                        if (sectionEdge == null || sectionEdge.getNode() == null) {
                            continue;
                        }
                        final GQLFragmentSection sectionData = sectionEdge.getNode().getFragments().getSectionFragment();
                        Section section = createSection(sectionData, ignoreWebPages);
                        // The count includes items of sections that are dropped below for having
                        // no contents, so it can differ from the sum of shown sections.
                        contentCount += section.getPage().size();
                        if (!section.getContents().isEmpty())
                            sections.add(section);
                    }
                    parsedBoard.getPage().stitch(new Page<Section>(sections, hasMorePages, sectionCursor, Section.class));
                    parsedBoard.setContentCount(contentCount);

                    TrackingParams trackingParams = board.getFragments().getTrackingParams();
                    if (trackingParams != null && trackingParams.getNielsen() != null) {
                        parsedBoard.setTrackingInfo(new TrackingInfo(
                                trackingParams.getNielsen() != null ? trackingParams.getNielsen().getParams() : null,
                                trackingParams.getAti() != null ? trackingParams.getAti().getParams() : null,
                                trackingParams.getGtm() != null ? trackingParams.getGtm().getParams() : defaultId
                        ));
                    }
                }
            }
        }

        //define image url, if not specified, will be shown as first image of content
        boolean noThumbnail = StringUtils.isNullOrEmpty(parsedBoard.getImageUrl());
        // Sections and their contents are searched in order, and the first non-empty image URL
        // becomes the board image. The labeled break leaves both loops at once.
        if (noThumbnail && !parsedBoard.getPage().isEmpty()) {
            loop:
            for (final Section section : parsedBoard.getPage()) {
                for (final ContentItem contentItem : section.getContents()) {
                    if (!StringUtils.isNullOrEmpty(contentItem.getImageUrl())) {
                        parsedBoard.setImageUrl(contentItem.getImageUrl());
                        break loop;
                    }
                }
            }
        }
        return parsedBoard;
    }

    /**
     * Builds a section from a board's section fragment.
     */
    private static Section createSection(GQLFragmentSection sectionData, boolean ignoreWebPages) {
        return fillSectionItems(new Section(), sectionData, ignoreWebPages);
    }

    /**
     * Maps a section's id, title, more link and content items. Each entry is deduplicated by its
     * represented id and turned into a clip, broadcast teaser or web page teaser. Null items are
     * dropped. The page is stitched with the next-page flag and the last edge's cursor.
     */
    private static Section fillSectionItems(Section parsedSection, GQLFragmentSection sectionData, boolean ignoreWebPages) {
        if (sectionData != null) {

            parsedSection.setId(sectionData.getId());
            String title = sectionData.getTitle();
            parsedSection.setTitle(title);
            parsedSection.setMoreLink(sectionData.getAdditionalContent() != null ? sectionData.getAdditionalContent().getCanonicalUrl() : null);
            GQLFragmentSection.Contents sectionContent = sectionData.getContents();

            if (sectionContent != null && sectionContent.getEdges() != null) {
                int sectionContentCount = sectionContent.getEdges().size();
                if (sectionContentCount > 0) {
                    List loadedContentItems = new ArrayList<>(sectionContentCount);

                    final Set<String> ids = new HashSet<>();
                    for (GQLFragmentSection.Edge contentItem : sectionContent.getEdges()) {
                        try {
                            // The id is recorded before parsing, so a later duplicate is skipped
                            // even when the first copy fails and is dropped.
                            if (contentItem.getNode() != null && contentItem.getNode().getRepresents() != null && ids.add(contentItem.getNode().getRepresents().getId())) {
                                ClipFragment clipFragment = contentItem.getNode().getRepresents().getFragments().getFragmentClip();
                                String subTitle = contentItem.getNode().getCustomTitle();
                                String kicker = contentItem.getNode().getCustomKicker();
                                String description = contentItem.getNode().getCustomShortDescription();
                                // a web page wins over a teaser board, a teaser board over a clip
                                ContentItem sectionItem = null;
                                if (clipFragment != null) {
                                    try {
                                        sectionItem = createClipWithTexts(clipFragment, subTitle, kicker, description);
                                    } catch (LoadException e) {
                                        sectionItem = null;
                                    }
                                }
                                // Each later match overwrites sectionItem. A web page is ignored
                                // when ignoreWebPages is true, so the teaser board or clip result
                                // remains.
                                TeaserBoard teaserBoard = contentItem.getNode().getRepresents().getFragments().getFragmentTeaserBoard();
                                if (teaserBoard != null) {
                                    sectionItem = createBroadcastTeaser(teaserBoard, false, subTitle, kicker, description);
                                }
                                WebPageFragment webPageFragment = contentItem.getNode().getRepresents().getFragments().getFragmentWebPage();
                                if (webPageFragment != null && !ignoreWebPages) {
                                    sectionItem = createTeaser(webPageFragment, false, subTitle, kicker);
                                }
                                if (sectionItem != null) {
                                    loadedContentItems.add(sectionItem);
                                }
                            }
                        } catch (LoadException e) {
                            continue;
                        }
                    }
                    boolean hasMorePages = (sectionContent.getPageInfo() != null && sectionContent.getPageInfo().getHasNextPage());
                    // The cursor comes from the last edge even when that edge produced no item.
                    String sectionCursor = sectionContent.getEdges().get(sectionContentCount - 1).getCursor();
                    parsedSection.getPage().stitch(new Page<ContentItem>(loadedContentItems, hasMorePages, sectionCursor, ContentItem.class));
                }
            }
        }
        return parsedSection;
    }

    /**
     * Flattens the contents of all sections of a rubric board into one teaser page, keeping teaser
     * boards and, unless ignored, web pages. Ids are deduplicated across sections. The page title
     * is the id of the first non-portrait section that has any content edge.
     */
    static TopicPage fillTeaserPage(TopicPage parsedTeaser, final RubricsQuery.Data resp,
                                    boolean ignoreWebPages) {
        if (resp != null && resp.viewer() != null) {

            Set ids = new HashSet();
            List loadedTeasers = new ArrayList<>();
            String teaserPageCursor = null, teaserTitle = null;
            boolean teaserPageHasNextPage = false;

            if (resp.viewer().board() != null && resp.viewer().board().sections() != null
                    && resp.viewer().board().sections().edges() != null) {
                for (RubricsQuery.SectionEdge sectionEdge : resp.viewer().board().sections().edges()) {
                    if (sectionEdge.node() != null && sectionEdge.node().contents() != null && sectionEdge.node().contents().edges() != null) {
                        String sectionLayout = sectionEdge.node().template() != null ? sectionEdge.node().template().id() : null;
                        for (RubricsQuery.EntryEdge sectionContentEdge : sectionEdge.node().contents().edges()) {
                            // Both values are overwritten on every content edge. They end up
                            // holding the next-page flag and cursor of the last edge of the last
                            // section that had contents.
                            teaserPageHasNextPage = sectionEdge.node().contents().pageInfo() != null && sectionEdge.node().contents().pageInfo().hasNextPage();
                            teaserPageCursor = sectionContentEdge.cursor();
                            final boolean isPortrait = "l:http://ard.de/ontologies/mangoLayout#portraitTeasers".equals(sectionLayout);

                            if (!isPortrait) {
                                if (teaserTitle == null) {
                                    teaserTitle = sectionEdge.node().id();
                                }
                            }
                            if (sectionContentEdge.node() == null || sectionContentEdge.node().represents() == null) {
                                continue;
                            }
                            String subTitle = sectionContentEdge.node().customTitle();
                            String kicker = sectionContentEdge.node().customKicker();
                            String description = sectionContentEdge.node().customShortDescription();
                            // A teaser board is checked first. A web page's id is added to the set
                            // before ignoreWebPages is tested, so an ignored page still blocks a
                            // later entry with the same id.
                            if (sectionContentEdge.node().represents().fragments().gQLFragmentTeaserBoard() != null &&
                                    ids.add(sectionContentEdge.node().represents().fragments().gQLFragmentTeaserBoard().getId())) {

                                loadedTeasers.add(createBroadcastTeaser(sectionContentEdge.node().represents().fragments().gQLFragmentTeaserBoard(),
                                        isPortrait, subTitle, kicker, description));
                            } else if (sectionContentEdge.node().represents().fragments().gQLFragmentWebPage() != null &&
                                    ids.add(sectionContentEdge.node().represents().fragments().gQLFragmentWebPage().getId()) && !ignoreWebPages) {
                                loadedTeasers.add(createTeaser(sectionContentEdge.node().represents().fragments().gQLFragmentWebPage(), isPortrait,
                                        subTitle, kicker));
                            }
                        }
                    }
                }
            }
            parsedTeaser.setTitle(teaserTitle);
            parsedTeaser.getPage().stitch(new Page(loadedTeasers, teaserPageHasNextPage, teaserPageCursor, BaseContentItem.class));
        }
        return parsedTeaser;
    }

    static Section createSectionFromQuery(final SectionQuery.Data resp, boolean ignoreWebPages) {
        return fillSectionFromTeaserEnvelope(new Section(), resp, ignoreWebPages);
    }

    /**
     * Single section entry point. A null response or viewer leaves parsedSection unchanged.
     */
    static Section fillSectionFromTeaserEnvelope(Section parsedSection, final SectionQuery.Data resp, boolean ignoreWebPages) {
        SectionQuery.Section section = null;
        if (resp != null && resp.getViewer() != null) {
            section = resp.getViewer().getSection();
        }
        return fillSectionFromTeaserList(parsedSection, section, ignoreWebPages);
    }


    /**
     * Same mapping as fillSectionItems, over the section query's types. Here only the clip's
     * LoadException is caught, and a duplicate represented id is skipped even when the first copy
     * produced no item.
     */
    private static Section fillSectionFromTeaserList(Section parsedSection, SectionQuery.Section section, boolean ignoreWebPages) {
        if (section != null) {
            parsedSection.setId(section.getId());
            String title = section.getTitle();
            parsedSection.setTitle(title);
            parsedSection.setMoreLink(section.getAdditionalContent() != null ? section.getAdditionalContent().getCanonicalUrl() : null);
            SectionQuery.Contents sectionContent = section.getContents();

            if (sectionContent != null && sectionContent.getEdges() != null) {
                int sectionContentCount = sectionContent.getEdges().size();
                if (sectionContentCount > 0) {
                    List loadedContentItems = new ArrayList<>(sectionContentCount);

                    Set ids = new HashSet();
                    for (SectionQuery.Edge sectionContentEdge : sectionContent.getEdges()) {
                        if (sectionContentEdge.getNode() != null && sectionContentEdge.getNode().getRepresents() != null && ids.add(sectionContentEdge.getNode().getRepresents().getId())) {
                            String subTitle = sectionContentEdge.getNode().getCustomTitle();
                            String kicker = sectionContentEdge.getNode().getCustomKicker();
                            String description = sectionContentEdge.getNode().getCustomShortDescription();
                            // a web page wins over a teaser board, a teaser board over a clip
                            ContentItem sectionItem = null;
                            if (sectionContentEdge.getNode().getRepresents().getFragments().getClip() != null) {
                                ClipFragment clipFragment = sectionContentEdge.getNode().getRepresents().getFragments().getClip();
                                try {
                                    sectionItem = createClipWithTexts(clipFragment, subTitle, kicker, description);
                                } catch (LoadException e) {
                                    sectionItem = null;
                                }
                            }
                            TeaserBoard teaserBoard = sectionContentEdge.getNode().getRepresents().getFragments().getTeaserBoard();
                            if (teaserBoard != null) {
                                sectionItem = createBroadcastTeaser(teaserBoard, false, subTitle, kicker, description);
                            }
                            WebPageFragment webPageFragment = sectionContentEdge.getNode().getRepresents().getFragments().getWebPage();
                            if (webPageFragment != null && !ignoreWebPages) {
                                sectionItem = createTeaser(webPageFragment, false, subTitle, kicker);
                            }
                            if (sectionItem != null) {
                                loadedContentItems.add(sectionItem);
                            }

                        }
                    }
                    boolean hasMorePages = (sectionContent.getPageInfo() != null && sectionContent.getPageInfo().getHasNextPage());
                    String sectionCursor = sectionContent.getEdges().get(sectionContentCount - 1).getCursor();
                    parsedSection.getPage().stitch(new Page<ContentItem>(loadedContentItems, hasMorePages, sectionCursor, ContentItem.class));
                }
            }
        }
        return parsedSection;
    }

    /**
     * Builds a teaser for a board. Non-empty custom kicker, title and description replace the
     * board's own, and a missing kids flag becomes false. The item count comes from
     * totalViewCount.
     */
    private static BaseContentItem createBroadcastTeaser(final TeaserBoard teaserBoard, boolean isPortrait, String subTitle, String kicker, String description) {
        String imageUrl = ClipMapper.broadcastImageUrl(teaserBoard);
        int totalVideoCount = totalViewCount(teaserBoard);

        String titleText = StringUtils.isNullOrEmpty(subTitle) ? teaserBoard.getTitle() : subTitle;

        return new BaseContentItem(teaserBoard.getId(), teaserBoard.getUri(),
                StringUtils.isNullOrEmpty(kicker) ? teaserBoard.getKicker() : kicker,
                titleText, imageUrl,
                StringUtils.isNullOrEmpty(description) ? teaserBoard.getShortDescription() : description,
                totalVideoCount, isPortrait, (teaserBoard.getKidsContent() != null ? teaserBoard.getKidsContent() : false));
    }

    /**
     * Builds a teaser for a web page, linking to its canonical URL. It takes no description, so
     * custom short descriptions are not used for web pages.
     */
    private static ContentTeaser createTeaser(WebPageFragment webPageFragment, boolean isPortrait, String subtitle, String kicker) {
        String imageUrl = itemImageUrl(webPageFragment);
        String titleText = StringUtils.isNullOrEmpty(subtitle) ? webPageFragment.getTitle() : subtitle;
        String kickerText = StringUtils.isNullOrEmpty(kicker) ? webPageFragment.getKicker() : kicker;

        return new ContentTeaser(webPageFragment.getId(),
                kickerText,
                titleText,
                imageUrl, webPageFragment.getCanonicalUrl(), isPortrait);
    }

    private static String broadcastImageUrl(TeaserBoard teaserBoard) {
        return teaserBoard.getDefaultTeaserImage() != null ? imageUrlOf(teaserBoard.getDefaultTeaserImage().getFragments().getImageInfo()) : null;
    }

    private static String itemImageUrl(WebPageFragment webPageFragment) {
        return webPageFragment.getDefaultTeaserImage() != null ? imageUrlOf(webPageFragment.getDefaultTeaserImage().getFragments().getImageInfo()) : null;
    }

    /**
     * Appends the themes section's teaser boards and, unless ignored, web pages to an existing
     * topic page. The id set is seeded from items already on the page, so an item loaded earlier
     * is not added twice. Here ignoreWebPages is tested before the id is recorded. The next-page
     * flag and cursor come from the last edge. resp must not be null.
     */
    static void appendRecommendedItems(TopicPage parsedTeaserPage, ThemesQuery.ThemesData resp, boolean ignoreWebPages) {
        List loadedTeasers = new ArrayList<>();

        Set ids = new HashSet();
        for (BaseContentItem loadedItem : parsedTeaserPage.getPage()) ids.add(loadedItem.getId());

        boolean teaserPageHasNextPage = false;
        String teaserPageCursor = null;

        final ThemesQuery.ThemesViewer topicPage =  resp.getViewer();
        if (topicPage != null && resp.getViewer().getSection() != null && resp.getViewer().getSection().getContents() != null) {
            List<ThemesQuery.ThemesEdge> sectionContentEdges = resp.getViewer().getSection().getContents().getEdges();
            if (sectionContentEdges != null) {
                teaserPageHasNextPage = resp.getViewer().getSection().getContents().getPageInfo() != null && resp.getViewer().getSection().getContents().getPageInfo().isHasNextPage();
                for (ThemesQuery.ThemesEdge sectionContentEdge : sectionContentEdges) {
                    teaserPageCursor = sectionContentEdge.getCursor();
                    if (sectionContentEdge.getNode() != null && sectionContentEdge.getNode().getRepresents() != null &&
                            sectionContentEdge.getNode().getRepresents().getFragments().getTeaserBoard() != null &&
                            ids.add(sectionContentEdge.getNode().getRepresents().getFragments().getTeaserBoard().getId())) {

                        loadedTeasers.add(createBroadcastTeaser(sectionContentEdge.getNode().getRepresents().getFragments().getTeaserBoard(),
                                false, null, null, null));
                    } else if (!ignoreWebPages && sectionContentEdge.getNode() != null && sectionContentEdge.getNode().getRepresents() != null &&
                            sectionContentEdge.getNode().getRepresents().getFragments().getWebPage() != null &&
                            ids.add(sectionContentEdge.getNode().getRepresents().getFragments().getWebPage().getId())) {
                        loadedTeasers.add(createTeaser(sectionContentEdge.getNode().getRepresents().getFragments().getWebPage(), false, null, null));
                    }
                }
            }
        }

        parsedTeaserPage.getPage().stitch(new Page(loadedTeasers, teaserPageHasNextPage, teaserPageCursor, BaseContentItem.class));
    }

    static TopicPage createTeaserPage(final RubricsQuery.Data resp, boolean ignoreWebPages) {
        return fillTeaserPage(new TopicPage(), resp, ignoreWebPages);
    }

    /**
     * Fills id and slug from the viewer's link lookup result. A series slug is preferred over a
     * clip slug, and with neither the slug is left as it was. A null result leaves sluggedItem
     * unchanged.
     */
    static SluggedItem fillChannelIdentity(final SluggedItem sluggedItem, final MappedLinkQuery.Data resp) {
        if (resp != null && resp.getViewer() != null && resp.getViewer().getFindInSophora() != null) {

            MappedLinkQuery.FindInSophora link = resp.getViewer().getFindInSophora();
            sluggedItem.setId(link.getId());
            if (link.getFragments().getSeriesSlugFragment() != null) {
                sluggedItem.setSlug(link.getFragments().getSeriesSlugFragment().getSlug());
            } else if (link.getFragments().getClipSlugFragment() != null) {
                sluggedItem.setSlug(link.getFragments().getClipSlugFragment().getSlug());
            }
        }
        return sluggedItem;
    }
}
