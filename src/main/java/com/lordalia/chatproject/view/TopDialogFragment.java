/*
 * Full-width search panel shown at the top of the screen as a dialog fragment. initView wires a
 * keyboard search action, two text buttons and two age range sliders into one shared params map.
 * The sliders write "age" as "min,max", and each search path writes "name" from the trimmed query
 * text just before handing the map to the callback. Every search path dismisses the panel first,
 * then calls onSearchSubmit or onSearchEdit only if a callback was set. onStart pins the window to
 * the top and lays a half-transparent black overlay over the root view.
 */
package com.lordalia.chatproject.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.rich.oauth.R;

import java.util.HashMap;

public class TopDialogFragment extends DialogFragment {

    private ImmersionBar immersionBar;

    /**
     * Recreated on every initView call. "age" is present only after a slider has reported a range;
     * otherwise the map holds just "name".
     */
    private HashMap<String, String> params;
    private String name;
    /**
     * The default string is not put into params until a slider changes it.
     */
    private String age="18,61";

    private void initView(View rootview) {
        params=new HashMap<>();
        final EditText edit_query =  (EditText)rootview.findViewById(R.id.edit_query);
        // Makes the soft keyboard show a search action, which the listener below handles.
        edit_query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME search action or an Enter key event triggers the search; the null
                // check covers actions delivered without a KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        | (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    dismiss();
                    if(callBack!=null){
                        params.put("name",edit_query.getText().toString().trim());
                        callBack.onSearchSubmit(params);
                    }
                    // Returning true consumes the action so the editor does not handle it further.
                    return true;
                }
                return false;
            }
        });
        TextView tv_query = (TextView) rootview.findViewById(com.heituwangl.www.R.id.tv_query);
        DoubleSlideSeekBar seekBar = (DoubleSlideSeekBar) rootview.findViewById(com.heituwangl.www.R.id.doubleslide_age);
        CustomRangeSeekBar doubleslide_age = (CustomRangeSeekBar) rootview.findViewById(com.heituwangl.www.R.id.seekbar_age);
        TextView tv_submit = (TextView) rootview.findViewById(com.heituwangl.www.R.id.tv_submit);
        Bundle args = getArguments();
        if (args != null) {
            String content = args.getString("msg");
        }
        // The two-thumb bar reports floats, which applyAgeRange truncates to whole numbers.
        seekBar.setOnRangeListener((minProgress, maxProgress) -> applyAgeRange(minProgress, maxProgress));

        // This bar's values are stored only when a thumb is released; move and click events are
        // ignored.
        doubleslide_age.setThumbListener(new CustomRangeSeekBar.ThumbListener() {
            @Override
            public void onUpMinThumb(Number minVal, Number maxVal) {
                LogUtils.Logger2.log("onUpMinThumb", minVal.intValue() + "\t" + maxVal.intValue());
                // This slider's values are stored as "min,max", the same order as applyAgeRange's.
                age=minVal.intValue()+","+maxVal.intValue();
                params.put("age",age);
            }

            @Override
            public void onUpMaxThumb(Number minVal, Number maxVal) {
                LogUtils.Logger2.log("onUpMaxThumb", minVal.intValue() + "\t" + maxVal.intValue());
                age=minVal.intValue()+","+maxVal.intValue();
                params.put("age",age);
            }

            @Override
            public void onMinMove(Number minVal, Number maxVal) {

            }

            @Override
            public void onMaxMove(Number minVal, Number maxVal) {

            }

            @Override
            public void onClickMinThumb(Number minVal, Number maxVal) {

            }

            @Override
            public void onClickMaxThumb() {

            }
        });
        // tv_query leads to onSearchEdit and tv_submit to onSearchSubmit; both send the same map.
        tv_query.setOnClickListener(v -> searchOnEdit(edit_query, v));
        tv_submit.setOnClickListener(v -> searchOnSubmit(edit_query, v));
    }


    /**
     * Casting truncates toward zero, so 18.7 and 60.2 become "18,60". The result overwrites any
     * range stored earlier by either slider.
     */
    private void applyAgeRange(float min, float max) {
        age=(int)min+","+(int)max;
        params.put("age",age);
    }


    /**
     * Both methods receive the fragment's live params map rather than a copy.
     */
    public interface onSearchCallBack{
        void onSearchSubmit(HashMap<String,String> p);
        void onSearchEdit(HashMap<String,String> p);
    }

    private onSearchCallBack callBack;

    public void setCallBack(onSearchCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The panel is dismissed even when no callback is registered; the name is read from the text
     * field at click time.
     */
    private void searchOnSubmit(EditText edit_query, View v) {
        dismiss();
        if(callBack!=null){
            params.put("name",edit_query.getText().toString().trim());
            callBack.onSearchSubmit(params);
        }
    }
    private void searchOnEdit(EditText edit_query, View v) {
        dismiss();
        if(callBack!=null){
            params.put("name",edit_query.getText().toString().trim());
            callBack.onSearchEdit(params);
        }
    }

    /*
     * 修改dialog的背景为半透明
     *
     * @param window the window
     */
    @TargetApi(18)
    public void applyDim(Window window) {
        // Uses the decor view's root so that the overlay spans the whole window.
        ViewGroup parent = (ViewGroup) (window.getDecorView()).getRootView();
        ColorDrawable dim = new ColorDrawable(Color.BLACK);
        // Bounds come from the parent's current size, so a parent that has not been laid out yet
        // gets a zero-sized overlay.
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        // 255 * 0.5 truncates to an alpha of 127, a half-transparent black.
        dim.setAlpha((int) (255 * 0.5f));
        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.add(dim);
    }

    /*
     * 清楚dim
     *
     * @param window the window
     */
    @TargetApi(18)
    public void clearDim(Window window) {
        ViewGroup parent = (ViewGroup) window.getDecorView().getRootView();
        ViewGroupOverlay overlay = parent.getOverlay();
        // Clearing removes every drawable on this root's overlay, not only the one added by
        // applyDim.
        overlay.clear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the full-screen dialog theme here, before the dialog is created, so that the style
        // applies to it.
        setStyle(STYLE_NORMAL, com.heituwangl.www.R.style.FullSreenDialogTheme);
        LogUtils.Logger2.log("TopDialogFragment", "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.heituwangl.www.R.layout.dialog_home_top_search, container, false);
        initView(rootView);
        LogUtils.Logger2.log("TopDialogFragment", "onCreateView");
        return rootView;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        // The attribute object is edited and written back with setAttributes after the layout size
        // is set.
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(com.heituwangl.www.R.style.TopDialogAnimation);//设置窗口弹出动画
        // A fully transparent window background lets only the inflated layout's own drawing show.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));//设置对话框背景为透明
        lp.dimAmount = 0.5f;
        //设置窗口高度为包裹内容
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置窗口
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);

        // The overlay adds a second darkening layer on top of the window dim set through
        // dimAmount.
        applyDim(window);

        LogUtils.Logger2.log(getClass().getName(), "onStart");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.Logger2.log("TopDialogFragment", "onViewCreated");
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

    public void showDialog(String flag) {
        // Shows the panel through this fragment's child fragment manager under the given tag.
        show(getChildFragmentManager(), flag);
    }

    /** The panel's actions, for the shared click listeners and callback object. */
    public static void submitSearch(TopDialogFragment fragment, EditText editQuery, View view) {
        // Forwards to the private handler, so outside callers get the same dismiss-then-callback
        // flow.
        fragment.searchOnSubmit(editQuery, view);
    }

    public static void editSearch(TopDialogFragment fragment, EditText editQuery, View view) {
        fragment.searchOnEdit(editQuery, view);
    }

    public static void onRangeChanged(TopDialogFragment fragment, float min, float max) {
        fragment.applyAgeRange(min, max);
    }
}
