/*
 * Serves two roles. As a LabelsView text provider it delegates each label's text to
 * EditUserInfo_Fragment.toPlainText. As a confirm listener it runs one of three fail handlers
 * chosen by kind. kind affects only confirm, so any instance works as a text provider.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.widget.TextView;

import com.donkingliang.labels.LabelsView;

import app.helper.UserHelper;

public final class LabelsCallbacks implements LabelsView.LabelTextProvider<String>, UserHelper.ConfirmListener {
    public final int kind;

    public LabelsCallbacks(int i) {
        this.kind = i;
    }

    @Override
    public final CharSequence getLabelText(TextView textView, int i, String obj) {
        return EditUserInfo_Fragment.toPlainText(textView, i, obj);
    }

    @Override
    public final void confirm() {
        switch (this.kind) {
            case 0:
                DaShanYuFragment$3.noOpFailHandler();
                return;
            case 1:
                QianDaoFragment$2.onFailAction();
                return;
            // Every kind other than 0 and 1 runs the ShouFeiFragment$2 fail action.
            default:
                ShouFeiFragment$2.runFailLambda();
                return;
        }
    }
}
