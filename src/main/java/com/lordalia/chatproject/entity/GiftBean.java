/*
 * Describes one gift entry that can be passed between Android components as a Parcel.
 * writeToParcel flattens nine fields in a fixed order. The Parcel constructor, reached through
 * CREATOR, and readFromParcel read them back in that same order. giftNum and isSelected are local
 * state: they start at 1 and false and are never written to the parcel.
 */
package com.lordalia.chatproject.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftBean implements Parcelable {

    private int create_time;
    private int id;
    private String img;
    private String money;
    private String name;
    private String price;
    private int sort;
    private String svg;
    private int type;
    /**
     * giftNum and isSelected are left out of writeToParcel. A copy rebuilt from a Parcel therefore
     * has giftNum 1 and isSelected false, whatever the sender held. setGiftNum accepts zero or
     * negative values unchecked.
     */
    private int giftNum = 1;
    private boolean isSelected = false;

    public GiftBean() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    /**
     * Refills an existing instance from a Parcel, reading in exactly the writeToParcel order.
     * giftNum and isSelected are left as they were, not reset.
     */
    public void readFromParcel(Parcel parcel){
        id = parcel.readInt();
        name = parcel.readString();
        svg = parcel.readString();
        price = parcel.readString();
        img = parcel.readString();
        create_time = parcel.readInt();
        money = parcel.readString();
        type = parcel.readInt();
        sort = parcel.readInt();
    }

    /**
     * Android looks up the public static CREATOR to unmarshal Parcelable objects. newArray returns
     * an array of the given size whose slots are all null.
     */
    public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
        @Override
        public GiftBean createFromParcel(Parcel parcel) {
            return new GiftBean(parcel);
        }

        @Override
        public GiftBean[] newArray(int i) {
            return new GiftBean[i];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Reads must match this order field by field. If, say, the reader took a String where an
        // int was written, every later field would be read from the wrong position.
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(svg);
        parcel.writeString(price);
        parcel.writeString(img);
        parcel.writeInt(create_time);
        parcel.writeString(money);
        parcel.writeInt(type);
        parcel.writeInt(sort);
    }

    /**
     * Field initializers run before this body, so giftNum is already 1 and isSelected false when
     * unparceling starts.
     */
    public GiftBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        svg = in.readString();
        price = in.readString();
        img = in.readString();
        create_time = in.readInt();
        money = in.readString();
        type = in.readInt();
        sort = in.readInt();
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }
    public int getCreate_time() {
        return create_time;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setImg(String img) {
        this.img = img;
    }
    public String getImg() {
        return img;
    }

    public void setMoney(String money) {
        this.money = money;
    }
    public String getMoney() {
        return money;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    public String getPrice() {
        return price;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
    public int getSort() {
        return sort;
    }

    public void setSvg(String svg) {
        this.svg = svg;
    }
    public String getSvg() {
        return svg;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }
}
