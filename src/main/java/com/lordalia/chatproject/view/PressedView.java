/*
 * Draws a hold-to-record button and drives a recording session through a PressCallback from touch
 * events. A press starts recording and shows a full-screen dialog. Dragging upward by at least the
 * view's height switches the dialog to a cancel prompt, and release then stops or cancels
 * depending on that same distance. The isPressed flag ties the sequence together: onDraw reads it
 * to pick the label, and it keeps start from repeating within one press. setVolume swaps the
 * dialog's level image while recording.
 */
package com.lordalia.chatproject.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.luck.picture.lib.utils.DensityUtil;

import LogUtils.Logger2;

public class PressedView extends View implements View.OnTouchListener {
    private int normalRes;// 默认显示状态，正常图片
    private int pressedRes;// 被按下状态图片
    private String normalText = "";// 正常文本
    private String pressedText = "";// 按下后文本
    private Paint paint;
    private Rect rect;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; guards against a second start and
     * selects the drawn label.
     */
    private boolean isPressed = false;// 是否被按下
    /**
     * Size in dp, converted to pixels in init.
     */
    private static int TEXT_SIZE = 14;

    private PressCallback callback;
    /**
     * Screen-relative Y captured at ACTION_DOWN, compared against later raw Y values to measure
     * the upward drag.
     */
    private int pressedY = 0;
    /**
     * Tracks whether the finger is past the cancel threshold, so MOVE only touches the dialog when
     * that state flips.
     */
    private boolean isOutSize = false;
    private Dialog soundVolumeDialog = null;
    private ImageView soundVolumeImg;
    private TextView soundVolumeText = null;

    private void drawTextOnRect(Canvas canvas, Rect rect, String text) {
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Font top is negative and bottom positive, so for a rect 0..100 with top -40 and bottom
        // 10 the baseline is (100-10-40)/2+0+40 = 65. The glyphs then span 25..75, centred at 50.
        int offY = (rect.bottom - rect.top - fmi.bottom + fmi.top) / 2 + rect.top - fmi.top;// 计算文字垂直居中的基线位置
        // With CENTER alignment the x passed to drawText is the text's midpoint.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, rect.centerX(), offY, paint);
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtil.dip2px(getContext(), TEXT_SIZE));
        paint.setColor(Color.parseColor("#666666"));
        rect = new Rect();

        normalRes = R.drawable.bg_chat_eidt;
        normalText = "按住说话";
        pressedRes = R.drawable.sound_red_btn_bk;
        pressedText = "松开结束";

        // The view listens to its own touches, so onTouch receives every gesture without outside
        // wiring.
        setOnTouchListener(this);

        // The dialog is built eagerly because onTouch and setVolume use soundVolumeImg and
        // soundVolumeText without null checks; every constructor calls init.
        initSoundVolumeDlg();
    }

    private void initSoundVolumeDlg() {
        soundVolumeDialog = new Dialog(getContext(), R.style.SoundVolumeStyle);
        soundVolumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen flag so the volume overlay is not shown beneath the status bar.
        soundVolumeDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        soundVolumeDialog.setContentView(R.layout.sound_volume_dialog);
        soundVolumeDialog.setCanceledOnTouchOutside(true);
        soundVolumeImg = (ImageView) soundVolumeDialog.findViewById(R.id.sound_volume_img);
        soundVolumeText = (TextView) soundVolumeDialog.findViewById(R.id.sound_volume_text);
    }

    public PressedView(Context context) {
        super(context);
        init();
    }

    public PressedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PressedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * With no callback, touches still toggle the label, but no recording call is made and the
     * dialog never appears.
     */
    public void setCallback(PressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Resized on every draw so the text stays centred after layout changes.
        rect.set(0, 0, getWidth(), getHeight());

        // The background is set to normalRes on every draw whatever the press state; only the
        // label differs.
        setBackgroundResource(normalRes);
        if (!isPressed) {
            drawTextOnRect(canvas, rect, normalText);
        } else {
            drawTextOnRect(canvas, rect, pressedText);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                Logger2.log("" ,"ACTION_DOWN");
                pressedY = (int) event.getRawY();
                isOutSize = false;
                if (!isPressed) {
                    isPressed = true;
                    // postInvalidate schedules onDraw, which now picks the pressed label.
                    postInvalidate();

                    // The dialog is reset to its normal prompt before showing, in case the
                    // previous press ended in the cancel state.
                    if (null != callback) {
                        callback.onStartRecord();
                        soundVolumeImg.setImageResource(R.drawable.sound_mic_img);
                        soundVolumeText.setText("手指上滑 取消发送");
                        soundVolumeDialog.show();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE://移动
                Logger2.log("" ,"ACTION_MOVE");
                if (isPressed){
                    if (null != callback){
                        int y  = (int) event.getRawY();
                        // The drag counts as a cancel once the finger rises by at least the view
                        // height: with height 120, press at 1800 and current 1650, the difference
                        // is 150, which enters the cancel state.
                        if ((pressedY - y) < getHeight()){
                            if (isOutSize){
                                isOutSize = false;
                                soundVolumeImg.setImageResource(R.drawable.sound_mic_img);
                                soundVolumeText.setText("手指上滑 取消发送");
                            }
                        }else {
                            if (!isOutSize){
                                isOutSize = true;
                                soundVolumeImg.setImageResource(R.drawable.sound_mic_img_cancel);
                                soundVolumeText.setText("松开手指 取消发送");
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP://松开
                Logger2.log("" ,"ACTION_UP");
                if (isPressed){
                    isPressed = false;
                    postInvalidate();
                    if (null != callback){
                        int y  = (int) event.getRawY();
                        // The outcome is decided from the release position with the same test as
                        // MOVE, not from isOutSize.
                        if ((pressedY - y) < getHeight()){
                            if (soundVolumeDialog.isShowing()) {
                                soundVolumeDialog.dismiss();
                            }
                            // The dialog is dismissed before the callback so it is gone whichever
                            // branch runs.
                            callback.onStopRecord();
                        }else {
                            if (soundVolumeDialog.isShowing()) {
                                soundVolumeDialog.dismiss();
                            }
                            callback.onCancelRecord();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL://取消
                // A gesture taken over by a parent always ends as a cancel, never as a completed
                // recording.
                if (isPressed){
                    isPressed = false;
                    postInvalidate();
                    if (null != callback){
                        if (soundVolumeDialog.isShowing()) {
                            soundVolumeDialog.dismiss();
                        }
                        callback.onCancelRecord();
                    }
                }
                break;
            default:
                break;
        }
        // Always consumes the event so MOVE and UP keep arriving after DOWN; ACTION_CANCEL
        // releases the view and cancels the recording.
        return true;
    }

    /**
     * Maps a loudness reading to one of seven level images; for example, 500 falls in the 200–600
     * band and shows sound_volume_02.
     */
    public void setVolume(int value){
        if (value < 200.0){
            soundVolumeImg.setImageResource(R.drawable.sound_volume_01);
        }else if ((value > 200) && (value < 600)){
            soundVolumeImg.setImageResource(R.drawable.sound_volume_02);
        }else if ((value > 600.0) && (value < 1200)){
            soundVolumeImg.setImageResource(R.drawable.sound_volume_03);
        }else if ((value > 1200.0) && (value < 2400)){
            soundVolumeImg.setImageResource(R.drawable.sound_volume_04);
        }else if ((value > 2400.0) && (value < 10000)){
            soundVolumeImg.setImageResource(R.drawable.sound_volume_05);
        }else if ((value > 10000.0) && (value < 28000.0)){
            soundVolumeImg.setImageResource(R.drawable.sound_volume_06);
        }else if (value > 28000.0){
            soundVolumeImg.setImageResource(R.drawable.sound_volume_07);
        }
    }

    /**
     * On each press with a callback set, onStartRecord fires first, followed by exactly one of
     * onStopRecord or onCancelRecord.
     */
    public interface PressCallback{
        public void onCancelRecord();
        public void onStartRecord();
        public void onStopRecord();
    }
}
