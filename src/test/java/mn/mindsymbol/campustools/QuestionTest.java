/*
 * Walks the FAQ screens. QuestionActivity lists categories as expandable groups with their
 * subcategories as children. A subcategory opens QuestionTwoActivity with its name in the
 * "question" extra, a question opens AnswerActivity, and each back press starts the level above by
 * explicit intent. The second test covers the empty cases.
 */
package mn.mindsymbol.campustools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest extends AppTestBase {

    /**
     * Expands group 0 so its subcategories become rows: row 0 is then the group header and rows 1
     * onward are its children.
     */
    static ExpandableListView categories(Activity activity) {
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.question_main_category);
        list.expandGroup(0);
        return list;
    }

    @Test
    public void subcategoryQuestionAndAnswerThenBackOneLevelEachTime() {
        sync().findViewById(R.id.question_btn).performClick();
        Activity question = follow(1000);
        ExpandableListView list = categories(question);
        assertEquals("Admission", list.getExpandableListAdapter().getGroup(0));
        assertEquals("Register", ((TextView) row(list, 1)).getText().toString());
        assertEquals("Empty", list.getExpandableListAdapter().getChild(0, 1));
        // Flat position 1 is the first child, Register; its row view and position are passed to
        // performItemClick as a tap would pass them.
        list.performItemClick(row(list, 1), 1, 0);

        Activity two = follow(1000);
        assertEquals("Register", two.getIntent().getStringExtra("question"));
        TextView first = (TextView) row((ListView) two.findViewById(R.id.questiontwo_list), 0).findViewById(R.id.questiontwo_tv);
        assertEquals("When?", first.getText().toString());
        first.performClick();

        Activity answer = follow(1000);
        assertTrue(answer instanceof AnswerActivity);
        assertEquals("When?", ((TextView) answer.findViewById(R.id.answer_question)).getText().toString());
        assertEquals("In December.", ((TextView) answer.findViewById(R.id.answer_text)).getText().toString());

        answer.onBackPressed();
        // Going back from the answer starts QuestionTwoActivity anew, so the subcategory it showed
        // has to travel again in the "question" extra.
        Intent back = nextStarted();
        assertEquals(QuestionTwoActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Register", back.getStringExtra("question"));
        two.onBackPressed();
        assertEquals(QuestionActivity.class.getName(), nextStarted().getComponent().getClassName());
        question.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSubcategoryWithoutQuestionsGivesAToastAndACategoryWithoutSubcategoriesHasNone() throws Exception {
        // The key is spelled 'cateorgy', as the question response is read; Register has faqs,
        // Empty has none, and Fees has an empty sub_category list.
        json("question", "{'cateorgy':[{'name':'Admission','sub_category':[{'name':'Register','faqs':[{'question':'When?','answer':'In December.'}]},{'name':'Empty'}]},"
                + "{'name':'Fees','sub_category':[]}]}");
        sync();
        ExpandableListView list = categories(start(QuestionActivity.class));
        assertEquals("Fees", list.getExpandableListAdapter().getGroup(1));
        assertEquals(0, list.getExpandableListAdapter().getChildrenCount(1));
        // With group 0 expanded the flat rows are Admission 0, Register 1, Empty 2, so position 2
        // is the subcategory without faqs; it toasts and starts nothing.
        list.performItemClick(row(list, 2), 2, 0);
        assertEquals("Мэдээлэл байхгүй байна.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
