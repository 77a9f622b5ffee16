/*
 * Builds the beauty page's parameter table from PARAMS, one row at a time. For each row it stores
 * a writer and a reader under the parameter key, records a range, writes the neutral value into
 * both static models, and files a bean in the skin list or the shape list. Callers read the lists
 * and the ranges, then make changes through updateParamIntensity. That method writes through the
 * stored writer and rescans every reader to decide whether any value is off its default. Both
 * models are static, so each new factory resets them for every user of the class. The filter
 * strength is written apart from all of this.
 */
package com.lordalia.chatproject.facebeauty.data;

import com.faceunity.data.FaceBeautyBean;
import com.faceunity.data.ModelAttributeData;
import com.heituwangl.www.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import beauty.FaceBeautyParams;

/**
 * The beauty parameters of the beauty page: each one's key, name, range and the writer and reader
 * of its field in the render model (faceBeauty), split into skin and shape lists. Moving a value
 * off its default turns beauty on, and all back to defaults turns it off; the listener hears of
 * both.
 */
public class FaceBeautyDataFactory {
    public interface FaceBeautySetParamInterface {
        void setValue(double value);
    }

    public interface FaceBeautyGetParamInterface {
        double getValue();
    }

    public interface FaceBeautyListener {
        void onFaceBeautyEnable(boolean enableBeauty);

        void onFilterSelected(int position);
    }

    /** The model that frames are rendered with, and one that keeps the defaults. */
    public static final FaceBeautyParams faceBeauty = new FaceBeautyParams();
    /**
     * The factory writes this model only in its constructor and never gives it to the stored
     * writers, so later changes leave its neutral values in place.
     */
    public static final FaceBeautyParams defaultFaceBeauty = new FaceBeautyParams();

    /** Key, name, writer and reader group, index in the group, neutral point, skin (1) or shape (0). */
    private static final String[][] PARAMS = {
            {"intensity_forehead", "额头", "0", "0", "0.5", "0"},
            {"intensity_brow_height", "眉毛上下", "0", "1", "0.5", "0"},
            {"intensity_smile_level", "微笑", "0", "2", "0", "0"},
            {"intensity_smile", "嘴角", "0", "3", "0", "0"},
            {"intensity_chin", "下巴", "1", "0", "0.5", "0"},
            {"intensity_cheekbones", "瘦颧骨", "1", "1", "0", "0"},
            {"intensity_eye_height", "眼睛位置", "1", "2", "0.5", "0"},
            {"intensity_canthus", "开眼角", "1", "3", "0", "0"},
            {"tooth_whiten", "美牙", "1", "4", "0", "1"},
            {"cheek_long", "长脸", "2", "0", "0", "0"},
            {"cheek_long_level", "瘦长脸", "2", "1", "0", "0"},
            {"intensity_nose", "瘦鼻", "2", "2", "0", "0"},
            {"intensity_long_nose", "长鼻", "2", "3", "0.5", "0"},
            {"face_threed", "立体", "2", "4", "0", "0"},
            {"cheek_short", "短脸", "3", "0", "0", "0"},
            {"intensity_brow_space", "眉间距", "3", "1", "0.5", "0"},
            {"brow_space_level", "眉距", "3", "2", "0.5", "0"},
            {"cheek_short_level", "小脸", "3", "3", "0", "0"},
            {"eye_lid_level", "眼睑", "4", "0", "0", "0"},
            {"intensity_eye_lid", "眼皮", "4", "1", "0", "0"},
            {"eye_bright_level", "亮眼程度", "4", "2", "0", "1"},
            {"eye_bright", "亮眼", "4", "3", "0", "1"},
            {"cheek_circle", "圆脸", "5", "0", "0", "0"},
            {"intensity_eye_circle", "圆眼", "5", "1", "0", "0"},
            {"philtrum_level", "人中", "5", "2", "0.5", "0"},
            {"intensity_philtrum", "人中长短", "5", "3", "0.5", "0"},
            {"face_shape_level", "脸型", "5", "4", "0", "0"},
            {"jaw_level", "下颌", "6", "0", "0", "0"},
            {"intensity_lower_jaw", "瘦下颌", "6", "1", "0", "0"},
            {"intensity_brow_thick", "眉毛粗细", "6", "2", "0.5", "0"},
            {"intensity_eye_space", "眼距", "6", "3", "0.5", "0"},
            {"eye_space_level", "眼距程度", "6", "4", "0.5", "0"},
            {"intensity_mouth", "嘴型", "7", "0", "0.5", "0"},
            {"eye_rotate_level", "眼角倾斜", "7", "1", "0.5", "0"},
            {"intensity_lip_thick", "嘴唇厚度", "7", "2", "0.5", "0"},
            {"intensity_eye_rotate", "眼睛角度", "7", "3", "0.5", "0"},
            {"lip_thick_level", "唇厚", "7", "4", "0.5", "0"},
    };

    private final FaceBeautyListener listener;
    private final Map<String, FaceBeautySetParamInterface> setters = new HashMap<>();
    private final Map<String, FaceBeautyGetParamInterface> getters = new HashMap<>();
    /**
     * getModelAttributeRange returns this live map itself, not a copy.
     */
    private final HashMap<String, ModelAttributeData> ranges = new HashMap<>();
    private final ArrayList<FaceBeautyBean> skinBeauty = new ArrayList<>();
    private final ArrayList<FaceBeautyBean> shapeBeauty = new ArrayList<>();
    /**
     * Starts as false, because the constructor has just written every parameter at its neutral
     * point.
     */
    private boolean enabled;

    public FaceBeautyDataFactory(FaceBeautyListener listener) {
        // Must not be null: updateParamIntensity calls it without a check once the enabled state
        // changes.
        this.listener = listener;
        for (String[] p : PARAMS) {
            int group = Integer.parseInt(p[2]);
            int index = Integer.parseInt(p[3]);
            double stand = Double.parseDouble(p[4]);
            // Row "intensity_forehead" has group 0, index 0 and neutral point 0.5, so it gets
            // BrowHeightSmileSetter(faceBeauty, 0), a range built from 0.5, 0.5 and 1.0, and a
            // place in the shape list because its last column is "0".
            setters.put(p[0], setter(faceBeauty, group, index));
            getters.put(p[0], getter(faceBeauty, group, index));
            ranges.put(p[0], new ModelAttributeData(stand, stand, 1.0));
            // A second writer object over the same model is made here just to write the neutral
            // value. This also resets the shared static model each time a factory is built.
            setter(faceBeauty, group, index).setValue(stand);
            setter(defaultFaceBeauty, group, index).setValue(stand);
            // Only three rows carry the skin flag "1" (tooth_whiten, eye_bright_level and
            // eye_bright), so the skin list gets 3 beans and the shape list gets the other 34.
            FaceBeautyBean bean = new FaceBeautyBean(p[0], p[1], R.drawable.icon_beauty_item);
            ("1".equals(p[5]) ? skinBeauty : shapeBeauty).add(bean);
        }
    }

    /**
     * Groups 0 to 6 each map to their own writer class, and group 7, or any other number, falls to
     * LipEyeRotateSetter. Every call builds a new writer object.
     */
    private static FaceBeautySetParamInterface setter(FaceBeautyParams params, int group, int index) {
        switch (group) {
            case 0: return new BrowHeightSmileSetter(params, index);
            case 1: return new CheekEyeTeethSetter(params, index);
            case 2: return new CheekLongNoseSetter(params, index);
            case 3: return new CheekShortBrowSpaceSetter(params, index);
            case 4: return new EyeLidBrightSetter(params, index);
            case 5: return new FaceShapeSetter(params, index);
            case 6: return new JawBrowEyeSetter(params, index);
            default: return new LipEyeRotateSetter(params, index);
        }
    }

    /**
     * Mirrors the setter switch case for case, so a key's reader always looks at the same field
     * that its writer sets.
     */
    private static FaceBeautyGetParamInterface getter(FaceBeautyParams params, int group, int index) {
        switch (group) {
            case 0: return new BrowHeightSmileGetter(params, index);
            case 1: return new CheekEyeTeethGetter(params, index);
            case 2: return new CheekLongNoseGetter(params, index);
            case 3: return new CheekShortBrowSpaceGetter(params, index);
            case 4: return new EyeLidBrightGetter(params, index);
            case 5: return new FaceShapeGetter(params, index);
            case 6: return new JawBrowEyeGetter(params, index);
            default: return new LipEyeRotateGetter(params, index);
        }
    }

    public ArrayList<FaceBeautyBean> getSkinBeauty() {
        return skinBeauty;
    }

    public ArrayList<FaceBeautyBean> getShapeBeauty() {
        return shapeBeauty;
    }

    public HashMap<String, ModelAttributeData> getModelAttributeRange() {
        return ranges;
    }

    public double getParamIntensity(String key) {
        // A key that is not in PARAMS has no reader, so get returns null and this line throws
        // NullPointerException.
        return getters.get(key).getValue();
    }

    public void updateParamIntensity(String key, double value) {
        setters.get(key).setValue(value);
        // Every parameter is checked after each change, not only the one that moved. So enabled
        // means that at least one value differs from its default.
        boolean nowEnabled = false;
        for (String k : getters.keySet()) {
            // The comparison is exact, so a value counts as off only if it returns precisely to
            // its default. For example, moving forehead from 0.5 to 0.6 turns beauty on, and
            // setting it back to 0.5 with all others neutral turns it off.
            if (getters.get(k).getValue() != ranges.get(k).getDefault()) nowEnabled = true;
        }
        // The listener fires only when the state flips, so further moves of a slider that is
        // already off its default do not notify again.
        if (nowEnabled != enabled) {
            enabled = nowEnabled;
            listener.onFaceBeautyEnable(enabled);
        }
    }

    /** The chosen filter's strength, 0 to 1. */
    public void updateFilterIntensity(double value) {
        // Goes through no stored writer and has no entry in ranges, so it never changes the
        // enabled state.
        faceBeauty.setIntensity(value, "filter_level");
    }
}
