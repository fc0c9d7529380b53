/*
 * Shows one article picked by a position number from the launching intent, with a banner ad, and
 * lets the action-bar menu resize the text, open the app's store page or show an about dialog.
 * onCreate fills the two text views, and the menu handler then changes the shared textSize field
 * and tv_text, so it relies on onCreate having run first.
 */
package ru.calritor.magicbook;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SecondActivity extends AppCompatActivity {

    String text;
    TextView tv_title;
    TextView tv_text;

    /**
     * Article text size in scaled pixels, starting at 15 and changed in steps of 2 by the plus and
     * minus items.
     */
    float textSize = 15;

    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        // A missing "position" extra reads as 0 and selects the first article.
        int pos = bundle.getInt("position");

        tv_title = findViewById(R.id.textView1);
        tv_text = findViewById(R.id.textView2);

        // Positions 0 to 5 map to fixed string resources; any other value, negatives included,
        // gets a hard-coded fallback message.
        if(pos == 0) text = getResources().getString(R.string.privorot_text);
        else if(pos == 1) text = getResources().getString(R.string.obryady_text);
        else if(pos == 2) text = getResources().getString(R.string.otvorot_text);
        else if(pos == 3) text = getResources().getString(R.string.vyzov_text);
        else if(pos == 4) text = getResources().getString(R.string.zelya_text);
        else if(pos == 5) text = getResources().getString(R.string.spravka_text);
        else text = "Странно, но ничего не нашел...";

        tv_title.setText(title);
        // The article is parsed as HTML so its markup shows as styling.
        tv_text.setText(Html.fromHtml(text));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.second_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_comment:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                // When no app handles the market: URI, startActivity throws and the exception is
                // caught, so the tap does nothing.
                try { startActivity(intent); } catch (ActivityNotFoundException e) { }
                break;
            case R.id.menu_settings:
                createDialog();
                break;
            case R.id.menu_plus:
                // From 15 the sizes go 17, 19 and so on up to 35, where the check stops further
                // growth.
                if (textSize < 35) {
                    textSize = textSize + 2;
                    tv_text.setTextSize(textSize);
                };
                break;
            case R.id.menu_minus:
                // The check runs before subtracting, so from 15 the sizes go 13, 11, 9 and stop at
                // 9.
                if (textSize > 10) {
                    textSize = textSize - 2;
                    tv_text.setTextSize(textSize);
                };
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void createDialog() {

        String ver = getResources().getString(R.string.versionApp);
        // Parsing the anchor and calling toString keeps only its visible text, so the dialog shows
        // a plain, unclickable address.
        String link = Html.fromHtml("<a href=\"http://www.magicbook-dev.example\">www.magicbook-dev.example</a>").toString();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("About")
                .setMessage("Version "+ver+"\nDeveloped by Ivan Petrov\n"+link)
                .setNegativeButton("ОК", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
