// Stand-in for mcp.mobius.waila.api.IWailaRegistrar (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package mcp.mobius.waila.api;

public interface IWailaRegistrar {
    void registerStackProvider(IWailaDataProvider dataProvider, Class<?> block);

    void registerBodyProvider(IWailaDataProvider dataProvider, Class<?> block);

    void registerNBTProvider(IWailaDataProvider dataProvider, Class<?> block);
}
