/*
 * Shows one screen filled from three static fields that must be set before the activity starts.
 * TEXT goes into a TextView and IMGURL is loaded into an ImageView by Picasso. A link button opens
 * URL in another app. A notify button shows a blocking progress dialog, swaps it for an alert
 * after a delay, and relabels itself.
 */
package com.ixvorix.android14update;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

public class IntauctorActivity extends AppCompatActivity {
    /**
     * These statics act as the screen's input. TEXT and IMGURL are read once in onCreate, while
     * URL is read on each click, so a later change to URL affects the link button.
     */
    public static String TEXT;
    public static String IMGURL;
    public static String URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intauctor);


        Button linkBtn = findViewById(R.id.button);
        Button notifyBtn = findViewById(R.id.notifyBtn);
        TextView textView = findViewById(R.id.textView);
        ImageView imageView = findViewById(R.id.imageView);

        textView.setText(TEXT);
        // The launcher icon stays visible until the remote image finishes loading.
        Picasso.get().load(IMGURL).placeholder(R.mipmap.ic_launcher).into(imageView);

        linkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (URL == null || URL.length() <= 10){
                    Toast.makeText(IntauctorActivity.this,"Not found", Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                        // ACTION_VIEW lets the system choose any app for the URI. If none can
                        // handle it, startActivity throws the exception caught below.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
                    }
                    catch (ActivityNotFoundException e){
                        Toast.makeText(IntauctorActivity.this,"No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }

                }
            }
        });

        notifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ProgressDialog progressDialog = new ProgressDialog(IntauctorActivity.this);
                progressDialog.setMessage("please wait...");
                // Not cancelable, so the only way it closes is the delayed swap below.
                progressDialog.setCancelable(false);
                progressDialog.show();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(IntauctorActivity.this);
                alertDialog.setMessage("We Send you a notification when this release are available. :)");
                alertDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The alert can then only be closed with its ok button.
                alertDialog.setCancelable(false);


                // The Handler posts to the UI thread's looper. After 3000 ms it swaps the progress
                // dialog for the alert, unless the screen has been destroyed meanwhile.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        alertDialog.show();
                    }
                }, 3000);


                // These changes apply at once, not after the delay, and a second click replays the
                // whole dialog sequence.
                notifyBtn.setText("Notified");
                notifyBtn.setBackgroundColor(Color.parseColor("#FFA2A1A3"));

            }
        });


    }
}
