// Stand-in for net.minecraft.util.ActionResult (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.util;

public class ActionResult<T> {
    private final EnumActionResult type;
    private final T result;

    public ActionResult(EnumActionResult type, T result) {
        this.type = type;
        this.result = result;
    }

    public static <T> ActionResult<T> newResult(EnumActionResult type, T result) {
        return new ActionResult<T>(type, result);
    }

    public EnumActionResult getType() {
        return type;
    }

    public T func_188398_b() {
        return result;
    }
}
