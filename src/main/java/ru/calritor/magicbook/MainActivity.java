/*
 * Shows the titles from the sections string array as a plain list. A tap opens SecondActivity,
 * passing the tapped title and its list index as extras.
 */
package ru.calritor.magicbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] titles = getResources().getStringArray(R.array.sections);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // The position equals the index into titles, because the adapter shows the array in order.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, SecondActivity.class)
                .putExtra("title", titles[position]).putExtra("position", position)));
        setContentView(list);
    }
}
