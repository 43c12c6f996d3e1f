/*
 * Supplies Rhino's CommonJS require() with module text, looking in the app's assets before the
 * given base URIs. loadFromPrivilegedLocations is the lookup that the URL provider tries first. An
 * asset hit is wrapped in a ModuleSource, and a miss falls back to the parent's lookup.
 */
package com.calvevan.yfoo.videoparser;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.mozilla.javascript.commonjs.module.provider.ModuleSource;
import org.mozilla.javascript.commonjs.module.provider.UrlModuleSourceProvider;

/**
 * Module sources for require(): a module id is read from the app's assets (id + ".js") first,
 * otherwise from the given base URIs.
 */
public class AssetAndUrlModuleSourceProvider extends UrlModuleSourceProvider {
    private final Context context;

    public AssetAndUrlModuleSourceProvider(Context context, List<URI> baseUris) {
        // The base URIs become the parent's privileged locations, and no fallback list is given.
        super(baseUris, null);
        this.context = context;
    }

    @Override
    protected ModuleSource loadFromPrivilegedLocations(String moduleId, Object validator) throws IOException, URISyntaxException {
        // Example: the id parser opens the asset parser.js, while lib/util.js is opened unchanged.
        String name = moduleId.endsWith(".js") ? moduleId : moduleId + ".js";
        InputStream in;
        try {
            in = context.getAssets().open(name);
        } catch (IOException notAnAsset) {
            return super.loadFromPrivilegedLocations(moduleId, validator);
        }
        // The asset root, given as the base URI, is where relative require() calls inside this
        // module resolve.
        URI uri = new URI("file:///android_asset/" + name);
        return new ModuleSource(new InputStreamReader(in, StandardCharsets.UTF_8), null, uri, new URI("file:///android_asset/"), validator);
    }
}
