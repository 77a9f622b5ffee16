/*
 * Holds the views of one recommended-user card so an adapter can fill them without finding each
 * one again; the constructor only stores the references it is given, and every field is final, so
 * a holder stays tied to the card it was built for.
 */
package ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lihang.ShadowLayout;
import com.lordalia.chatproject.view.TfNickName;

/**
 * The views of a recommended user's card (frag_home_list_nearby_item): head, signature, the chat
 * button (textView), name, age, height, job, verified, VIP, level and online marks.
 */
public final class RecommendItemHolder {
    public final ShadowLayout root;
    public final ImageView head;
    public final TextView autograph;
    public final TextView textView;
    public final TfNickName name;
    public final TextView age;
    public final TextView height;
    public final TextView job;
    public final TextView real;
    public final ImageView vip;
    public final TextView tvTagLv;
    public final View online;

    /**
     * Arguments fill the fields in declaration order, except chatUp, which lands in textView. Many
     * parameters share the TextView type, so views passed in the wrong order raise no error and
     * only put data in the wrong place.
     */
    public RecommendItemHolder(ShadowLayout root, ImageView head, TextView autograph, TextView chatUp, TfNickName name,
                               TextView age, TextView height, TextView job, TextView real, ImageView vip,
                               TextView tvTagLv, View online) {
        this.root = root;
        this.head = head;
        this.autograph = autograph;
        this.textView = chatUp;
        this.name = name;
        this.age = age;
        this.height = height;
        this.job = job;
        this.real = real;
        this.vip = vip;
        this.tvTagLv = tvTagLv;
        this.online = online;
    }
}
