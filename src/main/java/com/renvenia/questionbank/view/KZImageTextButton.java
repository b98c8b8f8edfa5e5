/*
 * A toggle button made of two TextViews inflated from a layout: one shows the image as its
 * background and the other shows the title. Each click flips the selected state, unless the
 * before-click hook returns false. The selected state chooses between the focused and normal
 * drawable and text colour read from XML attributes. Colours, images, the title and the click
 * toggle are set up only when the view is built with attributes. Built from code alone, it keeps
 * zero colours and null images and has no click listener.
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
import com.renvenia.questionbank.utils.ViewUtils;

import org.ning.EasyObserver.core.EasyAcceptor;

// 用于图片与文本同时展示的按钮
public class KZImageTextButton extends LinearLayout {
    private TextView textViewIMG;
    private TextView textViewTitle;
    private boolean is_selected = false;
    private int text_color_focused;
    private int text_color_normal;
    private Drawable img_focused;
    private Drawable img_normal;
    private int img_size_width;
    private int img_size_height;
    private EasyAcceptor.Acceptor2<Intent, KZImageTextButton> onFragmentResumeListener;
    /**
     * The default hook always allows the toggle. A null hook also allows it, as the click handler
     * checks for null first.
     */
    private BeforeClickLinstener beforeClickLinstener = new BeforeClickLinstener() {
        @Override
        public boolean beforeClick() {
            return true;
        }
    };

    public KZImageTextButton(Context context) {
        super(context);
        initViews(null);
    }

    public KZImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public KZImageTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KZImageTextButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_kz_image_text_button, this, true);
        textViewIMG = (TextView) findViewById(R.id.textViewIMG);
        textViewTitle = (TextView) findViewById(R.id.textViewTitle);
        if (attrs != null) {
            // The numeric indices are positions in the KZImageTextButton styleable array, so they
            // follow the order in which its attributes are declared. Both text colours fall back
            // to gray.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.KZImageTextButton);
            if (typedArray != null) {
                text_color_focused = typedArray.getColor(5, Color.GRAY);
                text_color_normal = typedArray.getColor(6, Color.GRAY);
                img_focused = typedArray.getDrawable(0);
                img_normal = typedArray.getDrawable(1);
                img_size_height = typedArray.getDimensionPixelOffset(2, 0);
                img_size_width = typedArray.getDimensionPixelOffset(3, 0);
                // The image size from XML replaces the inflated size only when both dimensions are
                // nonzero.
                if (img_size_height != 0 && img_size_width != 0) {
                    textViewIMG.getLayoutParams().width = img_size_width;
                    textViewIMG.getLayoutParams().height = img_size_height;
                }
                // Applies the normal drawable and colour right after they are read, so the first
                // display shows the unselected state.
                setIs_selected(false);
                String text = typedArray.getString(4);
                if (textViewTitle != null) {
                    textViewTitle.setText(text == null ? "" : text);
                }
                // Clicks toggle only through this listener, so a button built without attributes
                // does not react to clicks.
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (beforeClickLinstener == null || beforeClickLinstener.beforeClick()) {
                            setIs_selected(!is_selected);
                        }
                    }

                });
            }
            // All values must be read before recycling, because the array goes back to the
            // framework here.
            typedArray.recycle();
        }
    }

    public BeforeClickLinstener getBeforeClickLinstener() {
        return beforeClickLinstener;
    }

    public void setBeforeClickLinstener(BeforeClickLinstener beforeClickLinstener) {
        this.beforeClickLinstener = beforeClickLinstener;
    }

    public boolean isIs_selected() {
        return is_selected;
    }


    /**
     * Stores the state and repaints at once. The null checks let it run even if the inflated
     * layout lacks either view.
     */
    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
        if (is_selected) {
            if (textViewIMG != null) {
                ViewUtils.setBackground(textViewIMG, img_focused);
            }
            if (textViewTitle != null) {
                textViewTitle.setTextColor(text_color_focused);
            }
        } else {
            if (textViewIMG != null) {
                ViewUtils.setBackground(textViewIMG, img_normal);
            }
            if (textViewTitle != null) {
                textViewTitle.setTextColor(text_color_normal);
            }
        }
    }

    public String getViewTitle() {
        return textViewTitle.getText().toString();
    }

    public void setOnFragmentResumeListener(EasyAcceptor.Acceptor2<Intent, KZImageTextButton> onFragmentResumeListener) {
        this.onFragmentResumeListener = onFragmentResumeListener;
    }

    /**
     * Returning false cancels the selection toggle for that click.
     */
    public interface BeforeClickLinstener {
        boolean beforeClick();
    }
}
