/*
 * Shows ready-made dialogs, mostly in QMUI style, and reports the user's choice through the app's
 * listener interfaces instead of a return value. Each method builds and shows its dialog at once,
 * so the given Context must be able to show windows. Confirm actions reach the listener's
 * onSuccess. Cancel actions reach onFailed in the message dialog and the listener nowhere else.
 * The two permission helpers take the top Activity from the utilcode library and do nothing when
 * there is none, which suits them to PermissionUtils rationale and denied-forever callbacks.
 */
package com.obdazo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.PermissionUtils;
import com.obdazo.R;
import com.obdazo.listener.CommonDialogListener;
import com.obdazo.listener.DateDialogListener;
import com.obdazo.listener.MultiChoiceDialogListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.Date;
import java.util.List;

/**
 * class: 对话框工具类封装
 */

public class DialogUtils {
    /**
     * QMUI风格的普通对话框
     * @param context
     * @param title
     * @param message
     * @param listener
     */
    public static void showQMessageDialog(Context context, String title, String message, CommonDialogListener listener) {
        // Because the dialog cannot be cancelled, back and outside touches do nothing, and one of
        // the two actions must close it.
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false) //不能取消
                .addAction(context.getString(R.string.action_confirm), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The dialog is dismissed before the listener runs, so a callback that
                        // opens another dialog does not stack it on this one.
                        dialog.dismiss();
                        // No data is passed; the listener tells confirm from cancel only by which
                        // method is called.
                        listener.onSuccess(null, index);
                    }
                })
                .addAction(context.getString(R.string.action_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Cancel reports through onFailed, so the listener's failure path must
                        // also handle a plain refusal.
                        listener.onFailed(null, index);
                    }
                })
                .show();
    }

    /**
     * 按屏幕比例设置宽高的菜单对话框
     * @param context
     * @param title
     * @param items
     */
    public static void showTopRightQMenuDialog(Context context, String title, List<String> items, final CommonDialogListener listener) {
        // The list is copied into an array because addItems takes an array, and the click handler
        // maps the tapped index back to its text.
        final String[] itemsArray = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            itemsArray[i] = items.get(i);
        }
        final QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(context);
        builder.setTitle(title);
        builder.addItems(itemsArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // which is the tapped row, so itemsArray[which] is the label shown on that row.
                listener.onSuccess(itemsArray[which], which);
            }
        });

        // 获取屏幕宽、高用
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Sizes come from the whole display in pixels, not from the calling Activity's window.
        Display display = windowManager.getDefaultDisplay();

        // create() is used instead of show() so the window parameters can be changed before the
        // dialog appears.
        QMUIDialog dialog = builder.create();

        Window window = dialog.getWindow();
        // 设置弹窗的宽、高
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 1080x1920 display gives a 864x384 px dialog; a long item list must scroll
        // inside that height.
        lp.width = (int) (display.getWidth() * 0.8); // 宽度
        lp.height = (int) (display.getHeight() * 0.2); // 高度
        // The new size is applied here, before show().
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * QMUI风格的菜单对话框
     * @param context
     * @param title
     * @param items
     */
    public static void showQMenuDialog(Context context, String title, List<String> items, final CommonDialogListener listener) {
        // The same list-to-array copy as above, but this dialog keeps QMUI's default size.
        final String[] itemsArray = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            itemsArray[i] = items.get(i);
        }
        new QMUIDialog.MenuDialogBuilder(context)
                .setTitle(title)
                .addItems(itemsArray, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onSuccess(itemsArray[which], which);
                    }
                })
                .show();
    }

    /**
     * QMUI风格的多选对话框
     * @param context
     * @param title
     * @param items
     */
    public static void showQMultiChoiceDialog(Context context, String title, CharSequence[] items, MultiChoiceDialogListener listener) {

        // The builder is held in a final local so the confirm action can read the checked rows
        // from it later.
        final QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(context);
        builder.setTitle(title);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing now
            }
        })
                .addAction(context.getString(R.string.action_cancel), new QMUIDialogAction.ActionListener() {
                    // Cancel closes the dialog without telling the listener.
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(context.getString(R.string.action_confirm), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The checked indexes are read and reported before dismissing, the reverse
                        // of the order used in the other dialogs; an empty selection still calls
                        // onSuccess.
                        listener.onSuccess(builder.getCheckedItemIndexes());
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 显示带输入框的Dialog
     * @param context
     * @param title
     * @param placeholder
     * @param inputType
     * @param listener
     */
    public static void showQEditTextDialog(final Context context, String title, String placeholder, int inputType, CommonDialogListener listener) {
        // The builder is kept so the actions can reach its EditText when clicked.
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle(title);
        builder.setPlaceholder(placeholder);
        builder.setInputType(inputType);
        builder.addAction(context.getString(R.string.action_confirm), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // The text is read at click time from the builder's field.
                CharSequence text = builder.getEditText().getText();
                // An empty field closes the dialog with no callback, so the listener sees the same
                // thing as a cancel.
                if (!TextUtils.isEmpty(text)) { //当输入框不为空时候
                    listener.onSuccess(text.toString(), index);
                }
                dialog.dismiss();
            }
        });
        // Cancel and reset take string resource IDs directly, while confirm takes a resolved
        // string.
        builder.addAction(R.string.action_cancel, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction(R.string.action_reset, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Reset clears the field but does not dismiss, so the user can type again.
                builder.getEditText().getText().clear();
            }
        });
        builder.show();
    }

    /**
     * 普通的日期选择器
     * @param context
     * @param title
     * @param flag1   年
     * @param flag2   月
     * @param flag3   日
     * @param flag4   时
     * @param flag5   分
     * @param flag6   秒
     * @param listener
     */
    public static void showCommonDateDialg(Context context, String title, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6, DateDialogListener listener) {
        // The six flags, in order year, month, day, hour, minute and second, become the picker's
        // column mask; for example true,true,true,false,false,false shows a date-only picker.
        boolean[] type = new boolean[]{flag1, flag2, flag3, flag4, flag5, flag6};
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only a confirmed selection reaches the listener; an outside tap closes the
                // picker without a callback.
                listener.onSuccess(date);
            }
        }).setTitleText(title) //标题
                .setType(type)
                .setOutSideCancelable(true) //点击外部空白区域，true为可以取消
                .build();
        pvTime.show();
    }

    /**
     * 显示用户申请权限的提示信息对话框
     * @param shouldRequest
     */
    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // getTopActivity can return null when no Activity is alive, and then no dialog is shown
        // and shouldRequest is never answered.
        final Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        new QMUIDialog.MessageDialogBuilder(topActivity)
                .setTitle(topActivity.getString(R.string.title_grant_permission))
                .setMessage(topActivity.getString(R.string.desc_msg_permission_rationale))
                .setCancelable(false) //不能取消
                .addAction(topActivity.getString(R.string.action_confirm), new QMUIDialogAction.ActionListener() {//确认申请权限
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // again(true) tells PermissionUtils to ask for the permission once more.
                        shouldRequest.again(true);
                        dialog.dismiss();
                    }
                })
                .addAction(topActivity.getString(R.string.action_cancel), new QMUIDialogAction.ActionListener() {//不同意再次申请权限
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // again(false) stops the request, so PermissionUtils treats the permission
                        // as denied.
                        shouldRequest.again(false);
                        dialog.dismiss();
                    }
                })
                .show();

    }

    /**
     * 显示打开应用设置页面的提醒对话框
     */
    public static void showOpenAppSettingDialog() {
        // This dialog also needs a live Activity; without one the call returns silently.
        final Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        new QMUIDialog.MessageDialogBuilder(topActivity)
                .setTitle(R.string.title_grant_permission)
                .setMessage(R.string.desc_permission_denied_forever_message)
                .setCancelable(false) //不能取消
                .addAction(topActivity.getString(R.string.action_confirm), new QMUIDialogAction.ActionListener() {//去往应用设置
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // This opens the system details page for the app, where the user can grant
                        // the permission by hand.
                        PermissionUtils.launchAppDetailsSettings();
                        dialog.dismiss();
                    }
                })
                .addAction(topActivity.getString(R.string.action_cancel), new QMUIDialogAction.ActionListener() {//关闭对话框
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Cancelling only closes the dialog and notifies no one.
                        dialog.dismiss();
                    }
                })
                .show();
    }


}
