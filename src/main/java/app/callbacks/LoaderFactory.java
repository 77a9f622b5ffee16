/*
 * Builds, on each get call, a new SourceFactory from the stored activity context and a new
 * ParserFactory, so no two results share a parser factory.
 */
package app.callbacks;

import android.content.Context;

import com.lordalia.chatproject.base.BaseActivity;

import source.SourceFactory;

import function.ValueSupplier;

import extractor.ParserFactory;

public final class LoaderFactory implements ValueSupplier {

    public final Context context;

    public LoaderFactory(BaseActivity activity) {
        super();
        this.context = activity;
    }

    @Override
    public final Object get() {
        ParserFactory ops = new ParserFactory();
        Context ctx = context;
        return new SourceFactory(ctx, ops);
    }
}
