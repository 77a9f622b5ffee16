/*
 * Records audio into a new mp3 file, lets the user play it back, record again or save it, and
 * reports the path and length in seconds to a listener. Its state is luyinzhong (recording),
 * is_play (playing), time, recordFile (the new local file) and recordUrl (an existing recording
 * passed to the constructor). initUI rebuilds every button and panel from that state and is called
 * after each change. onCreateDialog binds the views through initView before initEvent attaches
 * listeners to them. Dismissing the dialog stops recording and playback.
 */
package com.lordalia.chatproject.TfFragment.DialogFragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.heituwangl.www.R;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import helper.PermissionCallback;
import app.helper.ResultCallback3;

import LogUtils.Logger2;

import EventReporter.ToastUtils;

import recorder.AudioRecorder;

import permission.PermissionRequest;

import files.FileUtils;

public class RecordDialogFragment extends DialogFragment {
    //定义控件
    private View view;
    /**
     * Two panels share the dialog. luyin_box1 holds the record button, and luyin_box2 holds the
     * playback button with rerecord and save.
     */
    private ImageView record_icon,record_icon2;
    private TextView record_text,record_text2;
    private LinearLayout luyin_box1,luyin_box2;
    private MaterialButton rerecord,save_record;
    /**
     * A new recorder is made on each start. It is stopped by clearing its keepRunning and
     * isRecording flags; no method is called on it.
     */
    AudioRecorder mRecorder;

    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    public interface OnSaveListener {
        /**
         * The path is the local file when one was recorded, otherwise recordUrl. time is the
         * seconds count.
         */
        void save(String path,int time);
    }

    private OnSaveListener onSaveListener;

    /**
     * This is true only between a successful start and the next stop or resolveError.
     */
    private boolean luyinzhong = false;
    private boolean is_play =false;
    /**
     * The length in seconds, advanced once per timer tick or parsed from the constructor argument.
     */
    private int time = 0;

    private  MediaPlayer mediaPlayer ;
    /**
     * This field is static, so every instance of the class shares it; stop and onDismiss cancel it
     * and reset it to null.
     */
    private  static CountDownTimer timer;
    /**
     * An empty string means no recording. When both are set, recordFile takes precedence for
     * playback and saving.
     */
    private String recordUrl = "";
    private String recordFile = "";


    /**
     * Both paths stay empty and time stays 0, so the dialog opens on the record panel.
     */
    public RecordDialogFragment() {
    }

    //初始化参数
    public RecordDialogFragment(String recordUrl,String time) {
        // Empty strings keep the defaults. Both arguments must be non-null, and time must parse as
        // an int.
        if (!recordUrl.equals(""))
        this.recordUrl = recordUrl;
        if (!time.equals(""))
        this.time = Integer.parseInt(time);
    }
    //重新录制
    private void chongxin(){
        // Clearing both paths makes the next initUI show the record panel again.
        recordFile = "";
        recordUrl = "";
        time = 0;
        pause();
        // The reset text survives the following initUI, because initUI rewrites the seconds label
        // only when a path is set.
        record_text.setText("点击录音");
        initUI();
    }
    //点击事件
    private void initEvent() {
        //录音按钮
        record_icon.setOnClickListener(v -> {
            //是否是录音状态 得中止
            if (!luyinzhong){
                // The microphone permission is requested on every start, and recording begins only
                // from onSuccess.
                FragmentActivity activity = getActivity();
                ResultCallback3<String> callback = new ResultCallback3<String>() {
                    // 授予权限
                    @Override
                    public void onSuccess(String s) {
                        start();
                    }
                    // 拒绝权限
                    @Override
                    public void onFailed(String s) {
                        ToastUtils.show(s);
                    }
                };
                PermissionRequest permissionRequest = new PermissionRequest(activity);
                // 需要请求的权限
                permissionRequest.addPermission(Manifest.permission.RECORD_AUDIO);
                permissionRequest.request(new PermissionCallback(activity, callback));
            }else {
                stop();
            }

        });
        //录音音频播放按钮
        record_icon2.setOnClickListener(v -> {
            if (!is_play){
                playVoice();
            }else{
                pause();
            }
        });
        //重新录制按钮
        rerecord.setOnClickListener((v)->{chongxin();});
        //保存录音按钮
        save_record.setOnClickListener(v->{
            saveUpload();
        });

    }
    @SuppressLint("SetTextI18n")
    private void initUI() {
        // Rerecord and save stay hidden while recording or when there is nothing to keep.
        if ( (recordFile.equals("") && recordUrl.equals("")) || luyinzhong){
            Logger2.log("tfgg","sdsadsa");
            rerecord.setVisibility(View.GONE);
            save_record.setVisibility(View.GONE);
        }else{
            rerecord.setVisibility(View.VISIBLE);
            save_record.setVisibility(View.VISIBLE);
        }
        // The same condition picks the panel. During recording the record button shows the stop
        // icon.
        if ((recordFile.equals("") && recordUrl.equals(""))|| luyinzhong){
            if (!luyinzhong)
            record_icon.setImageResource(R.drawable.icon_luyin);
            else
            record_icon.setImageResource(R.drawable.icon_luyin_tingzhi);
            luyin_box2.setVisibility(View.GONE);
            luyin_box1.setVisibility(View.VISIBLE);
        }else{
            luyin_box1.setVisibility(View.GONE);
            luyin_box2.setVisibility(View.VISIBLE);
            if (!is_play){
                record_icon2.setImageResource(R.drawable.icon_luyin_bofang);
            }else{
                record_icon2.setImageResource(R.drawable.icon_luyin_tingzhi);
            }
        }
        // During recording recordFile is already set, so this label updates on every tick.
        if (!recordFile.equals("") || !recordUrl.equals("")){
            record_text.setText(time+"s");
            record_text2.setText(time+"s");
        }
    }

    private void initView(View view) {
        //初始化
        luyin_box1 = view.findViewById(R.id.luyin_box1);
        record_icon = view.findViewById(R.id.record_icon);
        record_text = view.findViewById(R.id.record_text);
        luyin_box2 = view.findViewById(R.id.luyin_box2);
        record_icon2 = view.findViewById(R.id.record_icon2);
        record_text2 = view.findViewById(R.id.record_text2);
        rerecord = view.findViewById(R.id.rerecord);
        save_record = view.findViewById(R.id.save_record);
        // When the constructor received a URL, this first call opens on the playback panel with
        // its seconds.
        initUI();
    }

    //暂停播放
    private void  pause(){
        // When nothing is playing, mediaPlayer is null and the exception is swallowed, so the flag
        // and UI reset still happen.
        try {
            mediaPlayer.pause();
            mediaPlayer.release();
        }catch (Exception e){
        }
        mediaPlayer = null;
        is_play = false;
        initUI();
    }
    private void playVoice() {
        Logger2.log("tfgg","播放录音");

        mediaPlayer = new MediaPlayer();// 正在播放语音
        if (!recordFile.equals("") || !recordUrl.equals(""))
        try {
            // The local file is preferred over recordUrl.
            Logger2.log("tfgg",recordFile.equals("") ? recordUrl: recordFile);
            // 设置播放音频的路径
            mediaPlayer.setDataSource(recordFile.equals("") ? recordUrl: recordFile);
            // 播放器准备
            mediaPlayer.prepare();
            // 播放监听
            mediaPlayer
                    .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // 开始播放
                            mp.start();
                        }

                    });
            // 播放完成监听
            mediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Playback ended by itself, so the player is released and the play
                            // icon comes back.
                            is_play = false;

                            // 释放播放器
                            mp.release();
                            mediaPlayer = null;
                            initUI();
                        }
                    });
        } catch (IOException e) {
            // 语音文件无效
            return;

        }
        // This line is reached only when setting the source and preparing did not throw.
        is_play =  true;
        initUI();

    }
    //保存上传
    private void saveUpload(){
        dismiss();
        // The local file is passed when there is one, otherwise the URL, together with the current
        // seconds count.
        onSaveListener.save(recordFile == "" ? recordUrl: recordFile,time);
    }

    //开始录音
    private void start( ){
            recordFile = FileUtils.getFilesPath();
            recordFile = getActivity().getExternalFilesDir("mp3").getPath();
            File folder = new File(recordFile);
            // If the folder is missing and cannot be created, the recording is abandoned through
            // resolveError.
            if (!folder.exists() && !folder.mkdirs()){
                resolveError();
                ToastUtils.show("录音失败，请检查文件权限");
                return;
            }
            // A random UUID gives each recording its own name under the app's external files mp3
            // folder.
            recordFile =  recordFile +"/"+ UUID.randomUUID().toString() + ".mp3";
            mRecorder = new AudioRecorder(new File(recordFile));
            mRecorder.messageHandler = new Handler(){
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    // 录音器报告的错误消息
                    if (msg.what == 22){
                        ToastUtils.show("录音失败，请检查麦克风权限");
                        resolveError();
                    }
                }
            };
            // If the recorder fails to start, the partial file is deleted and the state is cleared
            // before returning.
            try {
                mRecorder.start();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show("录音出现异常");
                resolveError();
                return;
            }
            // Recording state is set only after the recorder started.
            luyinzhong = true;
            time = 0;
            // Long.MAX_VALUE keeps the countdown from finishing in practice, so it acts as a
            // one-second ticker until stop cancels it.
            timer = new CountDownTimer(Long.MAX_VALUE, 1000) {
                public void onTick(long millisUntilFinished) {
                    // initUI runs before the increment, so the label shows the previous count;
                    // when it reads "2s", time becomes 3.
                    initUI();
                    time = time +1;
                }
                public void onFinish() {
                }
            };
            timer.start();
            initUI();
    }
    //结束录音
    private void stop(){
        Logger2.log("tfgg", "停止录音");


        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The flags are cleared only while the recorder reports that it is recording.
        if (mRecorder != null &&  mRecorder.isRecording){
            mRecorder.keepRunning=false;
            mRecorder.isRecording = false;
        }
        if (mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // With recordFile still set, this initUI switches to the playback panel showing the final
        // seconds count.
        luyinzhong = false;
        initUI();

    }



    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.tf_record_dialog, null);
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 宽度充满整个屏幕
        DisplayMetrics metricsWithBarSize = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().getDisplay().getRealMetrics(metricsWithBarSize);
        } else {
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metricsWithBarSize);
        }
        params.width = metricsWithBarSize.widthPixels;
        // 高度自适应
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        //设置背景遮罩层透明度
        win.setDimAmount(0.3f);
        // 使dialog的背景色透明
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //底部居中;
        win.setGravity(Gravity.BOTTOM);
        // initView must bind the views before initEvent attaches listeners to them.
        initView(view);
        initEvent();
        return dialog;
    }


    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closing the dialog for any reason cancels the timer and clears the recorder flags
        // through stop.
        stop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer!=null){
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    //错误处理的回调
    public void resolveError(){
            // The partial file is deleted and recordFile is emptied. recordUrl is untouched, so a
            // dialog opened with a URL falls back to playing that URL.
            FileUtils.delete(recordFile);
            recordFile = "";
            luyinzhong = false;
            if (mRecorder != null &&  mRecorder.isRecording){
                mRecorder.keepRunning=false;
                mRecorder.isRecording = false;
            }
            initUI();
    }

}
