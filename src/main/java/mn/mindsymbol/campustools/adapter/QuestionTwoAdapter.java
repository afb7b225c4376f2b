/*
 * Shows one clickable row for each entry of question_array. Tapping a row opens AnswerActivity
 * with that row's question and its matching questionBack entry as extras, then finishes the
 * hosting activity. The two arrays are parallel: getCount uses question_array's length, so
 * questionBack_array must be at least as long.
 */
package mn.mindsymbol.campustools.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import mn.mindsymbol.campustools.AnswerActivity;
import mn.mindsymbol.campustools.R;
import mn.mindsymbol.campustools.database.Answer;

public class QuestionTwoAdapter extends BaseAdapter {
    private List<Answer> TableList;
    Activity context;
    Typeface font,awsome;
    LayoutInflater inflter;
    String[] question_array, questionBack_array;
    TextView question;

    public QuestionTwoAdapter(Activity applicationContext, String[] questionarr,
                              String[] questionBack_arr) {

        this.context = applicationContext;
        this.question_array = questionarr;
        this.questionBack_array = questionBack_arr;

        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return question_array.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A fresh row is inflated on every call, so the recycled view is never reused. The
        // question field is overwritten each time, but the listener reads the arrays by the
        // captured position, not through the field.
        view = inflter.inflate(R.layout.question_item, null);
        font = Typeface.createFromAsset(context.getAssets(), "roboto.light.ttf");
        question = (TextView) view.findViewById(R.id.questiontwo_tv);
        question.setTypeface(font);
        question.setText(question_array[position]);
        question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AnswerActivity.class);
                intent.putExtra("question", question_array[position]);
                intent.putExtra("questionBack", questionBack_array[position]);
                context.startActivity(intent);
                // finish() closes this list once the answer screen has been started, so the list
                // does not stay beneath it.
                context.finish();
            }
        });
        return view;
    }
}
