// Stand-in for mcp.mobius.waila.api.IWailaConfigHandler (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package mcp.mobius.waila.api;

/**
 * Empty here; the real handler answers getConfig lookups.
 */
public interface IWailaConfigHandler {
}
