// Stand-in for net.minecraft.nbt.NBTTagList (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<NBTBase>();
    private byte tagType = 0;

    @Override
    public byte getId() {
        return 9;
    }

    public int getTagType() {
        return tagType;
    }

    // Tags of another type than the list's first element are ignored.
    public void func_74742_a(NBTBase tag) {
        if (tags.isEmpty()) {
            tagType = tag.getId();
        }
        // Mismatching tags are dropped silently here; the host also logs a warning.
        if (tag.getId() == tagType) {
            tags.add(tag);
        }
    }

    public int func_74745_c() {
        return tags.size();
    }

    /**
     * Throws for an index out of range, where the host returns an end tag.
     */
    public NBTBase get(int index) {
        return tags.get(index);
    }

    public NBTTagCompound func_150305_b(int index) {
        if (index >= 0 && index < tags.size() && tags.get(index) instanceof NBTTagCompound) {
            return (NBTTagCompound) tags.get(index);
        }
        return new NBTTagCompound();
    }

    @Override
    public NBTTagList copy() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags) {
            copy.func_74742_a(tag.copy());
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && ((NBTTagList) o).tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
