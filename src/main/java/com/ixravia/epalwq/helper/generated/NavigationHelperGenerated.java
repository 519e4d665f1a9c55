/*
 * Builds each of ten screens through its static newInstance factory and shows it in one of three
 * ways, chosen by NavigationMode: replacing or adding it in a container through FragmentHelper, or
 * showing it as a dialog through DialogHelper. Each screen has three overloads. The shortest uses
 * Replace, the middle one takes the mode, and both pass R.id.fragment_container and null animation
 * ids to the full overload, which does the work. The full overload passes the class's simple name
 * as the tag and returns the fragment it created, so the caller can keep a reference to it.
 */
package com.ixravia.epalwq.helper.generated;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.ixravia.appbase.helper.DialogHelper;
import com.ixravia.appbase.helper.FragmentHelper;
import com.ixravia.appbase.helper.NavigationHelperBase;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.ui.fragment.FilterFragment;
import com.ixravia.epalwq.ui.fragment.InfoAboutFragment;
import com.ixravia.epalwq.ui.fragment.InfoDialogFragment;
import com.ixravia.epalwq.ui.fragment.InfoTimelineFragment;
import com.ixravia.epalwq.ui.fragment.InfoWqFragment;
import com.ixravia.epalwq.ui.fragment.OtherAppsFragment;
import com.ixravia.epalwq.ui.fragment.ZMCDetailListFragment;
import com.ixravia.epalwq.ui.fragment.ZMCDetailPagerFragment;
import com.ixravia.epalwq.ui.fragment.ZMCDialogFragment;
import com.ixravia.epalwq.ui.fragment.ZMCMapFragment;

/**
 * Abstract, so the navigate methods are reached only through an instance of a subclass. The class
 * holds no mutable state, so calls do not depend on one another.
 */
public abstract class NavigationHelperGenerated extends NavigationHelperBase {

    private static final String TAG = NavigationHelperGenerated.class.getSimpleName();

    // ZMCMapFragment
    public ZMCMapFragment navigateToZMCMapFragment(AppCompatActivity activity) {
        // Shortest form: Replace mode into R.id.fragment_container with no enter or exit
        // animation.
        return navigateToZMCMapFragment(activity, NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    public ZMCMapFragment navigateToZMCMapFragment(AppCompatActivity activity, NavigationMode navigationMode) {
        // Keeps the default container and no animations but lets the caller choose the mode. In
        // Dialog mode the container is not used.
        return navigateToZMCMapFragment(activity, navigationMode, R.id.fragment_container, null, null);
    }

    /**
     * Creates a new fragment on every call, even if one tagged "ZMCMapFragment" is already shown.
     * A null containerId falls back to R.id.fragment_container, so null and the default behave
     * alike. Both animation ids reach FragmentHelper unchanged, null included.
     */
    public ZMCMapFragment navigateToZMCMapFragment(AppCompatActivity activity, NavigationMode navigationMode, Integer containerId, Integer enterAnimationId, Integer exitAnimationId) {
        ZMCMapFragment fragment = ZMCMapFragment.newInstance();

        // A null navigationMode makes the enum switch throw NullPointerException before any case
        // runs, after the fragment has already been built.
        switch(navigationMode){
            case Replace: {
                FragmentHelper.getInstance().replaceFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"ZMCMapFragment",enterAnimationId,exitAnimationId);
            }break;

            case Add: {
                FragmentHelper.getInstance().addFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"ZMCMapFragment",enterAnimationId,exitAnimationId);
            }break;

            case Dialog: {
                // The cast through Object compiles whatever the fragment's declared type is. If
                // the instance is not a DialogFragment at run time, it throws ClassCastException
                // before DialogHelper is called. The container and animation ids are ignored here.
                DialogHelper.showDialogFragment(activity,(DialogFragment)(Object)fragment,"ZMCMapFragment");
            }break;

            // Reached by any NavigationMode value other than Replace, Add and Dialog. The new
            // fragment is then neither shown nor returned.
            default: throw new RuntimeException("Unkown navigate type");
        }

        // Returned only when one of the three cases ran, and it is the same instance that was
        // handed to the helper.
        return fragment;
    }


    // ZMCDetailPagerFragment
    public ZMCDetailPagerFragment navigateToZMCDetailPagerFragment(AppCompatActivity activity, String zmcCode, String zmcName) {
        // zmcCode and zmcName are forwarded in the same order through every overload down to
        // newInstance.
        return navigateToZMCDetailPagerFragment(activity, NavigationMode.Replace, R.id.fragment_container, null, null, zmcCode, zmcName);
    }

    public ZMCDetailPagerFragment navigateToZMCDetailPagerFragment(AppCompatActivity activity, NavigationMode navigationMode, String zmcCode, String zmcName) {
        return navigateToZMCDetailPagerFragment(activity, navigationMode, R.id.fragment_container, null, null, zmcCode, zmcName);
    }

    public ZMCDetailPagerFragment navigateToZMCDetailPagerFragment(AppCompatActivity activity, NavigationMode navigationMode, Integer containerId, Integer enterAnimationId, Integer exitAnimationId, String zmcCode, String zmcName) {
        // Both strings go to the factory unchanged, so an empty or null code reaches the fragment
        // as it is.
        ZMCDetailPagerFragment fragment = ZMCDetailPagerFragment.newInstance(zmcCode, zmcName);

        switch(navigationMode){
            case Replace: {
                FragmentHelper.getInstance().replaceFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"ZMCDetailPagerFragment",enterAnimationId,exitAnimationId);
            }break;

            case Add: {
                FragmentHelper.getInstance().addFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"ZMCDetailPagerFragment",enterAnimationId,exitAnimationId);
            }break;

            case Dialog: {
                // Same double cast as in the map screen, so the type is checked only at run time.
                DialogHelper.showDialogFragment(activity,(DialogFragment)(Object)fragment,"ZMCDetailPagerFragment");
            }break;

            default: throw new RuntimeException("Unkown navigate type");
        }

        return fragment;
    }


    // ZMCDetailListFragment
    public ZMCDetailListFragment navigateToZMCDetailListFragment(AppCompatActivity activity, String zmcCode, String reportDescription) {
        // Same defaults as the pager overloads. The second String is the report description
        // rather than the ZMC name, and the fragment class and the tag differ.
        return navigateToZMCDetailListFragment(activity, NavigationMode.Replace, R.id.fragment_container, null, null, zmcCode, reportDescription);
    }

    /**
     * Mirrors the pager's middle overload, with the default container and null animations.
     */
    public ZMCDetailListFragment navigateToZMCDetailListFragment(AppCompatActivity activity, NavigationMode navigationMode, String zmcCode, String reportDescription) {
        return navigateToZMCDetailListFragment(activity, navigationMode, R.id.fragment_container, null, null, zmcCode, reportDescription);
    }

    public ZMCDetailListFragment navigateToZMCDetailListFragment(AppCompatActivity activity, NavigationMode navigationMode, Integer containerId, Integer enterAnimationId, Integer exitAnimationId, String zmcCode, String reportDescription) {
        // The report description takes the second String slot in newInstance, where the pager
        // screen takes the ZMC name.
        ZMCDetailListFragment fragment = ZMCDetailListFragment.newInstance(zmcCode, reportDescription);

        switch(navigationMode){
            case Replace: {
                FragmentHelper.getInstance().replaceFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"ZMCDetailListFragment",enterAnimationId,exitAnimationId);
            }break;

            case Add: {
                FragmentHelper.getInstance().addFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"ZMCDetailListFragment",enterAnimationId,exitAnimationId);
            }break;

            case Dialog: {
                // Cast through Object, so a fragment that is not a DialogFragment fails here at
                // run time.
                DialogHelper.showDialogFragment(activity,(DialogFragment)(Object)fragment,"ZMCDetailListFragment");
            }break;

            default: throw new RuntimeException("Unkown navigate type");
        }

        return fragment;
    }


    // ZMCDialogFragment
    public ZMCDialogFragment navigateToZMCDialogFragment(AppCompatActivity activity, String poiTitle, int poiId) {
        // The default mode is Replace, as for every screen. Showing this fragment as a dialog
        // needs NavigationMode.Dialog passed explicitly.
        return navigateToZMCDialogFragment(activity, NavigationMode.Replace, R.id.fragment_container, null, null, poiTitle, poiId);
    }

    public ZMCDialogFragment navigateToZMCDialogFragment(AppCompatActivity activity, NavigationMode navigationMode, String poiTitle, int poiId) {
        return navigateToZMCDialogFragment(activity, navigationMode, R.id.fragment_container, null, null, poiTitle, poiId);
    }

    public ZMCDialogFragment navigateToZMCDialogFragment(AppCompatActivity activity, NavigationMode navigationMode, Integer containerId, Integer enterAnimationId, Integer exitAnimationId, String poiTitle, int poiId) {
        // poiId is an int, so unlike the Integer container and animation ids it can never be null.
        ZMCDialogFragment fragment = ZMCDialogFragment.newInstance(poiTitle, poiId);

        // With Replace or Add, the fragment is placed in a container like any other screen, even
        // though Dialog mode is also offered.
        switch(navigationMode){
            case Replace: {
                FragmentHelper.getInstance().replaceFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"ZMCDialogFragment",enterAnimationId,exitAnimationId);
            }break;

            case Add: {
                FragmentHelper.getInstance().addFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"ZMCDialogFragment",enterAnimationId,exitAnimationId);
            }break;

            case Dialog: {
                // This cast has no Object step, so the compiler already checks that
                // ZMCDialogFragment and DialogFragment are related class types.
                DialogHelper.showDialogFragment(activity,(DialogFragment)fragment,"ZMCDialogFragment");
            }break;

            default: throw new RuntimeException("Unkown navigate type");
        }

        return fragment;
    }


    // InfoDialogFragment
    public InfoDialogFragment navigateToInfoDialogFragment(AppCompatActivity activity, String zmcCode, String reportDescription, String parameterData) {
        // All three strings are forwarded in the same order, with Replace mode and the default
        // container.
        return navigateToInfoDialogFragment(activity, NavigationMode.Replace, R.id.fragment_container, null, null, zmcCode, reportDescription, parameterData);
    }

    /**
     * Takes the mode but keeps R.id.fragment_container and no animations.
     */
    public InfoDialogFragment navigateToInfoDialogFragment(AppCompatActivity activity, NavigationMode navigationMode, String zmcCode, String reportDescription, String parameterData) {
        return navigateToInfoDialogFragment(activity, navigationMode, R.id.fragment_container, null, null, zmcCode, reportDescription, parameterData);
    }

    public InfoDialogFragment navigateToInfoDialogFragment(AppCompatActivity activity, NavigationMode navigationMode, Integer containerId, Integer enterAnimationId, Integer exitAnimationId, String zmcCode, String reportDescription, String parameterData) {
        // zmcCode, reportDescription and parameterData are passed in order. All three are String,
        // so swapping them changes what the fragment receives without any compile error.
        InfoDialogFragment fragment = InfoDialogFragment.newInstance(zmcCode, reportDescription, parameterData);

        switch(navigationMode){
            case Replace: {
                FragmentHelper.getInstance().replaceFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"InfoDialogFragment",enterAnimationId,exitAnimationId);
            }break;

            case Add: {
                FragmentHelper.getInstance().addFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"InfoDialogFragment",enterAnimationId,exitAnimationId);
            }break;

            case Dialog: {
                // Direct cast, as for ZMCDialogFragment, so the relation to DialogFragment is
                // checked when compiling.
                DialogHelper.showDialogFragment(activity,(DialogFragment)fragment,"InfoDialogFragment");
            }break;

            default: throw new RuntimeException("Unkown navigate type");
        }

        return fragment;
    }


    // FilterFragment
    public FilterFragment navigateToFilterFragment(AppCompatActivity activity) {
        // A factory with no arguments, so every default overload here only fixes the mode, the
        // container and the animations.
        return navigateToFilterFragment(activity, NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    public FilterFragment navigateToFilterFragment(AppCompatActivity activity, NavigationMode navigationMode) {
        return navigateToFilterFragment(activity, navigationMode, R.id.fragment_container, null, null);
    }

    public FilterFragment navigateToFilterFragment(AppCompatActivity activity, NavigationMode navigationMode, Integer containerId, Integer enterAnimationId, Integer exitAnimationId) {
        // A new FilterFragment is made on every call. Any earlier instance stays where it was
        // unless Replace removes it from the container.
        FilterFragment fragment = FilterFragment.newInstance();

        switch(navigationMode){
            case Replace: {
                FragmentHelper.getInstance().replaceFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"FilterFragment",enterAnimationId,exitAnimationId);
            }break;

            case Add: {
                FragmentHelper.getInstance().addFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"FilterFragment",enterAnimationId,exitAnimationId);
            }break;

            case Dialog: {
                // Cast through Object, so Dialog mode fails at run time if FilterFragment is not a
                // DialogFragment.
                DialogHelper.showDialogFragment(activity,(DialogFragment)(Object)fragment,"FilterFragment");
            }break;

            default: throw new RuntimeException("Unkown navigate type");
        }

        return fragment;
    }


    // InfoTimelineFragment
    public InfoTimelineFragment navigateToInfoTimelineFragment(AppCompatActivity activity) {
        // Defaults to Replace into R.id.fragment_container with no animations.
        return navigateToInfoTimelineFragment(activity, NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    public InfoTimelineFragment navigateToInfoTimelineFragment(AppCompatActivity activity, NavigationMode navigationMode) {
        return navigateToInfoTimelineFragment(activity, navigationMode, R.id.fragment_container, null, null);
    }

    public InfoTimelineFragment navigateToInfoTimelineFragment(AppCompatActivity activity, NavigationMode navigationMode, Integer containerId, Integer enterAnimationId, Integer exitAnimationId) {
        // The null containerId fallback below gives the same container as the default overloads.
        InfoTimelineFragment fragment = InfoTimelineFragment.newInstance();

        switch(navigationMode){
            case Replace: {
                FragmentHelper.getInstance().replaceFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"InfoTimelineFragment",enterAnimationId,exitAnimationId);
            }break;

            case Add: {
                FragmentHelper.getInstance().addFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"InfoTimelineFragment",enterAnimationId,exitAnimationId);
            }break;

            case Dialog: {
                // The double cast defers the type check to run time. Only the tag
                // "InfoTimelineFragment" is passed with it.
                DialogHelper.showDialogFragment(activity,(DialogFragment)(Object)fragment,"InfoTimelineFragment");
            }break;

            default: throw new RuntimeException("Unkown navigate type");
        }

        return fragment;
    }


    // InfoWqFragment
    public InfoWqFragment navigateToInfoWqFragment(AppCompatActivity activity) {
        // Defaults to Replace into R.id.fragment_container with no animations.
        return navigateToInfoWqFragment(activity, NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    public InfoWqFragment navigateToInfoWqFragment(AppCompatActivity activity, NavigationMode navigationMode) {
        return navigateToInfoWqFragment(activity, navigationMode, R.id.fragment_container, null, null);
    }

    public InfoWqFragment navigateToInfoWqFragment(AppCompatActivity activity, NavigationMode navigationMode, Integer containerId, Integer enterAnimationId, Integer exitAnimationId) {
        InfoWqFragment fragment = InfoWqFragment.newInstance();

        switch(navigationMode){
            case Replace: {
                // Replace and Add get the same container id and the same pair of animation ids,
                // and differ only in the FragmentHelper method called.
                FragmentHelper.getInstance().replaceFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"InfoWqFragment",enterAnimationId,exitAnimationId);
            }break;

            case Add: {
                FragmentHelper.getInstance().addFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"InfoWqFragment",enterAnimationId,exitAnimationId);
            }break;

            case Dialog: {
                // Cast through Object, so the type check happens at run time, when Dialog mode is
                // chosen.
                DialogHelper.showDialogFragment(activity,(DialogFragment)(Object)fragment,"InfoWqFragment");
            }break;

            default: throw new RuntimeException("Unkown navigate type");
        }

        return fragment;
    }


    // InfoAboutFragment
    public InfoAboutFragment navigateToInfoAboutFragment(AppCompatActivity activity) {
        // Defaults to Replace into R.id.fragment_container with no animations.
        return navigateToInfoAboutFragment(activity, NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    public InfoAboutFragment navigateToInfoAboutFragment(AppCompatActivity activity, NavigationMode navigationMode) {
        return navigateToInfoAboutFragment(activity, navigationMode, R.id.fragment_container, null, null);
    }

    public InfoAboutFragment navigateToInfoAboutFragment(AppCompatActivity activity, NavigationMode navigationMode, Integer containerId, Integer enterAnimationId, Integer exitAnimationId) {
        // Built without arguments, so the fragment's state comes only from its own factory.
        InfoAboutFragment fragment = InfoAboutFragment.newInstance();

        switch(navigationMode){
            case Replace: {
                FragmentHelper.getInstance().replaceFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"InfoAboutFragment",enterAnimationId,exitAnimationId);
            }break;

            case Add: {
                FragmentHelper.getInstance().addFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"InfoAboutFragment",enterAnimationId,exitAnimationId);
            }break;

            case Dialog: {
                // Dialog mode ignores containerId, enterAnimationId and exitAnimationId.
                DialogHelper.showDialogFragment(activity,(DialogFragment)(Object)fragment,"InfoAboutFragment");
            }break;

            default: throw new RuntimeException("Unkown navigate type");
        }

        return fragment;
    }


    // OtherAppsFragment
    public OtherAppsFragment navigateToOtherAppsFragment(AppCompatActivity activity) {
        // Defaults to Replace into R.id.fragment_container with no animations.
        return navigateToOtherAppsFragment(activity, NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    public OtherAppsFragment navigateToOtherAppsFragment(AppCompatActivity activity, NavigationMode navigationMode) {
        return navigateToOtherAppsFragment(activity, navigationMode, R.id.fragment_container, null, null);
    }

    public OtherAppsFragment navigateToOtherAppsFragment(AppCompatActivity activity, NavigationMode navigationMode, Integer containerId, Integer enterAnimationId, Integer exitAnimationId) {
        // Uses the tag "OtherAppsFragment" in all three modes, so the tag is the same whichever
        // mode shows it.
        OtherAppsFragment fragment = OtherAppsFragment.newInstance();

        switch(navigationMode){
            case Replace: {
                FragmentHelper.getInstance().replaceFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"OtherAppsFragment",enterAnimationId,exitAnimationId);
            }break;

            case Add: {
                FragmentHelper.getInstance().addFragment(activity,(containerId == null ? R.id.fragment_container : containerId),fragment,"OtherAppsFragment",enterAnimationId,exitAnimationId);
            }break;

            case Dialog: {
                // Cast through Object, so Dialog mode throws ClassCastException if the fragment is
                // not a DialogFragment.
                DialogHelper.showDialogFragment(activity,(DialogFragment)(Object)fragment,"OtherAppsFragment");
            }break;

            default: throw new RuntimeException("Unkown navigate type");
        }

        // Returned after Replace, Add or Dialog. The default case throws instead, so the caller
        // never gets an unshown fragment.
        return fragment;
    }

}
