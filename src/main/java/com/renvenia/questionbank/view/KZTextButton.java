/*
 * A compound LinearLayout that inflates a title TextView from view_kz_text_button and configures
 * it from KZImageTextButton styled attributes. Clicks go to a replaceable BeforeClickLinstener
 * hook, whose default returns true. The click handler is attached only when the view is built with
 * an AttributeSet, as during XML inflation.
 */
package com.renvenia.questionbank.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenia.questionbank.R;

import org.ning.EasyObserver.core.EasyAcceptor;

public class KZTextButton extends LinearLayout {

    private boolean is_selected = false;//选中、不选中

    private TextView textViewTitle;

    /**
     * Filled in initViews from styled attributes; with no AttributeSet they keep the int default
     * of zero.
     */
    private int text_color_focused;
    private int text_color_normal;
    private int img_size_height;
    private int img_size_width;

    /**
     * The default hook returns true; the click handler checks for null before calling, so setting
     * null is tolerated.
     */
    private BeforeClickLinstener beforeClickLinstener = new BeforeClickLinstener() {
        @Override
        public boolean beforeClick() {
            return true;
        }
    };

    public interface BeforeClickLinstener {
        /**
         * 点击时调用
         */
        boolean beforeClick();
    }


    /**
     * Built from code, so initViews gets null: the title view is inflated, but no click listener
     * is attached.
     */
    public KZTextButton(Context context) {
        super(context);
        initViews(null);

    }

    public KZTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public KZTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KZTextButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs);

    }

    /**
     * 设置tab标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // Relies on initViews having found textViewTitle in the inflated layout.
        textViewTitle.setText(title);
    }

    /**
     * 初始化View
     */
    private void initViews(AttributeSet attrs) {
        // Passing this with true attaches the inflated children to this LinearLayout, which is why
        // findViewById on this finds the title.
        LayoutInflater.from(getContext()).inflate(R.layout.view_kz_text_button, this, true);

        textViewTitle = (TextView) findViewById(R.id.textViewTitle);
        Drawable img_focused;
        Drawable img_normal;
        String text;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.KZImageTextButton);
            if (typedArray != null) {
                // The numeric indices are positions in the KZImageTextButton styleable array, so
                // reordering that array changes which attribute each call reads. Missing colours
                // fall back to grey and missing sizes to 0.
                text_color_focused = typedArray.getColor(5, Color.GRAY);
                text_color_normal = typedArray.getColor(6, Color.GRAY);
                img_focused = typedArray.getDrawable(0);
                img_normal = typedArray.getDrawable(1);
                img_size_height = typedArray.getDimensionPixelOffset(2, 0);
                img_size_width = typedArray.getDimensionPixelOffset(3, 0);
                text = typedArray.getString(4);
                // A missing text attribute yields null, which is shown as an empty string.
                if (textViewTitle != null)
                    textViewTitle.setText(text == null ? "" : text);
                // The hook is read at click time, so a hook set later through
                // setBeforeClickLinstener takes effect without rebinding.
                this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (beforeClickLinstener != null) {
                            beforeClickLinstener.beforeClick();
                        }

                    }
                });

            }
            typedArray.recycle();
        }

    }

    public BeforeClickLinstener getBeforeClickLinstener() {
        return beforeClickLinstener;
    }

    public void setBeforeClickLinstener(BeforeClickLinstener beforeClickLinstener) {
        this.beforeClickLinstener = beforeClickLinstener;
    }

    public String getViewTitle() {
        return textViewTitle.getText().toString();
    }

    private EasyAcceptor.Acceptor2<Intent, KZTextButton> onFragmentResumeListener;

    public void setOnFragmentResumeListener(EasyAcceptor.Acceptor2<Intent, KZTextButton> onFragmentResumeListener) {
        this.onFragmentResumeListener = onFragmentResumeListener;
    }
}
