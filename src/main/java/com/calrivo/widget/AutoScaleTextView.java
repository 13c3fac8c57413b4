/*
 * Shrinks a TextView's font so its text fits the view's width. Whenever the text or the width
 * changes, a binary search runs between minTextSize and the text size read at construction. It
 * picks the largest tried size whose measured width stays below the space inside the padding.
 */
package com.calrivo.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 自动缩放文字的TextView
 *
 */
public class AutoScaleTextView extends TextView {
    private Paint paint = new Paint();
    private float minTextSize = 10;
    /**
     * Field initializers run after the TextView constructor, so this captures the size set from
     * layout attributes or the default; nothing assigns it afterwards.
     */
    private float maxTextSize = getTextSize();

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 根据宽度调整文字大小
     *
     * @param text      TextView中的文字
     * @param textWidth textview的宽度(包含padding)
     */
    private void fitTextToWidth(String text, int textWidth) {
        //宽度不大于0， text为null或者长度为0
        if (textWidth <= 0 || text == null || text.length() == 0) {
            return;
        }

        //可用宽度，减去两侧内边距
        int availableWidth = textWidth - this.getPaddingLeft()
                - this.getPaddingRight();

        //将当前TextView的paint属性的复制给新的paint
        paint.set(this.getPaint());
        // Local copies let the search narrow its bounds without changing the fields. With bounds
        // of 10 and 40, the gap halves 30, 15, 7.5, 3.75, 1.875, 0.94, 0.47, so six sizes are
        // measured.
        float minTextSize = this.minTextSize;
        float maxTextSize = this.maxTextSize;

        //采用二分法试探文字size
        while ((maxTextSize - minTextSize) > 0.5f) {
            float targetSize = (maxTextSize + minTextSize) / 2.0f;

            //预设置paint的文字尺寸
            paint.setTextSize(targetSize);
            //测量预设置尺寸下的文字宽度
            float textRenderWidth = paint.measureText(text);

            //如果测量宽度，超过可使用宽度，则减小上限制
            if (textRenderWidth >= availableWidth) {
                // Equal width counts as too wide, so the kept size measures strictly narrower; if
                // no tried size fits, minTextSize keeps its starting value, and that value is
                // applied.
                maxTextSize = targetSize;
            } else {
                //否则抬高下限
                minTextSize = targetSize;
            }
        }

        // Each call searches the whole range between the fields' bounds again. The result is in
        // pixels, hence COMPLEX_UNIT_PX.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only width changes trigger a refit; a change in height alone leaves the size as it is.
        if (w != oldw) {
            fitTextToWidth(this.getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before,
                                 int after) {
        //当文字内容发生变化时，增加自适应策略
        fitTextToWidth(text.toString(), this.getWidth());
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

}
