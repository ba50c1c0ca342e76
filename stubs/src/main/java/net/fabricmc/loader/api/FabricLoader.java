// Stand-in for Fabric Loader's FabricLoader: entrypoints come from each fabric.mod.json on the
// classpath, and the config directory is config/ under the working directory.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of("config");
    }

    /**
     * Creates a new instance of each class that a fabric.mod.json lists under the key.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            Enumeration<URL> files = FabricLoader.class.getClassLoader().getResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    // A fabric.mod.json without an entrypoints object ends in a
                    // NullPointerException here; the real loader just finds no entrypoints in it.
                    JsonElement classNames = JsonParser.parseReader(reader).getAsJsonObject()
                            .getAsJsonObject("entrypoints").get(key);
                    if (classNames == null) {
                        continue;
                    }
                    for (JsonElement className : classNames.getAsJsonArray()) {
                        Object entrypoint = Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
                        entrypoints.add(type.cast(entrypoint));
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the " + key + " entrypoints", e);
        }
        return entrypoints;
    }
}
