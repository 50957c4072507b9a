/*
 * Resolves the app's own launcher activity through the package manager, builds it under
 * Robolectric and writes its content view tree to standard output, one line per view. show() finds
 * and creates the activity, then hands the content root to print(), which walks the tree depth
 * first and indents each level by two spaces.
 */
package com.peltelin.driver;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not part of the test run: the README's start command. Starts the launcher activity that the
 * manifest names and prints what its screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowLauncherScreen {

    @Test
    public void show() throws Exception {
        // setPackage limits matching to this app's activities, so launchers from other packages
        // cannot come first.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws IndexOutOfBoundsException when no launcher
        // activity resolves.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // setup() runs the activity through create, start and resume, so its layout is inflated
        // before anything is printed.
        Activity activity = Robolectric.buildActivity(type).setup().get();
        System.out.println("Launcher: " + type.getName());
        // Starting at android.R.id.content prints only the views the activity set, not the window
        // decor around them.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    /**
     * Each line holds the class simple name, "#" and the resource entry name when an id is set,
     * the quoted text for a TextView, and the visibility; a LinearLayout holding a TextView
     * showing Hi prints "LinearLayout (visible)" and then "  TextView \"Hi\" (visible)".
     */
    private static void print(View view, String indent) {
        // getResourceEntryName throws Resources.NotFoundException for an id that has no resource
        // entry, such as one generated in code.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Any value other than VISIBLE or GONE is printed as invisible.
        String shown = view.getVisibility() == View.VISIBLE ? "visible"
                : view.getVisibility() == View.GONE ? "gone" : "invisible";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " (" + shown + ")");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
