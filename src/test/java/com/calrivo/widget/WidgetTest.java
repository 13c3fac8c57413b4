package com.calrivo.widget;

import android.content.Context;
import android.widget.TextView;

import com.calrivo.tinybox.countdown.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void copyrightBarShowsItsLineAndTakesANewOne() {
        CopyrightBarView bar = new CopyrightBarView(context);
        TextView line = bar.findViewById(R.id.tv0);
        assertEquals("Copyright \u00A9 2015-2016 TinyBox. All Rights Reserved", line.getText().toString());
        bar.setCopyright("2026", "Calrivo");
        assertEquals("Copyright \u00A9 2026 Calrivo. All Rights Reserved", line.getText().toString());
    }

    /**
     * Robolectric's legacy Paint measures a text as one pixel a character at any size, so the
     * 15 characters overflow 10 px at every size and fit 100 px at every size; a new text is fitted
     * afresh, one character growing back in 10 px and 105 shrinking in 100 px.
     */
    @Test
    public void autoScaleTextShrinksOnlyWhenTheTextOverflowsItsWidth() {
        String text = "离下班还有离下班还有离下班还有";
        AutoScaleTextView narrow = new AutoScaleTextView(context);
        AutoScaleTextView wide = new AutoScaleTextView(context);
        float startSize = narrow.getTextSize();
        narrow.setText(text);
        wide.setText(text);
        narrow.layout(0, 0, 10, 40);
        wide.layout(0, 0, 100, 40);
        assertEquals(10f, narrow.getTextSize(), 0.5f);
        assertEquals(startSize, wide.getTextSize(), 0.5f);

        narrow.setText("离");
        wide.setText(text + text + text + text + text + text + text);
        assertEquals(startSize, narrow.getTextSize(), 0.5f);
        assertEquals(10f, wide.getTextSize(), 0.5f);
    }
}
