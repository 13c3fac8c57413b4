/*
 * Lets the user type or pick a Wi-Fi network name for a wizard page. Creating the view starts a
 * background thread running WifiScanTask, which keeps scanning while running is true and posts
 * results through handler. WifiListUpdater then refills ssids, the list behind the adapter, and
 * tapping a row copies its name into the text field. Destroying the view clears running so the
 * loop ends, and hiding the page closes the soft keyboard.
 */
package com.calrivo.tinybox.countdown.wizard.pages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrivo.tinybox.countdown.R;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;

import java.util.ArrayList;
import java.util.List;

public class WifiFragment extends ListFragment {
    private static final String ARG_KEY = "key";
    private PageFragmentCallbacks callbacks;
    private String key;
    com.tech.freak.wizardpager.model.Page page;
    EditText ssidInput;
    /**
     * This list backs the adapter directly. The scan thread posts each result to the main thread,
     * which refills it and redraws.
     */
    List<String> ssids = new ArrayList<String>();
    boolean wifiEnabled;
    /**
     * Set in onCreateView and cleared in onDestroyView; WifiScanTask keeps looping only while it
     * stays true.
     */
    volatile boolean running = true;
    Runnable scanTask = new WifiScanTask(this);
    /**
     * Built in a field initializer, so it binds to the Looper of the thread that creates the
     * fragment; posted runnables touch views and the list only on that thread.
     */
    Handler handler = new Handler();

    public static WifiFragment newInstance(String key) {
        WifiFragment fragment = new WifiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    public WifiFragment() {
    }

    protected void setupInput() {
        ssidInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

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
        page = callbacks.onGetPage(key);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_page_wifi, container, false);
        ((TextView) rootView.findViewById(android.R.id.title)).setText(page.getTitle());
        ssidInput = rootView.findViewById(R.id.et);
        // Shows whatever SSID the page already holds, so returning to the page keeps the earlier
        // entry.
        ssidInput.setText(page.getData().getString(WifiPage.SSID));

        setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_activated_1, ssids));
        running = true;
        // A fresh thread is started for each created view; the loop it runs checks running between
        // its sleeps.
        new Thread(scanTask).start();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        running = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Setting the text fires the text watcher added in onViewCreated, just as typing does.
        String ssid = getListAdapter().getItem(position).toString();
        ssidInput.setText(ssid);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so ssidInput is already set when the input type and watcher are
        // applied.
        setupInput();
        ssidInput.addTextChangedListener(new SsidTextWatcher(this));

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // The framework can call this before the view exists, so the null check skips the keyboard
        // work until onCreateView has run; when the page is hidden, the keyboard is closed against
        // the view's window.
        if (ssidInput != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (!menuVisible) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }
    }
}
