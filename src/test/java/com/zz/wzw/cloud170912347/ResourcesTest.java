/*
 * Robolectric tests that walk the generated R class by reflection, checking that every resource
 * loads through its matching API, that every view id appears in a layout, the main menu or
 * values.xml, that the bottom tab arrays match the number of btmTx ids, and that GifView
 * attributes resolve.
 */
package com.zz.wzw.cloud170912347;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdResolvesAndLoads() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // R.styleable holds int array fields that getInt cannot read, and its index fields are
            // not resource ids.
            if (type == R.styleable.class) continue;
            String t = type.getSimpleName();
            for (Field f : type.getFields()) {
                int id = f.getInt(null);
                // For field f in type t the expected name is package:t/f, so a stale or mismatched
                // id fails here.
                assertEquals("com.zz.wzw.cloud170912347:" + t + "/" + f.getName(), res.getResourceName(id));
                // Types without a case here, such as id or attr, only get the name check above.
                switch (t) {
                    case "anim": assertNotNull(AnimationUtils.loadAnimation(context, id)); break;
                    case "array": assertTrue(res.getStringArray(id).length > 0); break;
                    case "color": res.getColor(id, null); break;
                    // Dimensions must be strictly positive, so a zero-sized dimen fails.
                    case "dimen": assertTrue(res.getDimension(id) > 0); break;
                    case "drawable": assertNotNull(res.getDrawable(id, null)); break;
                    case "layout": assertNotNull(LayoutInflater.from(context).inflate(id, null)); break;
                    case "menu": new MenuInflater(context).inflate(id, new RoboMenu(context)); break;
                    case "raw": res.openRawResource(id).close(); break;
                    case "string": assertNotNull(res.getString(id)); break;
                    case "style": res.newTheme().applyStyle(id, true); break;
                    default:
                }
            }
        }
    }

    @Test
    public void everyViewIdIsInALayout() throws Exception {
        List<View> roots = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) roots.add(LayoutInflater.from(context).inflate(f.getInt(null), null));
        RoboMenu menu = new RoboMenu(context);
        new MenuInflater(context).inflate(R.menu.main, menu);
        String values = new String(Files.readAllBytes(Paths.get("src/main/res/values/values.xml")));
        for (Field f : R.id.class.getFields()) {
            int id = f.getInt(null);
            // Ids declared as bare items in values.xml, or used by the main menu, are exempt
            // because no layout holds them; the file path is relative, so the test must run from
            // the module root.
            if (values.contains("<item type=\"id\" name=\"" + f.getName() + "\"/>") || menu.findItem(id) != null) continue;
            boolean found = false;
            // The |= keeps scanning, so the id passes if any inflated layout contains it.
            for (View root : roots) found |= root.findViewById(id) != null;
            assertTrue(f.getName(), found);
        }
    }

    @Test
    public void bottomArraysHaveOneItemPerTab() {
        int tabs = 0;
        // Only one trailing digit matches, so btmTx1, btmTx2 and btmTx3 give 3, and btmTx10 is not
        // counted.
        for (Field f : R.id.class.getFields()) if (f.getName().matches("btmTx\\d")) tabs++;
        assertEquals(tabs, res.getStringArray(R.array.bottomName).length);
        assertEquals(tabs, res.getStringArray(R.array.bottomUrl).length);
    }

    @Test
    public void gifViewAttributesReadBack() {
        // The attribute set is resolved against the GifView styleable as if read from a layout.
        TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.gif, "@drawable/loading").addAttribute(R.attr.paused, "true").build(), R.styleable.GifView);
        assertEquals(R.drawable.loading, a.getResourceId(R.styleable.GifView_gif, 0));
        assertTrue(a.getBoolean(R.styleable.GifView_paused, false));
        // The TypedArray is recycled after use.
        a.recycle();
    }
}
