package com.beldalia.zybst.Tools;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * One shared instance, pointed at the fragment manager of the screen that last asked for it. Each
 * fragment is tagged with its class name, first letter lower-cased, e.g. "mainFragment".
 */
public class FragmentTools {
    private static FragmentTools fragmentTools = null;
    private FragmentManager fragmentManager;

    public static FragmentTools getInstance(Activity activity, FragmentManager fragmentManager) {
        if (fragmentTools == null) {
            fragmentTools = new FragmentTools();
        }
        fragmentTools.fragmentManager = fragmentManager;
        return fragmentTools;
    }

    public void addFragment(int containerId, Fragment fragment) {
        String name = fragment.getClass().getSimpleName();
        String tag = name.substring(0, 1).toLowerCase() + name.substring(1);
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commit();
    }

    public void hideFragment(Fragment fragment) {
        fragmentManager.beginTransaction().hide(fragment).commit();
    }

    public void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction().show(fragment).commit();
    }
}
