/*
 * Server-side IProxy; both lifecycle hooks are empty, so nothing runs here.
 */
package talronix.mods.scf.proxy;

public class ServerProxy implements IProxy
{
	@Override
	public void preInit()
	{}

	@Override
	public void postInit()
	{}
}
