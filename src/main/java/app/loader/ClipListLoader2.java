/*
 * A PagedLoader for ClipList built with no request or context, whose getSource always throws
 * AbstractMethodError.
 */
package app.loader;

import de.br.mediathek.data.model.ClipList;

public class ClipListLoader2 extends PagedLoader<ClipList, Object> {

	@Override
	protected AbstractPagedDataSource getSource() {
		throw new java.lang.AbstractMethodError();
	}

	protected ClipListLoader2() {
		super(null, null);
	}
}
