/*
 * Shows a list of strings in a modal bottom sheet. Tapping a row passes its string to the
 * registered listener and then closes the sheet, while the close text only closes it. The
 * constructor builds everything at once: it inflates the binding, attaches an adapter over the
 * given list in a vertical layout, and wraps the root in a BottomSheetDialog that dims the
 * background by half and cancels on an outside tap. The title, icon and title visibility can then
 * be changed before or after show().
 */
package com.lordalia.chatproject.view.bottomdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.heituwangl.www.R;

import java.util.List;

import app.chat.ui.StringListAdapter;

import ui.binding.BottomSheetListBinding;

public class CustomBottomListDialog {

    private Context context;
    private BottomSheetListBinding binding;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Set by the constructor before createDialog runs, because the adapter is built from this
     * field.
     */
    private List<String> stringList;

    private OnItemClickListener onItemClickListener;

    public CustomBottomListDialog(Context context,List<String> list) {
        this.context = context;
        this.stringList = list;
        createDialog(context);
    }

    private void createDialog(Context context) {
        binding = BottomSheetListBinding.inflate(LayoutInflater.from(context));

        binding.closeText.setOnClickListener(view -> handleCancelClick(view));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        StringListAdapter adapter = new StringListAdapter(context,stringList);
        // Row taps reach handleItemClick, which calls the listener with no null check, so
        // setOnItemClickListener must be called before a row can be tapped.
        adapter.listener = this::handleItemClick;
        binding.recyclerView.setAdapter(adapter);


        bottomSheetDialog = new BottomSheetDialog(context,R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        Window window = bottomSheetDialog.getWindow();
        window.setDimAmount(0.5f);
        bottomSheetDialog.setContentView(binding.getRoot());
        // The root's parent is the sheet container that setContentView just created, so this
        // lookup has to come after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
    }
    private void handleCancelClick(View view){
        disMiss();
    }

    private void handleItemClick(String s){
        onItemClickListener.click(s);
        disMiss();
    }

    public void disMiss(){
        if(bottomSheetDialog != null){
            bottomSheetDialog.dismiss();
        }
    }
    /**
     * Setting a title also shows the title box; a later showTitle(false) hides it again.
     */
    public void setTitle(String title){
        binding.titleText.setText(title);
        binding.titleBox.setVisibility(View.VISIBLE);
    }
    public void setIcon(int icon){
        binding.iconImage.setImageResource(icon);
    }

    public void show (){
        if(bottomSheetDialog != null){
            bottomSheetDialog.show();
        }
    }

    public interface OnItemClickListener{
        public void click(String str);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void showTitle(boolean show){
        binding.titleBox.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
