package provider;

import android.content.Context;

import app.loader.BoardLoader;
import de.br.mediathek.data.model.Board;
import repository.ContentRepository;

/**
 * Builds the loader of a board other than the start board; the repository keeps it as its
 * secondary board loader.
 */
public final class LoaderFactory {

    private LoaderFactory() {
    }

    public static BoardLoader createBoardLoaderForUri(String uri, Context context) {
        BoardLoader loader = new BoardLoader(uri, context);
        ContentRepository.setSecondaryBoardLoader(loader);
        return loader;
    }

    public static BoardLoader createBoardLoader(Board board, Context context) {
        BoardLoader loader = new BoardLoader(board.getUri(), board, context);
        ContentRepository.setSecondaryBoardLoader(loader);
        return loader;
    }
}
