// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void setConfig(CommentedFileConfig config) {
        this.config = config;
        for (ConfigValue<?> v : values) {
            Object current = config.get(v.path);
            // Only a missing value, or one of another class than its default, is replaced; keys
            // not in the spec stay in the file, while Forge's correction removes them.
            if (!v.def.getClass().isInstance(current)) config.set(v.path, v.def);
            config.setComment(v.path, v.comment);
        }
        // Every load writes the file back, where Forge saves only after it had to correct
        // something.
        save();
    }

    public void save() { config.save(); }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = " " + String.join("\n ", lines);
            return this;
        }

        public BooleanValue define(String name, boolean def) {
            return add(new BooleanValue(path(name), def));
        }

        public <T> ConfigValue<T> define(String name, T def) {
            return add(new ConfigValue<>(path(name), def));
        }

        private String path(String name) {
            List<String> p = new ArrayList<>(section);
            p.add(name);
            return String.join(".", p);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values);
            for (ConfigValue<?> v : values) v.spec = spec;
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final String path;
        final T def;
        String comment;
        ForgeConfigSpec spec;

        ConfigValue(String path, T def) {
            this.path = path;
            this.def = def;
        }

        @Override public T get() {
            if (spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return spec.config.get(path);
        }

        public void set(T value) { spec.config.set(path, value); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean def) { super(path, def); }
    }
}
