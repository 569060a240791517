package fr.pcsoft.wdjava.ws.session;

/**
 * Une ligne : elle crée et libère ses propres cellules.
 */
public class Row extends ChildRegistry implements Node {
}
