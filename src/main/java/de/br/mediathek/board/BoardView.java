/*
 * Host contract the board fragment uses to reload, page and read board data.
 */
package de.br.mediathek.board;

import de.br.mediathek.data.model.Board;

import app.loader.PagedDataHolder;

interface BoardView {

    void reload();

    PagedDataHolder<Board> getBoard();

    void loadNextPage();
}
