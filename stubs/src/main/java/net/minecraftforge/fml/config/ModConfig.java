// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public String getFileName() { return modId + "-" + type.name().toLowerCase() + ".toml"; }

    /** Reads the file from the config folder, filling in missing or mistyped values, and writes it back. */
    public void load(Path configDir) throws IOException {
        Files.createDirectories(configDir);
        CommentedFileConfig config = CommentedFileConfig.builder(configDir.resolve(getFileName()), TomlFormat.instance())
                .sync().preserveInsertionOrder().build();
        config.load();
        spec.setConfig(config);
    }
}
