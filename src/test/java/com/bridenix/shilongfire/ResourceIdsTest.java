/*
 * Checks that every resource field the app's Java sources name through their own R class leads, in
 * Robolectric's loaded resource table, to a resource of that same type and name. The sources are
 * read as plain text from src/main/java, relative to the working directory, and each name found is
 * looked up by reflection on the generated R classes.
 */
package com.bridenix.shilongfire;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    /** Each R field the app's code names is, in the linked resource table, the resource of that name. */
    @Test
    public void everyFieldTheCodeUsesNamesItsResource() throws Exception {
        List<Path> sources;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // R.java is left out so that the generated class's own declarations are not counted as
            // uses.
            sources = files.filter(p -> p.toString().endsWith(".java") && !p.endsWith("R.java")).collect(Collectors.toList());
        }
        TreeSet<String> used = new TreeSet<>();
        // The lookbehind keeps only a bare R, so android.R.id.content and
        // com.google.android.material.R.id.snackbar_text are not counted; only the six listed
        // resource types are gathered.
        Pattern field = Pattern.compile("(?<![\\w.])R\\.(anim|color|drawable|id|layout|string)\\.(\\w+)");
        for (Path source : sources) {
            Matcher m = field.matcher(new String(Files.readAllBytes(source)));
            while (m.find()) {
                used.add(m.group(1) + "/" + m.group(2));
            }
        }
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (String name : used) {
            String[] parts = name.split("/");
            // R$color, R$string and the others are R's nested classes; the static int field gives
            // the id to check.
            int id = Class.forName("com.bridenix.shilongfire.R$" + parts[0]).getField(parts[1]).getInt(null);
            assertEquals(name, resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
        }
        // A scan that finds few or no sources, such as one run from another working directory,
        // fails here instead of passing with nothing checked.
        assertEquals(true, used.size() > 300);
    }
}
