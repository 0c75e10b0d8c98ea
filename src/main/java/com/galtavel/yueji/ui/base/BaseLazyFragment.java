/*
 * Calls onLazyLoad only when the pager marks the fragment visible while its view exists;
 * isViewCreated is true from onActivityCreated until onDestroyView.
 */
package com.galtavel.yueji.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 懒加载：页面对用户可见且视图已建好时回调 onLazyLoad()
 */
public abstract class BaseLazyFragment extends Fragment {
    private boolean isViewCreated;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the visible hint comes before the view is ready, this class does not call onLazyLoad
        // later, so a subclass has to load on its own in that case.
        if (isVisibleToUser && isViewCreated) {
            onLazyLoad();
        }
    }

    public abstract void onLazyLoad();
}
