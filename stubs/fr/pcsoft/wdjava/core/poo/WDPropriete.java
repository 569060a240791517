// Stand-in for the framework runtime's class property, a type the generated structures name.
package fr.pcsoft.wdjava.core.poo;

public class WDPropriete
{
}
