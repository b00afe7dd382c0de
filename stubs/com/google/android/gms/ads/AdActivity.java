/*
 * Stand-in for Google Mobile Ads: the screen an ad plays in. It shows a placeholder and a close
 * button; closing it reports to the ad that opened it.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

public class AdActivity extends Activity {
    private static Runnable onClosed;

    /** Opens the ad screen; closed runs when it closes. */
    public static void show(Context context, Runnable closed) {
        onClosed = closed;
        context.startActivity(new Intent(context, AdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button close = new Button(this);
        close.setText("Ad (stand-in): close");
        close.setOnClickListener(v -> finish());
        setContentView(close);
    }

    @Override
    public void finish() {
        super.finish();
        Runnable closed = onClosed;
        onClosed = null;
        if (closed != null) {
            closed.run();
        }
    }
}
