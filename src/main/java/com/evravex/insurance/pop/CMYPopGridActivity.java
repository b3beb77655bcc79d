/*
 * Shows a grid of CMYOption entries taken from the application's preferences under
 * "intent_select_type". The grid is bound through PopGridAdapter, and PopGridItemClickListener
 * handles taps. The options are read in onCreate, before super.onCreate, and initLayout passes
 * them to the adapter.
 */
package com.evravex.insurance.pop;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.GridView;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYOption;

import java.util.List;

public class CMYPopGridActivity extends CMYActivity {

    private List<CMYOption> options;
    private GridView gridView;
    private PopGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pop_grid);
        CMYApplication application = CMYApplication.getInstance();
        Object item = application.getPreferences().get("intent_select_type");
        // The cast is unchecked. When nothing is stored, showErrorAndFinish runs, options stays
        // null, and null is what setItems receives.
        if (item != null)
            options = (List<CMYOption>) item;
        else
            showErrorAndFinish();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initLayout() {
        gridView = (GridView) findViewById(R.id.grid_view);
        adapter = new PopGridAdapter(CMYPopGridActivity.this);
        adapter.setItems(options);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new PopGridItemClickListener(CMYPopGridActivity.this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity closes it, and the event is still passed to the
        // superclass.
        CMYPopGridActivity.this.finish();
        return super.onTouchEvent(event);
    }

}
