// Stand-in for the framework runtime's colour gradient, a type the splash screen names.
package fr.pcsoft.wdjava.ui.style.degrade;

public interface IWDDegrade
{
}
