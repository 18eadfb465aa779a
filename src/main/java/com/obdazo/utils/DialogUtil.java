/*
 * Builds Android dialogs through one lazily created instance. Each getter makes a new Dialog with
 * a full-screen or translucent style and sets its layout or view. It then sizes the window from
 * the display metrics, centres or bottom-aligns it, and decides whether an outside touch cancels
 * it. Bottom variants also set the Dialog_Bottom window animation style. No getter calls show(),
 * so callers can find child views or add listeners first, and the AlertDialog helpers return
 * builders that can still take more buttons.
 */
package com.obdazo.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.obdazo.R;

/**
 * 对话框工具类
 * <p>
 * 封装多种类型的对话框
 **/
public class DialogUtil {

    /**
     * The holder class is initialised only on the first getInstance call, and class initialisation
     * runs once, so exactly one DialogUtil is ever built.
     */
    private static class SingletonHolder {
        private static DialogUtil instance = new DialogUtil();
    }

    public static DialogUtil getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The private constructor leaves getInstance as the only way to get an instance; the getters
     * keep no state of their own.
     */
    private DialogUtil() {
    }

    /**
     * 居中弹出对话框
     *
     * @return
     */
    public Dialog getCenterDialog(Context context, int layoutRes) {
        // The width is set to the full display width in pixels and the height is left to the style
        // and window defaults.
        Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        params.width = d.widthPixels;
        params.alpha = 1.0f;
        // getAttributes returns the window's parameter object, and the changes reach the window
        // only through setAttributes.
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Touching outside the dialog cancels it in this variant; the overload below lets the
        // caller decide.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * @param context
     * @param isFlag  点击外部是否可以取消对话框
     * @param layoutId
     * @return
     */
    public Dialog getCenterDialog(Context context, boolean isFlag, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        params.width = d.widthPixels;
        params.alpha = 1.0f;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // With isFlag false, only code or the back key can close the dialog.
        dialog.setCanceledOnTouchOutside(isFlag);
        return dialog;
    }

    //取消样式的居中对话框
    public Dialog getCenterCancelDialog(Context context, int layoutRes) {
        // Same sizing as getCenterDialog(Context, int), but with the custom_cancel_dialog style.
        Dialog dialog = new Dialog(context, R.style.custom_cancel_dialog);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        params.width = d.widthPixels;
        params.alpha = 1.0f;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Here i is a fraction of the screen width, and outside touches never cancel the dialog.
     */
    public Dialog getCenterDialog(Context context, int layoutRes, double i) {
        Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // For example, 0.8 on a 1080 px wide screen gives 864 px; the cast truncates any
        // fractional pixel.
        params.width = (int) (d.widthPixels * i);
        params.alpha = 1.0f;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    /**
     * 从底部弹出对话框
     *
     * @return
     */
    public Dialog getBottomDialog(Context context, int layoutRes) {
        Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen); //替换样式
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        // The animation is set on the window before the dialog is shown, so it applies when the
        // dialog opens and closes.
        window.setWindowAnimations(R.style.Dialog_Bottom);//添加动画
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        params.width = d.widthPixels;
        params.alpha = 1.0f;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public Dialog getBottomTranslucentDialog(Context context, int layoutRes) {
        // Identical to getBottomDialog(Context, int) apart from the translucent style.
        Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen_Translucent);//替换样式
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_Bottom);//添加动画
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        params.width = d.widthPixels;
        params.alpha = 1.0f;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * The View overloads take an already inflated view, so the caller can keep references to its
     * children.
     */
    public Dialog getBottomTranslucentDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen_Translucent);//替换样式
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_Bottom);//添加动画
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        params.width = d.widthPixels;
        params.alpha = 1.0f;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public Dialog getBottomDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen); //替换样式
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_Bottom);//添加动画
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        params.width = d.widthPixels;
        params.alpha = 1.0f;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * The scaling factor sets the height as a fraction of the screen height, while the width stays
     * the full screen.
     */
    public Dialog getBottomDialog(Context context, View view, double scaling) {
        Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen); //替换样式
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_Bottom);//添加动画
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        params.width = d.widthPixels;
        // For example, 0.5 on a 1920 px tall screen gives 960 px; a factor above 1 would exceed
        // the screen.
        params.height = (int) (d.heightPixels * scaling);
        params.alpha = 1.0f;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    /**
     * 返回一个通用的Dialog
     */
    public AlertDialog.Builder getDialog(Context context) {
        // A new builder is made on every call, and nothing is cached in the instance.
        return new AlertDialog.Builder(context);
    }

    public AlertDialog.Builder getMessageDialog(Context context, String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder dialog = getDialog(context);
        dialog.setMessage(message);
        // The positive button label is fixed; when okListener is null, tapping the button only
        // dismisses the dialog.
        dialog.setPositiveButton("确定", okListener);
        return dialog;
    }

    public AlertDialog.Builder getMessageDialog(Context context, String message) {
        // Gives a message dialog whose only button closes it without a callback.
        return getMessageDialog(context, message, null);
    }

}
