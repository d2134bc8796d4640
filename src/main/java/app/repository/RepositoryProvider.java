package app.repository;

import android.content.Context;

import repository.ContentRepository;

/**
 * Rebuilds the repository's instance after its loaders were dropped, so that it loads from the
 * endpoint set now.
 */
public final class RepositoryProvider {

    private RepositoryProvider() {
    }

    public static void reset(Context context) {
        ContentRepository.getInstance(context);
    }
}
