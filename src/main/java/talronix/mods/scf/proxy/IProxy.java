/*
 * Two lifecycle hooks, preInit and postInit, that each side-specific proxy implements.
 */
package talronix.mods.scf.proxy;

public interface IProxy
{
	public void preInit();
	
	public void postInit();
}
