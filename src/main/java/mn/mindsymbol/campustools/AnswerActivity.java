/*
 * Displays the question text passed in the "question" extra, then looks up the Answer rows whose
 * question column equals that text exactly. The "questionBack" extra is only held until back is
 * pressed, when it rebuilds the previous list. If no row matches, the answer view keeps whatever
 * text the layout gives it.
 */
package mn.mindsymbol.campustools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import mn.mindsymbol.campustools.database.Answer;

/**
 * Shows the question in the "question" extra with its answer from the Answer table. The
 * "questionBack" extra holds its subcategory, which back passes to QuestionTwoActivity.
 */
public class AnswerActivity extends Activity {

    TextView title1, title2, question_tv, answer_tv;
    String question, questionBack;
    private List<Answer> answerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_answer);

        title1 = (TextView) findViewById(R.id.answer_title1);
        title2 = (TextView) findViewById(R.id.answer_title2);
        question_tv = (TextView) findViewById(R.id.answer_question);
        answer_tv = (TextView) findViewById(R.id.answer_text);
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto_bold.ttf");
        Typeface font2 = Typeface.createFromAsset(getApplicationContext().getAssets(), "roboto.light.ttf");
        title1.setTypeface(font);
        title2.setTypeface(font);
        question_tv.setTypeface(font);
        answer_tv.setTypeface(font2);

        // Both extras are read once here. The question text is shown and also used as the lookup
        // key below.
        question = getIntent().getStringExtra("question");
        questionBack = getIntent().getStringExtra("questionBack");
        question_tv.setText(question);
        // Answers are linked to their question by its text.
        answerList = new Select().from(Answer.class).where(Condition.column("question").eq(question)).queryList();
        // When several rows share the same question text, only the first one returned is shown.
        if (answerList.size() != 0) {
            answer_tv.setText(answerList.get(0).answer);
        }
    }

    /**
     * Back reopens the question list of the same subcategory.
     */
    @Override
    public void onBackPressed() {
        // The default back handling already finishes this screen. The explicit start then brings
        // the list screen to the front.
        super.onBackPressed();
        Intent intent = new Intent(this, QuestionTwoActivity.class);
        // The subcategory goes out under the key "question", not "questionBack", so the receiving
        // screen gets it under that name.
        intent.putExtra("question", questionBack);
        startActivity(intent);
        finish();
    }
}
