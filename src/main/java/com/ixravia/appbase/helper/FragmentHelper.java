/*
 * Lazily created singleton that builds transactions for an activity: replace swaps the container's
 * content with no back stack entry, add stacks the new fragment on top and records it. Both start
 * from beginTransaction, which applies the optional animations.
 */
package com.ixravia.appbase.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment transactions on the activity's support FragmentManager. Animations are set only when
 * both ids are given.
 */
public class FragmentHelper {
    private static FragmentHelper instance;

    private FragmentHelper() {
    }

    public static FragmentHelper getInstance() {
        if (instance == null)
            instance = new FragmentHelper();
        return instance;
    }

    public void replaceFragment(AppCompatActivity activity, int containerId, Fragment fragment, String tag,
                                Integer enterAnimationId, Integer exitAnimationId) {
        FragmentTransaction transaction = beginTransaction(activity, enterAnimationId, exitAnimationId);
        // Replace removes the fragments already in the container and records no back stack entry,
        // so back does not bring the previous fragment back.
        transaction.replace(containerId, fragment, tag);
        // commit runs later on the main thread and throws if called after the activity has saved
        // its state.
        transaction.commit();
    }

    /**
     * The added fragment goes on the back stack, so back returns to the screen below it.
     */
    public void addFragment(AppCompatActivity activity, int containerId, Fragment fragment, String tag,
                            Integer enterAnimationId, Integer exitAnimationId) {
        FragmentTransaction transaction = beginTransaction(activity, enterAnimationId, exitAnimationId);
        transaction.add(containerId, fragment, tag);
        // The tag also names the back stack entry, so popBackStack with that tag can return to
        // this point.
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    private FragmentTransaction beginTransaction(AppCompatActivity activity, Integer enterAnimationId, Integer exitAnimationId) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // With only one id given no animation is set, e.g. (anim, null) plays none.
        if (enterAnimationId != null && exitAnimationId != null) {
            transaction.setCustomAnimations(enterAnimationId, exitAnimationId);
        }
        return transaction;
    }
}
