/*
 * Checks the app's layouts by listing every file under src/main/res/layout on disk, looking each
 * name up as a layout id, and inflating it in a context themed with R.style.AppTheme. The file
 * name is the assertion message, so a missing id or a failed inflate names the file.
 */
package com.brivetra.dating;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's resources: each of the app's layouts inflates under the app's theme through the generated R and the linked .ap_. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void everyLayoutInflatesUnderTheAppTheme() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory, so the test has to run from the module
        // folder; elsewhere listFiles returns null and the assert below fails.
        File[] layouts = new File("src/main/res/layout").listFiles();
        assertNotNull(layouts);
        for (File layout : layouts) {
            String name = layout.getName().replace(".xml", "");
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            assertNotEquals(name, 0, id);
            assertNotNull(name, inflater.inflate(id, new FrameLayout(context), false));
        }
    }
}
