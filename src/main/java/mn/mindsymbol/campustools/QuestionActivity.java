/*
 * Builds a two-level FAQ menu from the local database and lets the user open the questions of one
 * subcategory. onCreate reads all main category names into ParentList, queries the subcategories
 * of each one, and maps each name to its subcategory names in ParentListItems, in the same order,
 * for ListAdapter. Tapping a child looks up Question rows for that subcategory name and, if any
 * exist, opens QuestionTwoActivity with the name as the "question" extra. QuestionData posts to a
 * server URL taken from resources and writes the returned categories, subcategories, questions and
 * answers into the same four tables these queries read.
 */
package mn.mindsymbol.campustools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mn.mindsymbol.campustools.adapter.ListAdapter;
import mn.mindsymbol.campustools.database.Answer;
import mn.mindsymbol.campustools.database.Question;
import mn.mindsymbol.campustools.database.QuestionMainCategory;
import mn.mindsymbol.campustools.database.QuestionSubCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionActivity extends Activity {

    TextView title1, title2;
    AsyncHttpClient mymanager;
    List<String> ParentList = new ArrayList<String>();
    List<String> ChildList;
    Typeface font;
    /**
     * A LinkedHashMap keeps groups in insertion order, so iterating it matches the order of
     * ParentList.
     */
    Map<String, List<String>> ParentListItems;
    JSONObject jObject;
    JSONArray jsonArray;
    String category_name;
    /**
     * The counter is never reset, so the loop in onCreate relies on it being -1 when that loop
     * starts, which holds once per activity instance.
     */
    int categoryIndex = -1;

    private List<QuestionMainCategory> questionMainCategory;
    private List<QuestionSubCategory> questionSubCategory;
    private List<Question> questionList;
    private List<Answer> answerList;

    private List<Question> TableList;
    String[] array;
    String sub_cat;

    ExpandableListView expandableListView;
    Question questionTable;
    QuestionMainCategory mainCategory;
    QuestionSubCategory subCategory;
    Answer answerTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_question);

        expandableListView = (ExpandableListView) findViewById(R.id.question_main_category);

        title1 = (TextView) findViewById(R.id.question_title1);
        title2 = (TextView) findViewById(R.id.question_title2);

        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto_bold.ttf");

        title1.setTypeface(font);
        title2.setTypeface(font);

        questionMainCategory = new Select().from(QuestionMainCategory.class).queryList();
        for (int i = 0; i < questionMainCategory.size(); i++) {
            Log.i("QuestionActivity", "MainCategoryList::" + questionMainCategory.get(i).qmain_category_name);
            ParentList.add(questionMainCategory.get(i).qmain_category_name);
        }
        ParentListItems = new LinkedHashMap<String, List<String>>();

        for (String HoldItem : ParentList) {
            // categoryIndex starts at -1, so the first increment gives 0 and categoryIndex stays
            // equal to HoldItem's index in ParentList.
            categoryIndex++;
            // A category without subcategories gets an empty child list of its own.
            ChildList = new ArrayList<String>();
            // Fetches the subcategory rows whose main category name equals the current one;
            // HoldItem and the name at categoryIndex are the same string, because ParentList was
            // filled from questionMainCategory in order.
            questionSubCategory = new Select().from(QuestionSubCategory.class).where(Condition.column("qmain_category_name").is(questionMainCategory.get(categoryIndex).qmain_category_name)).queryList();

            for (int q = 0; q < questionSubCategory.size(); q++) {

                Log.i("QuestionActivity", "Main::" + questionMainCategory.get(categoryIndex).qmain_category_name);

                // For each matching row the whole array of names is rebuilt and passed to
                // loadChild, so after the loop ChildList holds every subcategory name of this
                // group. Example: subcategories x and y under A give two passes, and each pass
                // leaves ChildList as [x, y]; a group with no subcategories keeps the empty list
                // made above.
                if(HoldItem.equals(questionSubCategory.get(q).qmain_category_name)) {

                    Log.i("QuestionActivity", "Sub::" + questionSubCategory.get(q).qsub_category_name);

                    array = new String[questionSubCategory.size()];

                    for (int k = 0; k < questionSubCategory.size(); k++) {
                        Log.i("QuestionActivity", "SubCategoryList::" + questionSubCategory.get(k).qsub_category_name);

                        String values = questionSubCategory.get(k).qsub_category_name.toString();

                        array[k] = values;
                    }
                    loadChild(array);

                }

                array = null;

            }

            // Stores the list under the group name; a duplicate main category name would replace
            // the earlier entry while ParentList still lists that name twice.
            ParentListItems.put(HoldItem, ChildList);
        }

        final ExpandableListAdapter expListAdapter = new ListAdapter(this, ParentList, ParentListItems);
        expandableListView.setAdapter(expListAdapter);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // The child is cast to String because the adapter was given lists of subcategory
                // names, and the same name is the key stored on Question rows.
                final String selected = (String) expListAdapter.getChild(groupPosition, childPosition);

                TableList = new Select().from(Question.class).where(Condition.column("qsub_category_name").eq(selected)).queryList();

                // The next screen opens only when at least one question exists for the
                // subcategory; otherwise a toast is shown and this screen stays.
                if (TableList.size() == 0) {
                    Toast.makeText(getApplicationContext(), "Мэдээлэл байхгүй байна.", Toast.LENGTH_SHORT).show();
                } else {

                    Log.i("AnswerNew", "Answer4::" + selected);
                    Intent question_two = new Intent(QuestionActivity.this, QuestionTwoActivity.class);
                    question_two.putExtra("question", selected);
                    startActivity(question_two);
                    // This activity finishes here, and QuestionTwoActivity's back handling starts
                    // a new instance, which rebuilds the menu from the database.
                    finish();

                }

                return true;
            }
        });

    }

    /**
     * The response is read as an object whose "cateorgy" array holds items with "name" and a
     * "sub_category" array; each subcategory has "name" and an optional "faqs" array of objects
     * with "question" and "answer".
     */
    private void QuestionData() {

        mymanager = new AsyncHttpClient();

        // The POST carries no parameters, and its URL is the question string resource.
        mymanager.post(getResources().getString(R.string.question), null, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                JSONArray sub_category, question;
                JSONObject items, question_item, c;

                try {

                    String main_response = response.toString();

                    Log.i("QuestionActivity", "Response:" + main_response);

                    // Parses the response text again into a new object, which the activity fields
                    // then hold.
                    jObject = new JSONObject(main_response);
                    jsonArray = jObject.getJSONArray("cateorgy");

                    // One model object is created per table before the loops; its fields are
                    // overwritten before each insert() call, so each call writes the current
                    // values.
                    mainCategory = new QuestionMainCategory();
                    subCategory = new QuestionSubCategory();
                    questionTable = new Question();
                    answerTable = new Answer();

                    for (int i = 0; i < jsonArray.length(); i++) {

                        c = jsonArray.getJSONObject(i);
                        category_name = c.getString("name");

                        Log.i("QuestionActivity", "name:" + category_name);

                        mainCategory.qmain_category_name = category_name;
                        mainCategory.insert();

                        sub_category = c.getJSONArray("sub_category");

                        for (int k = 0; k < sub_category.length(); k++) {
                            items = sub_category.getJSONObject(k);

                            subCategory.qmain_category_name = category_name;
                            sub_cat = items.getString("name");
                            subCategory.qsub_category_name = sub_cat;
                            subCategory.insert();

                            // Subcategories without "faqs" are stored with no questions.
                            if (items.has("faqs")) {

                                question = items.getJSONArray("faqs");

                                for (int t = 0; t < question.length(); t++) {
                                    question_item = question.getJSONObject(t);

                                    questionTable.qsub_category_name = sub_cat;
                                    Log.i("QuestionActivity", "question_sub:" + sub_cat);
                                    questionTable.question = question_item.getString("question");
                                    Log.i("QuestionActivity", "question_name:" + question_item.getString("question"));
                                    questionTable.insert();

                                    // Answer rows are linked to questions only by the question
                                    // text, not by any id.
                                    answerTable.answer = question_item.getString("answer");
                                    Log.i("QuestionActivity", "answer_name:" + question_item.getString("answer"));

                                    answerTable.question = question_item.getString("question");
                                    Log.i("QuestionActivity", "answer_question_name:" + question_item.getString("question"));
                                    answerTable.insert();

                                }

                            }

                        }
                    }

                } catch (JSONException e) {
                    // A malformed or missing key stops parsing at that point; rows inserted before
                    // it are not undone by this method.
                    e.printStackTrace();
                    Log.i("json_error:", "error::" + e.toString());
                }

            }

            // A failed request only shows a connection error toast, and nothing is written.
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                Toast.makeText(getApplicationContext(), R.string.server_connection_error, Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * Replaces ChildList with a new list holding the given names in array order; an earlier list
     * object that is already stored in the map is left unchanged.
     */
    private void loadChild(String[] ParentElementsName) {
        ChildList = new ArrayList<String>();

        for (String model : ParentElementsName) {
            ChildList.add(model);
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes this activity through the default handling, then opens MainActivity.
        super.onBackPressed();
        Intent main = new Intent(this, MainActivity.class);
        startActivity(main);
        finish();
    }

}
