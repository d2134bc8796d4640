// Stand-in for com.google.android.gms.cast.MediaInfo (play-services-cast, not served on Maven
// Central): what is to be cast, with its content id (the URL) and entity.
package com.google.android.gms.cast;

public class MediaInfo {

    private final String contentId;
    private final String entity;

    MediaInfo(String contentId, String entity) {
        this.contentId = contentId;
        this.entity = entity;
    }

    public String getContentId() {
        return contentId;
    }

    public String getEntity() {
        return entity;
    }

    public static class Builder {
        private final String contentId;
        private final String entity;

        public Builder(String contentId, String entity) {
            this.contentId = contentId;
            this.entity = entity;
        }

        public MediaInfo build() {
            return new MediaInfo(contentId, entity);
        }
    }
}
