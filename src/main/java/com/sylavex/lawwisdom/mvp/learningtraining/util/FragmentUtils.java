package com.sylavex.lawwisdom.mvp.learningtraining.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Switches the tab fragments of a container: the fragment of the given class is created once
 * (tagged with its class name), shown, and every other fragment of the container is hidden.
 */
public class FragmentUtils {

    public static void addFragment(FragmentManager manager, Class<? extends Fragment> clazz, int containerId) {
        String tag = clazz.getName();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getId() == containerId && !tag.equals(fragment.getTag())) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                fragment = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create " + tag, e);
            }
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
