/*
 * Feeds an ExpandableListView from two structures: the list of category names fixes group order,
 * and each name is the key into the map holding that category's chapters. Every count, item and
 * view first takes the name at the group position, then looks up its chapter list and indexes it.
 * So every name in categoryNames needs an entry in the map. Group and child rows are both plain
 * framework layouts, and both fill the same text1 TextView.
 */
package chapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Groups are the category names in list order; the children of a group are that category's
 * chapters, shown by display name.
 */
public class ChapterListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * The list and map are kept as passed, so changes made to them later by the caller show up in
     * the adapter.
     */
    private final List<String> categoryNames;
    private final HashMap<String, List<ChapterItem>> chaptersByCategory;

    public ChapterListAdapter(Context context, List<String> categoryNames, HashMap<String, List<ChapterItem>> chaptersByCategory) {
        this.context = context;
        this.categoryNames = categoryNames;
        this.chaptersByCategory = chaptersByCategory;
    }

    @Override
    public int getGroupCount() {
        return categoryNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A category name with no map entry gives null here and fails; a category mapped to an
        // empty list gives a group with no children.
        return chaptersByCategory.get(categoryNames.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return categoryNames.get(groupPosition);
    }

    @Override
    public ChapterItem getChild(int groupPosition, int childPosition) {
        return chaptersByCategory.get(categoryNames.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are bare positions, so child ids repeat across groups; hasStableIds returning false
        // tells the list not to rely on them when the data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return textView(convertView, parent, android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows show only the display name; the asset path stays on the ChapterItem that
        // getChild returns for click handling.
        return textView(convertView, parent, android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition).getDisplayName());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private View textView(View convertView, ViewGroup parent, int layout, String text) {
        // A new row is inflated only when no recycled one is offered. Passing false lets the list
        // attach the row itself while the parent still supplies layout params. Both layouts used
        // here have a TextView with id text1, which the next line fills.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}
