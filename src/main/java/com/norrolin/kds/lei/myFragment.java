/*
 * A base fragment that inflates its layout once and hands back the same root view each time its
 * view is recreated, so subclasses set up that view a single time.
 */
package com.norrolin.kds.lei;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class myFragment extends Fragment {
    private View    rootView;
    protected abstract int setLayoutId();

    public View getRootView() {
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A view can have only one parent, so the cached root is detached from the old container
        // before being returned again.
        if(rootView!=null){
            ViewGroup    parent = (ViewGroup) rootView.getParent();
            if(parent!=null){
                parent.removeView(rootView);
            }
        }else    {
            rootView    =    inflater.inflate(setLayoutId(),null);
            // initview runs once, after rootView is set, so subclasses can call getRootView inside
            // it.
            initview();
        }
        return    rootView;
    }

    protected abstract void initview();

}
