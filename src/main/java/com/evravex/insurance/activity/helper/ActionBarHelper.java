/*
 * Wires the ActionBar view found in a given root view: it resolves a title, places it as title or
 * subtitle, and attaches the home action, the right action and the home click listener.
 * getInstance builds a fresh helper bound to the passed root view, and setupActionBar then
 * configures and returns the bar.
 */
package com.evravex.insurance.activity.helper;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.evravex.insurance.R;
import com.evravex.insurance.application.CMYApplication;
import com.markupartist.ActionBar;
import com.markupartist.ActionBar.Action;
import com.markupartist.ActionBar.Action.ResGravity;

public final class ActionBarHelper {
    private View rootView;
    private static ActionBarHelper instance;
    
    public ActionBar actionBar;
    
    /**
     * Despite the static field, each call replaces the instance with a new helper for the given
     * root view, so helpers are never shared between screens.
     */
    public static synchronized ActionBarHelper getInstance(View rootView) {
        instance = new ActionBarHelper(rootView);
        return instance;
    }
    
    private ActionBarHelper(View rootView) {
        this.rootView = rootView;
    }
    /**
     * set action bar
     * @param obj	title text or string resource id
     */
    public final ActionBar setupActionBar(Object obj, Action homeAction, Action rightAction,
    		OnClickListener listener, ResGravity gravity) {
    	Context context = CMYApplication.getInstance();
        this.actionBar = (ActionBar)rootView.findViewById(R.id.actionbar);
        // The app name is the fallback title when obj is neither a String nor an Integer resource
        // id, including when it is null.
        String title = context.getResources().getString(R.string.app_name);
        if(obj instanceof String) {
            title = (String) obj;
        }else if(obj instanceof Integer) {
        	title = context.getResources().getString((Integer)obj);
        }
        // RES_LEFT shows the text as the subtitle and leaves the home container untouched. Any
        // other gravity sets the main title and hides the home container when no home action is
        // given.
        if(gravity == ResGravity.RES_LEFT) {
        	actionBar.setSubtitle(title);
        }else{
        	actionBar.setTitle(title);
            if(homeAction == null) actionBar.hideHomeContainer();
        }

        actionBar.setOnActionItemHomeClickListener(listener);
        if(homeAction != null) actionBar.setHomeAction(homeAction);
        
        if(rightAction != null) actionBar.removeAction(rightAction);
        if(rightAction != null) actionBar.addAction(rightAction);
        
        return this.actionBar;
    }
}
