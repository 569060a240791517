/*
 * Checks that disposing a ChildRegistry marks a cell it created, and a cell created through its
 * row, as disposed, and leaves both the registry's and the row's iterator null.
 */
package fr.pcsoft.wdjava.ws.session;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChildRegistryTest
{
	@Test
	public void disposeDisposesRowsAndCells()
	{
		ChildRegistry registry = new ChildRegistry();
		Cell cell = registry.createCell();
		Row row = registry.createRow();
		Cell rowCell = row.createCell();
		registry.dispose();
		assertTrue( cell.disposed );
		assertTrue( rowCell.disposed );
		assertNull( row.iterator() );
		assertNull( registry.iterator() );
	}
}
