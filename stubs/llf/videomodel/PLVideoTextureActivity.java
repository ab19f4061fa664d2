// Stands in for the PLDroid video player screen (a local module, not published; video decoding is a renderer): shows the "videoPath" it was given.
package llf.videomodel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PLVideoTextureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("videoPath"));
        setContentView(view);
    }
}
