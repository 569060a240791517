// Stand-in for the framework runtime's method-name reference, a type the collection interface names.
package fr.pcsoft.wdjava.core;

public class v
{
}
