/*
 * Shows a wizard page where the user picks hours and minutes with two number pickers. onAttach
 * must run first and keep the activity's callbacks. onCreate then uses them to look up the
 * TimespanPage by the key passed through newInstance, and onCreateView fills the pickers from that
 * page's stored strings. The page field is package-visible because the two change listeners write
 * picker values straight back into its data.
 */
package com.calrivo.tinybox.countdown.wizard.pages;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calrivo.tinybox.countdown.R;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;

/**
 * 时间频率
 */
public class TimespanFragment extends Fragment {
    private static final String ARG_KEY = "key";
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    TimespanPage page;
    private String key;
    private PageFragmentCallbacks callbacks;

    /**
     * Passes the page key through the argument bundle, which the framework keeps when it recreates
     * the fragment, so onCreate can find the same page again.
     */
    public static TimespanFragment newInstance(String key) {
        TimespanFragment fragment = new TimespanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    public TimespanFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails fast here because onCreate looks the page up through callbacks, so an activity
        // that does not implement PageFragmentCallbacks cannot host this fragment.
        if (!(activity instanceof PageFragmentCallbacks)) {
            throw new ClassCastException("Activity must implement PageFragmentCallbacks");
        }

        callbacks = (PageFragmentCallbacks) activity;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        key = args.getString(ARG_KEY);
        // The cast assumes the key belongs to a TimespanPage; callbacks is only set between
        // onAttach and onDetach.
        page = (TimespanPage) callbacks.onGetPage(key);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_page_timespan, container, false);
        ((TextView) rootView.findViewById(android.R.id.title)).setText(page.getTitle());

        hourPicker = rootView.findViewById(R.id.np_hour);
        minutePicker = rootView.findViewById(R.id.np_minute);

        // Hours range from 0 to 23 and minutes from 0 to 59, so a timespan runs from 0:00 up to
        // 23:59.
        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);

        minutePicker.setMaxValue(59);
        minutePicker.setMinValue(0);

        hourPicker.setOnValueChangedListener(new HourChangeListener(this));
        minutePicker.setOnValueChangedListener(new MinuteChangeListener(this));

        String hour = page.getData().getString(TimespanPage.KEY_HOUR);
        String minute = page.getData().getString(TimespanPage.KEY_MINUTE);
        // Integer.parseInt throws NumberFormatException for null as well as for non-numeric text,
        // so a value never stored shows as 0. Showing it does not store it, so isCompleted stays
        // false until the hour picker is moved.
        try {
            hourPicker.setValue(Integer.parseInt(hour));
        } catch (NumberFormatException nfe) {
            hourPicker.setValue(0);
        }

        try {
            minutePicker.setValue(Integer.parseInt(minute));
        } catch (NumberFormatException nfe2) {
            minutePicker.setValue(0);
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
