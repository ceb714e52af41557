package talronix.mods.scf.reference;

public class ModInfo
{
    public static final String ID = "supercraftingframe";
    public static final String NAME = "Super Crafting Frame";
    public static final String BUILD = "79";
    public static final String VERSION = "1.2.0."+BUILD;

    /**
     * Both proxy names must match the class paths exactly, because they are given as strings and
     * not as class references.
     */
    public static final String CLIENT_PROXY = "talronix.mods.scf.proxy.ClientProxy";
    public static final String SERVER_PROXY = "talronix.mods.scf.proxy.ServerProxy";
    
    public static final String GUI_FACTORY = "talronix.mods.scf.gui.config.ConfigGuiFactory";
}
