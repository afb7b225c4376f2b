/*
 * Lists the question texts stored for one subcategory, whose name arrives as the "question" intent
 * extra. It queries Question rows by that name, builds parallel arrays of question texts and of
 * the subcategory name, and passes both to QuestionTwoAdapter.
 */
package mn.mindsymbol.campustools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import mn.mindsymbol.campustools.adapter.QuestionTwoAdapter;
import mn.mindsymbol.campustools.database.Question;

public class QuestionTwoActivity extends Activity {

    ListView question_list;

    TextView title1, title2;
    String question;
    String[] question_array;
    String[] answer_array;
    String[] questionBack_array;

    private List<Question> TableList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_question_two);

        title1 = (TextView) findViewById(R.id.questiontwo_title1);
        title2 = (TextView) findViewById(R.id.questiontwo_title2);

        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto_bold.ttf");

        title1.setTypeface(font);
        title2.setTypeface(font);

        question_list = (ListView) findViewById(R.id.questiontwo_list);

        Bundle extras = getIntent().getExtras();
        // When the activity is started without extras, question stays null and the list view gets
        // no adapter.
        if (extras == null) {
            question = null;
        } else {
            question = extras.getString("question");
            Log.i("QuestionTwo", "question1::" + question);

            // Matches rows whose qsub_category_name equals the extra; zero rows give zero-length
            // arrays and an empty list.
            TableList = new Select().from(Question.class).where(Condition.column("qsub_category_name").eq(question)).queryList();

            question_array = new String[TableList.size()];
            questionBack_array = new String[TableList.size()];
            for (int i = 0; i < TableList.size(); i++) {
                question_array[i] = TableList.get(i).question;
                // Every slot holds the same subcategory name, one per question, so position i in
                // both arrays refers to the same row.
                questionBack_array[i] = question;
                Log.i("QuestionTwo", "question2:" + TableList.get(i).question);
            }

            QuestionTwoAdapter customAdapter = new QuestionTwoAdapter(QuestionTwoActivity.this, question_array, questionBack_array);
            question_list.setAdapter(customAdapter);

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back returns to the category menu by starting a fresh QuestionActivity, because
        // QuestionActivity finished itself before starting this one.
        Intent questionMain = new Intent(this, QuestionActivity.class);
        startActivity(questionMain);
        finish();
    }

}
