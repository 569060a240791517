package fr.pcsoft.wdjava.ws.session;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * The Class ChildRegistry.
 */
public class ChildRegistry implements Disposable {

	/**
	 * liste des fils
	 */
	private LinkedList<Node> children = null;

	/**
	 * Retourne un itérateur sur les fils, ou null si aucun fils n'a été créé.
	 * 
	 * @return itérateur sur les fils
	 */
	public Iterator<Node> iterator() {
		return children != null ? children.iterator() : null;
	}

	/**
	 * Dispose.
	 * 
	 * @see fr.pcsoft.wdjava.ws.session.Disposable#dispose()
	 */
	@Override
	public void dispose() {
		if (children != null) {
			for (Node child : children) {
				child.dispose();
			}
			children.clear();
			children = null;
		}
	}

	/**
	 * cree un child dans la LinkedList
	 * 
	 * @return objet fils
	 */
	public Cell createCell() {
		Cell oCell = new Cell();
		if (children == null) {
			children = new LinkedList<Node>();
		}
		children.add(oCell);
		return oCell;
	}

	/**
	 * Creates the row.
	 * 
	 * @return objet fils
	 */
	public Row createRow() {
		Row oRow = new Row();
		if (children == null) {
			children = new LinkedList<Node>();
		}
		children.add(oRow);
		return oRow;
	}
}
