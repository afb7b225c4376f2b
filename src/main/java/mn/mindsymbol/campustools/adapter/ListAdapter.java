/*
 * Backs the FAQ category list. ParentList fixes the order of the main categories, and
 * ParentListItems maps each name to its subcategory names. Every name in ParentList needs a map
 * entry, because the child count and child lookups call size and get on the mapped list directly.
 * Duplicate names in ParentList share one entry. Children are selectable, so taps on subcategories
 * reach the list's child click handling.
 */
package mn.mindsymbol.campustools.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * FAQ main categories as groups, each with its subcategory names as children. getChild gives the
 * subcategory name itself.
 */
public class ListAdapter extends BaseExpandableListAdapter {

    Activity context;
    List<String> ParentList;
    Map<String, List<String>> ParentListItems;
    Typeface font;

    public ListAdapter(Activity context, List<String> ParentList, Map<String, List<String>> ParentListItems) {
        this.context = context;
        this.ParentList = ParentList;
        this.ParentListItems = ParentListItems;
        font = Typeface.createFromAsset(context.getAssets(), "roboto.ttf");
    }

    @Override
    public int getGroupCount() {
        return ParentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: ParentList ["Admission"] with "Admission" mapped to ["Register", "Empty"] gives
        // group 0 two children.
        return ParentListItems.get(ParentList.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return ParentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Positions go through the group's name rather than the map's own order, so the order of
        // ParentList alone decides what each group shows.
        return ParentListItems.get(ParentList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_expandable_list_item_1, (String) getGroup(groupPosition), parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, (String) getChild(groupPosition, childPosition), parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets a tap on a subcategory row be delivered as a child click, unlike
        // BookAdapter's answers.
        return true;
    }

    /**
     * A new row is inflated on every call without reusing convertView. attachToRoot is false so
     * the list adds the view itself.
     */
    private View row(int layout, String text, ViewGroup parent) {
        TextView name = (TextView) LayoutInflater.from(context).inflate(layout, parent, false);
        name.setTypeface(font);
        name.setText(text);
        return name;
    }
}
