// Stand-in for the rich-text library (richtext.*), which no registry serves: shows HTML in a
// TextView. Links take the look that the link callback gives them and go to the link listener;
// images show as tappable placeholders that hand their index and the list of image addresses to
// the image listener. The several names for one setting are the app's callers'.
package richtext;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import app.callback.ListCallback;
import cache.RichTextRegistry;

public final class RichTextBuilder {
    private RichTextBuilder() {
    }

    public static final class Builder {
        private final String html;
        private TextView target;
        private View owner;
        public ListCallback imageClickListener;
        public ListCallback onImageClick;
        public ListCallback callback;
        public ListCallback listener;
        public LinkFixCallback linkStyleCallback;
        public LinkFixCallback linkFixCallback;
        public LinkClickListener linkListener;
        public LinkClickListener urlClickListener;
        public int maxLines;

        public Builder(String html) {
            this.html = html == null ? "" : html;
        }

        public Builder attach(TextView view) {
            target = view;
            return this;
        }

        public Builder bind(TextView view) {
            return attach(view);
        }

        public Builder bindTo(TextView view) {
            return attach(view);
        }

        public Builder setTarget(TextView view) {
            return attach(view);
        }

        public Builder prepare(TextView view) {
            return attach(view);
        }

        /** The view that holds the text (a list row); images are measured in the text view itself. */
        public Builder attachTo(View owner) {
            this.owner = owner;
            return this;
        }

        public void applyTo(TextView view) {
            build(view);
        }

        public void into(TextView view) {
            build(view);
        }

        /** Shows the text in the view. */
        public void build(TextView view) {
            target = view;
            List<String> images = new ArrayList<>();
            Matcher m = RichTextConfig.IMAGE_PATTERN.matcher(html);
            while (m.find()) images.add(m.group(1));
            Spanned spanned = RichTextManager.Holder.INSTANCE.cache.get(html);
            if (spanned == null) {
                spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, source -> placeholder(view, source), null);
                RichTextManager.Holder.INSTANCE.cache.put(html, spanned);
            }
            SpannableStringBuilder text = new SpannableStringBuilder(spanned);
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                LinkStyle style = new LinkStyle(span.getURL());
                LinkFixCallback fix = linkFixCallback != null ? linkFixCallback : linkStyleCallback;
                if (fix != null) fix.fix(style);
                replace(text, span, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        LinkClickListener click = urlClickListener != null ? urlClickListener : linkListener;
                        if (click == null || !click.urlClicked(style.url)) {
                            new URLSpan(style.url).onClick(widget);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint paint) {
                        paint.setColor(style.color);
                        paint.setUnderlineText(style.underline);
                    }
                });
            }
            ImageSpan[] imageSpans = text.getSpans(0, text.length(), ImageSpan.class);
            for (int i = 0; i < imageSpans.length; i++) {
                int index = i;
                int start = text.getSpanStart(imageSpans[i]);
                int end = text.getSpanEnd(imageSpans[i]);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ListCallback click = imageListener();
                        if (click != null) click.onListLoaded(index, images);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (maxLines > 0) view.setMaxLines(maxLines);
            view.setText(text);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /** The grey box that stands for an image, as wide as the view, kept by its address. */
        private static Drawable placeholder(TextView view, String source) {
            RichTextRegistry registry = RichTextRegistry.Holder.INSTANCE;
            Drawable placeholder = registry.imageCache.get(source);
            if (placeholder == null) {
                placeholder = new ColorDrawable(0xFFDDDDDD);
                int width = Math.max(1, view.getWidth() - view.getPaddingLeft() - view.getPaddingRight());
                registry.sizeCache.put(source, new Rect(0, 0, width, width / 2));
                registry.imageCache.put(source, placeholder);
            }
            Rect size = registry.sizeCache.get(source);
            if (size != null) placeholder.setBounds(size);
            return placeholder;
        }

        private ListCallback imageListener() {
            if (imageClickListener != null) return imageClickListener;
            if (onImageClick != null) return onImageClick;
            return callback != null ? callback : listener;
        }

        private static void replace(SpannableStringBuilder text, Object old, Object replacement) {
            int start = text.getSpanStart(old);
            int end = text.getSpanEnd(old);
            text.removeSpan(old);
            text.setSpan(replacement, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
