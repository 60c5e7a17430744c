// Stand-in for the unidentified toast library the app names rb.b2: a toast in a style, here a
// plain short toast in the middle of the screen.
package rb;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class b2 {
    private final Context context;

    private b2(Context context) {
        this.context = context;
    }

    public static b2 a(Context context, e style) {
        return new b2(context);
    }

    public void shortCenterToast(String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
