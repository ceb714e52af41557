// Stand-in for net.minecraftforge.fml.client.config.DummyConfigElement (Minecraft 1.10.2 / Forge / Waila host), written for this mod.
package net.minecraftforge.fml.client.config;

import java.util.List;

public class DummyConfigElement implements IConfigElement {
    protected final String name;
    protected final String langKey;
    protected final List<IConfigElement> childElements;

    protected DummyConfigElement(String name, String langKey, List<IConfigElement> childElements) {
        this.name = name;
        this.langKey = langKey;
        this.childElements = childElements;
    }

    @Override
    public boolean isProperty() {
        return false;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLanguageKey() {
        return langKey;
    }

    @Override
    public List<IConfigElement> getChildElements() {
        return childElements;
    }

    @Override
    public Object get() {
        // Always null, and set below stores nothing. Forge's dummy element keeps the value it is
        // given.
        return null;
    }

    @Override
    public void set(Object value) {
    }

    public static class DummyCategoryElement extends DummyConfigElement {
        public DummyCategoryElement(String name, String langKey, List<IConfigElement> childElements) {
            super(name, langKey, childElements);
        }
    }
}
