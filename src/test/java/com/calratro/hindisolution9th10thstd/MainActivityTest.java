/*
 * Drives the launcher activity under Robolectric through its expandable chapter list. Each test
 * starts from a fresh launch in the @Before method, which goes through Start so it opens whatever
 * activity the manifest marks as launcher. Taps go through performItemClick at the flat position
 * of a packed group or child position, as a real row tap would. Visible rows are read only after a
 * forced measure and layout.
 */
package com.calratro.hindisolution9th10thstd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ExpandableListView list;

    @Before
    public void launch() throws Exception {
        // The cast holds only while the manifest's launcher activity is MainActivity.
        activity = (MainActivity) Start.launch();
        list = activity.findViewById(R.id.expListView);
    }

    @Test
    public void startShowsTheFiveCategoriesInOrderWithNoActionBar() {
        assertFalse(activity.getSupportActionBar().isShowing());
        // Expected group order and the size of each category's chapter list, checked index by
        // index.
        String[] names = {"Class 9 - Kritika", "Class 9 - Kshitiz", "Class 9 - Sanchyan", "Class 10 - Kritika", "Class 10 - Kshitiz"};
        int[] counts = {5, 17, 6, 5, 17};
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(names.length, adapter.getGroupCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], adapter.getGroup(i));
            assertEquals(counts[i], adapter.getChildrenCount(i));
        }
    }

    @Test
    public void tappingACategoryShowsAndHidesItsChapters() {
        tapGroup(0);
        // Expanding group 0 must make its first and fifth chapter names visible rows; collapsing
        // it again must remove them.
        assertTrue(shownTexts().contains("पाठ 1 - इस जल प्रलय में"));
        assertTrue(shownTexts().contains("पाठ 5 - किस तरह आखिरकार मैं हिंदी में आया"));
        tapGroup(0);
        assertFalse(shownTexts().contains("पाठ 1 - इस जल प्रलय में"));
    }

    @Test
    public void tappingAChapterOpensItInTheReader() {
        tapGroup(4);
        // Group 4 is expanded first because a child of a collapsed group has no flat position.
        // Child (4, 7) is the eighth chapter of the fifth category, and its asset path and name
        // should arrive as the extras filePath and fileDisplayName.
        tap(ExpandableListView.getPackedPositionForChild(4, 7));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViwerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("kshitiz10/kshitiz.8.pdf", started.getStringExtra("filePath"));
        assertEquals("पाठ 8- कन्यादान", started.getStringExtra("fileDisplayName"));
    }

    @Test
    public void backEndsTheList() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private void tapGroup(int group) {
        tap(ExpandableListView.getPackedPositionForGroup(group));
        // Runs whatever the click posted to the main looper before the test reads the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(long packedPosition) {
        // getChildAt takes an index among attached rows, so the flat position is shifted by the
        // first visible one: flat position 7 with first visible 2 is child 5.
        int position = list.getFlatListPosition(packedPosition);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
    }

    private List<String> shownTexts() {
        // A 720 by 4000 pixel layout makes the list attach a row for each item that fits, so a
        // just-expanded group can be read; rows below 4000 pixels would be missed.
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return texts;
    }
}
