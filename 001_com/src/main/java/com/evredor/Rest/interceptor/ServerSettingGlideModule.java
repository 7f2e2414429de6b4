/*
 * Swaps Glide's loader for GlideUrl models for one that first passes each URL through
 * ServerSettingInterceptor.redirect(String), then hands the original or rewritten URL to a
 * standard HttpGlideUrlLoader. Images therefore follow the same server setting as API traffic.
 * registerComponents installs the factory, the factory's build creates the loader, and
 * buildLoadData runs for each image request.
 */
package com.evredor.Rest.interceptor;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Glide's image loads of the app's own hosts go to the server that {@link ServerSettingInterceptor} sends the
 * API calls to (named in the manifest, so every Glide request of a URL passes here).
 */
public class ServerSettingGlideModule implements GlideModule {

    /**
     * No Glide defaults are changed; only the registry is.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace, unlike append, drops the loaders Glide had registered for GlideUrl to
        // InputStream, so this loader is the one asked for those models.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
                // One HTTP loader per build, shared by every request the returned loader handles;
                // it does the actual fetching.
                HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                        // redirect returns the same text when the setting is unset or unparsable
                        // or the host is not one of the app's. In that case the original GlideUrl
                        // object is reused; otherwise a new one is built from the rewritten text,
                        // whose path and query are kept and whose scheme, host and port are those
                        // of the set server.
                        String server = ServerSettingInterceptor.redirect(url.toStringUrl());
                        return http.buildLoadData(server.equals(url.toStringUrl()) ? url : new GlideUrl(server), width, height, options);
                    }

                    @Override
                    public boolean handles(GlideUrl url) {
                        // Claims every GlideUrl, because whether to rewrite is decided for each
                        // URL inside buildLoadData.
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
