/*
 * Feeds an ExpandableListView with one row per question and exactly one child row, its answer,
 * both in the roboto font. mGroups and mChilds are indexed in parallel, so each mChilds[i] needs
 * at least one entry. Entries past index 0 are never shown. Every row is freshly inflated and
 * convertView is ignored.
 */
package mn.mindsymbol.campustools.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

/**
 * A book page's questions as groups. Group i has one child, its answer at mChilds[i][0].
 */
public class BookAdapter extends BaseExpandableListAdapter {

    Activity context;
    String[] mGroups;
    String[][] mChilds;
    Typeface font;

    public BookAdapter(Activity context, String[] mGroups, String[][] mChilds) {
        this.context = context;
        this.mGroups = mGroups;
        this.mChilds = mChilds;
        font = Typeface.createFromAsset(context.getAssets(), "roboto.ttf");
    }

    @Override
    public int getGroupCount() {
        return mGroups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixed at one, so the answer is the only child whatever length mChilds[i] has.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChilds[groupPosition][0];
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
        // Answers cannot be selected, so only group rows react to taps by expanding and
        // collapsing.
        return false;
    }

    /**
     * Inflates a platform layout whose root is a TextView. attachToRoot is false because the list
     * view adds the returned row itself.
     */
    private View row(int layout, String text, ViewGroup parent) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(layout, parent, false);
        view.setTypeface(font);
        view.setText(text);
        return view;
    }
}
