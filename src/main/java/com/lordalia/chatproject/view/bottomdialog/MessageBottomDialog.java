/*
 * Builds a bottom-sheet dialog of chat options and wires each row either to a fixed action or to a
 * listener the caller sets. The constructor does all setup once: createDialog looks up the
 * required child views, packs them into a StringCallback, attaches click handlers and creates the
 * BottomSheetDialog. The constructor's type value picks which set of rows and actions is used, so
 * it has to be stored before createDialog runs. Listeners and the id are read only when a row is
 * tapped, so they can be set at any time before that tap.
 */
package com.lordalia.chatproject.view.bottomdialog;

import viewutil.BindingUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.OtherMainActivity;
import com.lordalia.chatproject.fragment.personal.PersonDetailsFragment;
import com.navigation.androidx.AwesomeActivity;

import app.helper.ImageLoader;

import ui.binding.StringCallback;

public class MessageBottomDialog {

    private BottomSheetDialog bottomSheetDialog;
    private Context context;
    /**
     * Holds the looked-up views; createDialog either assigns it or throws, so after construction
     * every getter and setter can dereference it.
     */
    private StringCallback binding;
    private OnItemClickListener beizhuListener;
    private OnItemClickListener blackListListener;
    private OnItemClickListener reportListener;
    private OnItemSwitchListener switchListener;
    private OnDelChatListener delChatListener;
    /**
     * Passed on by the profile row when it is tapped; it stays null if setId was never called.
     */
    private String id;
    /**
     * 0 is the default mode; any other value hides the switch and turns on the blacklist, remark
     * and report rows.
     */
    private int type = 0;

    public MessageBottomDialog(Context context) {
        this.context = context;
        createDialog(context);
    }

    private void createDialog(Context context) {
        // Inflated without a parent; setContentView further down attaches it to the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottomsheet_message, null, false);
        // every view the layout must provide; a missing one fails right away
        ImageView headImage = (ImageView) BindingUtils.findChildViewById(R.id.img_head, view);
        if (headImage == null) {
            throw missingView(view, R.id.img_head);
        }
        if ((LinearLayout) BindingUtils.findChildViewById(R.id.ll_chat_top, view) == null) {
            throw missingView(view, R.id.ll_chat_top);
        }
        RelativeLayout headLayout = (RelativeLayout) BindingUtils.findChildViewById(R.id.rl_head, view);
        if (headLayout == null) {
            throw missingView(view, R.id.rl_head);
        }
        SwitchCompat chatTopSwitch = (SwitchCompat) BindingUtils.findChildViewById(R.id.switch_chat_top, view);
        if (chatTopSwitch == null) {
            throw missingView(view, R.id.switch_chat_top);
        }
        TextView closeText = (TextView) BindingUtils.findChildViewById(R.id.tv_close, view);
        if (closeText == null) {
            throw missingView(view, R.id.tv_close);
        }
        TextView delChatText = (TextView) BindingUtils.findChildViewById(R.id.tv_del_chat, view);
        if (delChatText == null) {
            throw missingView(view, R.id.tv_del_chat);
        }
        if ((TextView) BindingUtils.findChildViewById(R.id.tv_gomain, view) == null) {
            throw missingView(view, R.id.tv_gomain);
        }
        TextView itemOneText = (TextView) BindingUtils.findChildViewById(R.id.tv_item_1, view);
        if (itemOneText == null) {
            throw missingView(view, R.id.tv_item_1);
        }
        TextView itemThreeText = (TextView) BindingUtils.findChildViewById(R.id.tv_item_3, view);
        if (itemThreeText == null) {
            throw missingView(view, R.id.tv_item_3);
        }
        TextView nickNameText = (TextView) BindingUtils.findChildViewById(R.id.tv_name, view);
        if (nickNameText == null) {
            throw missingView(view, R.id.tv_name);
        }
        // Arguments are positional and must follow the StringCallback constructor order; the root
        // is cast to LinearLayout, so the layout's root must be one.
        binding = new StringCallback((LinearLayout) view, headImage, headLayout, chatTopSwitch,
                closeText, delChatText, itemOneText, itemThreeText, nickNameText);
        binding.closeText.setOnClickListener((v -> disMiss()));
        // In type 0 this presents PersonDetailsFragment on the host and dismisses, which needs
        // context to be an AwesomeActivity or the tap throws ClassCastException. Other types start
        // OtherMainActivity with the id extra and leave the dialog open.
        binding.profileText.setOnClickListener((v -> {
            if (type == 0) {
                ((AwesomeActivity) context).presentFragment(PersonDetailsFragment.newInstance(getId()));
                disMiss();
            } else {
                Intent intent = new Intent(context, OtherMainActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        }));
        // In type 0 this row passes the dialog itself to delChatListener, so the caller decides
        // whether to dismiss; for other types the handler set further down replaces this one.
        binding.blackListText.setOnClickListener(v -> {
            if (delChatListener != null)
                delChatListener.onClick(bottomSheetDialog, v);
        });
        // Null-checked like the other listeners: tapping the switch before
        // setSwitchListener is called only toggles it.
        binding.chatTopSwitch.setOnClickListener((v -> {
            if (switchListener != null)
                switchListener.onClick(bottomSheetDialog, binding.chatTopSwitch);
        }));
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Dims the content behind the sheet to half opacity.
        bottomSheetDialog.getWindow().setDimAmount(.5f);
        bottomSheetDialog.setContentView(binding.rootView);
        // The content view has a parent only after setContentView on the line above, so this call
        // has to follow it; both callback methods do nothing.
        BottomSheetBehavior.from((View) binding.rootView.getParent()).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        // In each handler below, the dialog is dismissed before the listener is called; if the
        // listener is unset, the tap does nothing and the dialog stays open.
        if (type != 0) {
            binding.chatTopSwitch.setVisibility(View.GONE);
            binding.blackListText.setText("加入黑名单");
            binding.blackListText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (blackListListener != null) {
                        disMiss();
                        blackListListener.onClick(v);
                    }
                }
            });
            binding.remarkText.setText("修改备注");
            binding.remarkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (beizhuListener != null) {
                        disMiss();
                        beizhuListener.onClick(v);
                    }
                }
            });
            // Made visible only here, so in type 0 the report row keeps whatever visibility the
            // layout gives it.
            binding.reportText.setVisibility(View.VISIBLE);
            binding.reportText.setText("举报");
            binding.reportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reportListener != null) {
                        disMiss();
                        reportListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Returns the exception rather than throwing it, so callers write "throw missingView(...)";
     * the message holds the full resource name of the missing id.
     */
    private static NullPointerException missingView(View view, int viewId) {
        String resourceName = view.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called by the close row and by the row handlers before they hand off to their listeners.
     */
    public void disMiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }

    }

    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    public MessageBottomDialog(Context context, int type) {
        this.context = context;
        this.type = type;
        createDialog(context);
    }

    public void setHeadImg(String url) {
        ImageLoader.loadPlain(context, url, binding.headImage);
    }


    public ImageView getHeadImageView() {
        return binding.headImage;
    }


    public void setNickName(String s) {
        binding.nickNameText.setText(s);
    }

    /**
     * setChecked changes the state without a click, so switchListener, which is a click listener,
     * does not fire here.
     */
    public void setSwitchState(boolean isOn) {
        binding.chatTopSwitch.setChecked(isOn);
    }

    public interface OnDelChatListener {
        void onClick(Dialog dialog, View view);
    }


    /**
     * By the time onClick runs, the switch has already toggled, so isChecked on the passed view
     * gives the new state.
     */
    public interface OnItemSwitchListener {
        void onClick(Dialog dialog, CompoundButton view);
    }

    public interface OnItemClickListener {
        void onClick(View view);
    }

    public interface onCancelClickListener {
        void onClick();
    }

    public void setSwitchListener(OnItemSwitchListener listener) {
        switchListener = listener;
    }

    public void setDelChatListener(OnDelChatListener delChatListener) {
        this.delChatListener = delChatListener;
    }

    public void setBlackListListener(OnItemClickListener blackListListener) {
        this.blackListListener = blackListListener;
    }

    public void setBeizhuListener(OnItemClickListener listener) {
        this.beizhuListener = listener;
    }

    public void setReportListener(OnItemClickListener listener) {
        this.reportListener = listener;
    }

    /**
     * Should be set before show, because the profile row reads it at tap time.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
