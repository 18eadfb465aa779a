/*
 * Builds a form row from an inflated layout: a title, an asterisk shown only for required rows, a
 * content area and an optional accessory area on the right. init reads the styled attributes, then
 * puts either a read-only TextView or an EditText in the content area. The accessory area gets
 * nothing, an arrow icon, a unit label, or room for caller views. The content kind is fixed at
 * construction, because setContentType is private and called only from init. Callers then use
 * setContent, getContent and the accessory setters.
 */
package com.obdazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.blankj.utilcode.util.StringUtils;
import com.obdazo.R;
import com.obdazo.utils.MTextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 提交信息的布局格式(左侧文字　右侧输入框　右侧配件)
 */
public class InputMsgItem extends LinearLayout {

    // 不显示右侧配件
    public static final int ACCESSORY_TYPE_NONE = 0;
    // 右侧带一个向右的箭头
    public static final int ACCESSORY_TYPE_ARROW = 1;
    // 带单位
    public static final int ACCESSORY_TYPE_TEXT = 2;
    // 外界可自定义View
    public static final int ACCESSORY_TYPE_CUSTOM = 3;

    /**
     * Source retention means only lint can flag a wrong constant; nothing checks the values at
     * runtime.
     */
    @IntDef({ACCESSORY_TYPE_NONE, ACCESSORY_TYPE_ARROW, ACCESSORY_TYPE_TEXT, ACCESSORY_TYPE_CUSTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InputMsgItemAccessoryType {
    }

    // 文字输入
    public static final int Input_TYPE_TEXT = 0;
    // 数字输入
    public static final int Input_TYPE_NUMBER = 1;

    @IntDef({Input_TYPE_TEXT, Input_TYPE_NUMBER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InputMsgItemInputType {
    }

    /**
     * Last value passed to setAccessoryType; addAccessoryCustomView checks it.
     */
    private int mAccessoryType;

    private String mHintText;

    /**
     * Keyboard type for the EditText, separate from the content type chosen in init; it only
     * matters when the content is an EditText.
     */
    private int mInputType;
    /**
     * Initial text for the TextView content only; the EditText shows mHintText as a hint instead.
     */
    private String mContentText;

    private EditText mContentEditTextView;
    private TextView mContentTextView;

    private FrameLayout mContentView;

    private TextView mAccessoryTextView;
    // 外界可添加的View或者使用箭头
    private FrameLayout mAccessoryView;

    private TextView tvTitle;
    /**
     * Free-form text stored with the row, independent of what the row displays.
     */
    private String mTempText;

    /**
     * Every constructor runs init, so the child views are always inflated and found.
     */
    public InputMsgItem(Context context) {
        super(context);
        init(context, null);
    }

    public InputMsgItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InputMsgItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.usual_input_msg_item, this, true);

        // A null attrs from the one-argument constructor still yields a TypedArray, so each read
        // below falls back to its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InputMsgItem);
        String title = ta.getString(6);
        boolean require = ta.getBoolean(1, false);
        // These fields must be set before setContentType runs, because the lazily built content
        // views read them.
        mContentText = ta.getString(2);
        @InputMsgItemInputType
        int contentType = ta.getInteger(5, Input_TYPE_TEXT);
        mHintText = ta.getString(4);
        mInputType = ta.getInt(3, Input_TYPE_TEXT);
        @InputMsgItemAccessoryType
        int accessoryType = ta.getInt(0, ACCESSORY_TYPE_NONE);
        // All attributes are read into locals or fields first, since the array must not be used
        // after recycling.
        ta.recycle();

        tvTitle = (TextView) findViewById(R.id.tvTitle_inputMsgItem);
        TextView tvAsterisk = (TextView) findViewById(R.id.tvAsterisk_inputMsgItem);
        mContentView = (FrameLayout) findViewById(R.id.flContent_inputMsgItem);
        mAccessoryView = (FrameLayout) findViewById(R.id.fl_inputMsgItem);

        // set text with the title
        tvTitle.setText(title);

        tvAsterisk.setVisibility(require ? View.VISIBLE : View.GONE);

        // A content type other than the two constants leaves the content area empty. getContent
        // then returns null and setContent does nothing.
        setContentType(contentType);

        setAccessoryType(accessoryType);
    }

    public int getAccessoryType() {
        return mAccessoryType;
    }

    public void setAccessoryType(@InputMsgItemAccessoryType int type) {
        // Clearing first stops type changes from stacking accessory views. It also detaches the
        // cached unit label, so adding it again cannot throw IllegalStateException.
        mAccessoryView.removeAllViews();
        mAccessoryType = type;
        // An unknown type only clears the container and keeps its previous visibility.
        switch (type) {
            case ACCESSORY_TYPE_NONE:
                mAccessoryView.setVisibility(GONE);
                break;
            case ACCESSORY_TYPE_ARROW:
                // A new arrow ImageView is built on every call with this type.
                ImageView ivArrow = getAccessoryImageView();
                ivArrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow_right_gray));
                mAccessoryView.addView(ivArrow);
                mAccessoryView.setVisibility(VISIBLE);
                break;
            case ACCESSORY_TYPE_TEXT:
                // 单位元
                if (mAccessoryTextView == null) {
                    mAccessoryTextView = new TextView(getContext());
                    mAccessoryTextView.setLayoutParams(getAccessoryLayoutParams());
                    mAccessoryTextView.setText(R.string.unit_yuan);
                }
                mAccessoryView.addView(mAccessoryTextView);
                mAccessoryView.setVisibility(VISIBLE);
                break;
            case ACCESSORY_TYPE_CUSTOM:
                // 由外界自行添加View
                mAccessoryView.setVisibility(VISIBLE);
                break;
        }
    }

    private void setContentType(@InputMsgItemInputType int type) {
        mContentView.removeAllViews();
        switch (type) {
            case Input_TYPE_TEXT:
                // 由TextView显示内容
                if (mContentTextView == null) {
                    mContentTextView = new TextView(getContext());
                    mContentTextView.setLayoutParams(getContentLayoutParams());
                    // Text comes from the attribute read in init; later changes go through
                    // setContent.
                    mContentTextView.setText(mContentText);
                    mContentTextView.setTextSize(16);
                    mContentTextView.setEllipsize(TextUtils.TruncateAt.END);
                    mContentTextView.setMaxLines(5);
                    mContentTextView.setTextColor(getResources().getColor(R.color.deep_black));
                }
                mContentView.addView(mContentTextView);
                break;
            case Input_TYPE_NUMBER:
                if (mContentEditTextView == null) {
                    mContentEditTextView = new EditText(getContext());
                    mContentEditTextView.setLayoutParams(getContentLayoutParams());
                    mContentEditTextView.setHint(mHintText);
                    mContentEditTextView.setHintTextColor(getResources().getColor(R.color.gray));
                    mContentEditTextView.setTextSize(16);
                    mContentEditTextView.setBackgroundDrawable(null);
                    mContentEditTextView.setTextColor(getResources().getColor(R.color.deep_black));
                    // Called only here, after mContentEditTextView exists, since setInputType
                    // dereferences it.
                    setInputType(mInputType);
                }
                mContentView.addView(mContentEditTextView);
                break;


        }

    }

    public View getContentEditTextView() {
        // Null when the row shows a read-only TextView.
        return mContentEditTextView;
    }

    public void setAccessoryText(String text) {
        // Does nothing until setAccessoryType has selected the text type at least once.
        if (mAccessoryTextView != null) {

            mAccessoryTextView.setText(text);
        }
    }

    public void setAccessoryText(int textId) {
        if (mAccessoryTextView != null) {
            mAccessoryTextView.setText(textId);
        }
    }

    public void addAccessoryCustomView(View view) {
        // Views passed for any other accessory type are ignored without notice.
        if (mAccessoryType == ACCESSORY_TYPE_CUSTOM) {
            mAccessoryView.addView(view);
        }
    }

    public void setTitle(String title) {

        tvTitle.setText(title);
    }

    public void setContent(String content) {
        if (mContentTextView != null) {
            mContentTextView.setText(content);
        } else if (mContentEditTextView != null) {
            mContentEditTextView.setText(content);
            // Moves the cursor to the end of non-empty text so typing continues after it. Null or
            // empty content skips the call, so no length is read from a null string.
            if (!StringUtils.isEmpty(content)) {

                mContentEditTextView.setSelection(content.length());

            }
        }
    }

    /**
     * Expects a color resource id, not a color value, because it is resolved through getResources.
     * A raw color int throws Resources.NotFoundException.
     */
    public void setContentColor(int color) {
        if (mContentTextView != null) {
            mContentTextView.setTextColor(getResources().getColor(color));
        } else if (mContentEditTextView != null) {
            mContentEditTextView.setTextColor(getResources().getColor(color));
        }

    }

    public void setTempText(String tempText) {
        mTempText = tempText;
    }

    public String getTempText() {
        // Returns an empty string instead of null for unset or empty text.
        return (StringUtils.isEmpty(mTempText)) ? "" : mTempText;
    }

    public String getContent() {
        String result = null;
        if (mContentTextView != null) {
            // Surrounding whitespace is trimmed before the text goes to MTextUtils.getUsefulStr.
            result = mContentTextView.getText().toString().trim();
            return MTextUtils.getUsefulStr(result);
        }
        if (mContentEditTextView != null) {
            result = mContentEditTextView.getText().toString().trim();
            return MTextUtils.getUsefulStr(result);
        }
        return result;
    }

    /**
     * Only affects the EditText; a read-only row ignores it.
     */
    public void setEditTextState(boolean state) {
        if (mContentEditTextView != null) {
            mContentEditTextView.setEnabled(state);
            mContentEditTextView.setClickable(state);
        }
    }

    // 设置输入内容的类型
    private void setInputType(@InputMsgItemInputType int type) {
        // Values other than the two constants leave the EditText's default input type unchanged.
        switch (type) {
            case Input_TYPE_TEXT:
                // 多行文本
                mContentEditTextView.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case Input_TYPE_NUMBER:
                // 带小数点的浮点数
                mContentEditTextView.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                break;
        }
    }

    private ImageView getAccessoryImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(getAccessoryLayoutParams());
        // CENTER draws the arrow at its own size, centered, without scaling.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }

    private ViewGroup.LayoutParams getContentLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private ViewGroup.LayoutParams getAccessoryLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
