package com.calrivo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrivo.tinybox.countdown.R;

public class CopyrightBarView extends LinearLayout {
    Context context;
    private View contentView;
    private TextView copyrightText;

    public CopyrightBarView(Context context) {
        this(context, null);
    }

    public CopyrightBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CopyrightBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept before inflateLayout, which uses it to get the inflater service.
        this.context = context;
        inflateLayout();
    }

    private void findViews(){
        copyrightText = findViewById(R.id.tv0);
    }

    /**
     * 显示copyright
     */
    private void showCopyright() {
        setCopyright("2015-2016", "TinyBox");
    }

    private void initLogo() {

    }

    private void initBadge() {

    }

    void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the layout as this view's children, so findViewById in findViews
        // can reach tv0.
        contentView = inflater.inflate(R.layout.view_copyright_bar, this, true);
        findViews();
        initBadge();
        initLogo();
        showCopyright();
    }

    /**
     * 修改copyright
     */
    public void setCopyright(String time,String company){
        copyrightText.setText(String.format("Copyright \u00A9 %1$s %2$s. All Rights Reserved",time,company));
    }

}
