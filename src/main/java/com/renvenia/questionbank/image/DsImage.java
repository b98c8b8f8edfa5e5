package com.renvenia.questionbank.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.renvenia.questionbank.base.BaseApplication;

import java.io.InputStream;

/**
 * A picture for Glide: a server picture URL or a local file path (the cropped avatar). Glide
 * loads it as it loads the same string (a path starting with "/" as a file, anything else as a
 * URI such as http://...). The loader is registered with Glide once, when this class is first
 * used.
 */
public class DsImage {

    static {
        Glide.get(BaseApplication.getContext()).register(DsImage.class, InputStream.class,
                new ModelLoaderFactory<DsImage, InputStream>() {
                    @Override
                    public ModelLoader<DsImage, InputStream> build(Context context, GenericLoaderFactory factories) {
                        final ModelLoader<String, InputStream> stringLoader = factories.buildModelLoader(String.class, InputStream.class);
                        return new StreamModelLoader<DsImage>() {
                            @Override
                            public DataFetcher<InputStream> getResourceFetcher(DsImage model, int width, int height) {
                                return stringLoader.getResourceFetcher(model.pathOrUrl, width, height);
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    private final String pathOrUrl;

    public DsImage(String pathOrUrl) {
        this.pathOrUrl = pathOrUrl;
    }
}
